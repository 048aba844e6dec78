/*
 * Gives identifiers for dimension resources such as margins, font sizes and widths, which code
 * resolves to sizes through the resource system. Values use type byte 0x06:
 * activity_horizontal_margin is 2131099648, or 0x7F060000, and slidingmenu_offset is entry 0x12,
 * giving 19 entries.
 */
package com.cybedor.konka;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131099648;
    public static final int activity_marginbottom = 2131099649;
    public static final int activity_marginleft = 2131099650;
    public static final int activity_marginright = 2131099651;
    public static final int activity_margintop = 2131099652;
    public static final int activity_vertical_margin = 2131099653;
    public static final int font_size_big = 2131099654;
    public static final int font_size_least = 2131099655;
    public static final int font_size_little = 2131099656;
    public static final int font_size_middle = 2131099657;
    public static final int font_size_normal = 2131099658;
    public static final int home_info_num_size = 2131099659;
    public static final int home_info_tips_size = 2131099660;
    public static final int item_margin_hor = 2131099661;
    public static final int list_padding = 2131099662;
    public static final int member_info_tips_with = 2131099663;
    public static final int radius = 2131099664;
    public static final int shadow_width = 2131099665;
    public static final int slidingmenu_offset = 2131099666;
}
