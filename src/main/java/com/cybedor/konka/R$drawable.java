package com.cybedor.konka;

/**
 * Class containing resource values
 */
public final class R$drawable {
	/** Resource ID for advert_bottom */
	public static final int advert_bottom = 0x7f020000;
	/** Resource ID for animation_emotion_000 */
	public static final int animation_emotion_000 = 0x7f020001;
	/** Resource ID for animation_emotion_001 */
	public static final int animation_emotion_001 = 0x7f020002;
	/** Resource ID for animation_emotion_002 */
	public static final int animation_emotion_002 = 0x7f020003;
	/** Resource ID for animation_emotion_003 */
	public static final int animation_emotion_003 = 0x7f020004;
	/** Resource ID for animation_emotion_004 */
	public static final int animation_emotion_004 = 0x7f020005;
	/** Resource ID for animation_emotion_005 */
	public static final int animation_emotion_005 = 0x7f020006;
	/** Resource ID for animation_emotion_006 */
	public static final int animation_emotion_006 = 0x7f020007;
	/** Resource ID for animation_emotion_007 */
	public static final int animation_emotion_007 = 0x7f020008;
	/** Resource ID for animation_emotion_008 */
	public static final int animation_emotion_008 = 0x7f020009;
	/** Resource ID for animation_emotion_009 */
	public static final int animation_emotion_009 = 0x7f02000a;
	/** Resource ID for animation_emotion_010 */
	public static final int animation_emotion_010 = 0x7f02000b;
	/** Resource ID for animation_emotion_011 */
	public static final int animation_emotion_011 = 0x7f02000c;
	/** Resource ID for animation_emotion_012 */
	public static final int animation_emotion_012 = 0x7f02000d;
	/** Resource ID for animation_emotion_013 */
	public static final int animation_emotion_013 = 0x7f02000e;
	/** Resource ID for animation_emotion_014 */
	public static final int animation_emotion_014 = 0x7f02000f;
	/** Resource ID for animation_emotion_015 */
	public static final int animation_emotion_015 = 0x7f020010;
	/** Resource ID for animation_emotion_016 */
	public static final int animation_emotion_016 = 0x7f020011;
	/** Resource ID for animation_emotion_017 */
	public static final int animation_emotion_017 = 0x7f020012;
	/** Resource ID for animation_emotion_018 */
	public static final int animation_emotion_018 = 0x7f020013;
	/** Resource ID for animation_emotion_019 */
	public static final int animation_emotion_019 = 0x7f020014;
	/** Resource ID for arrow_right_gray_normal */
	public static final int arrow_right_gray_normal = 0x7f020015;
	/** Resource ID for arrow_right_gray_selector */
	public static final int arrow_right_gray_selector = 0x7f020016;
	/** Resource ID for audistyle_chat_more_ic_location */
	public static final int audistyle_chat_more_ic_location = 0x7f020017;
	/** Resource ID for audistyle_chat_more_ic_pic */
	public static final int audistyle_chat_more_ic_pic = 0x7f020018;
	/** Resource ID for audistyle_chat_more_ic_video */
	public static final int audistyle_chat_more_ic_video = 0x7f020019;
	/** Resource ID for auth_title_back */
	public static final int auth_title_back = 0x7f02001a;
	/** Resource ID for background_bottom_toolsbar */
	public static final int background_bottom_toolsbar = 0x7f02001b;
	/** Resource ID for background_card_mine */
	public static final int background_card_mine = 0x7f02001c;
	/** Resource ID for background_card_other */
	public static final int background_card_other = 0x7f02001d;
	/** Resource ID for background_news_all */
	public static final int background_news_all = 0x7f02001e;
	/** Resource ID for background_news_bottom */
	public static final int background_news_bottom = 0x7f02001f;
	/** Resource ID for background_news_no */
	public static final int background_news_no = 0x7f020020;
	/** Resource ID for background_news_top */
	public static final int background_news_top = 0x7f020021;
	/** Resource ID for background_person_bg */
	public static final int background_person_bg = 0x7f020022;
	/** Resource ID for bg_audistyle_chat_menu_popu */
	public static final int bg_audistyle_chat_menu_popu = 0x7f020023;
	/** Resource ID for bg_blue_icon */
	public static final int bg_blue_icon = 0x7f020024;
	/** Resource ID for bg_bottom_round_gray_black */
	public static final int bg_bottom_round_gray_black = 0x7f020025;
	/** Resource ID for bg_btn_title_selector */
	public static final int bg_btn_title_selector = 0x7f020026;
	/** Resource ID for bg_chat_from_normal */
	public static final int bg_chat_from_normal = 0x7f020027;
	/** Resource ID for bg_chat_from_pressed */
	public static final int bg_chat_from_pressed = 0x7f020028;
	/** Resource ID for bg_chat_to_normal */
	public static final int bg_chat_to_normal = 0x7f020029;
	/** Resource ID for bg_chat_to_pressed */
	public static final int bg_chat_to_pressed = 0x7f02002a;
	/** Resource ID for bg_comment_list_normal */
	public static final int bg_comment_list_normal = 0x7f02002b;
	/** Resource ID for bg_comment_list_pressed */
	public static final int bg_comment_list_pressed = 0x7f02002c;
	/** Resource ID for bg_confirm_reord_delete_selector */
	public static final int bg_confirm_reord_delete_selector = 0x7f02002d;
	/** Resource ID for bg_contact_tag */
	public static final int bg_contact_tag = 0x7f02002e;
	/** Resource ID for bg_edit */
	public static final int bg_edit = 0x7f02002f;
	/** Resource ID for bg_gray_round */
	public static final int bg_gray_round = 0x7f020030;
	/** Resource ID for bg_home */
	public static final int bg_home = 0x7f020031;
	/** Resource ID for bg_index_letter */
	public static final int bg_index_letter = 0x7f020032;
	/** Resource ID for bg_index_loading */
	public static final int bg_index_loading = 0x7f020033;
	/** Resource ID for bg_item_focused */
	public static final int bg_item_focused = 0x7f020034;
	/** Resource ID for bg_item_normal */
	public static final int bg_item_normal = 0x7f020035;
	/** Resource ID for bg_item_popup_selector */
	public static final int bg_item_popup_selector = 0x7f020036;
	/** Resource ID for bg_item_pressed */
	public static final int bg_item_pressed = 0x7f020037;
	/** Resource ID for bg_item_selector */
	public static final int bg_item_selector = 0x7f020038;
	/** Resource ID for bg_label_blue */
	public static final int bg_label_blue = 0x7f020039;
	/** Resource ID for bg_pic_box */
	public static final int bg_pic_box = 0x7f02003a;
	/** Resource ID for bg_popup */
	public static final int bg_popup = 0x7f02003b;
	/** Resource ID for bg_popup_item */
	public static final int bg_popup_item = 0x7f02003c;
	/** Resource ID for bg_question_list_nomal */
	public static final int bg_question_list_nomal = 0x7f02003d;
	/** Resource ID for bg_question_list_press */
	public static final int bg_question_list_press = 0x7f02003e;
	/** Resource ID for bg_question_list_selector */
	public static final int bg_question_list_selector = 0x7f02003f;
	/** Resource ID for bg_record_cancel_selector */
	public static final int bg_record_cancel_selector = 0x7f020040;
	/** Resource ID for bg_rock_result */
	public static final int bg_rock_result = 0x7f020041;
	/** Resource ID for bg_round_gray */
	public static final int bg_round_gray = 0x7f020042;
	/** Resource ID for bg_round_tran_white */
	public static final int bg_round_tran_white = 0x7f020043;
	/** Resource ID for bg_transparent_select */
	public static final int bg_transparent_select = 0x7f020044;
	/** Resource ID for bg_whisper_time */
	public static final int bg_whisper_time = 0x7f020045;
	/** Resource ID for btn__nav_more_down */
	public static final int btn__nav_more_down = 0x7f020046;
	/** Resource ID for btn__nav_more_up */
	public static final int btn__nav_more_up = 0x7f020047;
	/** Resource ID for btn_add_little_focuse */
	public static final int btn_add_little_focuse = 0x7f020048;
	/** Resource ID for btn_add_little_normal */
	public static final int btn_add_little_normal = 0x7f020049;
	/** Resource ID for btn_add_little_selector */
	public static final int btn_add_little_selector = 0x7f02004a;
	/** Resource ID for btn_add_normal */
	public static final int btn_add_normal = 0x7f02004b;
	/** Resource ID for btn_add_partner_focuse */
	public static final int btn_add_partner_focuse = 0x7f02004c;
	/** Resource ID for btn_add_partner_normal */
	public static final int btn_add_partner_normal = 0x7f02004d;
	/** Resource ID for btn_add_partner_selector */
	public static final int btn_add_partner_selector = 0x7f02004e;
	/** Resource ID for btn_add_question_selected */
	public static final int btn_add_question_selected = 0x7f02004f;
	/** Resource ID for btn_answer_bg_comment_check */
	public static final int btn_answer_bg_comment_check = 0x7f020050;
	/** Resource ID for btn_answer_bg_comment_unchecked */
	public static final int btn_answer_bg_comment_unchecked = 0x7f020051;
	/** Resource ID for btn_answer_comment_selected */
	public static final int btn_answer_comment_selected = 0x7f020052;
	/** Resource ID for btn_back_nor */
	public static final int btn_back_nor = 0x7f020053;
	/** Resource ID for btn_bg_channel_nomal */
	public static final int btn_bg_channel_nomal = 0x7f020054;
	/** Resource ID for btn_bg_comment_replay */
	public static final int btn_bg_comment_replay = 0x7f020055;
	/** Resource ID for btn_bg_comment_send */
	public static final int btn_bg_comment_send = 0x7f020056;
	/** Resource ID for btn_bg_orange_selecort */
	public static final int btn_bg_orange_selecort = 0x7f020057;
	/** Resource ID for btn_bg_red_selecort */
	public static final int btn_bg_red_selecort = 0x7f020058;
	/** Resource ID for btn_black_normal */
	public static final int btn_black_normal = 0x7f020059;
	/** Resource ID for btn_black_press */
	public static final int btn_black_press = 0x7f02005a;
	/** Resource ID for btn_black_selector */
	public static final int btn_black_selector = 0x7f02005b;
	/** Resource ID for btn_cancel_back */
	public static final int btn_cancel_back = 0x7f02005c;
	/** Resource ID for btn_comment_nomal */
	public static final int btn_comment_nomal = 0x7f02005d;
	/** Resource ID for btn_comment_pressed */
	public static final int btn_comment_pressed = 0x7f02005e;
	/** Resource ID for btn_default_green_focuse */
	public static final int btn_default_green_focuse = 0x7f02005f;
	/** Resource ID for btn_default_green_normal */
	public static final int btn_default_green_normal = 0x7f020060;
	/** Resource ID for btn_default_green_selector */
	public static final int btn_default_green_selector = 0x7f020061;
	/** Resource ID for btn_default_red_focuse */
	public static final int btn_default_red_focuse = 0x7f020062;
	/** Resource ID for btn_default_red_normal */
	public static final int btn_default_red_normal = 0x7f020063;
	/** Resource ID for btn_default_red_selector */
	public static final int btn_default_red_selector = 0x7f020064;
	/** Resource ID for btn_default_white_selector */
	public static final int btn_default_white_selector = 0x7f020065;
	/** Resource ID for btn_del_bg_normal */
	public static final int btn_del_bg_normal = 0x7f020066;
	/** Resource ID for btn_del_bg_selector */
	public static final int btn_del_bg_selector = 0x7f020067;
	/** Resource ID for btn_location */
	public static final int btn_location = 0x7f020068;
	/** Resource ID for btn_popu_comment_more */
	public static final int btn_popu_comment_more = 0x7f020069;
	/** Resource ID for btn_question_delete */
	public static final int btn_question_delete = 0x7f02006a;
	/** Resource ID for btn_question_title_normal */
	public static final int btn_question_title_normal = 0x7f02006b;
	/** Resource ID for btn_question_title_pressed */
	public static final int btn_question_title_pressed = 0x7f02006c;
	/** Resource ID for btn_question_title_selector */
	public static final int btn_question_title_selector = 0x7f02006d;
	/** Resource ID for btn_red_bg_focuse */
	public static final int btn_red_bg_focuse = 0x7f02006e;
	/** Resource ID for btn_red_bg_normal */
	public static final int btn_red_bg_normal = 0x7f02006f;
	/** Resource ID for btn_red_bg_selector */
	public static final int btn_red_bg_selector = 0x7f020070;
	/** Resource ID for btn_red_selecort */
	public static final int btn_red_selecort = 0x7f020071;
	/** Resource ID for btn_share_nomal */
	public static final int btn_share_nomal = 0x7f020072;
	/** Resource ID for btn_share_pressed */
	public static final int btn_share_pressed = 0x7f020073;
	/** Resource ID for btn_style_green */
	public static final int btn_style_green = 0x7f020074;
	/** Resource ID for btn_style_grey */
	public static final int btn_style_grey = 0x7f020075;
	/** Resource ID for btn_white_nomal */
	public static final int btn_white_nomal = 0x7f020076;
	/** Resource ID for btn_white_press */
	public static final int btn_white_press = 0x7f020077;
	/** Resource ID for btn_white_selector */
	public static final int btn_white_selector = 0x7f020078;
	/** Resource ID for button_addphoto_normal */
	public static final int button_addphoto_normal = 0x7f020079;
	/** Resource ID for button_addphoto_pressed */
	public static final int button_addphoto_pressed = 0x7f02007a;
	/** Resource ID for button_addphoto_selector */
	public static final int button_addphoto_selector = 0x7f02007b;
	/** Resource ID for button_audistyle_chat_face_nomal */
	public static final int button_audistyle_chat_face_nomal = 0x7f02007c;
	/** Resource ID for button_audistyle_chat_face_pressed */
	public static final int button_audistyle_chat_face_pressed = 0x7f02007d;
	/** Resource ID for button_audistyle_chat_face_selector */
	public static final int button_audistyle_chat_face_selector = 0x7f02007e;
	/** Resource ID for button_audistyle_chat_keyboard_nomal */
	public static final int button_audistyle_chat_keyboard_nomal = 0x7f02007f;
	/** Resource ID for button_audistyle_chat_keyboard_pressed */
	public static final int button_audistyle_chat_keyboard_pressed = 0x7f020080;
	/** Resource ID for button_audistyle_chat_keyboard_selector */
	public static final int button_audistyle_chat_keyboard_selector = 0x7f020081;
	/** Resource ID for button_audistyle_chat_keyboard_sound_normal */
	public static final int button_audistyle_chat_keyboard_sound_normal = 0x7f020082;
	/** Resource ID for button_audistyle_chat_keyboard_sound_pressed */
	public static final int button_audistyle_chat_keyboard_sound_pressed = 0x7f020083;
	/** Resource ID for button_audistyle_chat_keyboard_sound_selector */
	public static final int button_audistyle_chat_keyboard_sound_selector = 0x7f020084;
	/** Resource ID for button_audistyle_chat_menu_nomal */
	public static final int button_audistyle_chat_menu_nomal = 0x7f020085;
	/** Resource ID for button_audistyle_chat_menu_pressed */
	public static final int button_audistyle_chat_menu_pressed = 0x7f020086;
	/** Resource ID for button_audistyle_chat_menu_selector */
	public static final int button_audistyle_chat_menu_selector = 0x7f020087;
	/** Resource ID for button_audistyle_chat_more_normal */
	public static final int button_audistyle_chat_more_normal = 0x7f020088;
	/** Resource ID for button_audistyle_chat_more_pressed */
	public static final int button_audistyle_chat_more_pressed = 0x7f020089;
	/** Resource ID for button_audistyle_chat_more_selector */
	public static final int button_audistyle_chat_more_selector = 0x7f02008a;
	/** Resource ID for button_audistyle_chat_send_normal */
	public static final int button_audistyle_chat_send_normal = 0x7f02008b;
	/** Resource ID for button_audistyle_chat_sound_normal */
	public static final int button_audistyle_chat_sound_normal = 0x7f02008c;
	/** Resource ID for button_audistyle_chat_sound_pressed */
	public static final int button_audistyle_chat_sound_pressed = 0x7f02008d;
	/** Resource ID for button_audistyle_chat_sound_selector */
	public static final int button_audistyle_chat_sound_selector = 0x7f02008e;
	/** Resource ID for button_audistyle_chat_voice_normal */
	public static final int button_audistyle_chat_voice_normal = 0x7f02008f;
	/** Resource ID for button_audistyle_chat_voice_pressed */
	public static final int button_audistyle_chat_voice_pressed = 0x7f020090;
	/** Resource ID for button_audistyle_voice_selector */
	public static final int button_audistyle_voice_selector = 0x7f020091;
	/** Resource ID for button_bg_white_normal */
	public static final int button_bg_white_normal = 0x7f020092;
	/** Resource ID for button_bg_white_pressed */
	public static final int button_bg_white_pressed = 0x7f020093;
	/** Resource ID for button_bg_white_selector */
	public static final int button_bg_white_selector = 0x7f020094;
	/** Resource ID for button_black_bg_focuse */
	public static final int button_black_bg_focuse = 0x7f020095;
	/** Resource ID for button_black_bg_normal */
	public static final int button_black_bg_normal = 0x7f020096;
	/** Resource ID for button_black_bg_selector */
	public static final int button_black_bg_selector = 0x7f020097;
	/** Resource ID for button_blue */
	public static final int button_blue = 0x7f020098;
	/** Resource ID for button_chat_face_focused */
	public static final int button_chat_face_focused = 0x7f020099;
	/** Resource ID for button_chat_face_normal */
	public static final int button_chat_face_normal = 0x7f02009a;
	/** Resource ID for button_chat_face_pressed */
	public static final int button_chat_face_pressed = 0x7f02009b;
	/** Resource ID for button_chat_face_selector */
	public static final int button_chat_face_selector = 0x7f02009c;
	/** Resource ID for button_chat_keyboard_normal */
	public static final int button_chat_keyboard_normal = 0x7f02009d;
	/** Resource ID for button_chat_keyboard_pressed */
	public static final int button_chat_keyboard_pressed = 0x7f02009e;
	/** Resource ID for button_chat_keyboard_selector */
	public static final int button_chat_keyboard_selector = 0x7f02009f;
	/** Resource ID for button_chat_more_focuse */
	public static final int button_chat_more_focuse = 0x7f0200a0;
	/** Resource ID for button_chat_more_normal */
	public static final int button_chat_more_normal = 0x7f0200a1;
	/** Resource ID for button_chat_more_selector */
	public static final int button_chat_more_selector = 0x7f0200a2;
	/** Resource ID for button_chat_voice_focuse */
	public static final int button_chat_voice_focuse = 0x7f0200a3;
	/** Resource ID for button_chat_voice_normal */
	public static final int button_chat_voice_normal = 0x7f0200a4;
	/** Resource ID for button_chat_voice_selector */
	public static final int button_chat_voice_selector = 0x7f0200a5;
	/** Resource ID for button_comment_bg_selector */
	public static final int button_comment_bg_selector = 0x7f0200a6;
	/** Resource ID for button_comment_frame_normal */
	public static final int button_comment_frame_normal = 0x7f0200a7;
	/** Resource ID for button_comment_frame_pressed */
	public static final int button_comment_frame_pressed = 0x7f0200a8;
	/** Resource ID for button_comment_frame_selector */
	public static final int button_comment_frame_selector = 0x7f0200a9;
	/** Resource ID for button_comment_normal */
	public static final int button_comment_normal = 0x7f0200aa;
	/** Resource ID for button_comment_pressed */
	public static final int button_comment_pressed = 0x7f0200ab;
	/** Resource ID for button_comment_selected */
	public static final int button_comment_selected = 0x7f0200ac;
	/** Resource ID for button_gray_question_nomal */
	public static final int button_gray_question_nomal = 0x7f0200ad;
	/** Resource ID for button_gray_question_pressed */
	public static final int button_gray_question_pressed = 0x7f0200ae;
	/** Resource ID for button_grey */
	public static final int button_grey = 0x7f0200af;
	/** Resource ID for button_little_blue */
	public static final int button_little_blue = 0x7f0200b0;
	/** Resource ID for button_little_gray */
	public static final int button_little_gray = 0x7f0200b1;
	/** Resource ID for button_more_normal */
	public static final int button_more_normal = 0x7f0200b2;
	/** Resource ID for button_question_red_nomal */
	public static final int button_question_red_nomal = 0x7f0200b3;
	/** Resource ID for button_question_red_pressed */
	public static final int button_question_red_pressed = 0x7f0200b4;
	/** Resource ID for button_question_red_selected */
	public static final int button_question_red_selected = 0x7f0200b5;
	/** Resource ID for button_red_bg_focuse */
	public static final int button_red_bg_focuse = 0x7f0200b6;
	/** Resource ID for button_red_bg_normal */
	public static final int button_red_bg_normal = 0x7f0200b7;
	/** Resource ID for button_red_bg_selector */
	public static final int button_red_bg_selector = 0x7f0200b8;
	/** Resource ID for button_round_white_focuse */
	public static final int button_round_white_focuse = 0x7f0200b9;
	/** Resource ID for button_round_white_normal */
	public static final int button_round_white_normal = 0x7f0200ba;
	/** Resource ID for button_round_white_selector */
	public static final int button_round_white_selector = 0x7f0200bb;
	/** Resource ID for button_search_ic_focuse */
	public static final int button_search_ic_focuse = 0x7f0200bc;
	/** Resource ID for button_search_ic_normal */
	public static final int button_search_ic_normal = 0x7f0200bd;
	/** Resource ID for button_search_ic_selector */
	public static final int button_search_ic_selector = 0x7f0200be;
	/** Resource ID for button_share_bg_selected */
	public static final int button_share_bg_selected = 0x7f0200bf;
	/** Resource ID for button_white */
	public static final int button_white = 0x7f0200c0;
	/** Resource ID for button_white_bg_stroke_focuse */
	public static final int button_white_bg_stroke_focuse = 0x7f0200c1;
	/** Resource ID for button_white_bg_stroke_normal */
	public static final int button_white_bg_stroke_normal = 0x7f0200c2;
	/** Resource ID for button_white_stroke_bg_selector */
	public static final int button_white_stroke_bg_selector = 0x7f0200c3;
	/** Resource ID for cbox_answer_bg_praise_checked */
	public static final int cbox_answer_bg_praise_checked = 0x7f0200c4;
	/** Resource ID for cbox_answer_bg_praise_unchecked */
	public static final int cbox_answer_bg_praise_unchecked = 0x7f0200c5;
	/** Resource ID for cbox_answer_collect_checked */
	public static final int cbox_answer_collect_checked = 0x7f0200c6;
	/** Resource ID for cbox_answer_collect_selected */
	public static final int cbox_answer_collect_selected = 0x7f0200c7;
	/** Resource ID for cbox_answer_collect_unchecked */
	public static final int cbox_answer_collect_unchecked = 0x7f0200c8;
	/** Resource ID for cbox_answer_praise_selected */
	public static final int cbox_answer_praise_selected = 0x7f0200c9;
	/** Resource ID for cbox_check_blue_normal */
	public static final int cbox_check_blue_normal = 0x7f0200ca;
	/** Resource ID for cbox_collection_checked */
	public static final int cbox_collection_checked = 0x7f0200cb;
	/** Resource ID for cbox_collection_unchecked */
	public static final int cbox_collection_unchecked = 0x7f0200cc;
	/** Resource ID for cbox_praise_checked */
	public static final int cbox_praise_checked = 0x7f0200cd;
	/** Resource ID for cbox_praise_unchecked */
	public static final int cbox_praise_unchecked = 0x7f0200ce;
	/** Resource ID for cbox_switch_checked */
	public static final int cbox_switch_checked = 0x7f0200cf;
	/** Resource ID for cbox_switch_selector */
	public static final int cbox_switch_selector = 0x7f0200d0;
	/** Resource ID for cbox_switch_uncheck */
	public static final int cbox_switch_uncheck = 0x7f0200d1;
	/** Resource ID for chat_audio_from_1 */
	public static final int chat_audio_from_1 = 0x7f0200d2;
	/** Resource ID for chat_audio_from_2 */
	public static final int chat_audio_from_2 = 0x7f0200d3;
	/** Resource ID for chat_audio_from_3 */
	public static final int chat_audio_from_3 = 0x7f0200d4;
	/** Resource ID for chat_audio_to_1 */
	public static final int chat_audio_to_1 = 0x7f0200d5;
	/** Resource ID for chat_audio_to_2 */
	public static final int chat_audio_to_2 = 0x7f0200d6;
	/** Resource ID for chat_audio_to_3 */
	public static final int chat_audio_to_3 = 0x7f0200d7;
	/** Resource ID for chat_more_bg */
	public static final int chat_more_bg = 0x7f0200d8;
	/** Resource ID for chat_more_ic_add */
	public static final int chat_more_ic_add = 0x7f0200d9;
	/** Resource ID for chat_more_ic_face */
	public static final int chat_more_ic_face = 0x7f0200da;
	/** Resource ID for chat_more_ic_pic */
	public static final int chat_more_ic_pic = 0x7f0200db;
	/** Resource ID for chat_more_ic_video */
	public static final int chat_more_ic_video = 0x7f0200dc;
	/** Resource ID for chat_toolbar_bg */
	public static final int chat_toolbar_bg = 0x7f0200dd;
	/** Resource ID for checkbox_collections_bg_selected */
	public static final int checkbox_collections_bg_selected = 0x7f0200de;
	/** Resource ID for checkbox_green_bg_checked */
	public static final int checkbox_green_bg_checked = 0x7f0200df;
	/** Resource ID for checkbox_green_bg_selector */
	public static final int checkbox_green_bg_selector = 0x7f0200e0;
	/** Resource ID for checkbox_green_bg_unchecked */
	public static final int checkbox_green_bg_unchecked = 0x7f0200e1;
	/** Resource ID for checkbox_praise_bg_selected */
	public static final int checkbox_praise_bg_selected = 0x7f0200e2;
	/** Resource ID for checkbox_red_bg_checked */
	public static final int checkbox_red_bg_checked = 0x7f0200e3;
	/** Resource ID for checkbox_switch_checked */
	public static final int checkbox_switch_checked = 0x7f0200e4;
	/** Resource ID for checkbox_switch_selector */
	public static final int checkbox_switch_selector = 0x7f0200e5;
	/** Resource ID for checkbox_switch_uncheck */
	public static final int checkbox_switch_uncheck = 0x7f0200e6;
	/** Resource ID for circle_cover_000 */
	public static final int circle_cover_000 = 0x7f0200e7;
	/** Resource ID for circle_cover_001 */
	public static final int circle_cover_001 = 0x7f0200e8;
	/** Resource ID for circle_cover_002 */
	public static final int circle_cover_002 = 0x7f0200e9;
	/** Resource ID for circle_cover_003 */
	public static final int circle_cover_003 = 0x7f0200ea;
	/** Resource ID for circle_cover_004 */
	public static final int circle_cover_004 = 0x7f0200eb;
	/** Resource ID for circle_cover_005 */
	public static final int circle_cover_005 = 0x7f0200ec;
	/** Resource ID for circle_cover_006 */
	public static final int circle_cover_006 = 0x7f0200ed;
	/** Resource ID for circle_cover_007 */
	public static final int circle_cover_007 = 0x7f0200ee;
	/** Resource ID for circle_cover_008 */
	public static final int circle_cover_008 = 0x7f0200ef;
	/** Resource ID for circle_cover_thum_000 */
	public static final int circle_cover_thum_000 = 0x7f0200f0;
	/** Resource ID for circle_cover_thum_001 */
	public static final int circle_cover_thum_001 = 0x7f0200f1;
	/** Resource ID for circle_cover_thum_002 */
	public static final int circle_cover_thum_002 = 0x7f0200f2;
	/** Resource ID for circle_cover_thum_003 */
	public static final int circle_cover_thum_003 = 0x7f0200f3;
	/** Resource ID for circle_cover_thum_004 */
	public static final int circle_cover_thum_004 = 0x7f0200f4;
	/** Resource ID for circle_cover_thum_005 */
	public static final int circle_cover_thum_005 = 0x7f0200f5;
	/** Resource ID for circle_cover_thum_006 */
	public static final int circle_cover_thum_006 = 0x7f0200f6;
	/** Resource ID for circle_cover_thum_007 */
	public static final int circle_cover_thum_007 = 0x7f0200f7;
	/** Resource ID for circle_cover_thum_008 */
	public static final int circle_cover_thum_008 = 0x7f0200f8;
	/** Resource ID for dialog_btn_left_bg_focuse */
	public static final int dialog_btn_left_bg_focuse = 0x7f0200f9;
	/** Resource ID for dialog_btn_left_bg_normal */
	public static final int dialog_btn_left_bg_normal = 0x7f0200fa;
	/** Resource ID for dialog_btn_left_bg_selector */
	public static final int dialog_btn_left_bg_selector = 0x7f0200fb;
	/** Resource ID for dialog_btn_right_bg_focuse */
	public static final int dialog_btn_right_bg_focuse = 0x7f0200fc;
	/** Resource ID for dialog_btn_right_bg_normal */
	public static final int dialog_btn_right_bg_normal = 0x7f0200fd;
	/** Resource ID for dialog_btn_right_bg_selector */
	public static final int dialog_btn_right_bg_selector = 0x7f0200fe;
	/** Resource ID for dialog_btn_single_bg_focuse */
	public static final int dialog_btn_single_bg_focuse = 0x7f0200ff;
	/** Resource ID for dialog_btn_single_bg_normal */
	public static final int dialog_btn_single_bg_normal = 0x7f020100;
	/** Resource ID for dialog_btn_single_bg_selector */
	public static final int dialog_btn_single_bg_selector = 0x7f020101;
	/** Resource ID for dialog_progress_bg */
	public static final int dialog_progress_bg = 0x7f020102;
	/** Resource ID for dialog_title_bg */
	public static final int dialog_title_bg = 0x7f020103;
	/** Resource ID for dive_edit_line_bg */
	public static final int dive_edit_line_bg = 0x7f020104;
	/** Resource ID for diver_record_bg */
	public static final int diver_record_bg = 0x7f020105;
	/** Resource ID for edit_bg_round_normal */
	public static final int edit_bg_round_normal = 0x7f020106;
	/** Resource ID for edittext_back */
	public static final int edittext_back = 0x7f020107;
	/** Resource ID for edittext_bg_audistyle_chat */
	public static final int edittext_bg_audistyle_chat = 0x7f020108;
	/** Resource ID for edittext_bg_selector */
	public static final int edittext_bg_selector = 0x7f020109;
	/** Resource ID for emoji_000 */
	public static final int emoji_000 = 0x7f02010a;
	/** Resource ID for emoji_001 */
	public static final int emoji_001 = 0x7f02010b;
	/** Resource ID for emoji_002 */
	public static final int emoji_002 = 0x7f02010c;
	/** Resource ID for emoji_003 */
	public static final int emoji_003 = 0x7f02010d;
	/** Resource ID for emoji_004 */
	public static final int emoji_004 = 0x7f02010e;
	/** Resource ID for emoji_005 */
	public static final int emoji_005 = 0x7f02010f;
	/** Resource ID for emoji_006 */
	public static final int emoji_006 = 0x7f020110;
	/** Resource ID for emoji_007 */
	public static final int emoji_007 = 0x7f020111;
	/** Resource ID for emoji_008 */
	public static final int emoji_008 = 0x7f020112;
	/** Resource ID for emoji_009 */
	public static final int emoji_009 = 0x7f020113;
	/** Resource ID for emoji_010 */
	public static final int emoji_010 = 0x7f020114;
	/** Resource ID for emoji_011 */
	public static final int emoji_011 = 0x7f020115;
	/** Resource ID for emoji_012 */
	public static final int emoji_012 = 0x7f020116;
	/** Resource ID for emoji_013 */
	public static final int emoji_013 = 0x7f020117;
	/** Resource ID for emoji_014 */
	public static final int emoji_014 = 0x7f020118;
	/** Resource ID for emoji_015 */
	public static final int emoji_015 = 0x7f020119;
	/** Resource ID for emoji_016 */
	public static final int emoji_016 = 0x7f02011a;
	/** Resource ID for emoji_017 */
	public static final int emoji_017 = 0x7f02011b;
	/** Resource ID for emoji_018 */
	public static final int emoji_018 = 0x7f02011c;
	/** Resource ID for emoji_019 */
	public static final int emoji_019 = 0x7f02011d;
	/** Resource ID for emoji_020 */
	public static final int emoji_020 = 0x7f02011e;
	/** Resource ID for emoji_021 */
	public static final int emoji_021 = 0x7f02011f;
	/** Resource ID for emoji_022 */
	public static final int emoji_022 = 0x7f020120;
	/** Resource ID for emoji_023 */
	public static final int emoji_023 = 0x7f020121;
	/** Resource ID for emoji_024 */
	public static final int emoji_024 = 0x7f020122;
	/** Resource ID for emoji_025 */
	public static final int emoji_025 = 0x7f020123;
	/** Resource ID for emoji_026 */
	public static final int emoji_026 = 0x7f020124;
	/** Resource ID for emoji_027 */
	public static final int emoji_027 = 0x7f020125;
	/** Resource ID for emoji_028 */
	public static final int emoji_028 = 0x7f020126;
	/** Resource ID for emoji_029 */
	public static final int emoji_029 = 0x7f020127;
	/** Resource ID for emoji_030 */
	public static final int emoji_030 = 0x7f020128;
	/** Resource ID for emoji_031 */
	public static final int emoji_031 = 0x7f020129;
	/** Resource ID for emoji_032 */
	public static final int emoji_032 = 0x7f02012a;
	/** Resource ID for emoji_033 */
	public static final int emoji_033 = 0x7f02012b;
	/** Resource ID for emoji_034 */
	public static final int emoji_034 = 0x7f02012c;
	/** Resource ID for emoji_035 */
	public static final int emoji_035 = 0x7f02012d;
	/** Resource ID for emoji_036 */
	public static final int emoji_036 = 0x7f02012e;
	/** Resource ID for emoji_037 */
	public static final int emoji_037 = 0x7f02012f;
	/** Resource ID for emoji_038 */
	public static final int emoji_038 = 0x7f020130;
	/** Resource ID for emoji_039 */
	public static final int emoji_039 = 0x7f020131;
	/** Resource ID for emoji_040 */
	public static final int emoji_040 = 0x7f020132;
	/** Resource ID for emoji_041 */
	public static final int emoji_041 = 0x7f020133;
	/** Resource ID for emoji_042 */
	public static final int emoji_042 = 0x7f020134;
	/** Resource ID for emoji_043 */
	public static final int emoji_043 = 0x7f020135;
	/** Resource ID for emoji_044 */
	public static final int emoji_044 = 0x7f020136;
	/** Resource ID for emoji_045 */
	public static final int emoji_045 = 0x7f020137;
	/** Resource ID for emoji_046 */
	public static final int emoji_046 = 0x7f020138;
	/** Resource ID for emoji_047 */
	public static final int emoji_047 = 0x7f020139;
	/** Resource ID for emoji_048 */
	public static final int emoji_048 = 0x7f02013a;
	/** Resource ID for emoji_049 */
	public static final int emoji_049 = 0x7f02013b;
	/** Resource ID for emoji_050 */
	public static final int emoji_050 = 0x7f02013c;
	/** Resource ID for emoji_051 */
	public static final int emoji_051 = 0x7f02013d;
	/** Resource ID for emoji_052 */
	public static final int emoji_052 = 0x7f02013e;
	/** Resource ID for emoji_053 */
	public static final int emoji_053 = 0x7f02013f;
	/** Resource ID for emoji_054 */
	public static final int emoji_054 = 0x7f020140;
	/** Resource ID for emoji_055 */
	public static final int emoji_055 = 0x7f020141;
	/** Resource ID for emoji_056 */
	public static final int emoji_056 = 0x7f020142;
	/** Resource ID for emoji_057 */
	public static final int emoji_057 = 0x7f020143;
	/** Resource ID for emoji_058 */
	public static final int emoji_058 = 0x7f020144;
	/** Resource ID for emoji_059 */
	public static final int emoji_059 = 0x7f020145;
	/** Resource ID for emoji_060 */
	public static final int emoji_060 = 0x7f020146;
	/** Resource ID for emoji_061 */
	public static final int emoji_061 = 0x7f020147;
	/** Resource ID for emoji_062 */
	public static final int emoji_062 = 0x7f020148;
	/** Resource ID for emoji_063 */
	public static final int emoji_063 = 0x7f020149;
	/** Resource ID for emoji_064 */
	public static final int emoji_064 = 0x7f02014a;
	/** Resource ID for emoji_065 */
	public static final int emoji_065 = 0x7f02014b;
	/** Resource ID for emoji_066 */
	public static final int emoji_066 = 0x7f02014c;
	/** Resource ID for emoji_067 */
	public static final int emoji_067 = 0x7f02014d;
	/** Resource ID for emoji_068 */
	public static final int emoji_068 = 0x7f02014e;
	/** Resource ID for emoji_069 */
	public static final int emoji_069 = 0x7f02014f;
	/** Resource ID for emoji_070 */
	public static final int emoji_070 = 0x7f020150;
	/** Resource ID for emoji_071 */
	public static final int emoji_071 = 0x7f020151;
	/** Resource ID for emoji_072 */
	public static final int emoji_072 = 0x7f020152;
	/** Resource ID for emoji_073 */
	public static final int emoji_073 = 0x7f020153;
	/** Resource ID for emoji_074 */
	public static final int emoji_074 = 0x7f020154;
	/** Resource ID for emoji_075 */
	public static final int emoji_075 = 0x7f020155;
	/** Resource ID for emoji_076 */
	public static final int emoji_076 = 0x7f020156;
	/** Resource ID for emoji_077 */
	public static final int emoji_077 = 0x7f020157;
	/** Resource ID for emoji_078 */
	public static final int emoji_078 = 0x7f020158;
	/** Resource ID for emoji_079 */
	public static final int emoji_079 = 0x7f020159;
	/** Resource ID for emoji_080 */
	public static final int emoji_080 = 0x7f02015a;
	/** Resource ID for emoji_081 */
	public static final int emoji_081 = 0x7f02015b;
	/** Resource ID for emoji_082 */
	public static final int emoji_082 = 0x7f02015c;
	/** Resource ID for emoji_083 */
	public static final int emoji_083 = 0x7f02015d;
	/** Resource ID for emoji_084 */
	public static final int emoji_084 = 0x7f02015e;
	/** Resource ID for emoji_085 */
	public static final int emoji_085 = 0x7f02015f;
	/** Resource ID for emoji_086 */
	public static final int emoji_086 = 0x7f020160;
	/** Resource ID for emoji_087 */
	public static final int emoji_087 = 0x7f020161;
	/** Resource ID for emoji_088 */
	public static final int emoji_088 = 0x7f020162;
	/** Resource ID for emoji_089 */
	public static final int emoji_089 = 0x7f020163;
	/** Resource ID for emoji_090 */
	public static final int emoji_090 = 0x7f020164;
	/** Resource ID for emoji_091 */
	public static final int emoji_091 = 0x7f020165;
	/** Resource ID for emoji_092 */
	public static final int emoji_092 = 0x7f020166;
	/** Resource ID for emoji_093 */
	public static final int emoji_093 = 0x7f020167;
	/** Resource ID for emoji_094 */
	public static final int emoji_094 = 0x7f020168;
	/** Resource ID for emoji_095 */
	public static final int emoji_095 = 0x7f020169;
	/** Resource ID for emoji_096 */
	public static final int emoji_096 = 0x7f02016a;
	/** Resource ID for emoji_097 */
	public static final int emoji_097 = 0x7f02016b;
	/** Resource ID for emoji_098 */
	public static final int emoji_098 = 0x7f02016c;
	/** Resource ID for emoji_099 */
	public static final int emoji_099 = 0x7f02016d;
	/** Resource ID for emoji_100 */
	public static final int emoji_100 = 0x7f02016e;
	/** Resource ID for emoji_101 */
	public static final int emoji_101 = 0x7f02016f;
	/** Resource ID for emoji_102 */
	public static final int emoji_102 = 0x7f020170;
	/** Resource ID for emoji_103 */
	public static final int emoji_103 = 0x7f020171;
	/** Resource ID for emoji_104 */
	public static final int emoji_104 = 0x7f020172;
	/** Resource ID for emoji_105 */
	public static final int emoji_105 = 0x7f020173;
	/** Resource ID for emoji_106 */
	public static final int emoji_106 = 0x7f020174;
	/** Resource ID for emoji_107 */
	public static final int emoji_107 = 0x7f020175;
	/** Resource ID for emoji_108 */
	public static final int emoji_108 = 0x7f020176;
	/** Resource ID for emoji_109 */
	public static final int emoji_109 = 0x7f020177;
	/** Resource ID for emoji_110 */
	public static final int emoji_110 = 0x7f020178;
	/** Resource ID for emoji_111 */
	public static final int emoji_111 = 0x7f020179;
	/** Resource ID for emoji_112 */
	public static final int emoji_112 = 0x7f02017a;
	/** Resource ID for emoji_113 */
	public static final int emoji_113 = 0x7f02017b;
	/** Resource ID for emoji_114 */
	public static final int emoji_114 = 0x7f02017c;
	/** Resource ID for emoji_115 */
	public static final int emoji_115 = 0x7f02017d;
	/** Resource ID for emoji_116 */
	public static final int emoji_116 = 0x7f02017e;
	/** Resource ID for emoji_117 */
	public static final int emoji_117 = 0x7f02017f;
	/** Resource ID for emoji_118 */
	public static final int emoji_118 = 0x7f020180;
	/** Resource ID for emoji_119 */
	public static final int emoji_119 = 0x7f020181;
	/** Resource ID for emoji_120 */
	public static final int emoji_120 = 0x7f020182;
	/** Resource ID for emoji_121 */
	public static final int emoji_121 = 0x7f020183;
	/** Resource ID for emoji_122 */
	public static final int emoji_122 = 0x7f020184;
	/** Resource ID for emoji_123 */
	public static final int emoji_123 = 0x7f020185;
	/** Resource ID for emoji_124 */
	public static final int emoji_124 = 0x7f020186;
	/** Resource ID for emoji_125 */
	public static final int emoji_125 = 0x7f020187;
	/** Resource ID for emoji_126 */
	public static final int emoji_126 = 0x7f020188;
	/** Resource ID for emoji_127 */
	public static final int emoji_127 = 0x7f020189;
	/** Resource ID for emoji_128 */
	public static final int emoji_128 = 0x7f02018a;
	/** Resource ID for emoji_129 */
	public static final int emoji_129 = 0x7f02018b;
	/** Resource ID for emoji_130 */
	public static final int emoji_130 = 0x7f02018c;
	/** Resource ID for emoji_131 */
	public static final int emoji_131 = 0x7f02018d;
	/** Resource ID for emoji_132 */
	public static final int emoji_132 = 0x7f02018e;
	/** Resource ID for emoji_133 */
	public static final int emoji_133 = 0x7f02018f;
	/** Resource ID for emoji_134 */
	public static final int emoji_134 = 0x7f020190;
	/** Resource ID for emoji_135 */
	public static final int emoji_135 = 0x7f020191;
	/** Resource ID for emoji_136 */
	public static final int emoji_136 = 0x7f020192;
	/** Resource ID for emoji_137 */
	public static final int emoji_137 = 0x7f020193;
	/** Resource ID for emoji_138 */
	public static final int emoji_138 = 0x7f020194;
	/** Resource ID for emoji_139 */
	public static final int emoji_139 = 0x7f020195;
	/** Resource ID for emoji_140 */
	public static final int emoji_140 = 0x7f020196;
	/** Resource ID for emoji_141 */
	public static final int emoji_141 = 0x7f020197;
	/** Resource ID for emoji_142 */
	public static final int emoji_142 = 0x7f020198;
	/** Resource ID for emoji_143 */
	public static final int emoji_143 = 0x7f020199;
	/** Resource ID for emoji_144 */
	public static final int emoji_144 = 0x7f02019a;
	/** Resource ID for emoji_145 */
	public static final int emoji_145 = 0x7f02019b;
	/** Resource ID for emoji_146 */
	public static final int emoji_146 = 0x7f02019c;
	/** Resource ID for emoji_147 */
	public static final int emoji_147 = 0x7f02019d;
	/** Resource ID for emoji_148 */
	public static final int emoji_148 = 0x7f02019e;
	/** Resource ID for emoji_149 */
	public static final int emoji_149 = 0x7f02019f;
	/** Resource ID for emoji_150 */
	public static final int emoji_150 = 0x7f0201a0;
	/** Resource ID for emoji_151 */
	public static final int emoji_151 = 0x7f0201a1;
	/** Resource ID for emoji_152 */
	public static final int emoji_152 = 0x7f0201a2;
	/** Resource ID for emoji_153 */
	public static final int emoji_153 = 0x7f0201a3;
	/** Resource ID for emoji_154 */
	public static final int emoji_154 = 0x7f0201a4;
	/** Resource ID for emoji_155 */
	public static final int emoji_155 = 0x7f0201a5;
	/** Resource ID for emoji_156 */
	public static final int emoji_156 = 0x7f0201a6;
	/** Resource ID for emoji_157 */
	public static final int emoji_157 = 0x7f0201a7;
	/** Resource ID for emoji_158 */
	public static final int emoji_158 = 0x7f0201a8;
	/** Resource ID for emoji_159 */
	public static final int emoji_159 = 0x7f0201a9;
	/** Resource ID for emoji_160 */
	public static final int emoji_160 = 0x7f0201aa;
	/** Resource ID for emoji_161 */
	public static final int emoji_161 = 0x7f0201ab;
	/** Resource ID for emoji_162 */
	public static final int emoji_162 = 0x7f0201ac;
	/** Resource ID for emoji_163 */
	public static final int emoji_163 = 0x7f0201ad;
	/** Resource ID for emoji_164 */
	public static final int emoji_164 = 0x7f0201ae;
	/** Resource ID for emoji_165 */
	public static final int emoji_165 = 0x7f0201af;
	/** Resource ID for emoji_166 */
	public static final int emoji_166 = 0x7f0201b0;
	/** Resource ID for emoji_167 */
	public static final int emoji_167 = 0x7f0201b1;
	/** Resource ID for emoji_168 */
	public static final int emoji_168 = 0x7f0201b2;
	/** Resource ID for emoji_169 */
	public static final int emoji_169 = 0x7f0201b3;
	/** Resource ID for emoji_170 */
	public static final int emoji_170 = 0x7f0201b4;
	/** Resource ID for emoji_171 */
	public static final int emoji_171 = 0x7f0201b5;
	/** Resource ID for emoji_172 */
	public static final int emoji_172 = 0x7f0201b6;
	/** Resource ID for emoji_173 */
	public static final int emoji_173 = 0x7f0201b7;
	/** Resource ID for emoji_174 */
	public static final int emoji_174 = 0x7f0201b8;
	/** Resource ID for emoji_175 */
	public static final int emoji_175 = 0x7f0201b9;
	/** Resource ID for emoji_176 */
	public static final int emoji_176 = 0x7f0201ba;
	/** Resource ID for emoji_177 */
	public static final int emoji_177 = 0x7f0201bb;
	/** Resource ID for emoji_178 */
	public static final int emoji_178 = 0x7f0201bc;
	/** Resource ID for emoji_179 */
	public static final int emoji_179 = 0x7f0201bd;
	/** Resource ID for emoji_180 */
	public static final int emoji_180 = 0x7f0201be;
	/** Resource ID for emoji_181 */
	public static final int emoji_181 = 0x7f0201bf;
	/** Resource ID for emoji_182 */
	public static final int emoji_182 = 0x7f0201c0;
	/** Resource ID for emoji_183 */
	public static final int emoji_183 = 0x7f0201c1;
	/** Resource ID for emoji_184 */
	public static final int emoji_184 = 0x7f0201c2;
	/** Resource ID for emoji_185 */
	public static final int emoji_185 = 0x7f0201c3;
	/** Resource ID for emoji_186 */
	public static final int emoji_186 = 0x7f0201c4;
	/** Resource ID for emoji_187 */
	public static final int emoji_187 = 0x7f0201c5;
	/** Resource ID for emoji_188 */
	public static final int emoji_188 = 0x7f0201c6;
	/** Resource ID for emoji_189 */
	public static final int emoji_189 = 0x7f0201c7;
	/** Resource ID for emoji_190 */
	public static final int emoji_190 = 0x7f0201c8;
	/** Resource ID for emoji_191 */
	public static final int emoji_191 = 0x7f0201c9;
	/** Resource ID for emoji_192 */
	public static final int emoji_192 = 0x7f0201ca;
	/** Resource ID for emoji_193 */
	public static final int emoji_193 = 0x7f0201cb;
	/** Resource ID for emoji_194 */
	public static final int emoji_194 = 0x7f0201cc;
	/** Resource ID for emoji_195 */
	public static final int emoji_195 = 0x7f0201cd;
	/** Resource ID for emoji_196 */
	public static final int emoji_196 = 0x7f0201ce;
	/** Resource ID for emoji_197 */
	public static final int emoji_197 = 0x7f0201cf;
	/** Resource ID for emoji_198 */
	public static final int emoji_198 = 0x7f0201d0;
	/** Resource ID for emoji_199 */
	public static final int emoji_199 = 0x7f0201d1;
	/** Resource ID for emoji_200 */
	public static final int emoji_200 = 0x7f0201d2;
	/** Resource ID for emoji_201 */
	public static final int emoji_201 = 0x7f0201d3;
	/** Resource ID for emoji_202 */
	public static final int emoji_202 = 0x7f0201d4;
	/** Resource ID for emoji_203 */
	public static final int emoji_203 = 0x7f0201d5;
	/** Resource ID for emoji_204 */
	public static final int emoji_204 = 0x7f0201d6;
	/** Resource ID for emoji_205 */
	public static final int emoji_205 = 0x7f0201d7;
	/** Resource ID for emoji_206 */
	public static final int emoji_206 = 0x7f0201d8;
	/** Resource ID for emoji_207 */
	public static final int emoji_207 = 0x7f0201d9;
	/** Resource ID for emoji_208 */
	public static final int emoji_208 = 0x7f0201da;
	/** Resource ID for emoji_209 */
	public static final int emoji_209 = 0x7f0201db;
	/** Resource ID for emoji_210 */
	public static final int emoji_210 = 0x7f0201dc;
	/** Resource ID for emoji_211 */
	public static final int emoji_211 = 0x7f0201dd;
	/** Resource ID for emoji_212 */
	public static final int emoji_212 = 0x7f0201de;
	/** Resource ID for emoji_213 */
	public static final int emoji_213 = 0x7f0201df;
	/** Resource ID for emoji_214 */
	public static final int emoji_214 = 0x7f0201e0;
	/** Resource ID for emoji_215 */
	public static final int emoji_215 = 0x7f0201e1;
	/** Resource ID for emoji_216 */
	public static final int emoji_216 = 0x7f0201e2;
	/** Resource ID for emoji_217 */
	public static final int emoji_217 = 0x7f0201e3;
	/** Resource ID for emoji_218 */
	public static final int emoji_218 = 0x7f0201e4;
	/** Resource ID for emoji_219 */
	public static final int emoji_219 = 0x7f0201e5;
	/** Resource ID for emoji_220 */
	public static final int emoji_220 = 0x7f0201e6;
	/** Resource ID for emoji_221 */
	public static final int emoji_221 = 0x7f0201e7;
	/** Resource ID for emoji_222 */
	public static final int emoji_222 = 0x7f0201e8;
	/** Resource ID for emoji_223 */
	public static final int emoji_223 = 0x7f0201e9;
	/** Resource ID for emoji_224 */
	public static final int emoji_224 = 0x7f0201ea;
	/** Resource ID for emoji_225 */
	public static final int emoji_225 = 0x7f0201eb;
	/** Resource ID for emoji_226 */
	public static final int emoji_226 = 0x7f0201ec;
	/** Resource ID for emoji_227 */
	public static final int emoji_227 = 0x7f0201ed;
	/** Resource ID for emoji_228 */
	public static final int emoji_228 = 0x7f0201ee;
	/** Resource ID for emoji_229 */
	public static final int emoji_229 = 0x7f0201ef;
	/** Resource ID for emoji_230 */
	public static final int emoji_230 = 0x7f0201f0;
	/** Resource ID for emoji_231 */
	public static final int emoji_231 = 0x7f0201f1;
	/** Resource ID for emoji_232 */
	public static final int emoji_232 = 0x7f0201f2;
	/** Resource ID for emoji_233 */
	public static final int emoji_233 = 0x7f0201f3;
	/** Resource ID for emoji_234 */
	public static final int emoji_234 = 0x7f0201f4;
	/** Resource ID for emoji_235 */
	public static final int emoji_235 = 0x7f0201f5;
	/** Resource ID for emoji_236 */
	public static final int emoji_236 = 0x7f0201f6;
	/** Resource ID for emoji_237 */
	public static final int emoji_237 = 0x7f0201f7;
	/** Resource ID for emoji_238 */
	public static final int emoji_238 = 0x7f0201f8;
	/** Resource ID for emoji_239 */
	public static final int emoji_239 = 0x7f0201f9;
	/** Resource ID for emoji_240 */
	public static final int emoji_240 = 0x7f0201fa;
	/** Resource ID for emoji_241 */
	public static final int emoji_241 = 0x7f0201fb;
	/** Resource ID for emoji_242 */
	public static final int emoji_242 = 0x7f0201fc;
	/** Resource ID for emoji_243 */
	public static final int emoji_243 = 0x7f0201fd;
	/** Resource ID for emoji_244 */
	public static final int emoji_244 = 0x7f0201fe;
	/** Resource ID for emoji_245 */
	public static final int emoji_245 = 0x7f0201ff;
	/** Resource ID for emoji_delete_normal */
	public static final int emoji_delete_normal = 0x7f020200;
	/** Resource ID for emoji_delete_pressed */
	public static final int emoji_delete_pressed = 0x7f020201;
	/** Resource ID for faceview_radio_bg_checked */
	public static final int faceview_radio_bg_checked = 0x7f020202;
	/** Resource ID for faceview_radio_bg_uncheck */
	public static final int faceview_radio_bg_uncheck = 0x7f020203;
	/** Resource ID for faceview_radio_btn_selector */
	public static final int faceview_radio_btn_selector = 0x7f020204;
	/** Resource ID for help_0 */
	public static final int help_0 = 0x7f020205;
	/** Resource ID for help_1 */
	public static final int help_1 = 0x7f020206;
	/** Resource ID for help_2 */
	public static final int help_2 = 0x7f020207;
	/** Resource ID for help_3 */
	public static final int help_3 = 0x7f020208;
	/** Resource ID for help_4 */
	public static final int help_4 = 0x7f020209;
	/** Resource ID for home_more_img */
	public static final int home_more_img = 0x7f02020a;
	/** Resource ID for ic_launcher */
	public static final int ic_launcher = 0x7f02020b;
	/** Resource ID for icon_account */
	public static final int icon_account = 0x7f02020c;
	/** Resource ID for icon_add_answer_red_selected */
	public static final int icon_add_answer_red_selected = 0x7f02020d;
	/** Resource ID for icon_answer_red_nomal */
	public static final int icon_answer_red_nomal = 0x7f02020e;
	/** Resource ID for icon_answer_red_pressed */
	public static final int icon_answer_red_pressed = 0x7f02020f;
	/** Resource ID for icon_arrow_down_gray_focuse */
	public static final int icon_arrow_down_gray_focuse = 0x7f020210;
	/** Resource ID for icon_arrow_down_gray_normal */
	public static final int icon_arrow_down_gray_normal = 0x7f020211;
	/** Resource ID for icon_arrow_down_gray_selector */
	public static final int icon_arrow_down_gray_selector = 0x7f020212;
	/** Resource ID for icon_arrow_down_normal */
	public static final int icon_arrow_down_normal = 0x7f020213;
	/** Resource ID for icon_arrow_down_press */
	public static final int icon_arrow_down_press = 0x7f020214;
	/** Resource ID for icon_arrow_person */
	public static final int icon_arrow_person = 0x7f020215;
	/** Resource ID for icon_arrow_right_grey_select */
	public static final int icon_arrow_right_grey_select = 0x7f020216;
	/** Resource ID for icon_arrow_right_nomal */
	public static final int icon_arrow_right_nomal = 0x7f020217;
	/** Resource ID for icon_arrow_right_press */
	public static final int icon_arrow_right_press = 0x7f020218;
	/** Resource ID for icon_arrow_right_selector */
	public static final int icon_arrow_right_selector = 0x7f020219;
	/** Resource ID for icon_arrow_right_white_normal */
	public static final int icon_arrow_right_white_normal = 0x7f02021a;
	/** Resource ID for icon_audistyle */
	public static final int icon_audistyle = 0x7f02021b;
	/** Resource ID for icon_audsityle */
	public static final int icon_audsityle = 0x7f02021c;
	/** Resource ID for icon_auth */
	public static final int icon_auth = 0x7f02021d;
	/** Resource ID for icon_author */
	public static final int icon_author = 0x7f02021e;
	/** Resource ID for icon_bg_add_answer */
	public static final int icon_bg_add_answer = 0x7f02021f;
	/** Resource ID for icon_bg_comment_replay */
	public static final int icon_bg_comment_replay = 0x7f020220;
	/** Resource ID for icon_box_backlog */
	public static final int icon_box_backlog = 0x7f020221;
	/** Resource ID for icon_box_bbs */
	public static final int icon_box_bbs = 0x7f020222;
	/** Resource ID for icon_box_brand */
	public static final int icon_box_brand = 0x7f020223;
	/** Resource ID for icon_box_crackdown */
	public static final int icon_box_crackdown = 0x7f020224;
	/** Resource ID for icon_box_email */
	public static final int icon_box_email = 0x7f020225;
	/** Resource ID for icon_box_epp */
	public static final int icon_box_epp = 0x7f020226;
	/** Resource ID for icon_box_hotline */
	public static final int icon_box_hotline = 0x7f020227;
	/** Resource ID for icon_box_more */
	public static final int icon_box_more = 0x7f020228;
	/** Resource ID for icon_box_mutil_screen */
	public static final int icon_box_mutil_screen = 0x7f020229;
	/** Resource ID for icon_box_news */
	public static final int icon_box_news = 0x7f02022a;
	/** Resource ID for icon_box_online_repairs */
	public static final int icon_box_online_repairs = 0x7f02022b;
	/** Resource ID for icon_box_online_service */
	public static final int icon_box_online_service = 0x7f02022c;
	/** Resource ID for icon_box_preferential */
	public static final int icon_box_preferential = 0x7f02022d;
	/** Resource ID for icon_box_remote */
	public static final int icon_box_remote = 0x7f02022e;
	/** Resource ID for icon_box_stores */
	public static final int icon_box_stores = 0x7f02022f;
	/** Resource ID for icon_chat_group_more */
	public static final int icon_chat_group_more = 0x7f020230;
	/** Resource ID for icon_chat_person_more */
	public static final int icon_chat_person_more = 0x7f020231;
	/** Resource ID for icon_collect */
	public static final int icon_collect = 0x7f020232;
	/** Resource ID for icon_collect_star */
	public static final int icon_collect_star = 0x7f020233;
	/** Resource ID for icon_collected_star */
	public static final int icon_collected_star = 0x7f020234;
	/** Resource ID for icon_comment_like_normal */
	public static final int icon_comment_like_normal = 0x7f020235;
	/** Resource ID for icon_comment_like_pressed */
	public static final int icon_comment_like_pressed = 0x7f020236;
	/** Resource ID for icon_comment_like_selector */
	public static final int icon_comment_like_selector = 0x7f020237;
	/** Resource ID for icon_comment_write_normal */
	public static final int icon_comment_write_normal = 0x7f020238;
	/** Resource ID for icon_comment_write_pressed */
	public static final int icon_comment_write_pressed = 0x7f020239;
	/** Resource ID for icon_comment_write_selector */
	public static final int icon_comment_write_selector = 0x7f02023a;
	/** Resource ID for icon_delete */
	public static final int icon_delete = 0x7f02023b;
	/** Resource ID for icon_delete_image */
	public static final int icon_delete_image = 0x7f02023c;
	/** Resource ID for icon_diver_auth */
	public static final int icon_diver_auth = 0x7f02023d;
	/** Resource ID for icon_diver_places */
	public static final int icon_diver_places = 0x7f02023e;
	/** Resource ID for icon_diver_records */
	public static final int icon_diver_records = 0x7f02023f;
	/** Resource ID for icon_diver_shops */
	public static final int icon_diver_shops = 0x7f020240;
	/** Resource ID for icon_diver_tours */
	public static final int icon_diver_tours = 0x7f020241;
	/** Resource ID for icon_dot_selected */
	public static final int icon_dot_selected = 0x7f020242;
	/** Resource ID for icon_dot_unselected */
	public static final int icon_dot_unselected = 0x7f020243;
	/** Resource ID for icon_emoji_delete_selector */
	public static final int icon_emoji_delete_selector = 0x7f020244;
	/** Resource ID for icon_go_big_blue_left */
	public static final int icon_go_big_blue_left = 0x7f020245;
	/** Resource ID for icon_go_big_red_left */
	public static final int icon_go_big_red_left = 0x7f020246;
	/** Resource ID for icon_go_big_white_left */
	public static final int icon_go_big_white_left = 0x7f020247;
	/** Resource ID for icon_go_big_white_right */
	public static final int icon_go_big_white_right = 0x7f020248;
	/** Resource ID for icon_go_small_grey */
	public static final int icon_go_small_grey = 0x7f020249;
	/** Resource ID for icon_gray_arrow_down */
	public static final int icon_gray_arrow_down = 0x7f02024a;
	/** Resource ID for icon_gray_arrow_up */
	public static final int icon_gray_arrow_up = 0x7f02024b;
	/** Resource ID for icon_group */
	public static final int icon_group = 0x7f02024c;
	/** Resource ID for icon_home */
	public static final int icon_home = 0x7f02024d;
	/** Resource ID for icon_img_bottom */
	public static final int icon_img_bottom = 0x7f02024e;
	/** Resource ID for icon_img_top */
	public static final int icon_img_top = 0x7f02024f;
	/** Resource ID for icon_level_white */
	public static final int icon_level_white = 0x7f020250;
	/** Resource ID for icon_man */
	public static final int icon_man = 0x7f020251;
	/** Resource ID for icon_map_location */
	public static final int icon_map_location = 0x7f020252;
	/** Resource ID for icon_mine_answer */
	public static final int icon_mine_answer = 0x7f020253;
	/** Resource ID for icon_mine_apply */
	public static final int icon_mine_apply = 0x7f020254;
	/** Resource ID for icon_mine_auth */
	public static final int icon_mine_auth = 0x7f020255;
	/** Resource ID for icon_mine_bind_email */
	public static final int icon_mine_bind_email = 0x7f020256;
	/** Resource ID for icon_mine_circle */
	public static final int icon_mine_circle = 0x7f020257;
	/** Resource ID for icon_mine_collect */
	public static final int icon_mine_collect = 0x7f020258;
	/** Resource ID for icon_mine_collection */
	public static final int icon_mine_collection = 0x7f020259;
	/** Resource ID for icon_mine_myintegral */
	public static final int icon_mine_myintegral = 0x7f02025a;
	/** Resource ID for icon_mine_mytrain */
	public static final int icon_mine_mytrain = 0x7f02025b;
	/** Resource ID for icon_mine_notice */
	public static final int icon_mine_notice = 0x7f02025c;
	/** Resource ID for icon_mine_order */
	public static final int icon_mine_order = 0x7f02025d;
	/** Resource ID for icon_mine_photoalbum */
	public static final int icon_mine_photoalbum = 0x7f02025e;
	/** Resource ID for icon_mine_question */
	public static final int icon_mine_question = 0x7f02025f;
	/** Resource ID for icon_mine_record */
	public static final int icon_mine_record = 0x7f020260;
	/** Resource ID for icon_mine_setting */
	public static final int icon_mine_setting = 0x7f020261;
	/** Resource ID for icon_mine_signup */
	public static final int icon_mine_signup = 0x7f020262;
	/** Resource ID for icon_must_input */
	public static final int icon_must_input = 0x7f020263;
	/** Resource ID for icon_new_friends */
	public static final int icon_new_friends = 0x7f020264;
	/** Resource ID for icon_new_tips */
	public static final int icon_new_tips = 0x7f020265;
	/** Resource ID for icon_news_time */
	public static final int icon_news_time = 0x7f020266;
	/** Resource ID for icon_ok */
	public static final int icon_ok = 0x7f020267;
	/** Resource ID for icon_panel_add */
	public static final int icon_panel_add = 0x7f020268;
	/** Resource ID for icon_pass */
	public static final int icon_pass = 0x7f020269;
	/** Resource ID for icon_phone_contact */
	public static final int icon_phone_contact = 0x7f02026a;
	/** Resource ID for icon_praise */
	public static final int icon_praise = 0x7f02026b;
	/** Resource ID for icon_radio_home_check */
	public static final int icon_radio_home_check = 0x7f02026c;
	/** Resource ID for icon_radio_home_normal */
	public static final int icon_radio_home_normal = 0x7f02026d;
	/** Resource ID for icon_radio_message_check */
	public static final int icon_radio_message_check = 0x7f02026e;
	/** Resource ID for icon_radio_message_normal */
	public static final int icon_radio_message_normal = 0x7f02026f;
	/** Resource ID for icon_record_cancel */
	public static final int icon_record_cancel = 0x7f020270;
	/** Resource ID for icon_record_toshort */
	public static final int icon_record_toshort = 0x7f020271;
	/** Resource ID for icon_record_volume0 */
	public static final int icon_record_volume0 = 0x7f020272;
	/** Resource ID for icon_record_volume1 */
	public static final int icon_record_volume1 = 0x7f020273;
	/** Resource ID for icon_record_volume10 */
	public static final int icon_record_volume10 = 0x7f020274;
	/** Resource ID for icon_record_volume2 */
	public static final int icon_record_volume2 = 0x7f020275;
	/** Resource ID for icon_record_volume3 */
	public static final int icon_record_volume3 = 0x7f020276;
	/** Resource ID for icon_record_volume4 */
	public static final int icon_record_volume4 = 0x7f020277;
	/** Resource ID for icon_record_volume5 */
	public static final int icon_record_volume5 = 0x7f020278;
	/** Resource ID for icon_record_volume6 */
	public static final int icon_record_volume6 = 0x7f020279;
	/** Resource ID for icon_record_volume7 */
	public static final int icon_record_volume7 = 0x7f02027a;
	/** Resource ID for icon_record_volume8 */
	public static final int icon_record_volume8 = 0x7f02027b;
	/** Resource ID for icon_record_volume9 */
	public static final int icon_record_volume9 = 0x7f02027c;
	/** Resource ID for icon_reddot_selected */
	public static final int icon_reddot_selected = 0x7f02027d;
	/** Resource ID for icon_reddot_unselected */
	public static final int icon_reddot_unselected = 0x7f02027e;
	/** Resource ID for icon_reset_pass_ok */
	public static final int icon_reset_pass_ok = 0x7f02027f;
	/** Resource ID for icon_right_menu */
	public static final int icon_right_menu = 0x7f020280;
	/** Resource ID for icon_rock_bottom */
	public static final int icon_rock_bottom = 0x7f020281;
	/** Resource ID for icon_services */
	public static final int icon_services = 0x7f020282;
	/** Resource ID for icon_singup_camer */
	public static final int icon_singup_camer = 0x7f020283;
	/** Resource ID for icon_staff_auth */
	public static final int icon_staff_auth = 0x7f020284;
	/** Resource ID for icon_sub_menu */
	public static final int icon_sub_menu = 0x7f020285;
	/** Resource ID for icon_time */
	public static final int icon_time = 0x7f020286;
	/** Resource ID for icon_tips */
	public static final int icon_tips = 0x7f020287;
	/** Resource ID for icon_to_home */
	public static final int icon_to_home = 0x7f020288;
	/** Resource ID for icon_user_details_focuse */
	public static final int icon_user_details_focuse = 0x7f020289;
	/** Resource ID for icon_user_details_normal */
	public static final int icon_user_details_normal = 0x7f02028a;
	/** Resource ID for icon_visitor */
	public static final int icon_visitor = 0x7f02028b;
	/** Resource ID for icon_white_arrow_down */
	public static final int icon_white_arrow_down = 0x7f02028c;
	/** Resource ID for icon_white_arrow_up */
	public static final int icon_white_arrow_up = 0x7f02028d;
	/** Resource ID for icon_women */
	public static final int icon_women = 0x7f02028e;
	/** Resource ID for image_add_group */
	public static final int image_add_group = 0x7f02028f;
	/** Resource ID for image_bg_gray_little */
	public static final int image_bg_gray_little = 0x7f020290;
	/** Resource ID for image_bg_record_popu */
	public static final int image_bg_record_popu = 0x7f020291;
	/** Resource ID for image_chanle_idea */
	public static final int image_chanle_idea = 0x7f020292;
	/** Resource ID for image_comment_popu_bg */
	public static final int image_comment_popu_bg = 0x7f020293;
	/** Resource ID for image_create_group */
	public static final int image_create_group = 0x7f020294;
	/** Resource ID for image_default_group_portrait */
	public static final int image_default_group_portrait = 0x7f020295;
	/** Resource ID for image_default_picture */
	public static final int image_default_picture = 0x7f020296;
	/** Resource ID for image_default_portrait */
	public static final int image_default_portrait = 0x7f020297;
	/** Resource ID for image_department */
	public static final int image_department = 0x7f020298;
	/** Resource ID for image_department_current */
	public static final int image_department_current = 0x7f020299;
	/** Resource ID for image_divider_horizontal_bg */
	public static final int image_divider_horizontal_bg = 0x7f02029a;
	/** Resource ID for image_ic_arrow_right_focuse */
	public static final int image_ic_arrow_right_focuse = 0x7f02029b;
	/** Resource ID for image_ic_arrow_right_normal */
	public static final int image_ic_arrow_right_normal = 0x7f02029c;
	/** Resource ID for image_icon_find_circle */
	public static final int image_icon_find_circle = 0x7f02029d;
	/** Resource ID for image_icon_find_neargroup */
	public static final int image_icon_find_neargroup = 0x7f02029e;
	/** Resource ID for image_icon_find_nearpeople */
	public static final int image_icon_find_nearpeople = 0x7f02029f;
	/** Resource ID for image_icon_find_rock */
	public static final int image_icon_find_rock = 0x7f0202a0;
	/** Resource ID for image_icon_find_scan */
	public static final int image_icon_find_scan = 0x7f0202a1;
	/** Resource ID for image_icon_rocking_setting */
	public static final int image_icon_rocking_setting = 0x7f0202a2;
	/** Resource ID for image_loading_gray */
	public static final int image_loading_gray = 0x7f0202a3;
	/** Resource ID for image_loading_transparent */
	public static final int image_loading_transparent = 0x7f0202a4;
	/** Resource ID for image_play_video_normal */
	public static final int image_play_video_normal = 0x7f0202a5;
	/** Resource ID for image_play_video_pressed */
	public static final int image_play_video_pressed = 0x7f0202a6;
	/** Resource ID for image_play_video_selector */
	public static final int image_play_video_selector = 0x7f0202a7;
	/** Resource ID for image_portrait_bg_normal */
	public static final int image_portrait_bg_normal = 0x7f0202a8;
	/** Resource ID for image_record_bg */
	public static final int image_record_bg = 0x7f0202a9;
	/** Resource ID for image_to_default_department */
	public static final int image_to_default_department = 0x7f0202aa;
	/** Resource ID for img_add_question_nomal */
	public static final int img_add_question_nomal = 0x7f0202ab;
	/** Resource ID for img_add_question_pressed */
	public static final int img_add_question_pressed = 0x7f0202ac;
	/** Resource ID for img_apply_status_bh */
	public static final int img_apply_status_bh = 0x7f0202ad;
	/** Resource ID for img_apply_status_dms */
	public static final int img_apply_status_dms = 0x7f0202ae;
	/** Resource ID for img_apply_status_finish */
	public static final int img_apply_status_finish = 0x7f0202af;
	/** Resource ID for img_apply_status_sq */
	public static final int img_apply_status_sq = 0x7f0202b0;
	/** Resource ID for img_arrow_down_selector */
	public static final int img_arrow_down_selector = 0x7f0202b1;
	/** Resource ID for img_bg_question_boy */
	public static final int img_bg_question_boy = 0x7f0202b2;
	/** Resource ID for img_bg_question_girl */
	public static final int img_bg_question_girl = 0x7f0202b3;
	/** Resource ID for img_cancel */
	public static final int img_cancel = 0x7f0202b4;
	/** Resource ID for img_contact_add_normal */
	public static final int img_contact_add_normal = 0x7f0202b5;
	/** Resource ID for img_contact_add_press */
	public static final int img_contact_add_press = 0x7f0202b6;
	/** Resource ID for img_contact_add_selector */
	public static final int img_contact_add_selector = 0x7f0202b7;
	/** Resource ID for img_email_add_btn */
	public static final int img_email_add_btn = 0x7f0202b8;
	/** Resource ID for img_email_details_enclosure_btn */
	public static final int img_email_details_enclosure_btn = 0x7f0202b9;
	/** Resource ID for img_email_details_toolbar_delete */
	public static final int img_email_details_toolbar_delete = 0x7f0202ba;
	/** Resource ID for img_email_details_toolbar_forward */
	public static final int img_email_details_toolbar_forward = 0x7f0202bb;
	/** Resource ID for img_email_details_toolbar_reply */
	public static final int img_email_details_toolbar_reply = 0x7f0202bc;
	/** Resource ID for img_email_download_enclosure_icon */
	public static final int img_email_download_enclosure_icon = 0x7f0202bd;
	/** Resource ID for img_email_write */
	public static final int img_email_write = 0x7f0202be;
	/** Resource ID for img_exchange_success */
	public static final int img_exchange_success = 0x7f0202bf;
	/** Resource ID for img_file */
	public static final int img_file = 0x7f0202c0;
	/** Resource ID for img_home_news */
	public static final int img_home_news = 0x7f0202c1;
	/** Resource ID for img_home_oa */
	public static final int img_home_oa = 0x7f0202c2;
	/** Resource ID for img_home_work */
	public static final int img_home_work = 0x7f0202c3;
	/** Resource ID for img_mine_bg_head */
	public static final int img_mine_bg_head = 0x7f0202c4;
	/** Resource ID for img_mine_nomal */
	public static final int img_mine_nomal = 0x7f0202c5;
	/** Resource ID for img_mine_pressed */
	public static final int img_mine_pressed = 0x7f0202c6;
	/** Resource ID for img_mine_sign_nomore */
	public static final int img_mine_sign_nomore = 0x7f0202c7;
	/** Resource ID for img_mine_sign_normal */
	public static final int img_mine_sign_normal = 0x7f0202c8;
	/** Resource ID for img_mine_sign_presse */
	public static final int img_mine_sign_presse = 0x7f0202c9;
	/** Resource ID for img_mine_sliding_circle */
	public static final int img_mine_sliding_circle = 0x7f0202ca;
	/** Resource ID for img_person_selected */
	public static final int img_person_selected = 0x7f0202cb;
	/** Resource ID for img_protrait_default_login */
	public static final int img_protrait_default_login = 0x7f0202cc;
	/** Resource ID for img_radio_nomore */
	public static final int img_radio_nomore = 0x7f0202cd;
	/** Resource ID for img_radio_pressed */
	public static final int img_radio_pressed = 0x7f0202ce;
	/** Resource ID for img_recruit_choice_icon_selected */
	public static final int img_recruit_choice_icon_selected = 0x7f0202cf;
	/** Resource ID for img_recruit_menu_up */
	public static final int img_recruit_menu_up = 0x7f0202d0;
	/** Resource ID for img_upload_bg */
	public static final int img_upload_bg = 0x7f0202d1;
	/** Resource ID for img_upload_icon */
	public static final int img_upload_icon = 0x7f0202d2;
	/** Resource ID for input_bar_bg_active */
	public static final int input_bar_bg_active = 0x7f0202d3;
	/** Resource ID for input_bar_bg_normal */
	public static final int input_bar_bg_normal = 0x7f0202d4;
	/** Resource ID for item_bottom_bg_focuse */
	public static final int item_bottom_bg_focuse = 0x7f0202d5;
	/** Resource ID for item_bottom_bg_normal */
	public static final int item_bottom_bg_normal = 0x7f0202d6;
	/** Resource ID for item_bottom_bg_selector */
	public static final int item_bottom_bg_selector = 0x7f0202d7;
	/** Resource ID for item_channel_bg_focuse */
	public static final int item_channel_bg_focuse = 0x7f0202d8;
	/** Resource ID for item_channel_bg_normal */
	public static final int item_channel_bg_normal = 0x7f0202d9;
	/** Resource ID for item_channel_bg_selector */
	public static final int item_channel_bg_selector = 0x7f0202da;
	/** Resource ID for item_chat_from_selector */
	public static final int item_chat_from_selector = 0x7f0202db;
	/** Resource ID for item_chat_more_normal */
	public static final int item_chat_more_normal = 0x7f0202dc;
	/** Resource ID for item_chat_more_pressed */
	public static final int item_chat_more_pressed = 0x7f0202dd;
	/** Resource ID for item_chat_more_selector */
	public static final int item_chat_more_selector = 0x7f0202de;
	/** Resource ID for item_chat_to_selector */
	public static final int item_chat_to_selector = 0x7f0202df;
	/** Resource ID for item_default_selector */
	public static final int item_default_selector = 0x7f0202e0;
	/** Resource ID for item_default_trans */
	public static final int item_default_trans = 0x7f0202e1;
	/** Resource ID for item_gray_bg_focuse */
	public static final int item_gray_bg_focuse = 0x7f0202e2;
	/** Resource ID for item_gray_bg_normal */
	public static final int item_gray_bg_normal = 0x7f0202e3;
	/** Resource ID for item_gray_bg_selector */
	public static final int item_gray_bg_selector = 0x7f0202e4;
	/** Resource ID for item_grey_selector */
	public static final int item_grey_selector = 0x7f0202e5;
	/** Resource ID for item_home_bottom_bg */
	public static final int item_home_bottom_bg = 0x7f0202e6;
	/** Resource ID for item_middle_bg_focuse */
	public static final int item_middle_bg_focuse = 0x7f0202e7;
	/** Resource ID for item_middle_bg_normal */
	public static final int item_middle_bg_normal = 0x7f0202e8;
	/** Resource ID for item_middle_bg_selector */
	public static final int item_middle_bg_selector = 0x7f0202e9;
	/** Resource ID for item_red_bg_selected */
	public static final int item_red_bg_selected = 0x7f0202ea;
	/** Resource ID for item_single_bg_focuse */
	public static final int item_single_bg_focuse = 0x7f0202eb;
	/** Resource ID for item_single_bg_normal */
	public static final int item_single_bg_normal = 0x7f0202ec;
	/** Resource ID for item_single_bg_selector */
	public static final int item_single_bg_selector = 0x7f0202ed;
	/** Resource ID for item_top_bg_focuse */
	public static final int item_top_bg_focuse = 0x7f0202ee;
	/** Resource ID for item_top_bg_normal */
	public static final int item_top_bg_normal = 0x7f0202ef;
	/** Resource ID for item_top_bg_selector */
	public static final int item_top_bg_selector = 0x7f0202f0;
	/** Resource ID for item_white_selector */
	public static final int item_white_selector = 0x7f0202f1;
	/** Resource ID for loading_reflush */
	public static final int loading_reflush = 0x7f0202f2;
	/** Resource ID for logo_email */
	public static final int logo_email = 0x7f0202f3;
	/** Resource ID for logo_flush */
	public static final int logo_flush = 0x7f0202f4;
	/** Resource ID for logo_konka */
	public static final int logo_konka = 0x7f0202f5;
	/** Resource ID for logo_qq */
	public static final int logo_qq = 0x7f0202f6;
	/** Resource ID for logo_qzone */
	public static final int logo_qzone = 0x7f0202f7;
	/** Resource ID for logo_shortmessage */
	public static final int logo_shortmessage = 0x7f0202f8;
	/** Resource ID for logo_sinaweibo */
	public static final int logo_sinaweibo = 0x7f0202f9;
	/** Resource ID for logo_tencentweibo */
	public static final int logo_tencentweibo = 0x7f0202fa;
	/** Resource ID for logo_wechat */
	public static final int logo_wechat = 0x7f0202fb;
	/** Resource ID for logo_wechatmoments */
	public static final int logo_wechatmoments = 0x7f0202fc;
	/** Resource ID for main_actionbar_bg */
	public static final int main_actionbar_bg = 0x7f0202fd;
	/** Resource ID for message_number */
	public static final int message_number = 0x7f0202fe;
	/** Resource ID for mm_btn_green_disable */
	public static final int mm_btn_green_disable = 0x7f0202ff;
	/** Resource ID for mm_btn_green_normal */
	public static final int mm_btn_green_normal = 0x7f020300;
	/** Resource ID for mm_btn_green_press */
	public static final int mm_btn_green_press = 0x7f020301;
	/** Resource ID for mm_btn_grey_disable */
	public static final int mm_btn_grey_disable = 0x7f020302;
	/** Resource ID for mm_btn_grey_normal */
	public static final int mm_btn_grey_normal = 0x7f020303;
	/** Resource ID for mm_btn_grey_press */
	public static final int mm_btn_grey_press = 0x7f020304;
	/** Resource ID for photoablum_takephoto_selector */
	public static final int photoablum_takephoto_selector = 0x7f020305;
	/** Resource ID for photoalbum_takephoto_icon_bg */
	public static final int photoalbum_takephoto_icon_bg = 0x7f020306;
	/** Resource ID for photoalbum_takephoto_icon_normal */
	public static final int photoalbum_takephoto_icon_normal = 0x7f020307;
	/** Resource ID for photoalbum_takephoto_icon_pressed */
	public static final int photoalbum_takephoto_icon_pressed = 0x7f020308;
	/** Resource ID for point_red_checked */
	public static final int point_red_checked = 0x7f020309;
	/** Resource ID for point_red_uncheck */
	public static final int point_red_uncheck = 0x7f02030a;
	/** Resource ID for portrait_bg_white */
	public static final int portrait_bg_white = 0x7f02030b;
	/** Resource ID for progress_bar_states */
	public static final int progress_bar_states = 0x7f02030c;
	/** Resource ID for progress_bg */
	public static final int progress_bg = 0x7f02030d;
	/** Resource ID for progress_circle_bg_selector */
	public static final int progress_circle_bg_selector = 0x7f02030e;
	/** Resource ID for progress_circle_normal */
	public static final int progress_circle_normal = 0x7f02030f;
	/** Resource ID for pulltorefresh_down_arrow */
	public static final int pulltorefresh_down_arrow = 0x7f020310;
	/** Resource ID for pulltorefresh_up_arrow */
	public static final int pulltorefresh_up_arrow = 0x7f020311;
	/** Resource ID for qr_scan_line */
	public static final int qr_scan_line = 0x7f020312;
	/** Resource ID for qrcode_scan_line */
	public static final int qrcode_scan_line = 0x7f020313;
	/** Resource ID for radio_ */
	public static final int radio_ = 0x7f020314;
	/** Resource ID for radio_apply_result_selector */
	public static final int radio_apply_result_selector = 0x7f020315;
	/** Resource ID for radio_btn_collect_equip_down */
	public static final int radio_btn_collect_equip_down = 0x7f020316;
	/** Resource ID for radio_btn_collect_equip_up */
	public static final int radio_btn_collect_equip_up = 0x7f020317;
	/** Resource ID for radio_btn_collect_point_down */
	public static final int radio_btn_collect_point_down = 0x7f020318;
	/** Resource ID for radio_btn_collect_point_up */
	public static final int radio_btn_collect_point_up = 0x7f020319;
	/** Resource ID for radio_btn_collect_tour_down */
	public static final int radio_btn_collect_tour_down = 0x7f02031a;
	/** Resource ID for radio_btn_collect_tour_up */
	public static final int radio_btn_collect_tour_up = 0x7f02031b;
	/** Resource ID for radio_btn_diveequip_selector */
	public static final int radio_btn_diveequip_selector = 0x7f02031c;
	/** Resource ID for radio_btn_divepoint_selector */
	public static final int radio_btn_divepoint_selector = 0x7f02031d;
	/** Resource ID for radio_btn_divetour_selector */
	public static final int radio_btn_divetour_selector = 0x7f02031e;
	/** Resource ID for radio_btn_title_selector */
	public static final int radio_btn_title_selector = 0x7f02031f;
	/** Resource ID for radio_contact_tag_checked */
	public static final int radio_contact_tag_checked = 0x7f020320;
	/** Resource ID for radio_contact_tag_selector */
	public static final int radio_contact_tag_selector = 0x7f020321;
	/** Resource ID for radio_contact_tag_uncheck */
	public static final int radio_contact_tag_uncheck = 0x7f020322;
	/** Resource ID for radio_dot_selector */
	public static final int radio_dot_selector = 0x7f020323;
	/** Resource ID for radio_leading_selector */
	public static final int radio_leading_selector = 0x7f020324;
	/** Resource ID for radio_main_add_checked */
	public static final int radio_main_add_checked = 0x7f020325;
	/** Resource ID for radio_main_add_selector */
	public static final int radio_main_add_selector = 0x7f020326;
	/** Resource ID for radio_main_add_uncheck */
	public static final int radio_main_add_uncheck = 0x7f020327;
	/** Resource ID for radio_main_box_checked */
	public static final int radio_main_box_checked = 0x7f020328;
	/** Resource ID for radio_main_box_selector */
	public static final int radio_main_box_selector = 0x7f020329;
	/** Resource ID for radio_main_box_uncheck */
	public static final int radio_main_box_uncheck = 0x7f02032a;
	/** Resource ID for radio_main_home_checked */
	public static final int radio_main_home_checked = 0x7f02032b;
	/** Resource ID for radio_main_home_selector */
	public static final int radio_main_home_selector = 0x7f02032c;
	/** Resource ID for radio_main_home_uncheck */
	public static final int radio_main_home_uncheck = 0x7f02032d;
	/** Resource ID for radio_main_message_checked */
	public static final int radio_main_message_checked = 0x7f02032e;
	/** Resource ID for radio_main_message_checked1 */
	public static final int radio_main_message_checked1 = 0x7f02032f;
	/** Resource ID for radio_main_message_selector */
	public static final int radio_main_message_selector = 0x7f020330;
	/** Resource ID for radio_main_message_selector1 */
	public static final int radio_main_message_selector1 = 0x7f020331;
	/** Resource ID for radio_main_message_uncheck */
	public static final int radio_main_message_uncheck = 0x7f020332;
	/** Resource ID for radio_main_message_uncheck1 */
	public static final int radio_main_message_uncheck1 = 0x7f020333;
	/** Resource ID for radio_main_mine_checked */
	public static final int radio_main_mine_checked = 0x7f020334;
	/** Resource ID for radio_main_mine_selector */
	public static final int radio_main_mine_selector = 0x7f020335;
	/** Resource ID for radio_main_mine_uncheck */
	public static final int radio_main_mine_uncheck = 0x7f020336;
	/** Resource ID for radio_main_shop_checked */
	public static final int radio_main_shop_checked = 0x7f020337;
	/** Resource ID for radio_main_shop_selector */
	public static final int radio_main_shop_selector = 0x7f020338;
	/** Resource ID for radio_main_shop_uncheck */
	public static final int radio_main_shop_uncheck = 0x7f020339;
	/** Resource ID for radio_message_contact_checked */
	public static final int radio_message_contact_checked = 0x7f02033a;
	/** Resource ID for radio_message_contact_selector */
	public static final int radio_message_contact_selector = 0x7f02033b;
	/** Resource ID for radio_message_contact_uncheck */
	public static final int radio_message_contact_uncheck = 0x7f02033c;
	/** Resource ID for radio_message_find_checked */
	public static final int radio_message_find_checked = 0x7f02033d;
	/** Resource ID for radio_message_find_selector */
	public static final int radio_message_find_selector = 0x7f02033e;
	/** Resource ID for radio_message_find_uncheck */
	public static final int radio_message_find_uncheck = 0x7f02033f;
	/** Resource ID for radio_message_group_checked */
	public static final int radio_message_group_checked = 0x7f020340;
	/** Resource ID for radio_message_group_selector */
	public static final int radio_message_group_selector = 0x7f020341;
	/** Resource ID for radio_message_group_uncheck */
	public static final int radio_message_group_uncheck = 0x7f020342;
	/** Resource ID for radio_point_red_selector */
	public static final int radio_point_red_selector = 0x7f020343;
	/** Resource ID for radio_red_left_checked */
	public static final int radio_red_left_checked = 0x7f020344;
	/** Resource ID for radio_red_left_item_selector */
	public static final int radio_red_left_item_selector = 0x7f020345;
	/** Resource ID for radio_red_left_unchecked */
	public static final int radio_red_left_unchecked = 0x7f020346;
	/** Resource ID for radio_red_right_checked */
	public static final int radio_red_right_checked = 0x7f020347;
	/** Resource ID for radio_red_right_item_selector */
	public static final int radio_red_right_item_selector = 0x7f020348;
	/** Resource ID for radio_red_right_unchecked */
	public static final int radio_red_right_unchecked = 0x7f020349;
	/** Resource ID for radio_reddot_selector */
	public static final int radio_reddot_selector = 0x7f02034a;
	/** Resource ID for recruit_computer_icon */
	public static final int recruit_computer_icon = 0x7f02034b;
	/** Resource ID for recruit_education_icon */
	public static final int recruit_education_icon = 0x7f02034c;
	/** Resource ID for recruit_email_icon */
	public static final int recruit_email_icon = 0x7f02034d;
	/** Resource ID for recruit_experience_icon */
	public static final int recruit_experience_icon = 0x7f02034e;
	/** Resource ID for recruit_location_icon */
	public static final int recruit_location_icon = 0x7f02034f;
	/** Resource ID for selector_radio_result */
	public static final int selector_radio_result = 0x7f020350;
	/** Resource ID for shape_bg_loading */
	public static final int shape_bg_loading = 0x7f020351;
	/** Resource ID for shape_corner */
	public static final int shape_corner = 0x7f020352;
	/** Resource ID for share_vp_back */
	public static final int share_vp_back = 0x7f020353;
	/** Resource ID for sliding_hander_bg_close */
	public static final int sliding_hander_bg_close = 0x7f020354;
	/** Resource ID for sliding_hander_bg_open */
	public static final int sliding_hander_bg_open = 0x7f020355;
	/** Resource ID for ssdk_oks_ptr_ptr */
	public static final int ssdk_oks_ptr_ptr = 0x7f020356;
	/** Resource ID for tag_round_bg */
	public static final int tag_round_bg = 0x7f020357;
	/** Resource ID for tag_selected_bg */
	public static final int tag_selected_bg = 0x7f020358;
	/** Resource ID for title_back */
	public static final int title_back = 0x7f020359;
	/** Resource ID for title_drown_icon */
	public static final int title_drown_icon = 0x7f02035a;
	/** Resource ID for title_view_white */
	public static final int title_view_white = 0x7f02035b;
	/** Resource ID for view_title_new_bg */
	public static final int view_title_new_bg = 0x7f02035c;
	/** Resource ID for wheel_bg */
	public static final int wheel_bg = 0x7f02035d;
	/** Resource ID for wheel_val */
	public static final int wheel_val = 0x7f02035e;
}
