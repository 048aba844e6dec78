/*
 * Maps array resources to the integer identifiers that code hands to the resource system to read
 * whole arrays; the runtime looks up the identifier, not the name. Values rise by one in the same
 * order as the field names, all under one shared type byte.
 */
package com.cybedor.konka;

public final class R$array {
    /**
     * 2131165184 equals 0x7F070000: package byte 0x7F, type byte 0x07 for this group, entry 0.
     * zhejiang_province_item at 2131165243 is entry 0x3B, that is 59, so the group holds 60
     * entries in all.
     */
    public static final int album_cover_oper = 2131165184;
    public static final int anhui_province_item = 2131165185;
    public static final int aomen_province_item = 2131165186;
    public static final int bank = 2131165187;
    public static final int bank2 = 2131165188;
    public static final int beijin_province_item = 2131165189;
    public static final int box_functions = 2131165190;
    public static final int box_home_functions = 2131165191;
    public static final int buycar_flow_content = 2131165192;
    public static final int buycar_flow_name = 2131165193;
    public static final int certificate_type = 2131165194;
    public static final int chat_list_oper1 = 2131165195;
    public static final int chat_list_oper2 = 2131165196;
    public static final int chongqing_province_item = 2131165197;
    public static final int continents = 2131165198;
    public static final int custom_list_oper = 2131165199;
    public static final int diver_types = 2131165200;
    public static final int fujian_province_item = 2131165201;
    public static final int gansu_province_item = 2131165202;
    public static final int guangdong_province_item = 2131165203;
    public static final int guangxi_province_item = 2131165204;
    public static final int guizhou_province_item = 2131165205;
    public static final int hainan_province_item = 2131165206;
    public static final int heibei_province_item = 2131165207;
    public static final int heilongjiang_province_item = 2131165208;
    public static final int henan_province_item = 2131165209;
    public static final int hongkong_province_item = 2131165210;
    public static final int hubei_province_item = 2131165211;
    public static final int hunan_province_item = 2131165212;
    public static final int image_oper1 = 2131165213;
    public static final int image_oper2 = 2131165214;
    public static final int jiangsu_province_item = 2131165215;
    public static final int jiangxi_province_item = 2131165216;
    public static final int jilin_province_item = 2131165217;
    public static final int liaoning_province_item = 2131165218;
    public static final int linxia_province_item = 2131165219;
    public static final int member_list_oper1 = 2131165220;
    public static final int member_list_oper2 = 2131165221;
    public static final int mine_buttons = 2131165222;
    public static final int neimenggu_province_item = 2131165223;
    public static final int opear_comment = 2131165224;
    /**
     * pref_camera_picturesize_entryvalues sits between opear_comment and province_item because
     * entries run in name order rather than being grouped by use.
     */
    public static final int pref_camera_picturesize_entryvalues = 2131165225;
    public static final int province_item = 2131165226;
    public static final int qinghai_province_item = 2131165227;
    public static final int select_image = 2131165228;
    public static final int select_video = 2131165229;
    public static final int sex = 2131165230;
    public static final int shandong_province_item = 2131165231;
    public static final int shanghai_province_item = 2131165232;
    /**
     * shanxi1_province_item and shanxi2_province_item are separate entries, 0x7F070031 and
     * 0x7F070032; the digit belongs to the name and must be used as it stands.
     */
    public static final int shanxi1_province_item = 2131165233;
    public static final int shanxi2_province_item = 2131165234;
    public static final int sichuan_province_item = 2131165235;
    public static final int taiwan_province_item = 2131165236;
    public static final int tianjin_province_item = 2131165237;
    public static final int weather_status = 2131165238;
    public static final int weeks = 2131165239;
    public static final int xinjiang_province_item = 2131165240;
    public static final int xizang_province_item = 2131165241;
    public static final int yunnan_province_item = 2131165242;
    public static final int zhejiang_province_item = 2131165243;
}
