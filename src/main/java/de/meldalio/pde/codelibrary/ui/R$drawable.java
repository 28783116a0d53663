/*
 * Maps drawable names to the int IDs that Android drawable lookups take, such as
 * Resources.getDrawable or setImageResource. Code reads a field and passes its value on, and
 * nothing here runs any logic. Fields with a literal initializer are compile-time constants, while
 * the four assigned in the static block get their values only when the class initializes. Each ID
 * packs 0x7F as the top byte, then a type byte, then an entry index: 2130837504 is 0x7F020000,
 * which is type 0x02, entry 0.
 */
package de.meldalio.pde.codelibrary.ui;

public final class R$drawable {
    /**
     * Values rise with the names but skip ranges: ab_transparent_pde is 2130837507 and the next
     * one, abc_item_background_holo_dark, is 2130837539. An ID therefore cannot be worked out from
     * its neighbour's.
     */
    public static final int ab_dropdown_background = 2130837504;
    public static final int ab_ic_menu_overflow_normal = 2130837505;
    public static final int ab_stacked_solid_pde = 2130837506;
    public static final int ab_transparent_pde = 2130837507;
    public static final int abc_item_background_holo_dark = 2130837539;
    public static final int abc_item_background_holo_light = 2130837540;
    public static final int abc_list_focused_holo = 2130837542;
    public static final int abc_list_longpressed_holo = 2130837543;
    public static final int abc_list_pressed_holo_dark = 2130837544;
    public static final int abc_list_pressed_holo_light = 2130837545;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837546;
    public static final int abc_list_selector_background_transition_holo_light = 2130837547;
    public static final int abc_list_selector_disabled_holo_dark = 2130837548;
    public static final int abc_list_selector_disabled_holo_light = 2130837549;
    public static final int abc_list_selector_holo_dark = 2130837550;
    public static final int abc_list_selector_holo_light = 2130837551;
    public static final int action_mode_background = 2130837567;
    public static final int action_mode_split_background = 2130837568;
    public static final int actionbar_bottom_line = 2130837569;
    public static final int btn_cab_done_default_pde = 2130837572;
    public static final int btn_cab_done_focused_pde = 2130837573;
    public static final int btn_cab_done_pde = 2130837574;
    public static final int btn_cab_done_pressed_pde = 2130837575;
    /**
     * Declared blank final and assigned in the static block, so unlike the literal fields it is
     * not a constant expression. Its value is not copied into the code that uses it, and it cannot
     * serve as a switch case label.
     */
    public static final int checkmark_light_l;
    public static final int checkmark_light_m;
    public static final int code_samples_splash_icon = 2130837581;
    public static final int cursor_drawable;
    public static final int leftmenu_background = 2130837689;
    public static final int leftmenu_button_default = 2130837690;
    public static final int leftmenu_button_pressed = 2130837691;
    public static final int leftmenu_button_selector = 2130837692;
    public static final int list_focused_pde = 2130837693;
    public static final int logo_1t3_2bu = 2130837699;
    public static final int logo_1t3_3bu = 2130837700;
    public static final int multiple_select_listitem_selector = 2130837702;
    public static final int multiple_select_listitem_selector_selected = 2130837703;
    public static final int pressed_background_pde = 2130837712;
    public static final int progress_bg_pde = 2130837715;
    public static final int progress_horizontal_pde = 2130837716;
    public static final int progress_primary_pde = 2130837717;
    public static final int progress_secondary_pde = 2130837718;
    public static final int selectable_background_pde;
    public static final int spinner_ab_default_pde = 2130837749;
    public static final int spinner_ab_disabled_pde = 2130837750;
    public static final int spinner_ab_focused_pde = 2130837751;
    public static final int spinner_ab_pressed_pde = 2130837752;
    public static final int spinner_background_ab_pde = 2130837753;
    public static final int tab_indicator_ab_pde = 2130837764;
    public static final int tab_selected_focused_pde = 2130837765;
    public static final int tab_selected_pde = 2130837766;
    public static final int tab_selected_pressed_pde = 2130837767;
    public static final int tab_unselected_focused_pde = 2130837768;
    public static final int tab_unselected_pressed_pde = 2130837769;

    /**
     * Every member is static, so an instance holds no state.
     */
    public R$drawable() {
    }

    static {
        // Java requires each blank final to be assigned exactly once before class initialization
        // ends. These values fall between their literal neighbours: 2130837579 and 2130837580 sit
        // just below code_samples_splash_icon at 2130837581.
        checkmark_light_l = 2130837579;
        checkmark_light_m = 2130837580;
        cursor_drawable = 2130837612;
        selectable_background_pde = 2130837736;
    }
}
