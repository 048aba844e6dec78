/*
 * Maps 1183 resource names to Android resource IDs, one public static final int per name, with no
 * methods and no mutable state. All the values share the high bytes 0x7f0b and differ only in
 * their low 16 bits. Those bits count up by one, from 0x0000 to 0x049e, as the names advance in
 * ascending character order. Since each field is a compile-time constant, Java copies its number
 * into any class that reads it. Callers must therefore be recompiled whenever a number here
 * changes, or they keep the old value.
 */
package com.cybedor.konka;

/**
 * Declared final, so no subclass can add to these constants or shadow them. With no constructor
 * written, Java supplies a public no-argument one, but every member is static and is reached
 * through the class name. Each field has a literal initializer, which makes it a constant
 * variable. A constant variable can serve as a switch case label, and the field values are
 * pairwise distinct, so they never collide as labels. The order of the fields follows their names,
 * not any grouping by screen or by feature.
 */
public final class R$string {
    /**
     * The first entry shows how every value is built. The top byte 0x7f is the package byte the
     * Android platform gives an application's own resources. The next byte, 0x0b, is the resource
     * type and is shared by all fields here. The low 16 bits, 0x0000, are the entry index. In
     * decimal the value is 127·16777216 + 11·65536 + 0 = 2131427328. Entry index zero does not
     * make the ID zero, and the platform keeps 0 to mean "no resource".
     */
    public static final int a_applicant_date = 0x7f0b0000;
    public static final int a_applicant_hint_note = 0x7f0b0001;
    public static final int a_applicant_homework = 0x7f0b0002;
    public static final int a_applicant_mail = 0x7f0b0003;
    public static final int a_applicant_man = 0x7f0b0004;
    public static final int a_applicant_name = 0x7f0b0005;
    public static final int a_applicant_phone = 0x7f0b0006;
    public static final int a_applicant_presume = 0x7f0b0007;
    public static final int a_applicant_reason = 0x7f0b0008;
    public static final int a_applicant_recommend = 0x7f0b0009;
    /**
     * Entries in this a_applicant_ run take indexes 0x0000 through 0x0019, which is 26 consecutive
     * fields. This name gets 0x000a because a_applicant_resume sorts after a_applicant_reason and
     * a_applicant_recommend: at the fourth letter, 'o' follows 'a' and 'c', and the first three
     * letters match. Any name inserted before it in sort order would raise this index by one. The
     * number is fixed only as long as the set of names stays the same.
     */
    public static final int a_applicant_resume = 0x7f0b000a;
    public static final int a_applicant_select = 0x7f0b000b;
    public static final int a_applicant_send = 0x7f0b000c;
    public static final int a_applicant_sex = 0x7f0b000d;
    public static final int a_applicant_title = 0x7f0b000e;
    /**
     * The seven a_applicant_toast_ names occupy 0x000f to 0x0015 and sit in one block only because
     * they share a prefix. No arithmetic ties them together. Code that reaches a neighbouring name
     * by adding 1 to one of these IDs would silently land on a different entry as soon as a name
     * is added or removed in between. Each constant must be referenced by its own field.
     */
    public static final int a_applicant_toast_date = 0x7f0b000f;
    public static final int a_applicant_toast_email = 0x7f0b0010;
    public static final int a_applicant_toast_icon = 0x7f0b0011;
    public static final int a_applicant_toast_jobyear = 0x7f0b0012;
    public static final int a_applicant_toast_name = 0x7f0b0013;
    public static final int a_applicant_toast_phone = 0x7f0b0014;
    public static final int a_applicant_toast_sex = 0x7f0b0015;
    public static final int a_applicant_upload = 0x7f0b0016;
    public static final int a_applicant_woman = 0x7f0b0017;
    public static final int a_applicant_ymail = 0x7f0b0018;
    public static final int a_applicant_yname = 0x7f0b0019;
    public static final int a_applicant_yphone = 0x7f0b001a;
    /**
     * The a_apply_ group starts here at 0x001b and ends at a_apply_upload_attr, 0x0034, which
     * makes 0x34 − 0x1b + 1 = 26 fields. The group comes after all a_applicant_ names because
     * "a_appli" and "a_apply" first differ at 'i' against 'y', and 'i' has the lower character
     * code. That is why 0x001a, the last applicant entry, sits directly in front.
     */
    public static final int a_apply_address = 0x7f0b001b;
    public static final int a_apply_adjust_title = 0x7f0b001c;
    public static final int a_apply_agree = 0x7f0b001d;
    public static final int a_apply_by = 0x7f0b001e;
    public static final int a_apply_cause = 0x7f0b001f;
    public static final int a_apply_conent = 0x7f0b0020;
    public static final int a_apply_confirm = 0x7f0b0021;
    public static final int a_apply_date = 0x7f0b0022;
    public static final int a_apply_date_birth = 0x7f0b0023;
    public static final int a_apply_experience = 0x7f0b0024;
    /**
     * Four a_apply_fill_result names take 0x0025 to 0x0028. The bare name comes first, and
     * a_apply_fill_result_no, _not and _ok follow. A name that is a strict prefix of another
     * always sorts ahead of it, since the shorter string ends first. By the same rule, "_no"
     * precedes "_not". The result-related IDs are therefore adjacent, but they are no more linked
     * than any other pair.
     */
    public static final int a_apply_fill_result = 0x7f0b0025;
    public static final int a_apply_fill_result_no = 0x7f0b0026;
    public static final int a_apply_fill_result_not = 0x7f0b0027;
    public static final int a_apply_fill_result_ok = 0x7f0b0028;
    public static final int a_apply_input_note = 0x7f0b0029;
    public static final int a_apply_interview_adjust = 0x7f0b002a;
    public static final int a_apply_interview_no = 0x7f0b002b;
    public static final int a_apply_interview_status = 0x7f0b002c;
    public static final int a_apply_post = 0x7f0b002d;
    public static final int a_apply_refused = 0x7f0b002e;
    public static final int a_apply_result_confrim = 0x7f0b002f;
    public static final int a_apply_result_title = 0x7f0b0030;
    public static final int a_apply_select_result = 0x7f0b0031;
    public static final int a_apply_title = 0x7f0b0032;
    public static final int a_apply_title_info = 0x7f0b0033;
    public static final int a_apply_upload_attr = 0x7f0b0034;
    /**
     * a_bind holds 0x0035, decimal 53, and a_bind_email directly follows at 0x0036. The shorter
     * name is a prefix of the longer one and so sorts first. To turn any of these hex values into
     * its entry number, subtract the base 0x7f0b0000. For this field the result is 0x35, and 0x35
     * is 3·16 + 5 = 53.
     */
    public static final int a_bind = 0x7f0b0035;
    public static final int a_bind_email = 0x7f0b0036;
    public static final int a_computer_cancle = 0x7f0b0037;
    public static final int a_computer_send = 0x7f0b0038;
    public static final int a_computer_title = 0x7f0b0039;
    public static final int a_confirm_exchange = 0x7f0b003a;
    public static final int a_confirm_exchange_shopping = 0x7f0b003b;
    public static final int a_confirm_exchange_title = 0x7f0b003c;
    public static final int a_confirm_msg = 0x7f0b003d;
    public static final int a_contact_cancel = 0x7f0b003e;
    public static final int a_contact_complete = 0x7f0b003f;
    public static final int a_contact_screen = 0x7f0b0040;
    public static final int a_contact_select = 0x7f0b0041;
    /**
     * The a_current_ group runs from 0x0042 to 0x0050, fifteen fields in all. The names with short
     * letter tags, such as a_current_bqjs_integral, are used as they stand. Their only ordering
     * property is that the tags compare letter by letter: bqjs, bqqb, bqsk and bqxx are in
     * ascending order at their third letter, j, q, s and x.
     */
    public static final int a_current_bqjs_integral = 0x7f0b0042;
    public static final int a_current_bqqb_integral = 0x7f0b0043;
    public static final int a_current_bqsk_integral = 0x7f0b0044;
    public static final int a_current_bqxx_integral = 0x7f0b0045;
    public static final int a_current_illustrates = 0x7f0b0046;
    /**
     * The numbered a_current_illustrates names, 1 through 5, take 0x0047 to 0x004b, right after
     * the unnumbered a_current_illustrates at 0x0046. Digits compare as characters, not as
     * numbers, so the order holds only because each suffix here is a single digit. Under the same
     * character ordering, a two-digit suffix starting with 1 would fall between 1 and 2, and every
     * later index would shift.
     */
    public static final int a_current_illustrates1 = 0x7f0b0047;
    public static final int a_current_illustrates2 = 0x7f0b0048;
    public static final int a_current_illustrates3 = 0x7f0b0049;
    public static final int a_current_illustrates4 = 0x7f0b004a;
    public static final int a_current_illustrates5 = 0x7f0b004b;
    public static final int a_current_integral_title = 0x7f0b004c;
    public static final int a_current_kdh_integral = 0x7f0b004d;
    public static final int a_current_other_integral = 0x7f0b004e;
    public static final int a_current_train_integral = 0x7f0b004f;
    public static final int a_current_ydh_integral = 0x7f0b0050;
    /**
     * The a_details_email_hide and a_details_email_show pair sits at 0x0051 and 0x0052, with
     * a_details_email_title after them at 0x0053. Hide, show and title are in plain alphabetical
     * order. Each of the three fields only identifies a resource. The text it resolves to is held
     * in resource data, not here, so editing these ints does not change what is displayed.
     */
    public static final int a_details_email_hide = 0x7f0b0051;
    public static final int a_details_email_show = 0x7f0b0052;
    public static final int a_details_email_title = 0x7f0b0053;
    public static final int a_details_from_name = 0x7f0b0054;
    public static final int a_details_make_copy = 0x7f0b0055;
    public static final int a_details_send_date = 0x7f0b0056;
    public static final int a_details_to_name = 0x7f0b0057;
    public static final int a_email_bind_title = 0x7f0b0058;
    public static final int a_email_company = 0x7f0b0059;
    public static final int a_email_pass = 0x7f0b005a;
    public static final int a_exchange_integral = 0x7f0b005b;
    public static final int a_exchange_success = 0x7f0b005c;
    public static final int a_exchange_success_code = 0x7f0b005d;
    public static final int a_exchange_success_integral = 0x7f0b005e;
    public static final int a_exchange_success_title = 0x7f0b005f;
    /**
     * a_file_peview_again and a_file_peview_open are at 0x0060 and 0x0061 and are used as they
     * stand. Renaming a field here would change where its entry falls in the order. It would also
     * break every reference to the old name at compile time, which makes a rename easy to notice.
     */
    public static final int a_file_peview_again = 0x7f0b0060;
    public static final int a_file_peview_open = 0x7f0b0061;
    public static final int a_hint_optional = 0x7f0b0062;
    public static final int a_home_do = 0x7f0b0063;
    public static final int a_home_move_office = 0x7f0b0064;
    public static final int a_home_news = 0x7f0b0065;
    public static final int a_home_office = 0x7f0b0066;
    public static final int a_home_recently_news = 0x7f0b0067;
    public static final int a_integral_bth_go = 0x7f0b0068;
    public static final int a_integral_exc_no = 0x7f0b0069;
    public static final int a_integral_title = 0x7f0b006a;
    public static final int a_my_integral_current = 0x7f0b006b;
    public static final int a_my_integral_exc_code = 0x7f0b006c;
    public static final int a_my_integral_exchange = 0x7f0b006d;
    public static final int a_my_integral_record = 0x7f0b006e;
    public static final int a_my_integral_title = 0x7f0b006f;
    /**
     * The a_noctice_ names cover 0x0070 through 0x0078, nine entries. The six a_noctice_details_
     * names come first, and a_noctice_my, a_noctice_new and a_noctice_title follow. The "details"
     * names win because 'd' is lower than 'm', 'n' and 't' at the first letter after the shared
     * prefix.
     */
    public static final int a_noctice_details_date = 0x7f0b0070;
    public static final int a_noctice_details_name = 0x7f0b0071;
    public static final int a_noctice_details_or = 0x7f0b0072;
    public static final int a_noctice_details_select = 0x7f0b0073;
    public static final int a_noctice_details_site = 0x7f0b0074;
    public static final int a_noctice_details_title = 0x7f0b0075;
    public static final int a_noctice_my = 0x7f0b0076;
    public static final int a_noctice_new = 0x7f0b0077;
    public static final int a_noctice_title = 0x7f0b0078;
    public static final int a_recommend_title = 0x7f0b0079;
    public static final int a_recruit_address = 0x7f0b007a;
    public static final int a_recruit_company_title = 0x7f0b007b;
    public static final int a_recruit_department = 0x7f0b007c;
    public static final int a_recruit_details_title = 0x7f0b007d;
    public static final int a_recruit_notavailable = 0x7f0b007e;
    public static final int a_recruit_share = 0x7f0b007f;
    public static final int a_recruit_title = 0x7f0b0080;
    /**
     * The a_recruit_title_n, _w and _x variants, 0x0081 to 0x0083, follow the plain
     * a_recruit_title at 0x0080. Their one-letter suffixes are kept as written, and no meaning is
     * implied by them. Together with a_recruit_type at 0x0084, they show that the underscore,
     * character code 0x5f, sorts below every lowercase letter, since "title_" precedes "type".
     */
    public static final int a_recruit_title_n = 0x7f0b0081;
    public static final int a_recruit_title_w = 0x7f0b0082;
    public static final int a_recruit_title_x = 0x7f0b0083;
    public static final int a_recruit_type = 0x7f0b0084;
    public static final int a_resume_address = 0x7f0b0085;
    public static final int a_resume_code = 0x7f0b0086;
    public static final int a_resume_open = 0x7f0b0087;
    public static final int a_resume_scan = 0x7f0b0088;
    public static final int a_resume_title = 0x7f0b0089;
    /**
     * a_send_email begins an eleven-field group, 0x008a to 0x0094, that ends at
     * a_send_email_subject. Because the bare prefix is itself a name, it comes before
     * a_send_email_add_other. The values are plain ints: comparing two of them with == or using
     * them as map keys works on the number alone, with no link to the name.
     */
    public static final int a_send_email = 0x7f0b008a;
    public static final int a_send_email_add_other = 0x7f0b008b;
    public static final int a_send_email_attachment = 0x7f0b008c;
    public static final int a_send_email_delete = 0x7f0b008d;
    public static final int a_send_email_issave = 0x7f0b008e;
    public static final int a_send_email_make_copy = 0x7f0b008f;
    public static final int a_send_email_name = 0x7f0b0090;
    public static final int a_send_email_notavailable = 0x7f0b0091;
    public static final int a_send_email_save_fail = 0x7f0b0092;
    public static final int a_send_email_save_success = 0x7f0b0093;
    public static final int a_send_email_subject = 0x7f0b0094;
    /**
     * The ten a_train_ names, 0x0095 to 0x009e, are the last with the a_ prefix. That prefix
     * therefore covers 0x009f, or 159, entries, numbered 0 to 158. The largest, a_train_title, is
     * 2131427328 + 158 = 2131427486 in decimal. All a_ names come before any name beginning "ac"
     * or later.
     */
    public static final int a_train_all = 0x7f0b0095;
    public static final int a_train_cancle_enroll = 0x7f0b0096;
    public static final int a_train_confrim_enroll = 0x7f0b0097;
    public static final int a_train_date = 0x7f0b0098;
    public static final int a_train_details_title = 0x7f0b0099;
    public static final int a_train_inner = 0x7f0b009a;
    public static final int a_train_my_title = 0x7f0b009b;
    public static final int a_train_out = 0x7f0b009c;
    public static final int a_train_recom = 0x7f0b009d;
    public static final int a_train_title = 0x7f0b009e;
    /**
     * accept, at 0x009f, is the first name without the a_ prefix. It falls here because its second
     * character, 'c' at code 0x63, is above the underscore at 0x5f. The resource ID for it is
     * 2131427328 + 159 = 2131427487. Nothing in the class separates prefixed names from plain
     * ones. Only the sort order places them.
     */
    public static final int accept = 0x7f0b009f;
    public static final int account = 0x7f0b00a0;
    public static final int account_login = 0x7f0b00a1;
    /**
     * The acitivity_signup_ group takes ten entries, 0x00a2 to 0x00ab. These names are used as
     * they stand. They sort ahead of every activity_ name because "aci" and "act" differ at the
     * third letter, where 'i' is lower than 't'. A name copied from elsewhere with a different
     * spelling would land in another part of the order and get another number.
     */
    public static final int acitivity_signup_btn_commit = 0x7f0b00a2;
    public static final int acitivity_signup_comment = 0x7f0b00a3;
    public static final int acitivity_signup_dialog_submit = 0x7f0b00a4;
    public static final int acitivity_signup_error_phone = 0x7f0b00a5;
    public static final int acitivity_signup_fail = 0x7f0b00a6;
    public static final int acitivity_signup_input_contact = 0x7f0b00a7;
    public static final int acitivity_signup_input_phone = 0x7f0b00a8;
    public static final int acitivity_signup_queen = 0x7f0b00a9;
    public static final int acitivity_signup_success = 0x7f0b00aa;
    public static final int acitivity_signup_tips = 0x7f0b00ab;
    /**
     * acitivty_question_info_anonymously, at 0x00ac, comes after the acitivity_ names. The seventh
     * characters differ there, 't' against 'i', and 't' is higher. It still sorts before acticity_
     * at 0x00ad, because the third letter 'i' is below 't'. These three neighbours show that the
     * order depends only on character codes, position by position.
     */
    public static final int acitivty_question_info_anonymously = 0x7f0b00ac;
    public static final int acticity_chatgroupinfo_deletesure = 0x7f0b00ad;
    /**
     * action_settings, at 0x00ae, follows acticity_chatgroupinfo_deletesure. "actic" and "actio"
     * differ at the fifth letter, 'c' against 'o'. It sits directly in front of the long activity_
     * run, which starts at 0x00af and ends at 0x022b. That run holds 0x22b − 0xaf + 1 = 555 − 175
     * + 1 = 381 consecutive fields.
     */
    public static final int action_settings = 0x7f0b00ae;
    /**
     * activity_about_title, 0x00af or decimal 175, opens the largest group in the class. Names
     * inside activity_ are ordered by the rest of the name, so the about, add and addfriend
     * entries come first because "ab" and "ad" are the lowest pairs present. A new activity_ name
     * would push every later index in this run, and every name after it, up by one.
     */
    public static final int activity_about_title = 0x7f0b00af;
    public static final int activity_add_partner_title = 0x7f0b00b0;
    public static final int activity_add_question_add_photo = 0x7f0b00b1;
    public static final int activity_add_question_selection = 0x7f0b00b2;
    public static final int activity_add_question_title = 0x7f0b00b3;
    public static final int activity_add_question_title_answer = 0x7f0b00b4;
    public static final int activity_add_question_updata = 0x7f0b00b5;
    public static final int activity_addfriend_add = 0x7f0b00b6;
    public static final int activity_addfriend_alreadyadd = 0x7f0b00b7;
    public static final int activity_addfriend_jid = 0x7f0b00b8;
    public static final int activity_addfriend_message = 0x7f0b00b9;
    public static final int activity_addfriend_name = 0x7f0b00ba;
    public static final int activity_addfriend_null = 0x7f0b00bb;
    public static final int activity_addfriend_require_fail = 0x7f0b00bc;
    public static final int activity_addfriend_require_success = 0x7f0b00bd;
    public static final int activity_addfriend_search_contact = 0x7f0b00be;
    public static final int activity_addfriend_search_friend = 0x7f0b00bf;
    public static final int activity_addfriend_title = 0x7f0b00c0;
    public static final int activity_addgroup_addsuccess = 0x7f0b00c1;
    public static final int activity_addgroup_fail = 0x7f0b00c2;
    public static final int activity_addgroup_group_id = 0x7f0b00c3;
    public static final int activity_addgroup_group_name = 0x7f0b00c4;
    public static final int activity_addgroup_group_woner_id = 0x7f0b00c5;
    public static final int activity_addgroup_message = 0x7f0b00c6;
    public static final int activity_addgroup_null = 0x7f0b00c7;
    public static final int activity_addgroup_search = 0x7f0b00c8;
    public static final int activity_addgroup_success = 0x7f0b00c9;
    public static final int activity_addgroup_title = 0x7f0b00ca;
    public static final int activity_addmore_addgroup = 0x7f0b00cb;
    public static final int activity_addmore_creategroup = 0x7f0b00cc;
    public static final int activity_addmore_title = 0x7f0b00cd;
    public static final int activity_addmoregroup_title = 0x7f0b00ce;
    public static final int activity_albumcover_title = 0x7f0b00cf;
    public static final int activity_answer_info_title = 0x7f0b00d0;
    /**
     * The activity_audistyle_ names run from 0x00d1 to 0x00de, fourteen fields. Within them,
     * activity_audistyle_chat_ names precede activity_audistyle_info_, which precede list,
     * mylocation and search. Each comparison is decided by the first character that differs. For
     * example, 'c' before 'i' before 'l' before 'm' before 's' settles these five groups.
     */
    public static final int activity_audistyle_chat_loction = 0x7f0b00d1;
    public static final int activity_audistyle_chat_pic = 0x7f0b00d2;
    public static final int activity_audistyle_chat_read = 0x7f0b00d3;
    public static final int activity_audistyle_chat_video = 0x7f0b00d4;
    public static final int activity_audistyle_info_auth = 0x7f0b00d5;
    public static final int activity_audistyle_info_follow = 0x7f0b00d6;
    public static final int activity_audistyle_info_follow_cancel = 0x7f0b00d7;
    public static final int activity_audistyle_info_function_introduce = 0x7f0b00d8;
    public static final int activity_audistyle_info_message = 0x7f0b00d9;
    public static final int activity_audistyle_info_message_history = 0x7f0b00da;
    public static final int activity_audistyle_info_set_message = 0x7f0b00db;
    public static final int activity_audistyle_list_title = 0x7f0b00dc;
    public static final int activity_audistyle_mylocation = 0x7f0b00dd;
    public static final int activity_audistyle_search_title = 0x7f0b00de;
    public static final int activity_bind_email_title = 0x7f0b00df;
    public static final int activity_brand_titile = 0x7f0b00e0;
    public static final int activity_changepassword_currentpsw = 0x7f0b00e1;
    public static final int activity_changepassword_oldpsw = 0x7f0b00e2;
    public static final int activity_changepassword_title = 0x7f0b00e3;
    /**
     * The nineteen activity_chat_ names fill 0x00e4 to 0x00f6. They come before
     * activity_chatfriendinfo_ and activity_chatgroupinfo_ because "activity_chat_" has an
     * underscore where those names have 'f' or 'g', and the underscore is lower. So all names
     * under the shorter prefix finish before the longer, joined prefixes begin.
     */
    public static final int activity_chat_add_group = 0x7f0b00e4;
    public static final int activity_chat_big_file_big = 0x7f0b00e5;
    public static final int activity_chat_cancel = 0x7f0b00e6;
    public static final int activity_chat_card = 0x7f0b00e7;
    public static final int activity_chat_clear_finish = 0x7f0b00e8;
    public static final int activity_chat_clear_tips = 0x7f0b00e9;
    public static final int activity_chat_destroy_notice = 0x7f0b00ea;
    public static final int activity_chat_file_big = 0x7f0b00eb;
    public static final int activity_chat_file_not_exit = 0x7f0b00ec;
    public static final int activity_chat_more = 0x7f0b00ed;
    public static final int activity_chat_nomore_tips = 0x7f0b00ee;
    public static final int activity_chat_removed_notice = 0x7f0b00ef;
    public static final int activity_chat_send = 0x7f0b00f0;
    public static final int activity_chat_sendfail = 0x7f0b00f1;
    public static final int activity_chat_share_txt = 0x7f0b00f2;
    public static final int activity_chat_sound = 0x7f0b00f3;
    public static final int activity_chat_tip_black = 0x7f0b00f4;
    public static final int activity_chat_toshort = 0x7f0b00f5;
    public static final int activity_chat_upscroll = 0x7f0b00f6;
    /**
     * activity_chatfriendinfo_clear and activity_chatfriendinfo_share, at 0x00f7 and 0x00f8, sit
     * between the activity_chat_ block and activity_chatgroupinfo_ at 0x00f9. 'f' is lower than
     * 'g'. The activity_chatgroupinfo_ block ends at 0x0106, which gives it 0x106 − 0xf9 + 1 = 14
     * entries.
     */
    public static final int activity_chatfriendinfo_clear = 0x7f0b00f7;
    public static final int activity_chatfriendinfo_share = 0x7f0b00f8;
    public static final int activity_chatgroupinfo_cannot_edit = 0x7f0b00f9;
    public static final int activity_chatgroupinfo_cannot_invite = 0x7f0b00fa;
    public static final int activity_chatgroupinfo_deletechat = 0x7f0b00fb;
    public static final int activity_chatgroupinfo_destroyfail = 0x7f0b00fc;
    public static final int activity_chatgroupinfo_destroygroup = 0x7f0b00fd;
    public static final int activity_chatgroupinfo_destroysuccess = 0x7f0b00fe;
    public static final int activity_chatgroupinfo_ensuredestroy = 0x7f0b00ff;
    public static final int activity_chatgroupinfo_ensureleave = 0x7f0b0100;
    public static final int activity_chatgroupinfo_invite = 0x7f0b0101;
    public static final int activity_chatgroupinfo_leavegroup = 0x7f0b0102;
    public static final int activity_chatgroupinfo_leavesuccess = 0x7f0b0103;
    public static final int activity_chatgroupinfo_member = 0x7f0b0104;
    public static final int activity_chatgroupinfo_message = 0x7f0b0105;
    public static final int activity_chatgroupinfo_notice = 0x7f0b0106;
    public static final int activity_collect_diveequip = 0x7f0b0107;
    public static final int activity_collect_divepoint = 0x7f0b0108;
    public static final int activity_collect_divetour = 0x7f0b0109;
    public static final int activity_collect_my = 0x7f0b010a;
    public static final int activity_confirm_record_nick_tips = 0x7f0b010b;
    public static final int activity_confirm_record_tag = 0x7f0b010c;
    public static final int activity_confirm_record_tips = 0x7f0b010d;
    public static final int activity_contacts_add_tag = 0x7f0b010e;
    public static final int activity_contacts_add_tips = 0x7f0b010f;
    public static final int activity_contacts_add_to = 0x7f0b0110;
    public static final int activity_contacts_detail_tag = 0x7f0b0111;
    public static final int activity_contacts_new_tag = 0x7f0b0112;
    public static final int activity_contacts_tag = 0x7f0b0113;
    public static final int activity_contacts_to_circle = 0x7f0b0114;
    public static final int activity_creategroup_create = 0x7f0b0115;
    public static final int activity_creategroup_describe = 0x7f0b0116;
    public static final int activity_creategroup_fail = 0x7f0b0117;
    public static final int activity_creategroup_groupid = 0x7f0b0118;
    public static final int activity_creategroup_name = 0x7f0b0119;
    public static final int activity_creategroup_notice = 0x7f0b011a;
    public static final int activity_creategroup_success = 0x7f0b011b;
    public static final int activity_creategroup_title = 0x7f0b011c;
    public static final int activity_delete_cannot = 0x7f0b011d;
    public static final int activity_delete_ensure = 0x7f0b011e;
    public static final int activity_delete_success = 0x7f0b011f;
    public static final int activity_disclaimers_title = 0x7f0b0120;
    /**
     * The activity_diver_ names, 0x0121 to 0x0127, come before activity_diverauth_ at 0x0128. Here
     * again the underscore after "diver" sorts below the 'a' of "diverauth". The seven
     * activity_diverauth_ entries end at 0x012e, so the two neighbouring groups hold fourteen
     * fields together.
     */
    public static final int activity_diver_place_tag = 0x7f0b0121;
    public static final int activity_diver_record_counts = 0x7f0b0122;
    public static final int activity_diver_record_level = 0x7f0b0123;
    public static final int activity_diver_record_title = 0x7f0b0124;
    public static final int activity_diver_shop_add_tag = 0x7f0b0125;
    public static final int activity_diver_shop_tag = 0x7f0b0126;
    public static final int activity_diver_tour_tag = 0x7f0b0127;
    public static final int activity_diverauth_down = 0x7f0b0128;
    public static final int activity_diverauth_level = 0x7f0b0129;
    public static final int activity_diverauth_org = 0x7f0b012a;
    public static final int activity_diverauth_success = 0x7f0b012b;
    public static final int activity_diverauth_title = 0x7f0b012c;
    public static final int activity_diverauth_up = 0x7f0b012d;
    public static final int activity_diverauth_upload = 0x7f0b012e;
    public static final int activity_edit_extension_hint = 0x7f0b012f;
    public static final int activity_edit_extension_title = 0x7f0b0130;
    public static final int activity_edit_phone_title = 0x7f0b0131;
    public static final int activity_editgroup_description = 0x7f0b0132;
    public static final int activity_editgroup_name = 0x7f0b0133;
    public static final int activity_editgroup_notice = 0x7f0b0134;
    public static final int activity_editgroup_portrait = 0x7f0b0135;
    public static final int activity_editgroup_title = 0x7f0b0136;
    public static final int activity_editgroupdescription_title = 0x7f0b0137;
    public static final int activity_editgroupname_title = 0x7f0b0138;
    public static final int activity_editgroupnotice_title = 0x7f0b0139;
    public static final int activity_editname_title = 0x7f0b013a;
    public static final int activity_editrealname_hint = 0x7f0b013b;
    public static final int activity_editrealname_title = 0x7f0b013c;
    /**
     * activity_findFriend_no_more_search contains an uppercase 'F', code 0x46, which is lower than
     * every lowercase letter. It and activity_findFriend_no_search take 0x013d and 0x013e, ahead
     * of activity_findnews_ at 0x013f, even though a case-blind alphabet would place "findnews"
     * differently. Within the pair, "no_more" precedes "no_search" because 'm' is below 's'.
     */
    public static final int activity_findFriend_no_more_search = 0x7f0b013d;
    public static final int activity_findFriend_no_search = 0x7f0b013e;
    public static final int activity_findnews_no_more = 0x7f0b013f;
    public static final int activity_findnews_titile = 0x7f0b0140;
    public static final int activity_group_info_cannot_join = 0x7f0b0141;
    public static final int activity_group_info_describe = 0x7f0b0142;
    public static final int activity_group_info_join = 0x7f0b0143;
    public static final int activity_group_info_join_success = 0x7f0b0144;
    public static final int activity_group_info_members = 0x7f0b0145;
    public static final int activity_group_info_owner_tip = 0x7f0b0146;
    public static final int activity_group_info_send_message = 0x7f0b0147;
    public static final int activity_group_info_title = 0x7f0b0148;
    /**
     * The five activity_home_email_ names, 0x0149 to 0x014d, are ordered draftbox, eubbish, inbox,
     * outbox, title. The letters after the prefix are d, e, i, o and t, all rising.
     * activity_home_mobile_title follows at 0x014e because "email" and "mobile" differ at the
     * first letter.
     */
    public static final int activity_home_email_draftbox = 0x7f0b0149;
    public static final int activity_home_email_eubbish = 0x7f0b014a;
    public static final int activity_home_email_inbox = 0x7f0b014b;
    public static final int activity_home_email_outbox = 0x7f0b014c;
    public static final int activity_home_email_title = 0x7f0b014d;
    public static final int activity_home_mobile_title = 0x7f0b014e;
    public static final int activity_hot_title = 0x7f0b014f;
    public static final int activity_idea_question_img = 0x7f0b0150;
    public static final int activity_idea_question_question = 0x7f0b0151;
    public static final int activity_idea_selector_question = 0x7f0b0152;
    public static final int activity_idea_switch_channel = 0x7f0b0153;
    public static final int activity_idea_title = 0x7f0b0154;
    public static final int activity_image_browser_page = 0x7f0b0155;
    public static final int activity_image_browser_title = 0x7f0b0156;
    public static final int activity_image_preview_send_src = 0x7f0b0157;
    public static final int activity_image_preview_title = 0x7f0b0158;
    public static final int activity_inbox_title_file_peview = 0x7f0b0159;
    public static final int activity_inbox_title_send = 0x7f0b015a;
    public static final int activity_invitefriend_fail = 0x7f0b015b;
    public static final int activity_invitefriend_invite = 0x7f0b015c;
    public static final int activity_invitefriend_selectall = 0x7f0b015d;
    public static final int activity_invitefriend_success = 0x7f0b015e;
    public static final int activity_invitefriend_title = 0x7f0b015f;
    public static final int activity_konka_hotline = 0x7f0b0160;
    public static final int activity_login_id = 0x7f0b0161;
    public static final int activity_member_info_black_list = 0x7f0b0162;
    public static final int activity_member_info_black_list_add = 0x7f0b0163;
    public static final int activity_member_info_black_list_remove = 0x7f0b0164;
    public static final int activity_member_info_diver_number = 0x7f0b0165;
    public static final int activity_member_info_note = 0x7f0b0166;
    public static final int activity_member_info_note_name = 0x7f0b0167;
    public static final int activity_member_info_photo_album = 0x7f0b0168;
    public static final int activity_member_info_region = 0x7f0b0169;
    public static final int activity_member_info_reply = 0x7f0b016a;
    public static final int activity_member_info_report = 0x7f0b016b;
    public static final int activity_member_info_say_hi = 0x7f0b016c;
    public static final int activity_member_info_send_message = 0x7f0b016d;
    public static final int activity_member_info_sign = 0x7f0b016e;
    public static final int activity_member_info_tel = 0x7f0b016f;
    public static final int activity_member_info_through_verification = 0x7f0b0170;
    public static final int activity_member_info_title = 0x7f0b0171;
    public static final int activity_member_info_validation = 0x7f0b0172;
    public static final int activity_member_owner = 0x7f0b0173;
    /**
     * The activity_message_ names take 0x0174 to 0x0178 and come after activity_member_ and
     * activity_member_owner at 0x0173. "mem" and "mes" differ at the third letter, 'm' before 's'.
     * A lookup by number needs the full value. For example, 0x7f0b0176 is activity_message_sound,
     * entry 374 in decimal, since 0x176 is 256 + 112 + 6.
     */
    public static final int activity_message_image = 0x7f0b0174;
    public static final int activity_message_name_card = 0x7f0b0175;
    public static final int activity_message_sound = 0x7f0b0176;
    public static final int activity_message_txt_img = 0x7f0b0177;
    public static final int activity_message_video = 0x7f0b0178;
    public static final int activity_my_answer_title = 0x7f0b0179;
    public static final int activity_my_code = 0x7f0b017a;
    public static final int activity_my_collect_idea = 0x7f0b017b;
    public static final int activity_my_collect_news = 0x7f0b017c;
    public static final int activity_my_question_title = 0x7f0b017d;
    public static final int activity_my_signup_title = 0x7f0b017e;
    public static final int activity_near_group_members = 0x7f0b017f;
    public static final int activity_near_group_title = 0x7f0b0180;
    public static final int activity_near_people_title = 0x7f0b0181;
    public static final int activity_newfriend_agreesuccess = 0x7f0b0182;
    public static final int activity_newfriend_alreadyadd = 0x7f0b0183;
    public static final int activity_newfriend_applicate = 0x7f0b0184;
    public static final int activity_newfriend_apply = 0x7f0b0185;
    public static final int activity_newfriend_friendjid = 0x7f0b0186;
    public static final int activity_newfriend_friendname = 0x7f0b0187;
    public static final int activity_newfriend_invite = 0x7f0b0188;
    public static final int activity_newfriend_new = 0x7f0b0189;
    public static final int activity_newfriend_official = 0x7f0b018a;
    public static final int activity_newfriend_title = 0x7f0b018b;
    public static final int activity_newfriend_verify = 0x7f0b018c;
    public static final int activity_newfriend_verify_fail = 0x7f0b018d;
    public static final int activity_newfriend_verify_success = 0x7f0b018e;
    public static final int activity_news_collection = 0x7f0b018f;
    public static final int activity_news_comment = 0x7f0b0190;
    public static final int activity_news_comment_send = 0x7f0b0191;
    public static final int activity_news_comment_title = 0x7f0b0192;
    public static final int activity_news_is_collection = 0x7f0b0193;
    public static final int activity_news_is_praise = 0x7f0b0194;
    public static final int activity_news_praise = 0x7f0b0195;
    public static final int activity_news_share = 0x7f0b0196;
    public static final int activity_news_share_content = 0x7f0b0197;
    public static final int activity_onlytext_title = 0x7f0b0198;
    public static final int activity_phonecontact_title = 0x7f0b0199;
    public static final int activity_photo_album_title = 0x7f0b019a;
    public static final int activity_photo_album_title_mine = 0x7f0b019b;
    public static final int activity_play_video_title = 0x7f0b019c;
    public static final int activity_private_black_mamnage = 0x7f0b019d;
    public static final int activity_private_setting_fail = 0x7f0b019e;
    public static final int activity_private_setting_msgtip = 0x7f0b019f;
    public static final int activity_private_setting_phone = 0x7f0b01a0;
    public static final int activity_private_setting_photoalbum = 0x7f0b01a1;
    public static final int activity_private_setting_search = 0x7f0b01a2;
    public static final int activity_private_setting_share = 0x7f0b01a3;
    public static final int activity_private_setting_success = 0x7f0b01a4;
    public static final int activity_private_setting_title = 0x7f0b01a5;
    public static final int activity_question_info_add = 0x7f0b01a6;
    public static final int activity_question_info_add_answer = 0x7f0b01a7;
    public static final int activity_question_info_answernum = 0x7f0b01a8;
    public static final int activity_question_info_no_answer = 0x7f0b01a9;
    public static final int activity_question_info_question = 0x7f0b01aa;
    public static final int activity_question_info_see_answer = 0x7f0b01ab;
    /**
     * The activity_record_ group runs from 0x01ac to 0x01bd, eighteen entries.
     * activity_record_adddetails_title comes first, and the seventeen activity_record_details_
     * names follow, because "add" sorts below "det". Within the details names, the suffixes run
     * from address to wetertemp in character order, so their indexes give no hint of how they are
     * laid out on screen.
     */
    public static final int activity_record_adddetails_title = 0x7f0b01ac;
    public static final int activity_record_details_address = 0x7f0b01ad;
    public static final int activity_record_details_coach = 0x7f0b01ae;
    public static final int activity_record_details_counts = 0x7f0b01af;
    public static final int activity_record_details_date = 0x7f0b01b0;
    public static final int activity_record_details_endtime = 0x7f0b01b1;
    public static final int activity_record_details_equip = 0x7f0b01b2;
    public static final int activity_record_details_leader = 0x7f0b01b3;
    public static final int activity_record_details_maxdepth = 0x7f0b01b4;
    public static final int activity_record_details_objective = 0x7f0b01b5;
    public static final int activity_record_details_parther = 0x7f0b01b6;
    public static final int activity_record_details_remark = 0x7f0b01b7;
    public static final int activity_record_details_starttime = 0x7f0b01b8;
    public static final int activity_record_details_timelength = 0x7f0b01b9;
    public static final int activity_record_details_title = 0x7f0b01ba;
    public static final int activity_record_details_visibility = 0x7f0b01bb;
    public static final int activity_record_details_weather = 0x7f0b01bc;
    public static final int activity_record_details_wetertemp = 0x7f0b01bd;
    public static final int activity_register_account = 0x7f0b01be;
    public static final int activity_register_auth = 0x7f0b01bf;
    public static final int activity_register_bind_phone = 0x7f0b01c0;
    public static final int activity_register_checkcode = 0x7f0b01c1;
    public static final int activity_register_email = 0x7f0b01c2;
    public static final int activity_register_input_checkcode = 0x7f0b01c3;
    public static final int activity_register_invite = 0x7f0b01c4;
    public static final int activity_register_nickname = 0x7f0b01c5;
    public static final int activity_register_password2 = 0x7f0b01c6;
    public static final int activity_register_phone = 0x7f0b01c7;
    public static final int activity_register_psw = 0x7f0b01c8;
    public static final int activity_register_psw2 = 0x7f0b01c9;
    public static final int activity_register_skipauth = 0x7f0b01ca;
    public static final int activity_register_success = 0x7f0b01cb;
    public static final int activity_register_title = 0x7f0b01cc;
    public static final int activity_resetpassword_newpassword = 0x7f0b01cd;
    public static final int activity_resetpassword_title = 0x7f0b01ce;
    public static final int activity_robot_chat_news = 0x7f0b01cf;
    /**
     * The activity_rock_distance_ names at 0x01d0 to 0x01d3 are ordered five_hundred_meter,
     * hundred_meter, kilometer, thousand_meter. That is alphabetical, not by distance. The index
     * of each says nothing about the size of the distance it names, so code must not compare these
     * IDs to pick a larger or smaller range.
     */
    public static final int activity_rock_distance_five_hundred_meter = 0x7f0b01d0;
    public static final int activity_rock_distance_hundred_meter = 0x7f0b01d1;
    public static final int activity_rock_distance_kilometer = 0x7f0b01d2;
    public static final int activity_rock_distance_thousand_meter = 0x7f0b01d3;
    public static final int activity_rock_man_title = 0x7f0b01d4;
    public static final int activity_rock_setting_rock_member = 0x7f0b01d5;
    public static final int activity_rock_setting_say_hi = 0x7f0b01d6;
    public static final int activity_rock_setting_title = 0x7f0b01d7;
    public static final int activity_rock_title = 0x7f0b01d8;
    public static final int activity_rock_wait = 0x7f0b01d9;
    public static final int activity_scan_code = 0x7f0b01da;
    public static final int activity_scan_title = 0x7f0b01db;
    public static final int activity_search_friend = 0x7f0b01dc;
    public static final int activity_select_city_title = 0x7f0b01dd;
    public static final int activity_select_contact_title = 0x7f0b01de;
    public static final int activity_select_contacts_title = 0x7f0b01df;
    public static final int activity_select_contant_tip = 0x7f0b01e0;
    public static final int activity_select_deparment_title = 0x7f0b01e1;
    /**
     * The activity_setting_ group covers 0x01e2 to 0x01fe, 29 entries. It includes eight
     * activity_setting_update_ names, from update_common at 0x01f3 to update_title at 0x01fc.
     * activity_setting_checkupdate and activity_setting_checkupdate_process are at 0x01e5 and
     * 0x01e6, where the shorter name again precedes the longer name that extends it.
     */
    public static final int activity_setting_about = 0x7f0b01e2;
    public static final int activity_setting_avoid = 0x7f0b01e3;
    public static final int activity_setting_changepsw = 0x7f0b01e4;
    public static final int activity_setting_checkupdate = 0x7f0b01e5;
    public static final int activity_setting_checkupdate_process = 0x7f0b01e6;
    public static final int activity_setting_clear = 0x7f0b01e7;
    public static final int activity_setting_clearchat = 0x7f0b01e8;
    public static final int activity_setting_disclaimers = 0x7f0b01e9;
    public static final int activity_setting_findme = 0x7f0b01ea;
    public static final int activity_setting_help = 0x7f0b01eb;
    public static final int activity_setting_language = 0x7f0b01ec;
    public static final int activity_setting_logout = 0x7f0b01ed;
    public static final int activity_setting_private = 0x7f0b01ee;
    public static final int activity_setting_push_message = 0x7f0b01ef;
    public static final int activity_setting_suggest = 0x7f0b01f0;
    public static final int activity_setting_systemmsg = 0x7f0b01f1;
    public static final int activity_setting_title = 0x7f0b01f2;
    public static final int activity_setting_update_common = 0x7f0b01f3;
    public static final int activity_setting_update_error = 0x7f0b01f4;
    public static final int activity_setting_update_error_msg = 0x7f0b01f5;
    public static final int activity_setting_update_finish = 0x7f0b01f6;
    public static final int activity_setting_update_finish_msg = 0x7f0b01f7;
    public static final int activity_setting_update_force = 0x7f0b01f8;
    public static final int activity_setting_update_hasnew = 0x7f0b01f9;
    public static final int activity_setting_update_isnew = 0x7f0b01fa;
    public static final int activity_setting_update_loading = 0x7f0b01fb;
    public static final int activity_setting_update_title = 0x7f0b01fc;
    public static final int activity_setting_vibration = 0x7f0b01fd;
    public static final int activity_setting_volume = 0x7f0b01fe;
    public static final int activity_signature_title = 0x7f0b01ff;
    public static final int activity_signup_auth = 0x7f0b0200;
    public static final int activity_signup_contact = 0x7f0b0201;
    public static final int activity_signup_phone = 0x7f0b0202;
    public static final int activity_signup_qualification = 0x7f0b0203;
    public static final int activity_signup_title = 0x7f0b0204;
    public static final int activity_specil_titile = 0x7f0b0205;
    /**
     * The eight activity_staff_auth_ names fill 0x0206 to 0x020d. The seven activity_staffinfo_
     * names follow at 0x020e to 0x0214. The underscore after "staff" is what puts the auth names
     * first, since it is below the 'i' of "staffinfo". Both groups pair several fields of the same
     * subject, such as department, email and job number, under different prefixes.
     */
    public static final int activity_staff_auth_again = 0x7f0b0206;
    public static final int activity_staff_auth_age = 0x7f0b0207;
    public static final int activity_staff_auth_change = 0x7f0b0208;
    public static final int activity_staff_auth_department = 0x7f0b0209;
    public static final int activity_staff_auth_email = 0x7f0b020a;
    public static final int activity_staff_auth_jobnumber = 0x7f0b020b;
    public static final int activity_staff_auth_name = 0x7f0b020c;
    public static final int activity_staff_auth_title = 0x7f0b020d;
    public static final int activity_staffinfo_deparment = 0x7f0b020e;
    public static final int activity_staffinfo_email = 0x7f0b020f;
    public static final int activity_staffinfo_extension = 0x7f0b0210;
    public static final int activity_staffinfo_jobnumber = 0x7f0b0211;
    public static final int activity_staffinfo_phone = 0x7f0b0212;
    public static final int activity_staffinfo_signature = 0x7f0b0213;
    public static final int activity_staffinfo_title = 0x7f0b0214;
    public static final int activity_suggest_problem = 0x7f0b0215;
    public static final int activity_suggest_title = 0x7f0b0216;
    public static final int activity_suggest_user = 0x7f0b0217;
    public static final int activity_to_do_list = 0x7f0b0218;
    public static final int activity_update_note_name_note_name = 0x7f0b0219;
    public static final int activity_update_note_name_title = 0x7f0b021a;
    /**
     * activity_userinfo_ takes 0x021b to 0x0228, fourteen fields, from account to title. The last
     * name of the whole activity_ run, activity_video_record_title, is at 0x022b, decimal 555.
     * Adding 555 to the base 2131427328 gives 2131427883, which is the largest activity_ ID.
     */
    public static final int activity_userinfo_account = 0x7f0b021b;
    public static final int activity_userinfo_authlevel = 0x7f0b021c;
    public static final int activity_userinfo_birthday = 0x7f0b021d;
    public static final int activity_userinfo_cartype = 0x7f0b021e;
    public static final int activity_userinfo_city = 0x7f0b021f;
    public static final int activity_userinfo_code = 0x7f0b0220;
    public static final int activity_userinfo_extension = 0x7f0b0221;
    public static final int activity_userinfo_nickname = 0x7f0b0222;
    public static final int activity_userinfo_phone = 0x7f0b0223;
    public static final int activity_userinfo_portrait = 0x7f0b0224;
    public static final int activity_userinfo_realname = 0x7f0b0225;
    public static final int activity_userinfo_sex = 0x7f0b0226;
    public static final int activity_userinfo_signature = 0x7f0b0227;
    public static final int activity_userinfo_title = 0x7f0b0228;
    public static final int activity_video_record_start = 0x7f0b0229;
    public static final int activity_video_record_stop = 0x7f0b022a;
    public static final int activity_video_record_title = 0x7f0b022b;
    /**
     * add, at 0x022c, ends the "a" names that carry a prefix and restarts with short single words.
     * add_phone_contact and address follow at 0x022d and 0x022e, and "add_" comes before "addr"
     * because of the underscore. The short names mix freely with prefixed ones, so a word like add
     * does not mark the start of any group.
     */
    public static final int add = 0x7f0b022c;
    public static final int add_phone_contact = 0x7f0b022d;
    public static final int address = 0x7f0b022e;
    public static final int allow = 0x7f0b022f;
    public static final int already_ok = 0x7f0b0230;
    public static final int already_refuse = 0x7f0b0231;
    public static final int anonymously_answer = 0x7f0b0232;
    public static final int anonymously_question = 0x7f0b0233;
    /**
     * app_name holds 0x0234, entry 564. Its decimal value is 2131427328 + 564 = 2131427892. All
     * values here are below 2147483647, the largest positive int: the top byte 0x7f leaves the
     * sign bit clear, so no ID in this class is negative and signed comparisons keep their hex
     * order.
     */
    public static final int app_name = 0x7f0b0234;
    public static final int audistyle_tag = 0x7f0b0235;
    public static final int authfail = 0x7f0b0236;
    public static final int authing = 0x7f0b0237;
    public static final int back = 0x7f0b0238;
    public static final int buy = 0x7f0b0239;
    public static final int cancel = 0x7f0b023a;
    public static final int change_account = 0x7f0b023b;
    public static final int city = 0x7f0b023c;
    public static final int clear = 0x7f0b023d;
    public static final int close = 0x7f0b023e;
    public static final int club_detail_bean = 0x7f0b023f;
    public static final int collect = 0x7f0b0240;
    public static final int collect_cancel = 0x7f0b0241;
    public static final int collect_finish = 0x7f0b0242;
    public static final int collect_success = 0x7f0b0243;
    public static final int comment = 0x7f0b0244;
    public static final int complete = 0x7f0b0245;
    public static final int contact = 0x7f0b0246;
    public static final int day = 0x7f0b0247;
    public static final int days = 0x7f0b0248;
    public static final int delete = 0x7f0b0249;
    public static final int details = 0x7f0b024a;
    /**
     * The dialog_ names take 0x024b to 0x0254, ten fields. They come after delete and details
     * because "di" sorts after "de". The three dialog_register_result_ names, at 0x024f to 0x0251,
     * end with _login, _success and _title, in plain alphabetical order.
     */
    public static final int dialog_add_record_finish = 0x7f0b024b;
    public static final int dialog_delete_comment_title = 0x7f0b024c;
    public static final int dialog_delete_partner_title = 0x7f0b024d;
    public static final int dialog_recode_error_title = 0x7f0b024e;
    public static final int dialog_register_result_login = 0x7f0b024f;
    public static final int dialog_register_result_success = 0x7f0b0250;
    public static final int dialog_register_result_title = 0x7f0b0251;
    public static final int dialog_select_image_title = 0x7f0b0252;
    public static final int dialog_select_sex_title = 0x7f0b0253;
    public static final int dialog_select_video_title = 0x7f0b0254;
    public static final int dive_partner = 0x7f0b0255;
    public static final int diver_friends = 0x7f0b0256;
    public static final int diver_shop_cancel_attent = 0x7f0b0257;
    public static final int diver_shop_intro = 0x7f0b0258;
    public static final int diver_shop_receive_msg = 0x7f0b0259;
    public static final int diver_shop_recommend = 0x7f0b025a;
    public static final int diver_shop_show_in_card = 0x7f0b025b;
    public static final int diver_shop_to_attent = 0x7f0b025c;
    public static final int douban = 0x7f0b025d;
    public static final int dropbox = 0x7f0b025e;
    public static final int edit = 0x7f0b025f;
    public static final int edit_comment = 0x7f0b0260;
    public static final int email = 0x7f0b0261;
    public static final int enjoy = 0x7f0b0262;
    public static final int enter = 0x7f0b0263;
    public static final int equip_detail_tag = 0x7f0b0264;
    public static final int evernote = 0x7f0b0265;
    /**
     * The exception_ group spans 0x0266 to 0x0278, nineteen fields. Eight names end in _code and
     * have a matching _message name directly after them, because "code" sorts below "message".
     * exception_cancel, exception_delete_function and exception_net_except have no partner. The
     * pairing comes only from the names, so neither ID can be computed from the other.
     */
    public static final int exception_cancel = 0x7f0b0266;
    public static final int exception_data_base_exist_code = 0x7f0b0267;
    public static final int exception_data_base_exist_message = 0x7f0b0268;
    public static final int exception_delete_function = 0x7f0b0269;
    public static final int exception_get_phone_contacts_code = 0x7f0b026a;
    public static final int exception_get_phone_contacts_message = 0x7f0b026b;
    public static final int exception_get_weather_error_code = 0x7f0b026c;
    public static final int exception_get_weather_error_message = 0x7f0b026d;
    public static final int exception_local_json_code = 0x7f0b026e;
    public static final int exception_local_json_message = 0x7f0b026f;
    public static final int exception_net_except = 0x7f0b0270;
    public static final int exception_net_work_io_code = 0x7f0b0271;
    public static final int exception_net_work_io_message = 0x7f0b0272;
    public static final int exception_net_work_json_code = 0x7f0b0273;
    public static final int exception_net_work_json_message = 0x7f0b0274;
    public static final int exception_net_work_time_out_code = 0x7f0b0275;
    public static final int exception_net_work_time_out_message = 0x7f0b0276;
    public static final int exception_upload_portrait_code = 0x7f0b0277;
    public static final int exception_upload_portrait_message = 0x7f0b0278;
    /**
     * f_file_bean, f_file_data and f_file_type sit at 0x0279 to 0x027b. The f_ prefix with its
     * underscore sorts before every name that starts with "fa", such as the one at 0x027c. The
     * same rule, underscore below any lowercase letter, decides the place of each prefixed name in
     * this class.
     */
    public static final int f_file_bean = 0x7f0b0279;
    public static final int f_file_data = 0x7f0b027a;
    public static final int f_file_type = 0x7f0b027b;
    public static final int facebook = 0x7f0b027c;
    public static final int finish = 0x7f0b027d;
    public static final int flickr = 0x7f0b027e;
    public static final int forget_pass = 0x7f0b027f;
    public static final int format_account = 0x7f0b0280;
    public static final int format_word_number = 0x7f0b0281;
    public static final int foursquare = 0x7f0b0282;
    /**
     * The fragment_ group runs from 0x0283 to 0x02ac, 0x2ac − 0x283 + 1 = 42 fields. The largest
     * part of it is the 21 fragment_mine_ names, at 0x0298 to 0x02ac. fragment_mine_sign and
     * fragment_mine_sign_msg at 0x02a6 and 0x02a7 repeat the rule that a name sorts directly
     * before any longer name that starts with it.
     */
    public static final int fragment_box_tag = 0x7f0b0283;
    public static final int fragment_circle_comment = 0x7f0b0284;
    public static final int fragment_contact_back_default_deparment = 0x7f0b0285;
    public static final int fragment_contact_my = 0x7f0b0286;
    public static final int fragment_contact_staff = 0x7f0b0287;
    public static final int fragment_contact_tag = 0x7f0b0288;
    public static final int fragment_current_deparment = 0x7f0b0289;
    public static final int fragment_diver_equip_tag = 0x7f0b028a;
    public static final int fragment_find_circle = 0x7f0b028b;
    public static final int fragment_find_near_groups = 0x7f0b028c;
    public static final int fragment_find_near_people = 0x7f0b028d;
    public static final int fragment_find_rock = 0x7f0b028e;
    public static final int fragment_find_scan = 0x7f0b028f;
    public static final int fragment_find_tag = 0x7f0b0290;
    public static final int fragment_group_offical = 0x7f0b0291;
    public static final int fragment_group_tag = 0x7f0b0292;
    public static final int fragment_home_channel_idea = 0x7f0b0293;
    public static final int fragment_home_channel_idea_hint = 0x7f0b0294;
    public static final int fragment_home_s = 0x7f0b0295;
    public static final int fragment_home_tag = 0x7f0b0296;
    public static final int fragment_message_tag = 0x7f0b0297;
    public static final int fragment_mine_answer = 0x7f0b0298;
    public static final int fragment_mine_apply = 0x7f0b0299;
    public static final int fragment_mine_auth = 0x7f0b029a;
    public static final int fragment_mine_collect = 0x7f0b029b;
    public static final int fragment_mine_collection = 0x7f0b029c;
    public static final int fragment_mine_email = 0x7f0b029d;
    public static final int fragment_mine_id = 0x7f0b029e;
    public static final int fragment_mine_myintegral = 0x7f0b029f;
    public static final int fragment_mine_notice = 0x7f0b02a0;
    public static final int fragment_mine_order = 0x7f0b02a1;
    public static final int fragment_mine_photoalbum = 0x7f0b02a2;
    public static final int fragment_mine_question = 0x7f0b02a3;
    public static final int fragment_mine_recruit = 0x7f0b02a4;
    public static final int fragment_mine_setting = 0x7f0b02a5;
    public static final int fragment_mine_sign = 0x7f0b02a6;
    public static final int fragment_mine_sign_msg = 0x7f0b02a7;
    public static final int fragment_mine_tag = 0x7f0b02a8;
    public static final int fragment_mine_train = 0x7f0b02a9;
    public static final int fragment_mine_txt_employee_age = 0x7f0b02aa;
    public static final int fragment_mine_txt_employee_departments = 0x7f0b02ab;
    public static final int fragment_shop_tag = 0x7f0b02ac;
    public static final int google_plus_client_inavailable = 0x7f0b02ad;
    public static final int googleplus = 0x7f0b02ae;
    public static final int hello_world = 0x7f0b02af;
    /**
     * The hint_ names fill 0x02b0 to 0x031e, 0x31e − 0x2b0 + 1 = 111 entries, the second largest
     * run after activity_. Inside it, hint_please_input_ alone spans 0x02e0 to 0x02f4, twenty-one
     * names. Since these are constants, a switch over many hint IDs compiles to plain int
     * comparisons with no lookup of names at run time.
     */
    public static final int hint_account = 0x7f0b02b0;
    public static final int hint_account_rule = 0x7f0b02b1;
    public static final int hint_account_unvalid = 0x7f0b02b2;
    public static final int hint_activity_not_found = 0x7f0b02b3;
    public static final int hint_auth_network_not_power = 0x7f0b02b4;
    public static final int hint_can_not_open_file = 0x7f0b02b5;
    public static final int hint_change_password_success = 0x7f0b02b6;
    public static final int hint_channel_list = 0x7f0b02b7;
    public static final int hint_clearcache_success = 0x7f0b02b8;
    public static final int hint_click_select_deparment = 0x7f0b02b9;
    public static final int hint_contact_seek = 0x7f0b02ba;
    public static final int hint_copy_clipboard_success = 0x7f0b02bb;
    public static final int hint_currentpsw_error = 0x7f0b02bc;
    public static final int hint_dive_celsius = 0x7f0b02bd;
    public static final int hint_dive_depth = 0x7f0b02be;
    public static final int hint_dive_remark = 0x7f0b02bf;
    public static final int hint_dive_visibility = 0x7f0b02c0;
    public static final int hint_download_error = 0x7f0b02c1;
    public static final int hint_download_error_check = 0x7f0b02c2;
    public static final int hint_download_finish = 0x7f0b02c3;
    public static final int hint_download_finish_install = 0x7f0b02c4;
    public static final int hint_email_place_content = 0x7f0b02c5;
    public static final int hint_email_use = 0x7f0b02c6;
    public static final int hint_get_code_error = 0x7f0b02c7;
    public static final int hint_get_friend_state_fail = 0x7f0b02c8;
    public static final int hint_get_no_friend = 0x7f0b02c9;
    public static final int hint_input_answer = 0x7f0b02ca;
    public static final int hint_input_code = 0x7f0b02cb;
    public static final int hint_input_email = 0x7f0b02cc;
    public static final int hint_input_new_pass = 0x7f0b02cd;
    public static final int hint_input_null = 0x7f0b02ce;
    public static final int hint_input_phone = 0x7f0b02cf;
    public static final int hint_input_search = 0x7f0b02d0;
    public static final int hint_input_value_email = 0x7f0b02d1;
    public static final int hint_invite_msg_content = 0x7f0b02d2;
    public static final int hint_invite_null = 0x7f0b02d3;
    public static final int hint_muc_is_null = 0x7f0b02d4;
    public static final int hint_need_login = 0x7f0b02d5;
    public static final int hint_new_friend_hear = 0x7f0b02d6;
    public static final int hint_no_search = 0x7f0b02d7;
    public static final int hint_not_announcement = 0x7f0b02d8;
    public static final int hint_not_change = 0x7f0b02d9;
    public static final int hint_not_signature = 0x7f0b02da;
    public static final int hint_not_update = 0x7f0b02db;
    public static final int hint_note_name = 0x7f0b02dc;
    public static final int hint_pass = 0x7f0b02dd;
    public static final int hint_password_unequal = 0x7f0b02de;
    public static final int hint_password_unvalid = 0x7f0b02df;
    public static final int hint_please_input_account = 0x7f0b02e0;
    public static final int hint_please_input_checkcode = 0x7f0b02e1;
    public static final int hint_please_input_content = 0x7f0b02e2;
    public static final int hint_please_input_currentpsw = 0x7f0b02e3;
    public static final int hint_please_input_email = 0x7f0b02e4;
    public static final int hint_please_input_groupdescribe = 0x7f0b02e5;
    public static final int hint_please_input_groupname = 0x7f0b02e6;
    public static final int hint_please_input_groupnotice = 0x7f0b02e7;
    public static final int hint_please_input_jobnumber = 0x7f0b02e8;
    public static final int hint_please_input_name = 0x7f0b02e9;
    public static final int hint_please_input_newpassword = 0x7f0b02ea;
    public static final int hint_please_input_nickname = 0x7f0b02eb;
    /**
     * hint_please_input_password at 0x02ec is followed by hint_please_input_password2 at 0x02ed.
     * The numbered name comes later because it extends the plain name by one character.
     * hint_please_input_psw and hint_please_input_psw2 at 0x02ef and 0x02f0 follow the same
     * pattern.
     */
    public static final int hint_please_input_password = 0x7f0b02ec;
    public static final int hint_please_input_password2 = 0x7f0b02ed;
    public static final int hint_please_input_phone = 0x7f0b02ee;
    public static final int hint_please_input_psw = 0x7f0b02ef;
    public static final int hint_please_input_psw2 = 0x7f0b02f0;
    public static final int hint_please_input_question_content = 0x7f0b02f1;
    public static final int hint_please_input_realname = 0x7f0b02f2;
    public static final int hint_please_input_tel = 0x7f0b02f3;
    public static final int hint_please_input_valid_tel = 0x7f0b02f4;
    public static final int hint_please_search_images = 0x7f0b02f5;
    public static final int hint_please_select_image = 0x7f0b02f6;
    public static final int hint_posts_image_size = 0x7f0b02f7;
    public static final int hint_register_success = 0x7f0b02f8;
    public static final int hint_save_image_faild = 0x7f0b02f9;
    public static final int hint_save_image_not_found = 0x7f0b02fa;
    public static final int hint_save_image_success = 0x7f0b02fb;
    public static final int hint_say_something = 0x7f0b02fc;
    public static final int hint_search = 0x7f0b02fd;
    public static final int hint_search_contact_null = 0x7f0b02fe;
    public static final int hint_search_phone = 0x7f0b02ff;
    public static final int hint_select_city = 0x7f0b0300;
    public static final int hint_select_date = 0x7f0b0301;
    public static final int hint_select_oper = 0x7f0b0302;
    public static final int hint_select_province = 0x7f0b0303;
    public static final int hint_select_time = 0x7f0b0304;
    public static final int hint_send_empty = 0x7f0b0305;
    public static final int hint_send_image_max = 0x7f0b0306;
    public static final int hint_send_invitation_fail = 0x7f0b0307;
    public static final int hint_send_invitation_success = 0x7f0b0308;
    public static final int hint_serlect_auth_org = 0x7f0b0309;
    public static final int hint_signature_too_long = 0x7f0b030a;
    public static final int hint_signup_network_not_power = 0x7f0b030b;
    public static final int hint_single_rock = 0x7f0b030c;
    public static final int hint_staff_auth_ing = 0x7f0b030d;
    public static final int hint_staff_department = 0x7f0b030e;
    public static final int hint_staff_jonnumber = 0x7f0b030f;
    public static final int hint_staff_name = 0x7f0b0310;
    public static final int hint_suggest_commit_success = 0x7f0b0311;
    public static final int hint_suggest_content = 0x7f0b0312;
    public static final int hint_suggest_content_is_null = 0x7f0b0313;
    public static final int hint_suggest_title = 0x7f0b0314;
    public static final int hint_suggest_title_is_null = 0x7f0b0315;
    public static final int hint_tel_or_mail = 0x7f0b0316;
    public static final int hint_two_psw_unequals = 0x7f0b0317;
    public static final int hint_unauth = 0x7f0b0318;
    public static final int hint_unbind = 0x7f0b0319;
    public static final int hint_unset = 0x7f0b031a;
    public static final int hint_update_info_success = 0x7f0b031b;
    public static final int hint_updateinfo_network_not_power = 0x7f0b031c;
    public static final int hint_url_not_found = 0x7f0b031d;
    public static final int hint_web_loading = 0x7f0b031e;
    public static final int hot = 0x7f0b031f;
    public static final int hour = 0x7f0b0320;
    public static final int hours = 0x7f0b0321;
    public static final int input_code_hint = 0x7f0b0322;
    public static final int input_new_pass_hint = 0x7f0b0323;
    public static final int instagram = 0x7f0b0324;
    public static final int instagram_client_inavailable = 0x7f0b0325;
    public static final int intent_file_name = 0x7f0b0326;
    /**
     * The intent_key_ group takes 0x0327 to 0x0389, 0x389 − 0x327 + 1 = 99 fields. It ends at
     * intent_key_vin, 0x0389, directly before intent_message_body at 0x038a. Like every field in
     * the class, each of these is an int ID, not a text key. Where text is needed, the ID must be
     * resolved through the platform's resource lookup.
     */
    public static final int intent_key_address = 0x7f0b0327;
    public static final int intent_key_answer_bean = 0x7f0b0328;
    public static final int intent_key_apkpath = 0x7f0b0329;
    public static final int intent_key_apksize = 0x7f0b032a;
    public static final int intent_key_back = 0x7f0b032b;
    public static final int intent_key_birthday = 0x7f0b032c;
    public static final int intent_key_car_info = 0x7f0b032d;
    public static final int intent_key_car_num = 0x7f0b032e;
    public static final int intent_key_car_type = 0x7f0b032f;
    public static final int intent_key_car_vin = 0x7f0b0330;
    public static final int intent_key_chatobject_dixun = 0x7f0b0331;
    public static final int intent_key_chatobject_employeeflag = 0x7f0b0332;
    public static final int intent_key_chatobject_id = 0x7f0b0333;
    public static final int intent_key_chatobject_name = 0x7f0b0334;
    public static final int intent_key_chatobject_nick = 0x7f0b0335;
    public static final int intent_key_chatobject_portrait = 0x7f0b0336;
    public static final int intent_key_chatobject_type = 0x7f0b0337;
    public static final int intent_key_city = 0x7f0b0338;
    public static final int intent_key_code = 0x7f0b0339;
    public static final int intent_key_comment_num = 0x7f0b033a;
    public static final int intent_key_content = 0x7f0b033b;
    public static final int intent_key_data = 0x7f0b033c;
    public static final int intent_key_dealer_type = 0x7f0b033d;
    public static final int intent_key_depart_level = 0x7f0b033e;
    public static final int intent_key_details = 0x7f0b033f;
    public static final int intent_key_diver_equip = 0x7f0b0340;
    public static final int intent_key_diver_place = 0x7f0b0341;
    public static final int intent_key_diver_shop = 0x7f0b0342;
    public static final int intent_key_diver_tour = 0x7f0b0343;
    public static final int intent_key_employee = 0x7f0b0344;
    public static final int intent_key_friend_type = 0x7f0b0345;
    public static final int intent_key_goto = 0x7f0b0346;
    public static final int intent_key_group_description = 0x7f0b0347;
    public static final int intent_key_group_id = 0x7f0b0348;
    public static final int intent_key_group_name = 0x7f0b0349;
    public static final int intent_key_group_notice = 0x7f0b034a;
    public static final int intent_key_group_portrait = 0x7f0b034b;
    public static final int intent_key_id = 0x7f0b034c;
    public static final int intent_key_id_card = 0x7f0b034d;
    public static final int intent_key_image = 0x7f0b034e;
    public static final int intent_key_image_name = 0x7f0b034f;
    /**
     * intent_key_image_path at 0x0350 and intent_key_imagepath at 0x0351 are separate fields with
     * separate IDs, even though their names differ only by an underscore. The underscore form
     * sorts first because code 0x5f is below 'p'. Swapping one for the other in calling code would
     * compile without error but refer to a different entry.
     */
    public static final int intent_key_image_path = 0x7f0b0350;
    public static final int intent_key_imagepath = 0x7f0b0351;
    public static final int intent_key_images = 0x7f0b0352;
    public static final int intent_key_imgnote = 0x7f0b0353;
    public static final int intent_key_is_add = 0x7f0b0354;
    public static final int intent_key_is_news = 0x7f0b0355;
    public static final int intent_key_is_signle = 0x7f0b0356;
    public static final int intent_key_isemail = 0x7f0b0357;
    public static final int intent_key_islogin = 0x7f0b0358;
    public static final int intent_key_ismine = 0x7f0b0359;
    public static final int intent_key_isremark = 0x7f0b035a;
    public static final int intent_key_latitude = 0x7f0b035b;
    public static final int intent_key_longitude = 0x7f0b035c;
    public static final int intent_key_max_counts = 0x7f0b035d;
    public static final int intent_key_member_owner = 0x7f0b035e;
    public static final int intent_key_member_type = 0x7f0b035f;
    public static final int intent_key_name = 0x7f0b0360;
    public static final int intent_key_namelist = 0x7f0b0361;
    public static final int intent_key_newfriend_count = 0x7f0b0362;
    public static final int intent_key_nick = 0x7f0b0363;
    public static final int intent_key_nicklist = 0x7f0b0364;
    public static final int intent_key_note_name = 0x7f0b0365;
    public static final int intent_key_number = 0x7f0b0366;
    public static final int intent_key_old_version = 0x7f0b0367;
    public static final int intent_key_partners = 0x7f0b0368;
    public static final int intent_key_path = 0x7f0b0369;
    public static final int intent_key_phone_number = 0x7f0b036a;
    public static final int intent_key_portrait = 0x7f0b036b;
    public static final int intent_key_portraitlist = 0x7f0b036c;
    public static final int intent_key_position = 0x7f0b036d;
    public static final int intent_key_praise_num = 0x7f0b036e;
    public static final int intent_key_province = 0x7f0b036f;
    public static final int intent_key_question_bean = 0x7f0b0370;
    public static final int intent_key_question_type_bean = 0x7f0b0371;
    public static final int intent_key_referrer_id = 0x7f0b0372;
    public static final int intent_key_referrer_id_card = 0x7f0b0373;
    public static final int intent_key_referrer_id_card_type = 0x7f0b0374;
    public static final int intent_key_referrer_name = 0x7f0b0375;
    public static final int intent_key_referrer_portrait = 0x7f0b0376;
    public static final int intent_key_referrer_tel = 0x7f0b0377;
    public static final int intent_key_sayhi = 0x7f0b0378;
    /**
     * intent_key_serializable at 0x0379 precedes intent_key_serializable1 at 0x037a.
     * intent_key_sexlist comes next at 0x037b, because "ser" and "sex" differ at the third letter.
     * As elsewhere, adding or removing any name before these would move them, so they must be read
     * through their fields, never through stored numbers.
     */
    public static final int intent_key_serializable = 0x7f0b0379;
    public static final int intent_key_serializable1 = 0x7f0b037a;
    public static final int intent_key_sexlist = 0x7f0b037b;
    public static final int intent_key_signature = 0x7f0b037c;
    public static final int intent_key_sigupid = 0x7f0b037d;
    public static final int intent_key_singurelist = 0x7f0b037e;
    public static final int intent_key_tel = 0x7f0b037f;
    public static final int intent_key_thumbnail = 0x7f0b0380;
    public static final int intent_key_thumpath = 0x7f0b0381;
    public static final int intent_key_time = 0x7f0b0382;
    public static final int intent_key_title = 0x7f0b0383;
    public static final int intent_key_type = 0x7f0b0384;
    public static final int intent_key_url = 0x7f0b0385;
    public static final int intent_key_username = 0x7f0b0386;
    public static final int intent_key_userno = 0x7f0b0387;
    public static final int intent_key_video = 0x7f0b0388;
    public static final int intent_key_vin = 0x7f0b0389;
    public static final int intent_message_body = 0x7f0b038a;
    public static final int intent_message_dixun = 0x7f0b038b;
    public static final int intent_message_from = 0x7f0b038c;
    public static final int intent_message_from_name = 0x7f0b038d;
    public static final int intent_message_position = 0x7f0b038e;
    public static final int intent_message_type = 0x7f0b038f;
    public static final int intent_not_read_num = 0x7f0b0390;
    public static final int intent_send_response = 0x7f0b0391;
    public static final int intent_upload_path = 0x7f0b0392;
    /**
     * The item_ names take 0x0393 to 0x03a2, sixteen entries. They run from
     * item_circle_comment_content through item_record_tepths. The five item_record_ names at
     * 0x039e to 0x03a2 come last in the group because 'r' is the highest first letter after
     * "item_".
     */
    public static final int item_circle_comment_content = 0x7f0b0393;
    public static final int item_circle_comment_replay_content = 0x7f0b0394;
    public static final int item_circle_comment_share_url = 0x7f0b0395;
    public static final int item_news_author = 0x7f0b0396;
    public static final int item_news_visicount = 0x7f0b0397;
    public static final int item_phone_contact_add = 0x7f0b0398;
    public static final int item_phone_contact_already = 0x7f0b0399;
    public static final int item_phone_contact_invite = 0x7f0b039a;
    public static final int item_photoalbum_counts = 0x7f0b039b;
    public static final int item_photoalbum_current_day = 0x7f0b039c;
    public static final int item_question_info_number = 0x7f0b039d;
    public static final int item_record_coach = 0x7f0b039e;
    public static final int item_record_initiate = 0x7f0b039f;
    public static final int item_record_leader = 0x7f0b03a0;
    public static final int item_record_parther = 0x7f0b03a1;
    public static final int item_record_tepths = 0x7f0b03a2;
    public static final int kaixin = 0x7f0b03a3;
    public static final int level = 0x7f0b03a4;
    public static final int line = 0x7f0b03a5;
    public static final int line_client_inavailable = 0x7f0b03a6;
    public static final int linkedin = 0x7f0b03a7;
    public static final int list_friends = 0x7f0b03a8;
    public static final int login = 0x7f0b03a9;
    public static final int logout = 0x7f0b03aa;
    public static final int loosen_to_cancel = 0x7f0b03ab;
    public static final int loosen_to_send = 0x7f0b03ac;
    public static final int manage = 0x7f0b03ad;
    /**
     * The map_key_ group spans 0x03ae to 0x03b9, twelve fields. map_key_lv1, lv2 and lv3 take
     * 0x03b2 to 0x03b4 in digit order, since single digits compare by character code.
     * map_key_level precedes them at 0x03b1 because its 'e' is lower than the 'v' of "lv".
     */
    public static final int map_key_data = 0x7f0b03ae;
    public static final int map_key_id = 0x7f0b03af;
    public static final int map_key_invitetips = 0x7f0b03b0;
    public static final int map_key_level = 0x7f0b03b1;
    public static final int map_key_lv1 = 0x7f0b03b2;
    public static final int map_key_lv2 = 0x7f0b03b3;
    public static final int map_key_lv3 = 0x7f0b03b4;
    public static final int map_key_name = 0x7f0b03b5;
    public static final int map_key_relationship = 0x7f0b03b6;
    public static final int map_key_tel = 0x7f0b03b7;
    public static final int map_key_username = 0x7f0b03b8;
    public static final int map_key_userno = 0x7f0b03b9;
    public static final int message_emoji = 0x7f0b03ba;
    public static final int mingdao = 0x7f0b03bb;
    public static final int mingdao_share_content = 0x7f0b03bc;
    public static final int mins = 0x7f0b03bd;
    public static final int minute = 0x7f0b03be;
    public static final int more = 0x7f0b03bf;
    public static final int moths = 0x7f0b03c0;
    public static final int multi_share = 0x7f0b03c1;
    public static final int my_collect_deletenews = 0x7f0b03c2;
    public static final int neteasemicroblog = 0x7f0b03c3;
    public static final int next = 0x7f0b03c4;
    public static final int notifacation_string = 0x7f0b03c5;
    public static final int official_account = 0x7f0b03c6;
    public static final int official_group = 0x7f0b03c7;
    public static final int ok = 0x7f0b03c8;
    public static final int phone = 0x7f0b03c9;
    public static final int pinterest = 0x7f0b03ca;
    public static final int pinterest_client_inavailable = 0x7f0b03cb;
    public static final int praise = 0x7f0b03cc;
    public static final int pref_camera_coloreffect_default = 0x7f0b03cd;
    public static final int pref_camera_flashmode_no_flash = 0x7f0b03ce;
    public static final int pref_camera_video_flashmode_default = 0x7f0b03cf;
    public static final int pref_camera_whitebalance_default = 0x7f0b03d0;
    public static final int press_to_speak = 0x7f0b03d1;
    /**
     * The process_ names run from 0x03d2 to 0x03e8, 0x3e8 − 0x3d2 + 1 = 23 entries. Each ends in
     * _wait, so they are told apart only by the middle word, from add to upload.
     * process_upload_image_wait, process_upload_portrait_wait and process_upload_wait close the
     * group, and the longer names come first because "_i" and "_p" are below "_w".
     */
    public static final int process_add_wait = 0x7f0b03d2;
    public static final int process_auth_wait = 0x7f0b03d3;
    public static final int process_authentication_wait = 0x7f0b03d4;
    public static final int process_caculate_wait = 0x7f0b03d5;
    public static final int process_check_update_wait = 0x7f0b03d6;
    public static final int process_clear_wait = 0x7f0b03d7;
    public static final int process_create_group_wait = 0x7f0b03d8;
    public static final int process_download_wait = 0x7f0b03d9;
    public static final int process_get_checkcode_wait = 0x7f0b03da;
    public static final int process_get_message_wait = 0x7f0b03db;
    public static final int process_handle_wait = 0x7f0b03dc;
    public static final int process_loading_wait = 0x7f0b03dd;
    public static final int process_location_wait = 0x7f0b03de;
    public static final int process_login_wait = 0x7f0b03df;
    public static final int process_register_wait = 0x7f0b03e0;
    public static final int process_save_wait = 0x7f0b03e1;
    public static final int process_search_wait = 0x7f0b03e2;
    public static final int process_send_require_wait = 0x7f0b03e3;
    public static final int process_sign_wait = 0x7f0b03e4;
    public static final int process_update_userinfo_wait = 0x7f0b03e5;
    public static final int process_upload_image_wait = 0x7f0b03e6;
    public static final int process_upload_portrait_wait = 0x7f0b03e7;
    public static final int process_upload_wait = 0x7f0b03e8;
    public static final int prompt = 0x7f0b03e9;
    public static final int provinces = 0x7f0b03ea;
    /**
     * pull_to_refresh at 0x03eb opens a group of seven pull_to_refresh names that ends at 0x03f1.
     * The last_update_time, pull_down, pull, refreshing, release and tap labels are in character
     * order after the bare name. pull_to_refresh_pull_down_label precedes
     * pull_to_refresh_pull_label because "pull_d" is lower than "pull_l".
     */
    public static final int pull_to_refresh = 0x7f0b03eb;
    public static final int pull_to_refresh_last_update_time_label = 0x7f0b03ec;
    public static final int pull_to_refresh_pull_down_label = 0x7f0b03ed;
    public static final int pull_to_refresh_pull_label = 0x7f0b03ee;
    public static final int pull_to_refresh_refreshing_label = 0x7f0b03ef;
    public static final int pull_to_refresh_release_label = 0x7f0b03f0;
    public static final int pull_to_refresh_tap_label = 0x7f0b03f1;
    public static final int push_newfriend_content = 0x7f0b03f2;
    public static final int push_newfriend_title = 0x7f0b03f3;
    public static final int push_newgroup_title = 0x7f0b03f4;
    public static final int qq = 0x7f0b03f5;
    public static final int qq_client_inavailable = 0x7f0b03f6;
    public static final int qzone = 0x7f0b03f7;
    public static final int rec = 0x7f0b03f8;
    public static final int refreshing = 0x7f0b03f9;
    public static final int region = 0x7f0b03fa;
    public static final int register = 0x7f0b03fb;
    public static final int register_account = 0x7f0b03fc;
    public static final int release_to_refresh = 0x7f0b03fd;
    public static final int renren = 0x7f0b03fe;
    public static final int reply = 0x7f0b03ff;
    public static final int resend_code = 0x7f0b0400;
    public static final int reset_pass_success = 0x7f0b0401;
    public static final int resetpsw = 0x7f0b0402;
    public static final int save = 0x7f0b0403;
    public static final int save_img_fail = 0x7f0b0404;
    public static final int save_img_success = 0x7f0b0405;
    public static final int scan_text = 0x7f0b0406;
    public static final int second = 0x7f0b0407;
    public static final int select_one_plat_at_least = 0x7f0b0408;
    public static final int selectall = 0x7f0b0409;
    public static final int send = 0x7f0b040a;
    public static final int services_tag = 0x7f0b040b;
    public static final int setting = 0x7f0b040c;
    public static final int sex_man = 0x7f0b040d;
    public static final int sex_woman = 0x7f0b040e;
    public static final int shake2share = 0x7f0b040f;
    public static final int share = 0x7f0b0410;
    public static final int share_canceled = 0x7f0b0411;
    public static final int share_completed = 0x7f0b0412;
    public static final int share_failed = 0x7f0b0413;
    public static final int share_to = 0x7f0b0414;
    public static final int share_to_mingdao = 0x7f0b0415;
    public static final int share_to_qq = 0x7f0b0416;
    public static final int share_to_qzone = 0x7f0b0417;
    public static final int share_to_qzone_default = 0x7f0b0418;
    public static final int sharing = 0x7f0b0419;
    public static final int shortmessage = 0x7f0b041a;
    public static final int sign_up = 0x7f0b041b;
    public static final int signature = 0x7f0b041c;
    public static final int sinaweibo = 0x7f0b041d;
    public static final int sohumicroblog = 0x7f0b041e;
    public static final int sohusuishenkan = 0x7f0b041f;
    /**
     * The five sp_key_ names, 0x0420 to 0x0424, come before the six spkey_file_ names at 0x0425 to
     * 0x042a, because "sp_" has an underscore where "spk" has 'k'. The two spellings are separate
     * fields, so code must use whichever name is declared. Each pair of similar names here still
     * resolves to different IDs.
     */
    public static final int sp_key_file_robot_car_version = 0x7f0b0420;
    public static final int sp_key_file_robot_goods_version = 0x7f0b0421;
    public static final int sp_key_file_robot_service_version = 0x7f0b0422;
    public static final int sp_key_file_version_info = 0x7f0b0423;
    public static final int sp_key_value_version = 0x7f0b0424;
    public static final int spkey_file_chatobjectinfo = 0x7f0b0425;
    public static final int spkey_file_config = 0x7f0b0426;
    public static final int spkey_file_constant = 0x7f0b0427;
    public static final int spkey_file_msgtips = 0x7f0b0428;
    public static final int spkey_file_sendtime = 0x7f0b0429;
    public static final int spkey_file_userinfo = 0x7f0b042a;
    /**
     * The spkey_value_ group runs from 0x042b to 0x0449, 0x449 − 0x42b + 1 = 31 fields. It
     * includes nine spkey_value_chatobject_ names at 0x042e to 0x0436. Like all fields here, each
     * holds only a resource ID. Whatever text it resolves to is stored in resource data, and this
     * class keeps none of it.
     */
    public static final int spkey_value_account = 0x7f0b042b;
    public static final int spkey_value_album_cover = 0x7f0b042c;
    public static final int spkey_value_birthday = 0x7f0b042d;
    public static final int spkey_value_chatobject_chattype = 0x7f0b042e;
    public static final int spkey_value_chatobject_dixun = 0x7f0b042f;
    public static final int spkey_value_chatobject_emplayeeflag = 0x7f0b0430;
    public static final int spkey_value_chatobject_id = 0x7f0b0431;
    public static final int spkey_value_chatobject_nick = 0x7f0b0432;
    public static final int spkey_value_chatobject_note = 0x7f0b0433;
    public static final int spkey_value_chatobject_portrait = 0x7f0b0434;
    public static final int spkey_value_chatobject_realname = 0x7f0b0435;
    public static final int spkey_value_chatobject_username = 0x7f0b0436;
    public static final int spkey_value_checkfunctions = 0x7f0b0437;
    public static final int spkey_value_coverbg = 0x7f0b0438;
    public static final int spkey_value_isautologin = 0x7f0b0439;
    public static final int spkey_value_islogin = 0x7f0b043a;
    public static final int spkey_value_isrecivepush = 0x7f0b043b;
    public static final int spkey_value_isremember = 0x7f0b043c;
    public static final int spkey_value_msgtips = 0x7f0b043d;
    public static final int spkey_value_password = 0x7f0b043e;
    public static final int spkey_value_phone = 0x7f0b043f;
    public static final int spkey_value_phone_isshow = 0x7f0b0440;
    public static final int spkey_value_portrait = 0x7f0b0441;
    public static final int spkey_value_realname = 0x7f0b0442;
    public static final int spkey_value_sendtime = 0x7f0b0443;
    public static final int spkey_value_serial = 0x7f0b0444;
    public static final int spkey_value_ticket = 0x7f0b0445;
    public static final int spkey_value_user_id = 0x7f0b0446;
    public static final int spkey_value_username = 0x7f0b0447;
    public static final int spkey_value_userno = 0x7f0b0448;
    public static final int spkey_value_version = 0x7f0b0449;
    public static final int submit = 0x7f0b044a;
    public static final int submit_auth = 0x7f0b044b;
    public static final int surrounding_club = 0x7f0b044c;
    public static final int surrounding_club_contact_way = 0x7f0b044d;
    public static final int systemmsg = 0x7f0b044e;
    /**
     * The tab_ names take 0x044f to 0x0454, six entries. tab_contacts_ names at 0x044f to 0x0451
     * come before tab_contant_ names at 0x0452 to 0x0454, because "contac" and "contan" differ at
     * the fifth letter, 'c' below 'n'. tab_contant_deletesure and
     * tab_contant_deletesure_new_friend are adjacent by the prefix rule.
     */
    public static final int tab_contacts_newfriend = 0x7f0b044f;
    public static final int tab_contacts_newfriend_tip = 0x7f0b0450;
    public static final int tab_contacts_title = 0x7f0b0451;
    public static final int tab_contant_deletefail = 0x7f0b0452;
    public static final int tab_contant_deletesuccess = 0x7f0b0453;
    public static final int tab_contant_deletesure = 0x7f0b0454;
    public static final int tab_contant_deletesure_new_friend = 0x7f0b0455;
    public static final int tel_or_mail_hint = 0x7f0b0456;
    public static final int tencentweibo = 0x7f0b0457;
    public static final int test = 0x7f0b0458;
    public static final int tips_group_destroy = 0x7f0b0459;
    public static final int tips_remove_group = 0x7f0b045a;
    public static final int title_activity_apply = 0x7f0b045b;
    public static final int title_activity_club_detail = 0x7f0b045c;
    public static final int title_activity_shop = 0x7f0b045d;
    public static final int to_edit = 0x7f0b045e;
    public static final int to_forget_pass = 0x7f0b045f;
    public static final int tour_detail_tag = 0x7f0b0460;
    public static final int tumblr = 0x7f0b0461;
    public static final int twitter = 0x7f0b0462;
    public static final int unallow = 0x7f0b0463;
    public static final int unknown = 0x7f0b0464;
    public static final int use_login_button = 0x7f0b0465;
    /**
     * The view_ names span 0x0466 to 0x047c, twenty-three fields. The ten view_share_ entries at
     * 0x0473 to 0x047c are the last part, after view_record_chart_ at 0x046e to 0x0472. Reading
     * the low 16 bits gives the position: 0x0473 is entry 1139 counted from zero.
     */
    public static final int view_advertisement_load = 0x7f0b0466;
    public static final int view_animo = 0x7f0b0467;
    public static final int view_custom = 0x7f0b0468;
    public static final int view_emoji = 0x7f0b0469;
    public static final int view_person_answer = 0x7f0b046a;
    public static final int view_person_mine_collection = 0x7f0b046b;
    public static final int view_person_mine_photos = 0x7f0b046c;
    public static final int view_person_question = 0x7f0b046d;
    public static final int view_record_chart_depths = 0x7f0b046e;
    public static final int view_record_chart_pg = 0x7f0b046f;
    public static final int view_record_chart_safestop = 0x7f0b0470;
    public static final int view_record_chart_si = 0x7f0b0471;
    public static final int view_record_chart_times = 0x7f0b0472;
    public static final int view_share_email = 0x7f0b0473;
    public static final int view_share_fulsh = 0x7f0b0474;
    public static final int view_share_konka = 0x7f0b0475;
    public static final int view_share_message = 0x7f0b0476;
    public static final int view_share_qq = 0x7f0b0477;
    public static final int view_share_qzone = 0x7f0b0478;
    public static final int view_share_tencent_weibo = 0x7f0b0479;
    public static final int view_share_weibo = 0x7f0b047a;
    public static final int view_share_weixin = 0x7f0b047b;
    public static final int view_share_weixin_circle = 0x7f0b047c;
    public static final int vkontakte = 0x7f0b047d;
    /**
     * The warning_ names fill 0x047e to 0x048c, fifteen entries. They sort well before the
     * wraning_ names at 0x0495 to 0x0499, because "wa" and "wr" differ at the second letter. The
     * two groups are separate sets of fields, and a lookup must use the exact name that is
     * declared.
     */
    public static final int warning_exits_system = 0x7f0b047e;
    public static final int warning_input_null = 0x7f0b047f;
    public static final int warning_not_mutil_screen = 0x7f0b0480;
    public static final int warning_not_search_photomessage = 0x7f0b0481;
    public static final int warning_out_login = 0x7f0b0482;
    public static final int warning_recode_video_cancel = 0x7f0b0483;
    public static final int warning_recode_video_cover = 0x7f0b0484;
    public static final int warning_recode_video_error = 0x7f0b0485;
    public static final int warning_record_auth_ing = 0x7f0b0486;
    public static final int warning_search_friend_noresult = 0x7f0b0487;
    public static final int warning_search_group_noresult = 0x7f0b0488;
    public static final int warning_sure_clear_newfriend = 0x7f0b0489;
    public static final int warning_sure_clearcache = 0x7f0b048a;
    public static final int warning_sure_delete = 0x7f0b048b;
    public static final int warning_sure_delete_partner = 0x7f0b048c;
    public static final int website = 0x7f0b048d;
    public static final int webview_tip_loading = 0x7f0b048e;
    public static final int wechat = 0x7f0b048f;
    public static final int wechat_client_inavailable = 0x7f0b0490;
    public static final int wechatfavorite = 0x7f0b0491;
    public static final int wechatmoments = 0x7f0b0492;
    public static final int weibo_oauth_regiseter = 0x7f0b0493;
    public static final int weibo_upload_content = 0x7f0b0494;
    /**
     * The five wraning_ names, 0x0495 to 0x0499, are used as they stand. They follow
     * weibo_upload_content at 0x0494 because "we" is below "wr". After them, only years, four
     * yixin names and youdao remain, taking the final entries up to 0x049e.
     */
    public static final int wraning_can_not_replay_own = 0x7f0b0495;
    public static final int wraning_message_deleted = 0x7f0b0496;
    public static final int wraning_not_search_question = 0x7f0b0497;
    public static final int wraning_sure_delete_answer = 0x7f0b0498;
    public static final int wraning_sure_delete_question = 0x7f0b0499;
    public static final int years = 0x7f0b049a;
    public static final int yixin = 0x7f0b049b;
    public static final int yixin_client_inavailable = 0x7f0b049c;
    public static final int yixinmoments = 0x7f0b049d;
    /**
     * youdao is the last field and holds entry 0x049e, decimal 1182. That matches a count of 1183
     * fields numbered from zero, with no gaps. Its full value is 2131427328 + 1182 = 2131428510. A
     * name sorting after youdao would take 0x049f and shift nothing before it. A name placed
     * earlier would push this entry and every one after the insertion point up by one.
     */
    public static final int youdao = 0x7f0b049e;
}
