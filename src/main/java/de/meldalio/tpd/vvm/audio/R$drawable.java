/*
 * Maps drawable resource names to int IDs sharing the high half 0x7f02, where 0x02 is the type
 * byte in Android's resource ID layout and the low 16 bits index the entry. The images themselves
 * live in the resource table, and these numbers are only keys for lookups. One field,
 * mic_icn_white, is a blank final filled in the static block.
 */
package de.meldalio.tpd.vvm.audio;

public final class R$drawable {
    /**
     * Constant-initialized fields like this one are inlined into the classes that read them, so a
     * changed value needs those classes recompiled.
     */
    public static final int ab_dropdown_background = 0x7f020000;
    public static final int ab_ic_menu_overflow_normal = 0x7f020001;
    public static final int ab_stacked_solid_pde = 0x7f020002;
    public static final int ab_transparent_pde = 0x7f020003;
    /**
     * The index jumps from 0x0003 on ab_transparent_pde to 0x0023 here, so IDs are sparse and must
     * be named, not computed from a neighbour's value.
     */
    public static final int abc_item_background_holo_dark = 0x7f020023;
    public static final int abc_item_background_holo_light = 0x7f020024;
    public static final int abc_list_focused_holo = 0x7f020026;
    public static final int abc_list_longpressed_holo = 0x7f020027;
    public static final int abc_list_pressed_holo_dark = 0x7f020028;
    public static final int abc_list_pressed_holo_light = 0x7f020029;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f02002b;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f02002c;
    public static final int abc_list_selector_disabled_holo_light = 0x7f02002d;
    public static final int abc_list_selector_holo_dark = 0x7f02002e;
    public static final int abc_list_selector_holo_light = 0x7f02002f;
    public static final int action_mode_background = 0x7f02003f;
    public static final int action_mode_split_background = 0x7f020040;
    public static final int actionbar_bottom_line = 0x7f020041;
    public static final int btn_cab_done_default_pde = 0x7f020044;
    public static final int btn_cab_done_focused_pde = 0x7f020045;
    public static final int btn_cab_done_pde = 0x7f020046;
    public static final int btn_cab_done_pressed_pde = 0x7f020047;
    public static final int checkmark_light_l = 0x7f02004b;
    public static final int checkmark_light_m = 0x7f02004c;
    public static final int code_samples_splash_icon = 0x7f02004d;
    /**
     * Another jump, from 0x004d on code_samples_splash_icon to 0x006c; the indices in this class
     * still rise in the same order as the names.
     */
    public static final int cursor_drawable = 0x7f02006c;
    public static final int leftmenu_background = 0x7f0200b9;
    public static final int leftmenu_button_default = 0x7f0200ba;
    public static final int leftmenu_button_pressed = 0x7f0200bb;
    public static final int leftmenu_button_selector = 0x7f0200bc;
    public static final int list_focused_pde = 0x7f0200bd;
    public static final int logo_1t3_2bu = 0x7f0200c3;
    public static final int logo_1t3_3bu = 0x7f0200c4;
    /**
     * Blank final, so it is not a compile-time constant: reads go through class initialization,
     * and it cannot appear as a switch case label. Its value 0x7f0200c5 falls between logo_1t3_3bu
     * at 0x00c4 and multiple_select_listitem_selector at 0x00c6.
     */
    public static final int mic_icn_white;
    public static final int multiple_select_listitem_selector = 0x7f0200c6;
    public static final int multiple_select_listitem_selector_selected = 0x7f0200c7;
    public static final int pressed_background_pde = 0x7f0200d0;
    public static final int progress_bg_pde = 0x7f0200d3;
    public static final int progress_horizontal_pde = 0x7f0200d4;
    public static final int progress_primary_pde = 0x7f0200d5;
    public static final int progress_secondary_pde = 0x7f0200d6;
    public static final int recorder_micro = 0x7f0200dc;
    public static final int recorder_progress_bar = 0x7f0200dd;
    public static final int recorder_shadow = 0x7f0200df;
    public static final int recorder_slider = 0x7f0200e0;
    public static final int selectable_background_pde = 0x7f0200e8;
    public static final int spinner_ab_default_pde = 0x7f0200f5;
    public static final int spinner_ab_disabled_pde = 0x7f0200f6;
    public static final int spinner_ab_focused_pde = 0x7f0200f7;
    public static final int spinner_ab_pressed_pde = 0x7f0200f8;
    public static final int spinner_background_ab_pde = 0x7f0200f9;
    public static final int tab_indicator_ab_pde = 0x7f020104;
    public static final int tab_selected_focused_pde = 0x7f020105;
    public static final int tab_selected_pde = 0x7f020106;
    public static final int tab_selected_pressed_pde = 0x7f020107;
    public static final int tab_unselected_focused_pde = 0x7f020108;
    /**
     * The highest index here is 0x0109, past 0xff, which the 16-bit entry field holds without
     * reaching the type byte.
     */
    public static final int tab_unselected_pressed_pde = 0x7f020109;

    static {
        mic_icn_white = 0x7f0200c5;
    }
}
