/*
 * Gives each style and theme name a fixed int identifier. Every field has an inline constant
 * initializer, so each is a compile-time constant that javac copies into the classes that read it.
 * Those classes must be recompiled to pick up a changed value. Reading a field does not initialize
 * this class, and there is no state or behaviour beyond the constants.
 */
package de.meldalio.pde.codelibrary.ui;

public final class R$style {
    /**
     * AppBaseTheme holds the lowest value in the class, 2131427333.
     */
    public static final int AppBaseTheme = 2131427333;
    /**
     * Theme_PDE at 2131427351 and Theme_Pde at 2131427360 differ only in letter case, yet they are
     * separate constants. Because Java names are case-sensitive, the wrong spelling still compiles
     * but selects the other style, and the same holds for Theme_PDE_NoActionBar against the
     * Theme_Pde_ variants.
     */
    public static final int Theme_PDE = 2131427351;
    public static final int Theme_PDEDialog = 2131427598;
    public static final int Theme_PDE_NoActionBar = 2131427352;
    public static final int DropDownNav_Pde = 2131427502;
    public static final int Theme_Pde = 2131427360;
    /**
     * Light and non-light variants are separate fields with unrelated values: 2131427652 here
     * against 2131427667 for Widget_AppCompat_Spinner_DropDown_ActionBar. Choosing one does not
     * imply the other.
     */
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131427652;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427667;
    public static final int DropDownListView_Pde = 2131427501;
    public static final int Theme_Pde_Widget = 2131427362;
    public static final int Theme_Pde_NoBackground = 2131427361;
    public static final int OverFlow_PDE = 2131427513;
    public static final int PopupMenu_Pde = 2131427517;
    public static final int ActionBarTabStyle_Pde = 2131427446;
    /**
     * actionBarStyle is the only field whose name starts in lowercase, and it holds the highest
     * value in the class, 2131427682.
     */
    public static final int actionBarStyle = 2131427682;
    public static final int ActionBar_Transparent_Pde = 2131427356;
    public static final int ActionBar_Solid_Pde = 2131427355;
    public static final int FontTestViewTextStyle = 2131427504;
    public static final int ProgressBar_Pde = 2131427518;
    public static final int SlidingMenu_Btn = 2131427522;
    public static final int ActionButton_CloseMode_Pde = 2131427447;
    /**
     * Declaration order follows no numeric order. For example, Theme_AppCompat at 2131427584 is
     * followed by Widget_AppCompat_Light_PopupMenu at 2131427649 and then
     * Widget_AppCompat_PopupMenu at 2131427657.
     */
    public static final int Theme_AppCompat = 2131427584;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131427649;
    public static final int Widget_AppCompat_PopupMenu = 2131427657;
    public static final int Widget_AppCompat_Light_ActionBar = 2131427631;
    public static final int Widget_AppCompat_ActionBar = 2131427607;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131427634;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131427609;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131427636;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131427610;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131427638;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131427611;
    public static final int Widget_AppCompat_Light_ActionButton = 2131427640;
    public static final int Widget_AppCompat_ActionButton = 2131427612;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131427614;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131427642;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131427632;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131427608;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131427633;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427581;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131427567;
    public static final int Theme_AppCompat_CompactMenu = 2131427585;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131427613;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131427635;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427637;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131427639;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131427641;
    public static final int Widget_AppCompat_ActionMode = 2131427615;
    public static final int Widget_AppCompat_ActivityChooserView = 2131427616;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131427643;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131427644;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427561;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427545;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427546;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427568;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427569;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131427645;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131427617;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131427629;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131427646;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131427647;
    public static final int Widget_AppCompat_ListPopupWindow = 2131427653;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131427648;
    public static final int Widget_AppCompat_ListView_DropDown = 2131427655;
    public static final int Widget_AppCompat_ListView_Menu = 2131427656;
    public static final int Widget_AppCompat_ProgressBar = 2131427660;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131427661;
    /**
     * The search-result appearances come as Light and plain pairs: Title is 2131427544 in the
     * Light form and 2131427551 in the plain one, and Subtitle is 2131427543 and 2131427550.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427544;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131427551;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427543;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427550;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427560;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427559;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427558;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131427589;
    public static final int Theme_AppCompat_Light = 2131427590;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131427595;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131427591;
    /**
     * Each Inverse text appearance here is one above its plain counterpart: ActionBar_Title is
     * 2131427561 and its Inverse form is 2131427562.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427562;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427563;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427565;
    /**
     * The same pattern holds for action mode: Subtitle is 2131427563 and its Inverse 2131427564,
     * then Title is 2131427565 and its Inverse 2131427566.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427564;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427566;
}
