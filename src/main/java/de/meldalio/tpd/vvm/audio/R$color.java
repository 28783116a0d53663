/*
 * Maps color resource names to int IDs in Android's packed resource ID format, not to ARGB colors,
 * so callers pass these numbers to resource lookups that return the actual color. Every value has
 * the high half 0x7f0f. Byte 0x7f marks an application package, byte 0x0f is the type these
 * entries share, and the low 16 bits are the entry index. Most fields get their value in their
 * declaration. Nine are blank finals assigned in the static block, which changes how the compiler
 * treats references to them.
 */
package de.meldalio.tpd.vvm.audio;

/**
 * Fields appear in ASCII name order, uppercase before lowercase, and in this class the entry index
 * rises in that same order, from 0x0000 for Black10Alpha up to 0x00cc for wobbly_line_color.
 */
public final class R$color {
    /**
     * A static final int with a constant initializer is a compile-time constant, so javac copies
     * 0x7f0f0000 into every class that reads Black10Alpha; after a value here changes, those
     * classes must be recompiled or they keep the old number.
     */
    public static final int Black10Alpha = 0x7f0f0000;
    public static final int Black14Alpha = 0x7f0f0001;
    public static final int Black20Alpha = 0x7f0f0002;
    public static final int Black22Alpha = 0x7f0f0003;
    public static final int Black24Alpha = 0x7f0f0004;
    public static final int Black30Alpha = 0x7f0f0005;
    public static final int Black34Alpha = 0x7f0f0006;
    public static final int Black37Alpha = 0x7f0f0007;
    public static final int Black40Alpha = 0x7f0f0008;
    public static final int Black45Alpha = 0x7f0f0009;
    public static final int Black70Alpha = 0x7f0f000a;
    public static final int Black75Alpha = 0x7f0f000b;
    /**
     * Black7Alpha sorts after Black75Alpha because '5' (0x35) comes before 'A' (0x41), so its
     * index 0x000c follows Black75Alpha's 0x000b rather than sitting with the single-digit names.
     */
    public static final int Black7Alpha = 0x7f0f000c;
    public static final int Black80Alpha = 0x7f0f000d;
    public static final int DTBlack = 0x7f0f000e;
    public static final int DTBlue = 0x7f0f000f;
    public static final int DTBrown = 0x7f0f0010;
    public static final int DTDVDarkBlue = 0x7f0f0011;
    public static final int DTDVGreen = 0x7f0f0012;
    public static final int DTDVLightBlue = 0x7f0f0013;
    public static final int DTDVOrange = 0x7f0f0014;
    public static final int DTDVPetrol = 0x7f0f0015;
    public static final int DTDVPurple = 0x7f0f0016;
    public static final int DTDVYellow = 0x7f0f0017;
    public static final int DTDarkBlue = 0x7f0f0018;
    public static final int DTDarkGreen = 0x7f0f0019;
    public static final int DTDarkMagenta = 0x7f0f001a;
    public static final int DTDarkUIBackground = 0x7f0f001b;
    public static final int DTDarkUIIndicativeText = 0x7f0f001c;
    public static final int DTDarkUIInteractive = 0x7f0f001d;
    public static final int DTDarkUIText = 0x7f0f001e;
    public static final int DTFunctionalBlue = 0x7f0f001f;
    public static final int DTFunctionalGreen = 0x7f0f0020;
    public static final int DTFunctionalRed = 0x7f0f0021;
    public static final int DTFunctionalYellow = 0x7f0f0022;
    public static final int DTGrey1 = 0x7f0f0023;
    public static final int DTGrey100 = 0x7f0f0024;
    /**
     * Each state variant of a grey (Focus, Idle, TakingInput and their Border and Gradient parts)
     * is a separate ID; the family is linked only by name, so code must name each field instead of
     * deriving one from another.
     */
    public static final int DTGrey100_Focus = 0x7f0f0025;
    public static final int DTGrey100_Focus_Border = 0x7f0f0026;
    public static final int DTGrey100_Focus_GradientCenter = 0x7f0f0027;
    public static final int DTGrey100_Focus_GradientDarker = 0x7f0f0028;
    public static final int DTGrey100_Focus_GradientLighter = 0x7f0f0029;
    public static final int DTGrey100_Idle_Border = 0x7f0f002a;
    public static final int DTGrey100_Idle_GradientCenter = 0x7f0f002b;
    public static final int DTGrey100_Idle_GradientDarker = 0x7f0f002c;
    public static final int DTGrey100_Idle_GradientLighter = 0x7f0f002d;
    public static final int DTGrey100_TakingInput = 0x7f0f002e;
    public static final int DTGrey100_TakingInput_Border = 0x7f0f002f;
    public static final int DTGrey100_TakingInput_GradientCenter = 0x7f0f0030;
    public static final int DTGrey100_TakingInput_GradientDarker = 0x7f0f0031;
    public static final int DTGrey100_TakingInput_GradientLighter = 0x7f0f0032;
    public static final int DTGrey117 = 0x7f0f0033;
    public static final int DTGrey129 = 0x7f0f0034;
    public static final int DTGrey140 = 0x7f0f0035;
    public static final int DTGrey189 = 0x7f0f0036;
    public static final int DTGrey2 = 0x7f0f0037;
    public static final int DTGrey208 = 0x7f0f0038;
    public static final int DTGrey220 = 0x7f0f0039;
    public static final int DTGrey237 = 0x7f0f003a;
    public static final int DTGrey237_Focus = 0x7f0f003b;
    public static final int DTGrey237_Focus_Border = 0x7f0f003c;
    public static final int DTGrey237_Focus_GradientCenter = 0x7f0f003d;
    public static final int DTGrey237_Focus_GradientDarker = 0x7f0f003e;
    public static final int DTGrey237_Focus_GradientLighter = 0x7f0f003f;
    public static final int DTGrey237_Idle_Border = 0x7f0f0040;
    public static final int DTGrey237_Idle_GradientCenter = 0x7f0f0041;
    public static final int DTGrey237_Idle_GradientDarker = 0x7f0f0042;
    public static final int DTGrey237_Idle_GradientLighter = 0x7f0f0043;
    public static final int DTGrey237_TakingInput = 0x7f0f0044;
    public static final int DTGrey237_TakingInput_Border = 0x7f0f0045;
    public static final int DTGrey237_TakingInput_GradientCenter = 0x7f0f0046;
    public static final int DTGrey237_TakingInput_GradientDarker = 0x7f0f0047;
    public static final int DTGrey237_TakingInput_GradientLighter = 0x7f0f0048;
    public static final int DTGrey3 = 0x7f0f0049;
    public static final int DTGrey38 = 0x7f0f004a;
    public static final int DTGrey4 = 0x7f0f004b;
    public static final int DTGrey5 = 0x7f0f004c;
    public static final int DTGrey56 = 0x7f0f004d;
    public static final int DTGrey6 = 0x7f0f004e;
    public static final int DTGrey75 = 0x7f0f004f;
    public static final int DTLightBlue = 0x7f0f0050;
    public static final int DTLightGreen = 0x7f0f0051;
    public static final int DTLightUIBackground = 0x7f0f0052;
    public static final int DTLightUIIndicativeText = 0x7f0f0053;
    public static final int DTLightUIInteractive = 0x7f0f0054;
    public static final int DTLightUIText = 0x7f0f0055;
    public static final int DTLightUITextCursor = 0x7f0f0056;
    public static final int DTLightUITextHighlight = 0x7f0f0057;
    public static final int DTMagenta = 0x7f0f0058;
    public static final int DTOrange = 0x7f0f0059;
    public static final int DTPetrol = 0x7f0f005a;
    public static final int DTTOnlineBlue = 0x7f0f005b;
    public static final int DTTransparentBlack = 0x7f0f005c;
    public static final int DTTransparentWhite = 0x7f0f005d;
    public static final int DTUIBackground = 0x7f0f005e;
    public static final int DTUIIndicativeText = 0x7f0f005f;
    public static final int DTUIInteractive = 0x7f0f0060;
    public static final int DTUIText = 0x7f0f0061;
    public static final int DTWhite = 0x7f0f0062;
    public static final int DTYellow = 0x7f0f0063;
    public static final int KDGrey237Half = 0x7f0f0064;
    public static final int KDTestHalf = 0x7f0f0065;
    public static final int KDTestHalf2 = 0x7f0f0066;
    public static final int KDTestHalf3 = 0x7f0f0067;
    /**
     * The index jumps from 0x0067 on KDTestHalf3 to 0x006a here, and again to 0x006c on the next
     * line, so indices are not contiguous and no ID may be computed by adding an offset to
     * another.
     */
    public static final int White10Alpha = 0x7f0f006a;
    public static final int abc_search_url_text_normal = 0x7f0f006c;
    public static final int abc_search_url_text_pressed = 0x7f0f006d;
    public static final int abc_search_url_text_selected = 0x7f0f006e;
    /**
     * Declared without an initializer, this and the other blank finals are not constant variables:
     * references to them are not inlined, reading one triggers initialization of R$color, and none
     * can serve as a switch case label or annotation value.
     */
    public static final int flat_mic_view_background_arc;
    public static final int flat_mic_view_foreground_arc;
    public static final int flat_mic_view_inner_circle;
    public static final int flat_mic_view_played_arc;
    public static final int flat_mic_view_recorded_arc;
    public static final int grey_focused;
    public static final int grey_pressed;
    /**
     * Constant-initialized and static-block fields share one ascending index order: grey_pressed,
     * set below, is 0x0099, and list_item_focused is 0x00a1.
     */
    public static final int list_item_focused = 0x7f0f00a1;
    public static final int list_item_normal = 0x7f0f00a2;
    public static final int list_item_pressed = 0x7f0f00a3;
    public static final int list_item_selected = 0x7f0f00a4;
    public static final int list_item_selected_focus = 0x7f0f00a5;
    public static final int magenta;
    public static final int pde_actionbar_background_dropdown = 0x7f0f00ae;
    public static final int pde_actionbar_background_end_color = 0x7f0f00af;
    public static final int pde_actionbar_background_start_color = 0x7f0f00b0;
    public static final int pde_actionbar_divider_color = 0x7f0f00b1;
    public static final int pde_full_grey_2 = 0x7f0f00b2;
    public static final int pde_pressed_state_color = 0x7f0f00b3;
    public static final int pde_splash_activity_background = 0x7f0f00b4;
    /**
     * Its value 0x00cc, set in the static block, is the highest index in this class, well above
     * pde_splash_activity_background at 0x00b4.
     */
    public static final int wobbly_line_color;

    static {
        // Runs once when the class is initialized; Java's definite assignment rules require it to
        // assign each blank final exactly once, so deleting a line here, or adding a blank final
        // field without a line here, fails to compile.
        flat_mic_view_background_arc = 0x7f0f0092;
        flat_mic_view_foreground_arc = 0x7f0f0093;
        flat_mic_view_inner_circle = 0x7f0f0094;
        flat_mic_view_played_arc = 0x7f0f0095;
        flat_mic_view_recorded_arc = 0x7f0f0096;
        grey_focused = 0x7f0f0098;
        grey_pressed = 0x7f0f0099;
        // magenta takes 0x00a7, between list_item_selected_focus at 0x00a5 and
        // pde_actionbar_background_dropdown at 0x00ae, which keeps the ascending order.
        magenta = 0x7f0f00a7;
        wobbly_line_color = 0x7f0f00cc;
    }
}
