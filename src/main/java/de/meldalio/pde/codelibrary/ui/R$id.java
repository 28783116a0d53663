/*
 * Maps names to int IDs of resource type 0x10, with no logic beyond holding the numbers. Most
 * fields are literal compile-time constants that get copied into the code using them. The rest are
 * blank finals filled in by the static block when the class first initializes, so their values are
 * read at run time and cannot serve as switch case labels. The lowest ID here,
 * action_bar_activity_content at 2131755008, is 0x7F100000: package byte 0x7F, type 0x10, entry 0.
 */
package de.meldalio.pde.codelibrary.ui;

public final class R$id {
    /**
     * Login screen IDs are split between literal constants and static-block assignments, yet they
     * form one numbered run. For example, AboveButtonLoginSpacer is 2131755417, ButtonLogin is
     * 2131755418 from the static block, and BelowButtonLoginSpacer is 2131755419. Changing one
     * value means checking both places for clashes.
     */
    public static final int LoginScreenAboveButtonLoginSpacer = 2131755417;
    public static final int LoginScreenBelowButtonLoginSpacer = 2131755419;
    /**
     * Blank final whose value comes from the static block: 2131755405, between LoginScreenRootView
     * at 2131755404 and LoginScreenScrollView at 2131755406.
     */
    public static final int LoginScreenBoundedPane;
    public static final int LoginScreenBrandArea;
    public static final int LoginScreenBrandDelimiter;
    public static final int LoginScreenButtonLogin;
    public static final int LoginScreenDescriptionArea;
    public static final int LoginScreenDescriptionLabel;
    public static final int LoginScreenFooterArea;
    public static final int LoginScreenFooterDelimiter;
    public static final int LoginScreenForgotPasswordLabel;
    public static final int LoginScreenHeaderArea;
    public static final int LoginScreenInnerScrollView;
    public static final int LoginScreenNotRegisteredYetLabel;
    /**
     * PasswordArea (2131755372) and UsernameArea (2131755369) lie well below the other login IDs,
     * which start at 2131755404, so the IDs of one screen need not be contiguous.
     */
    public static final int LoginScreenPasswordArea = 2131755372;
    public static final int LoginScreenPasswordInputField;
    public static final int LoginScreenPasswordLabel;
    public static final int LoginScreenPositionableInfoFlag;
    public static final int LoginScreenRegisterHereLabel;
    public static final int LoginScreenRootView;
    public static final int LoginScreenScrollView = 2131755406;
    public static final int LoginScreenStaySignedInCheckbox;
    public static final int LoginScreenUsernameArea = 2131755369;
    public static final int LoginScreenUsernameInfoToolTip;
    public static final int LoginScreenUsernameInputField;
    public static final int LoginScreenUsernameLabel;
    /**
     * Notification at 2131755428 is followed by NotificationTitle at 2131755429 and
     * NotificationMessage at 2131755430 from the static block, so title precedes message in ID
     * order though not in name order.
     */
    public static final int Notification = 2131755428;
    public static final int NotificationMessage;
    public static final int NotificationTitle;
    public static final int PDEListHeaderLayout_Delimiter;
    public static final int PDEListHeaderLayout_HeaderSubText;
    public static final int PDEListHeaderLayout_HeaderText;
    /**
     * Numbering here follows neither declaration nor alphabetical order. The header runs
     * HeaderText 2131755397, HeaderSubText 2131755398, Delimiter 2131755399. The row items run
     * Image 2131755400, Text 2131755401, SubText 2131755402, Icon 2131755403.
     */
    public static final int PDEListHeaderLayout_TextLayout = 2131755396;
    public static final int PDEList_ItemIcon = 2131755403;
    public static final int PDEList_ItemImage = 2131755400;
    public static final int PDEList_ItemSubText = 2131755402;
    public static final int PDEList_ItemText = 2131755401;
    /**
     * Set in the static block to 2131755167, one below action_bar_title at 2131755168.
     */
    public static final int abActionModeTitle;
    /**
     * Eight consecutive IDs, from 2131755088 for actionDone through 2131755095 for
     * actionUnspecified, assigned in alphabetical order of the names.
     */
    public static final int actionDone = 2131755088;
    public static final int actionGo = 2131755089;
    public static final int actionNext = 2131755090;
    public static final int actionNone = 2131755091;
    public static final int actionPrevious = 2131755092;
    public static final int actionSearch = 2131755093;
    public static final int actionSend = 2131755094;
    public static final int actionUnspecified = 2131755095;
    /**
     * The action bar IDs are not in name order: action_bar_root is 2131755190,
     * action_bar_container is 2131755194 and action_bar is 2131755195.
     */
    public static final int action_bar = 2131755195;
    public static final int action_bar_activity_content = 2131755008;
    public static final int action_bar_container = 2131755194;
    public static final int action_bar_root = 2131755190;
    public static final int action_bar_subtitle = 2131755169;
    public static final int action_bar_title = 2131755168;
    public static final int action_context_bar = 2131755196;
    public static final int action_menu_divider = 2131755014;
    public static final int action_menu_presenter = 2131755015;
    public static final int action_mode_close_button = 2131755170;
    public static final int activity_chooser_view_content = 2131755171;
    /**
     * The corner names form one block, from allCornersRounded at 2131755080 to
     * cornerTopRightRounded at 2131755084, with noCornersRounded at 2131755085, even though the
     * alphabetical declaration order spreads them apart.
     */
    public static final int allCornersRounded = 2131755080;
    public static final int always = 2131755067;
    public static final int baseline = 2131755143;
    public static final int beginning = 2131755062;
    public static final int beveled = 2131755037;
    public static final int bottom = 2131755133;
    public static final int button_layer_foreground_icon = 2131755022;
    public static final int button_layer_foreground_text = 2131755023;
    public static final int capHeight = 2131755144;
    public static final int center = 2131755044;
    public static final int checkbox = 2131755074;
    public static final int checkboxFlat = 2131755075;
    public static final int checkboxHaptic = 2131755076;
    /**
     * clearButtonContainer and clearButtonView are static-block fields set to 2131755441 and
     * 2131755442, numbered right after editTextView at 2131755440.
     */
    public static final int clearButtonContainer;
    public static final int clearButtonView;
    public static final int clusterHeadline = 2131755131;
    public static final int collapseActionView = 2131755068;
    public static final int cornerBottomLeftRounded = 2131755081;
    public static final int cornerBottomRightRounded = 2131755082;
    public static final int cornerTopLeftRounded = 2131755083;
    public static final int cornerTopRightRounded = 2131755084;
    public static final int date = 2131755103;
    public static final int datetime = 2131755104;
    public static final int defaultStyle = 2131755148;
    public static final int default_activity_button = 2131755174;
    public static final int dialog = 2131755153;
    public static final int disableHome = 2131755055;
    public static final int divided = 2131755149;
    public static final int dropdown = 2131755154;
    public static final int editTextView;
    public static final int edit_query = 2131755197;
    public static final int end = 2131755063;
    public static final int expand_activities_button = 2131755172;
    public static final int expanded_menu = 2131755188;
    public static final int fett = 2131755086;
    /**
     * flagForceAscii through flagNoFullscreen run from 2131755096 to 2131755102, directly after
     * actionUnspecified at 2131755095.
     */
    public static final int flagForceAscii = 2131755096;
    public static final int flagNavigateNext = 2131755097;
    public static final int flagNavigatePrevious = 2131755098;
    public static final int flagNoAccessoryAction = 2131755099;
    public static final int flagNoEnterAction = 2131755100;
    public static final int flagNoExtractUi = 2131755101;
    public static final int flagNoFullscreen = 2131755102;
    public static final int flat = 2131755038;
    public static final int fullBar = 2131755146;
    public static final int haptic = 2131755039;
    public static final int headline = 2131755132;
    public static final int home = 2131755024;
    public static final int homeAsUp = 2131755056;
    public static final int icon = 2131755176;
    public static final int ifRoom = 2131755069;
    public static final int image = 2131755173;
    public static final int innerLinearLayout = 2131755439;
    public static final int leadCircle = 2131755150;
    public static final int left = 2131755045;
    public static final int leftAttached = 2131755047;
    /**
     * Filled in by the static block as 2131755395, one above pde_list at 2131755394; the two are
     * separate fields with separate IDs.
     */
    public static final int list;
    public static final int listMode = 2131755052;
    public static final int list_item = 2131755175;
    public static final int middle = 2131755064;
    public static final int never = 2131755070;
    public static final int noCornersRounded = 2131755085;
    public static final int none = 2131755040;
    public static final int normal = 2131755053;
    /**
     * number, numberDecimal, numberPassword and numberSigned take 2131755105 to 2131755108, and
     * phone follows at 2131755109.
     */
    public static final int number = 2131755105;
    public static final int numberDecimal = 2131755106;
    public static final int numberPassword = 2131755107;
    public static final int numberSigned = 2131755108;
    /**
     * Blank final that the static block sets to 2131755438. It starts the run that continues with
     * innerLinearLayout at 2131755439, editTextView at 2131755440 and the two clear-button IDs.
     */
    public static final int pdeBackgroundButton;
    public static final int pde_dialog_button_container;
    /**
     * Dialog IDs mix both styles. pde_dialog_root (2131755384) and pde_dialog_linearlayout
     * (2131755386) are literals, while pde_dialog_plane (2131755385) between them is set in the
     * static block.
     */
    public static final int pde_dialog_linearlayout = 2131755386;
    public static final int pde_dialog_message;
    public static final int pde_dialog_plane;
    public static final int pde_dialog_root = 2131755384;
    public static final int pde_dialog_title;
    public static final int pde_dialog_title_area = 2131755387;
    public static final int pde_dialog_title_delimiter;
    public static final int pde_list = 2131755394;
    /**
     * Assigned 2131755032 in the static block, far below the other pde IDs and next to
     * progress_circular at 2131755033.
     */
    public static final int pde_usage_bar_numbers_text_view;
    /**
     * The pdebutton IDs run from background_slot at 2131755431 to overlay_slot_right at
     * 2131755437. inner_layout (2131755432) and foreground_slot (2131755436) are interleaved among
     * them, so their order is not alphabetical.
     */
    public static final int pdebutton_background_slot;
    public static final int pdebutton_foreground_slot;
    public static final int pdebutton_inner_layout;
    public static final int pdebutton_overlay_foreground_holder;
    public static final int pdebutton_overlay_slot_center;
    public static final int pdebutton_overlay_slot_left;
    public static final int pdebutton_overlay_slot_right;
    public static final int pdeslider_content_slot;
    public static final int phone = 2131755109;
    /**
     * progressBar at 2131755462 lies far from progressBarFlat (2131755135) and progressBarHaptic
     * (2131755136), so names that share a prefix do not imply neighbouring IDs.
     */
    public static final int progressBar = 2131755462;
    public static final int progressBarFlat = 2131755135;
    public static final int progressBarHaptic = 2131755136;
    public static final int progress_circular = 2131755033;
    public static final int progress_horizontal = 2131755034;
    public static final int radio = 2131755077;
    public static final int radioFlat = 2131755078;
    public static final int radioHaptic = 2131755079;
    public static final int right = 2131755046;
    public static final int rightAttached = 2131755048;
    /**
     * The scrollbar IDs run from 2131755137 to 2131755140, and sliderBarFlat and sliderBarHaptic
     * continue the run at 2131755141 and 2131755142.
     */
    public static final int scrollbarHandleOnlyHorizontal = 2131755137;
    public static final int scrollbarHandleOnlyVertical = 2131755138;
    public static final int scrollbarHorizontal = 2131755139;
    public static final int scrollbarVertical = 2131755140;
    /**
     * Search IDs span 2131755197 (edit_query) to 2131755208 (search_voice_btn), and search_bar at
     * 2131755198 comes before search_badge at 2131755199 despite name order.
     */
    public static final int search_badge = 2131755199;
    public static final int search_bar = 2131755198;
    public static final int search_button = 2131755200;
    public static final int search_close_btn = 2131755205;
    public static final int search_edit_frame = 2131755201;
    public static final int search_go_btn = 2131755207;
    public static final int search_mag_icon = 2131755202;
    public static final int search_plate = 2131755203;
    public static final int search_src_text = 2131755204;
    public static final int search_voice_btn = 2131755208;
    public static final int segmented = 2131755151;
    public static final int shortcut = 2131755189;
    public static final int showCustom = 2131755057;
    public static final int showHome = 2131755058;
    public static final int showTitle = 2131755059;
    public static final int sliderBarFlat = 2131755141;
    public static final int sliderBarHaptic = 2131755142;
    public static final int slimCircle = 2131755152;
    public static final int smallBar = 2131755147;
    public static final int spinning = 2131755072;
    /**
     * Both splash fields get static-block values, 2131755480 and 2131755481, between
     * splash_activity_layout at 2131755479 and splash_activity_footer at 2131755482.
     */
    public static final int splash_activity_app_icon;
    public static final int splash_activity_app_name;
    public static final int splash_activity_footer = 2131755482;
    public static final int splash_activity_layout = 2131755479;
    public static final int split_action_bar = 2131755035;
    public static final int standard = 2131755145;
    public static final int start = 2131755087;
    public static final int submit_area = 2131755206;
    public static final int tabMode = 2131755054;
    /**
     * text at 2131755041 stands apart from the text-prefixed run that goes from textAutoComplete
     * (2131755110) to textWebPassword (2131755129) and ends just before time at 2131755130.
     */
    public static final int text = 2131755041;
    public static final int textAutoComplete = 2131755110;
    public static final int textAutoCorrect = 2131755111;
    public static final int textCapCharacters = 2131755112;
    public static final int textCapSentences = 2131755113;
    public static final int textCapWords = 2131755114;
    public static final int textEmailAddress = 2131755115;
    public static final int textEmailSubject = 2131755116;
    public static final int textFilter = 2131755117;
    public static final int textFlat = 2131755042;
    public static final int textHaptic = 2131755043;
    public static final int textLongMessage = 2131755118;
    public static final int textNoSuggestions = 2131755119;
    public static final int textPassword = 2131755120;
    public static final int textPersonName = 2131755121;
    public static final int textPhonetic = 2131755122;
    public static final int textPostalAddress = 2131755123;
    public static final int textShortMessage = 2131755124;
    public static final int textUri = 2131755125;
    public static final int textVisiblePassword = 2131755126;
    public static final int textWebEditText = 2131755127;
    public static final int textWebEmailAddress = 2131755128;
    public static final int textWebPassword = 2131755129;
    public static final int time = 2131755130;
    public static final int title = 2131755177;
    public static final int top = 2131755134;
    public static final int trigger = 2131755073;
    public static final int up = 2131755036;
    public static final int useLogo = 2131755060;
    public static final int withText = 2131755071;

    /**
     * Every member is static, so an instance holds nothing beyond what the class fields already
     * hold.
     */
    public R$id() {
    }

    static {
        // Each blank final above must be assigned exactly once here: leaving one out or assigning
        // one twice is a compile error. The values take effect when the class initializes on first
        // use.
        LoginScreenBoundedPane = 2131755405;
        LoginScreenBrandArea = 2131755424;
        LoginScreenBrandDelimiter = 2131755425;
        LoginScreenButtonLogin = 2131755418;
        LoginScreenDescriptionArea = 2131755409;
        LoginScreenDescriptionLabel = 2131755410;
        LoginScreenFooterArea = 2131755420;
        LoginScreenFooterDelimiter = 2131755421;
        LoginScreenForgotPasswordLabel = 2131755414;
        LoginScreenHeaderArea = 2131755408;
        LoginScreenInnerScrollView = 2131755407;
        LoginScreenNotRegisteredYetLabel = 2131755422;
        LoginScreenPasswordInputField = 2131755415;
        LoginScreenPasswordLabel = 2131755413;
        LoginScreenPositionableInfoFlag = 2131755427;
        LoginScreenRegisterHereLabel = 2131755423;
        LoginScreenRootView = 2131755404;
        LoginScreenStaySignedInCheckbox = 2131755416;
        LoginScreenUsernameInfoToolTip = 2131755426;
        LoginScreenUsernameInputField = 2131755412;
        LoginScreenUsernameLabel = 2131755411;
        NotificationMessage = 2131755430;
        NotificationTitle = 2131755429;
        PDEListHeaderLayout_Delimiter = 2131755399;
        PDEListHeaderLayout_HeaderSubText = 2131755398;
        PDEListHeaderLayout_HeaderText = 2131755397;
        abActionModeTitle = 2131755167;
        clearButtonContainer = 2131755441;
        clearButtonView = 2131755442;
        editTextView = 2131755440;
        list = 2131755395;
        pdeBackgroundButton = 2131755438;
        pde_dialog_button_container = 2131755391;
        pde_dialog_message = 2131755392;
        pde_dialog_plane = 2131755385;
        pde_dialog_title = 2131755388;
        pde_dialog_title_delimiter = 2131755389;
        pde_usage_bar_numbers_text_view = 2131755032;
        pdebutton_background_slot = 2131755431;
        pdebutton_foreground_slot = 2131755436;
        pdebutton_inner_layout = 2131755432;
        pdebutton_overlay_foreground_holder = 2131755434;
        pdebutton_overlay_slot_center = 2131755433;
        pdebutton_overlay_slot_left = 2131755435;
        pdebutton_overlay_slot_right = 2131755437;
        pdeslider_content_slot = 2131755443;
        splash_activity_app_icon = 2131755480;
        splash_activity_app_name = 2131755481;
    }
}
