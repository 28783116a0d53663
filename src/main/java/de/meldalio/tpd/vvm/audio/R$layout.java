/*
 * Maps layout resource names to int IDs with the high half 0x7f04, where 0x04 is the type byte in
 * Android's resource ID layout; the layouts themselves live in the resource table. One field is a
 * blank final set in the static block, and the rest are compile-time constants that javac inlines
 * into the classes reading them.
 */
package de.meldalio.tpd.vvm.audio;

public final class R$layout {
    /**
     * Entry index 0x0000 opens the range; indices rise with name order but skip values, for
     * example 0x0001 and then 0x0003 on the next two lines.
     */
    public static final int ab_actionmode_customview = 0x7f040000;
    public static final int abc_action_bar_title_item = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040003;
    public static final int abc_action_menu_item_layout = 0x7f040004;
    public static final int abc_action_menu_layout = 0x7f040005;
    public static final int abc_action_mode_bar = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040008;
    public static final int abc_activity_chooser_view_list_item = 0x7f040009;
    public static final int abc_expanded_menu_layout = 0x7f04000c;
    public static final int abc_list_menu_item_checkbox = 0x7f04000d;
    public static final int abc_list_menu_item_icon = 0x7f04000e;
    public static final int abc_list_menu_item_layout = 0x7f04000f;
    public static final int abc_list_menu_item_radio = 0x7f040010;
    public static final int abc_popup_menu_item_layout = 0x7f040011;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040016;
    public static final int abc_search_view = 0x7f040017;
    /**
     * Blank final, so references are not inlined and it cannot be a switch case label; the static
     * block gives it 0x7f040037, between abc_search_view at 0x0017 and pde_dialog_full at 0x004d.
     */
    public static final int full_screen_disable_dialog;
    public static final int pde_dialog_full = 0x7f04004d;
    public static final int pde_dialog_title_only = 0x7f040050;
    public static final int pde_list_activity = 0x7f040051;
    public static final int pde_list_content_simple = 0x7f040052;
    public static final int pde_list_header = 0x7f040053;
    public static final int pde_list_header_clustered = 0x7f040054;
    public static final int pde_list_header_layout = 0x7f040055;
    public static final int pde_list_header_layout_cluster = 0x7f040056;
    public static final int pde_list_plain_graphic_multi_line_row = 0x7f040057;
    public static final int pde_list_plain_graphic_single_line_large_row = 0x7f040058;
    public static final int pde_list_plain_graphic_single_line_medium_row = 0x7f040059;
    public static final int pde_list_plain_graphic_single_line_small_row = 0x7f04005a;
    public static final int pde_list_plain_graphic_two_line_large_row = 0x7f04005b;
    public static final int pde_list_plain_icon_multi_line_row = 0x7f04005c;
    public static final int pde_list_plain_icon_single_line_large_row = 0x7f04005d;
    public static final int pde_list_plain_icon_single_line_medium_row = 0x7f04005e;
    public static final int pde_list_plain_icon_single_line_small_row = 0x7f04005f;
    public static final int pde_list_plain_icon_two_line_large_row = 0x7f040060;
    public static final int pde_list_plain_text_multi_line_row = 0x7f040061;
    public static final int pde_list_plain_text_single_line_large_row = 0x7f040062;
    public static final int pde_list_plain_text_single_line_medium_row = 0x7f040063;
    public static final int pde_list_plain_text_single_line_small_row = 0x7f040064;
    public static final int pde_list_plain_text_two_line_large_row = 0x7f040065;
    public static final int pde_module_login_base_screen = 0x7f040066;
    public static final int pde_notification_base = 0x7f040067;
    /**
     * pdebutton, pdeinputfieldlayout and pdeslider take consecutive indices 0x0068 to 0x006a, yet
     * each still has to be referenced by name.
     */
    public static final int pdebutton = 0x7f040068;
    public static final int pdeinputfieldlayout = 0x7f040069;
    public static final int pdeslider = 0x7f04006a;
    public static final int progressindicatorfragment = 0x7f04006d;
    public static final int splash_activity = 0x7f040078;
    /**
     * The last and highest index in this class, 0x0079, one above splash_activity.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f040079;

    static {
        // The only assignment this blank final gets; Java requires exactly one, so the line cannot
        // be dropped.
        full_screen_disable_dialog = 0x7f040037;
    }
}
