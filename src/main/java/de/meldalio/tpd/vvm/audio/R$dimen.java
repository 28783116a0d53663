/*
 * Maps dimension resource names to int IDs that share the high half 0x7f0a, the type byte being
 * 0x0a under Android's resource ID layout; the sizes themselves stay in the resource table, and
 * these ints only select an entry. Two fields are blank finals filled in the static block.
 */
package de.meldalio.tpd.vvm.audio;

public final class R$dimen {
    public static final int OtherFontsDefaultSize = 0x7f0a0003;
    public static final int StandardButtonHeight = 0x7f0a0004;
    public static final int StandardListItemHeight = 0x7f0a0005;
    public static final int TeleGroteskDefaultSize = 0x7f0a0006;
    public static final int Telekom_BU = 0x7f0a0007;
    public static final int Telekom_BU10 = 0x7f0a0008;
    public static final int Telekom_BU1_1_2 = 0x7f0a0009;
    public static final int Telekom_BU2 = 0x7f0a000a;
    public static final int Telekom_BU2_1_2 = 0x7f0a000b;
    public static final int Telekom_BU3 = 0x7f0a000c;
    public static final int Telekom_BU3_1_2 = 0x7f0a000d;
    public static final int Telekom_BU4 = 0x7f0a000e;
    public static final int Telekom_BU4_1_2 = 0x7f0a000f;
    public static final int Telekom_BU5 = 0x7f0a0010;
    public static final int Telekom_BU6 = 0x7f0a0011;
    public static final int Telekom_BU7 = 0x7f0a0012;
    public static final int Telekom_BU8 = 0x7f0a0013;
    public static final int Telekom_BU9 = 0x7f0a0014;
    public static final int Telekom_BU_1_12 = 0x7f0a0015;
    public static final int Telekom_BU_1_2 = 0x7f0a0016;
    public static final int Telekom_BU_1_3 = 0x7f0a0017;
    public static final int Telekom_BU_1_4 = 0x7f0a0018;
    public static final int Telekom_BU_1_6 = 0x7f0a0019;
    public static final int Telekom_BU_2_3 = 0x7f0a001a;
    public static final int abc_action_bar_progress_bar_size = 0x7f0a001d;
    /**
     * Unlike the color IDs, indices here do not follow name order:
     * abc_action_bar_stacked_max_height is 0x006e, yet abc_config_prefDialogWidth two lines below
     * is 0x0020, so code must not assume sorted IDs.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f0a006e;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0a006f;
    public static final int abc_config_prefDialogWidth = 0x7f0a0020;
    public static final int abc_dropdownitem_icon_width = 0x7f0a0083;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0a0084;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0a0085;
    public static final int abc_panel_menu_list_width = 0x7f0a008b;
    public static final int abc_search_view_preferred_width = 0x7f0a008c;
    public static final int abc_search_view_text_min_width = 0x7f0a0021;
    public static final int activity_horizontal_margin = 0x7f0a002d;
    public static final int activity_vertical_margin = 0x7f0a009c;
    public static final int dialog_fixed_height_major = 0x7f0a0022;
    public static final int dialog_fixed_height_minor = 0x7f0a0023;
    public static final int dialog_fixed_width_major = 0x7f0a0024;
    public static final int dialog_fixed_width_minor = 0x7f0a0025;
    /**
     * Blank final assigned 0x7f0a0001 in the static block, so it is not inlined into readers and
     * cannot be a switch label; its index sits just below flat_mic_view_size at 0x0002.
     */
    public static final int flat_mic_view_inner_size;
    public static final int flat_mic_view_size = 0x7f0a0002;
    public static final int pde_actionbar_divider_height = 0x7f0a00ab;
    public static final int pde_splash_activity_app_name_padding_top = 0x7f0a00ad;
    public static final int pde_splash_activity_footer_margin_bottom = 0x7f0a00ae;
    public static final int pde_splash_activity_text_height = 0x7f0a00af;
    public static final int wobbly_height = 0x7f0a00b5;
    /**
     * Also a blank final; its index 0x00b6 directly follows wobbly_height at 0x00b5.
     */
    public static final int wobbly_line_width;

    static {
        flat_mic_view_inner_size = 0x7f0a0001;
        wobbly_line_width = 0x7f0a00b6;
    }
}
