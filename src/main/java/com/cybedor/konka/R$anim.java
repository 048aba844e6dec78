/*
 * Holds integer identifiers for animation resources, one public static final int per animation,
 * which callers pass to resource-loading calls in place of names. As compile-time constants, these
 * values are copied by javac into every class that reads them, so a changed value only reaches
 * referrers that are recompiled.
 */
package com.cybedor.konka;

public final class R$anim {
    /**
     * Values follow the package-type-entry layout: 2130968576 is 0x7F040000, giving package 0x7F,
     * type 0x04 and entry 0, and each later field adds one, up to top_show at entry 0x17.
     */
    public static final int activity_close_exit = 2130968576;
    public static final int activity_open_enter = 2130968577;
    public static final int advertisement_anim = 2130968578;
    public static final int bottom = 2130968579;
    public static final int bottom_hidden = 2130968580;
    public static final int bottom_show = 2130968581;
    public static final int comment_view_in = 2130968582;
    public static final int comment_view_out = 2130968583;
    public static final int decelerate_cubic = 2130968584;
    public static final int decelerate_quint = 2130968585;
    public static final int enter_enter = 2130968586;
    public static final int enter_exit = 2130968587;
    public static final int exit_enter = 2130968588;
    public static final int exit_exit = 2130968589;
    public static final int gridview_anim_in = 2130968590;
    public static final int layout_grid_anim = 2130968591;
    public static final int left_sound = 2130968592;
    public static final int popu_in = 2130968593;
    public static final int popu_out = 2130968594;
    public static final int right_sound = 2130968595;
    public static final int rock_man = 2130968596;
    public static final int top = 2130968597;
    public static final int top_hidden = 2130968598;
    public static final int top_show = 2130968599;
}
