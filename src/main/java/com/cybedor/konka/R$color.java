/*
 * Provides integer identifiers for color resources, which views and code resolve through the
 * resource system. All values share the prefix 0x7F08, with the low bits counting entries. A first
 * run of entries follows name order, and a second run of selector-named colors follows it, which
 * is why the list is not alphabetical as a whole.
 */
package com.cybedor.konka;

public final class R$color {
    /**
     * 2131230720 is 0x7F080000: package 0x7F, type 0x08, entry 0; the next field is entry 1, and
     * each later one steps by one.
     */
    public static final int all_txt_32 = 2131230720;
    public static final int all_txt_b4 = 2131230721;
    public static final int audistyle_bg_gray = 2131230722;
    public static final int background_rock_bottom_gray = 2131230723;
    public static final int background_rock_gray = 2131230724;
    public static final int background_rock_result_gray = 2131230725;
    public static final int bg_black_88 = 2131230726;
    public static final int bg_black_99 = 2131230727;
    public static final int bg_black_cc = 2131230728;
    public static final int bg_blue = 2131230729;
    public static final int bg_blue_focuse = 2131230730;
    public static final int bg_blue_normal = 2131230731;
    public static final int bg_default = 2131230732;
    public static final int bg_duck_white = 2131230733;
    public static final int bg_f2f2 = 2131230734;
    public static final int bg_gray = 2131230735;
    public static final int bg_gray_30 = 2131230736;
    public static final int bg_gray_black = 2131230737;
    public static final int bg_gray_white = 2131230738;
    public static final int bg_headchar = 2131230739;
    public static final int bg_light_grey = 2131230740;
    public static final int bg_sky_blue = 2131230741;
    public static final int bg_title = 2131230742;
    public static final int bg_transparent_grey = 2131230743;
    public static final int bg_white = 2131230744;
    public static final int bg_white_aa = 2131230745;
    public static final int black = 2131230746;
    public static final int black_20 = 2131230747;
    public static final int black_50 = 2131230748;
    public static final int black_transparent = 2131230749;
    public static final int blue = 2131230750;
    public static final int chat_bottom_gray_white = 2131230751;
    public static final int divider_gray = 2131230752;
    public static final int divider_gray_e5 = 2131230753;
    public static final int divider_lint_gray = 2131230754;
    public static final int divider_popup_blue = 2131230755;
    public static final int font_add = 2131230756;
    public static final int font_already_add = 2131230757;
    public static final int font_black = 2131230758;
    public static final int font_black_88 = 2131230759;
    public static final int font_blue = 2131230760;
    public static final int font_dialog_black = 2131230761;
    public static final int font_gray = 2131230762;
    public static final int font_invite = 2131230763;
    public static final int font_light_black = 2131230764;
    public static final int font_light_gray = 2131230765;
    public static final int font_red = 2131230766;
    public static final int font_title_gray = 2131230767;
    public static final int font_white = 2131230768;
    public static final int font_white80 = 2131230769;
    public static final int gray = 2131230770;
    public static final int grey_black = 2131230771;
    public static final int home_font_orange = 2131230772;
    public static final int home_tran_white = 2131230773;
    public static final int leading_color = 2131230774;
    public static final int light_grey = 2131230775;
    public static final int light_grey_black = 2131230776;
    public static final int light_grey_transparent = 2131230777;
    public static final int line_rock_gray = 2131230778;
    public static final int orange_red = 2131230779;
    public static final int progress_bg = 2131230780;
    public static final int question_bg_gray = 2131230781;
    public static final int question_bg_popu = 2131230782;
    public static final int red = 2131230783;
    public static final int title_bg_blue = 2131230784;
    public static final int title_transparent_grey = 2131230785;
    public static final int title_txt_red = 2131230786;
    public static final int transparent = 2131230787;
    public static final int transparent_50 = 2131230788;
    public static final int txt_0606 = 2131230789;
    public static final int txt_0D75 = 2131230790;
    public static final int txt_3abc = 2131230791;
    public static final int txt_5f5f = 2131230792;
    public static final int txt_6666 = 2131230793;
    public static final int txt_9090 = 2131230794;
    public static final int txt_9494 = 2131230795;
    public static final int txt_9999 = 2131230796;
    public static final int txt_FE57 = 2131230797;
    public static final int txt_black = 2131230798;
    public static final int txt_ebeb = 2131230799;
    public static final int white = 2131230800;
    /**
     * white_55 at 2131230801 (0x7F080051, entry 81) closes the first run; the 82 fields from
     * all_txt_32 to here step by one with no gaps.
     */
    public static final int white_55 = 2131230801;
    /**
     * Name order starts again here at entry 0x52 (82), so selector_radio_result outranks white in
     * value even though it sorts before it by name; values cannot be compared to infer name order.
     */
    public static final int selector_radio_result = 2131230802;
    public static final int txt_black_white_selector = 2131230803;
    public static final int txt_blue_selector = 2131230804;
    public static final int txt_index_selector = 2131230805;
    public static final int txt_radio_gray_red_selector = 2131230806;
    public static final int txt_radio_gray_white_selector = 2131230807;
    public static final int txt_radio_red_white_selector = 2131230808;
    public static final int txt_radio_white_blue_selector_font = 2131230809;
    public static final int txt_radio_white_red_selector = 2131230810;
    /**
     * txt_red_selector at 2131230811 is entry 0x5B (91), making 92 color entries in all.
     */
    public static final int txt_red_selector = 2131230811;
}
