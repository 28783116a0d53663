/*
 * Maps layout names to the int IDs taken by inflation calls such as LayoutInflater.inflate and
 * setContentView; the class only stores numbers. Literal fields are compile-time constants, and
 * the blank finals get their values from the static block when the class initializes. The lowest
 * value here, 2130968576, is 0x7F040000: package 0x7F, type 0x04, entry 0.
 */
package de.meldalio.pde.codelibrary.ui;

public final class R$layout {
    /**
     * Blank final set to 2130968576 in the static block, one below abc_action_bar_title_item at
     * 2130968577.
     */
    public static final int ab_actionmode_customview;
    public static final int abc_action_bar_title_item = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968579;
    public static final int abc_action_menu_item_layout = 2130968580;
    public static final int abc_action_menu_layout = 2130968581;
    public static final int abc_action_mode_bar = 2130968582;
    public static final int abc_activity_chooser_view = 2130968584;
    public static final int abc_activity_chooser_view_list_item = 2130968585;
    public static final int abc_expanded_menu_layout = 2130968588;
    public static final int abc_list_menu_item_checkbox = 2130968589;
    public static final int abc_list_menu_item_icon = 2130968590;
    public static final int abc_list_menu_item_layout = 2130968591;
    public static final int abc_list_menu_item_radio = 2130968592;
    public static final int abc_popup_menu_item_layout = 2130968593;
    public static final int abc_search_dropdown_item_icons_2line = 2130968598;
    public static final int abc_search_view = 2130968599;
    /**
     * pde_dialog_full is 2130968653 and pde_dialog_title_only is 2130968656, so layout IDs skip
     * values and a neighbour's ID cannot be inferred.
     */
    public static final int pde_dialog_full;
    public static final int pde_dialog_title_only;
    public static final int pde_list_activity = 2130968657;
    public static final int pde_list_content_simple;
    public static final int pde_list_header;
    public static final int pde_list_header_clustered;
    public static final int pde_list_header_layout;
    public static final int pde_list_header_layout_cluster;
    /**
     * The fifteen pde_list_plain rows take the unbroken run 2130968663 to 2130968677. They are
     * grouped as graphic, icon, then text, each group in the order multi_line, single_line large,
     * medium, small, then two_line.
     */
    public static final int pde_list_plain_graphic_multi_line_row = 2130968663;
    public static final int pde_list_plain_graphic_single_line_large_row = 2130968664;
    public static final int pde_list_plain_graphic_single_line_medium_row = 2130968665;
    public static final int pde_list_plain_graphic_single_line_small_row = 2130968666;
    public static final int pde_list_plain_graphic_two_line_large_row = 2130968667;
    public static final int pde_list_plain_icon_multi_line_row = 2130968668;
    public static final int pde_list_plain_icon_single_line_large_row = 2130968669;
    public static final int pde_list_plain_icon_single_line_medium_row = 2130968670;
    public static final int pde_list_plain_icon_single_line_small_row = 2130968671;
    public static final int pde_list_plain_icon_two_line_large_row = 2130968672;
    public static final int pde_list_plain_text_multi_line_row = 2130968673;
    public static final int pde_list_plain_text_single_line_large_row = 2130968674;
    public static final int pde_list_plain_text_single_line_medium_row = 2130968675;
    public static final int pde_list_plain_text_single_line_small_row = 2130968676;
    public static final int pde_list_plain_text_two_line_large_row = 2130968677;
    /**
     * At 2130968678, directly after the last plain text row at 2130968677.
     */
    public static final int pde_module_login_base_screen;
    public static final int pde_notification_base;
    public static final int pdebutton;
    public static final int pdeinputfieldlayout;
    public static final int pdeslider;
    public static final int progressindicatorfragment;
    public static final int splash_activity;
    public static final int support_simple_spinner_dropdown_item = 2130968697;

    /**
     * Only static members exist, so an instance carries no state.
     */
    public R$layout() {
    }

    static {
        // Assigns each blank final declared above exactly once. The order of these lines does not
        // matter, but removing one makes the class fail to compile.
        ab_actionmode_customview = 2130968576;
        pde_dialog_full = 2130968653;
        pde_dialog_title_only = 2130968656;
        pde_list_content_simple = 2130968658;
        pde_list_header = 2130968659;
        pde_list_header_clustered = 2130968660;
        pde_list_header_layout = 2130968661;
        pde_list_header_layout_cluster = 2130968662;
        pde_module_login_base_screen = 2130968678;
        pde_notification_base = 2130968679;
        pdebutton = 2130968680;
        pdeinputfieldlayout = 2130968681;
        pdeslider = 2130968682;
        progressindicatorfragment = 2130968685;
        splash_activity = 2130968696;
    }
}
