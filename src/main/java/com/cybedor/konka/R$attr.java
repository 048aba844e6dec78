/*
 * Lists identifiers for custom attributes that layouts and styles set on views and that view code
 * reads back from obtained attribute arrays. All values use type byte 0x01 under package 0x7F.
 */
package com.cybedor.konka;

public final class R$attr {
    public static final int adapterViewBackground = 2130771975;
    /**
     * Fields are in name order but values are not: animtime is entry 0 (2130771968, 0x7F010000)
     * while adapterViewBackground is entry 7, so no value ordering can be inferred from names.
     */
    public static final int animtime = 2130771968;
    public static final int behindOffset = 2130771982;
    public static final int behindScrollScale = 2130771984;
    public static final int behindWidth = 2130771983;
    public static final int fadeDegree = 2130771990;
    public static final int fadeEnabled = 2130771989;
    public static final int headerBackground = 2130771976;
    public static final int headerTextColor = 2130771977;
    public static final int horizontal_spacing = 2130771969;
    public static final int mode = 2130771978;
    public static final int selectorDrawable = 2130771992;
    public static final int selectorEnabled = 2130771991;
    public static final int shadowDrawable = 2130771987;
    public static final int shadowWidth = 2130771988;
    public static final int sm_mode = 2130771979;
    public static final int tag_background = 2130771971;
    public static final int tag_max_count = 2130771973;
    public static final int tag_max_length = 2130771974;
    public static final int tag_selected_bg = 2130771972;
    public static final int touchModeAbove = 2130771985;
    public static final int touchModeBehind = 2130771986;
    public static final int vertical_spacing = 2130771970;
    public static final int viewAbove = 2130771980;
    public static final int viewBehind = 2130771981;
}
