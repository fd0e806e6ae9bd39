/*
 * Maps each drawable resource name to the int id that Android resource APIs such as
 * Resources.getDrawable(int) take, so calling code names a resource by constant instead of by a
 * bare number. Every id has the form 0xPPTTEEEE: a package byte of 0x7F and a type byte of 0x07,
 * which all of these constants share, followed by a 16-bit entry index in the low half. The
 * entries run from 0x0006 to 0x0200 without a gap, one per constant, and they rise in the same
 * order as the names sorted by character code. The class holds no mutable state and has no
 * methods. Nothing has to be called, in any order, before the constants are read.
 */
package com.lantabex.vot;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside. Every field is a static final int set from a constant expression,
 * which makes it a compile-time constant. The Java compiler copies such values into each class
 * that uses them, so a changed number here reaches a caller only after that caller is recompiled.
 * For the same reason these fields can serve as switch case labels. Worked value: 0x7F070006 is
 * 0x7F000000 + 0x00070000 + 6 = 2130706432 + 458752 + 6 = 2131165190.
 */
public final class R$drawable {
    /**
     * This constant and the 78 after it, through abc_vector_test, take entries 0x0006 to 0x0054,
     * which is decimal 6 to 84 and 84 - 6 + 1 = 79 ids. No name in this class resolves to entries
     * 0x0000 to 0x0005 of type 0x07. Because the high byte is 0x7F, below 0x80, every id here is a
     * positive int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070006;
    public static final int abc_action_bar_item_background_material = 0x7F070007;
    public static final int abc_btn_borderless_material = 0x7F070008;
    public static final int abc_btn_check_material = 0x7F070009;
    public static final int abc_btn_check_material_anim = 0x7F07000A;
    /**
     * The numeric suffixes belong to the names and not to the ids. The suffixes 000 and 015 sit at
     * the consecutive entries 0x000B and 0x000C, so the suffix gap of 15 leaves no gap in the ids.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F07000B;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F07000C;
    public static final int abc_btn_colored_material = 0x7F07000D;
    public static final int abc_btn_default_mtrl_shape = 0x7F07000E;
    public static final int abc_btn_radio_material = 0x7F07000F;
    public static final int abc_btn_radio_material_anim = 0x7F070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F070012;
    /**
     * The suffixes 00001 and 00012 likewise map to the adjacent entries 0x0013 and 0x0014. Only
     * name order fixes the entry, and the digit values play no part.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F070014;
    public static final int abc_cab_background_internal_bg = 0x7F070015;
    public static final int abc_cab_background_top_material = 0x7F070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F070017;
    public static final int abc_control_background_material = 0x7F070018;
    public static final int abc_dialog_material_background = 0x7F070019;
    public static final int abc_edit_text_material = 0x7F07001A;
    public static final int abc_ic_ab_back_material = 0x7F07001B;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F07001C;
    public static final int abc_ic_clear_material = 0x7F07001D;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F07001E;
    public static final int abc_ic_go_search_api_material = 0x7F07001F;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F070021;
    public static final int abc_ic_menu_overflow_material = 0x7F070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F070025;
    public static final int abc_ic_search_api_material = 0x7F070026;
    public static final int abc_ic_voice_search_api_material = 0x7F070027;
    public static final int abc_item_background_holo_dark = 0x7F070028;
    public static final int abc_item_background_holo_light = 0x7F070029;
    public static final int abc_list_divider_material = 0x7F07002A;
    public static final int abc_list_divider_mtrl_alpha = 0x7F07002B;
    public static final int abc_list_focused_holo = 0x7F07002C;
    public static final int abc_list_longpressed_holo = 0x7F07002D;
    public static final int abc_list_pressed_holo_dark = 0x7F07002E;
    public static final int abc_list_pressed_holo_light = 0x7F07002F;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7F070033;
    public static final int abc_list_selector_holo_dark = 0x7F070034;
    public static final int abc_list_selector_holo_light = 0x7F070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F070036;
    public static final int abc_popup_background_mtrl_mult = 0x7F070037;
    public static final int abc_ratingbar_indicator_material = 0x7F070038;
    public static final int abc_ratingbar_material = 0x7F070039;
    public static final int abc_ratingbar_small_material = 0x7F07003A;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F07003B;
    /**
     * The suffixes 000 and 005 take 0x003C and 0x003D. Their zero-padded digits keep the character
     * order equal to the numeric order.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F07003C;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F07003D;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F07003E;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F07003F;
    public static final int abc_seekbar_thumb_material = 0x7F070040;
    public static final int abc_seekbar_tick_mark_material = 0x7F070041;
    public static final int abc_seekbar_track_material = 0x7F070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F070043;
    public static final int abc_spinner_textfield_background_material = 0x7F070044;
    public static final int abc_star_black_48dp = 0x7F070045;
    public static final int abc_star_half_black_48dp = 0x7F070046;
    public static final int abc_switch_thumb_material = 0x7F070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7F070048;
    public static final int abc_tab_indicator_material = 0x7F070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F07004A;
    public static final int abc_text_cursor_material = 0x7F07004B;
    public static final int abc_text_select_handle_left_mtrl = 0x7F07004C;
    public static final int abc_text_select_handle_middle_mtrl = 0x7F07004D;
    public static final int abc_text_select_handle_right_mtrl = 0x7F07004E;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F07004F;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070052;
    public static final int abc_textfield_search_material = 0x7F070053;
    /**
     * This is the last name starting with abc_, at entry 0x0054. The next name, ani_voce_left,
     * takes 0x0055, so this group ends exactly where the first name outside it begins in sort
     * order.
     */
    public static final int abc_vector_test = 0x7F070054;
    /**
     * These four constants take 0x0055 to 0x0058. ani_ sorts before avd_ because 'n' precedes 'v'.
     */
    public static final int ani_voce_left = 0x7F070055;
    public static final int ani_voce_right = 0x7F070056;
    public static final int avd_hide_password = 0x7F070057;
    public static final int avd_show_password = 0x7F070058;
    /**
     * These take 0x0059 and 0x005A. background comes before black_background because 'a' precedes
     * 'l' at the second character.
     */
    public static final int background = 0x7F070059;
    public static final int black_background = 0x7F07005A;
    /**
     * The two brvah_ constants take 0x005B and 0x005C, and the shorter name comes first because a
     * name sorts after any prefix of itself.
     */
    public static final int brvah_sample_footer_loading = 0x7F07005B;
    public static final int brvah_sample_footer_loading_progress = 0x7F07005C;
    /**
     * These eight constants take 0x005D to 0x0064. The btn_ names all precede the button_ names
     * because 't' (0x74) is below 'u' (0x75).
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F07005D;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F07005E;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F07005F;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F070060;
    public static final int btn_radio_off_mtrl = 0x7F070061;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F070062;
    public static final int btn_radio_on_mtrl = 0x7F070063;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F070064;
    /**
     * This constant and the next 26 take entries 0x0065 to 0x007F, which is decimal 101 to 127, so
     * 27 ids in all. Within them, bottom, center, dark, light and top sort in that order.
     */
    public static final int button_dialog_ios_bottom_dark = 0x7F070065;
    public static final int button_dialog_ios_bottom_light = 0x7F070066;
    public static final int button_dialog_ios_left_dark = 0x7F070067;
    public static final int button_dialog_ios_left_light = 0x7F070068;
    public static final int button_dialog_ios_right_dark = 0x7F070069;
    public static final int button_dialog_ios_right_light = 0x7F07006A;
    public static final int button_dialog_ios_top_dark = 0x7F07006B;
    public static final int button_dialog_ios_top_light = 0x7F07006C;
    public static final int button_menu_ios_bottom_dark = 0x7F07006D;
    public static final int button_menu_ios_bottom_light = 0x7F07006E;
    public static final int button_menu_ios_center_dark = 0x7F07006F;
    public static final int button_menu_ios_center_light = 0x7F070070;
    public static final int button_menu_ios_dark = 0x7F070071;
    public static final int button_menu_ios_light = 0x7F070072;
    public static final int button_menu_ios_top_dark = 0x7F070073;
    public static final int button_menu_ios_top_light = 0x7F070074;
    public static final int button_menu_kongzue = 0x7F070075;
    public static final int button_menu_kongzue_dark = 0x7F070076;
    public static final int button_selectdialog_kongzue_blue = 0x7F070077;
    public static final int button_selectdialog_kongzue_blue_dark = 0x7F070078;
    public static final int button_selectdialog_kongzue_gray = 0x7F070079;
    public static final int button_selectdialog_kongzue_gray_dark = 0x7F07007A;
    public static final int button_selectdialog_kongzue_white = 0x7F07007B;
    public static final int button_selectdialog_miui_blue = 0x7F07007C;
    public static final int button_selectdialog_miui_blue_dark = 0x7F07007D;
    public static final int button_selectdialog_miui_gray = 0x7F07007E;
    public static final int button_selectdialog_miui_gray_dark = 0x7F07007F;
    /**
     * cat and custom take 0x0080 and 0x0081. Passing 0x7F from 0x7F07007F (2131165311) to
     * 0x7F070080 (2131165312) is an ordinary increment of one.
     */
    public static final int cat = 0x7F070080;
    public static final int custom = 0x7F070081;
    /**
     * These six constants take 0x0082 to 0x0087. Their suffixes sort by letter first (r, w, y) and
     * then by digit (1, 2), giving r1, r2, w1, w2, y1, y2.
     */
    public static final int ddd_r1 = 0x7F070082;
    public static final int ddd_r2 = 0x7F070083;
    public static final int ddd_w1 = 0x7F070084;
    public static final int ddd_w2 = 0x7F070085;
    public static final int ddd_y1 = 0x7F070086;
    public static final int ddd_y2 = 0x7F070087;
    /**
     * These six constants take 0x0088 to 0x008D. design_ic_visibility_off directly follows
     * design_ic_visibility because the longer name extends the shorter one.
     */
    public static final int design_bottom_navigation_item_background = 0x7F070088;
    public static final int design_fab_background = 0x7F070089;
    public static final int design_ic_visibility = 0x7F07008A;
    public static final int design_ic_visibility_off = 0x7F07008B;
    public static final int design_password_eye = 0x7F07008C;
    public static final int design_snackbar_background = 0x7F07008D;
    /**
     * These eleven constants take 0x008E to 0x0098. Values 2 to 6 each have a plain name followed
     * by a trailing-underscore name, the plain one first because it is a prefix of the other.
     * Value 1 appears only in the trailing-underscore form, so the block holds 1 + 5 × 2 = 11
     * names.
     */
    public static final int dice_1_ = 0x7F07008E;
    public static final int dice_2 = 0x7F07008F;
    public static final int dice_2_ = 0x7F070090;
    public static final int dice_3 = 0x7F070091;
    public static final int dice_3_ = 0x7F070092;
    public static final int dice_4 = 0x7F070093;
    public static final int dice_4_ = 0x7F070094;
    public static final int dice_5 = 0x7F070095;
    public static final int dice_5_ = 0x7F070096;
    public static final int dice_6 = 0x7F070097;
    public static final int dice_6_ = 0x7F070098;
    /**
     * These five constants take 0x0099 to 0x009D. The name with no suffix comes first, and the
     * suffixed forms follow in character order.
     */
    public static final int editbox_dialog_bkg = 0x7F070099;
    public static final int editbox_dialog_bkg_ios = 0x7F07009A;
    public static final int editbox_dialog_bkg_ios_dark = 0x7F07009B;
    public static final int editbox_dialog_bkg_miui_dark = 0x7F07009C;
    public static final int editbox_dialog_bkg_miui_light = 0x7F07009D;
    /**
     * empty, error and eyes take 0x009E to 0x00A0. Note that error sorts before eyes because 'r'
     * precedes 'y'.
     */
    public static final int empty = 0x7F07009E;
    public static final int error = 0x7F07009F;
    public static final int eyes = 0x7F0700A0;
    /**
     * These seven constants take 0x00A1 to 0x00A7: the bare name first, then 1, 1_, 2, 2_, 3 and
     * 3_, each plain form ahead of its underscore form.
     */
    public static final int finger = 0x7F0700A1;
    public static final int finger_1 = 0x7F0700A2;
    public static final int finger_1_ = 0x7F0700A3;
    public static final int finger_2 = 0x7F0700A4;
    public static final int finger_2_ = 0x7F0700A5;
    public static final int finger_3 = 0x7F0700A6;
    public static final int finger_3_ = 0x7F0700A7;
    /**
     * gif_dice_1 takes 0x00A8 and gray_radius takes 0x00A9. They are placed by the letters gi and
     * gr, with no regard to the earlier dice_ block.
     */
    public static final int gif_dice_1 = 0x7F0700A8;
    public static final int gray_radius = 0x7F0700A9;
    /**
     * This constant and the next 49 take 0x00AA to 0x00DB, which is decimal 170 to 219 and 50 ids.
     * Every ic_ name sorts before icon because '_' (0x5F) is below 'o' (0x6F).
     */
    public static final int ic_add_a_photo_24 = 0x7F0700AA;
    public static final int ic_arrow_back_ios_24 = 0x7F0700AB;
    public static final int ic_arrow_r = 0x7F0700AC;
    public static final int ic_cancel = 0x7F0700AD;
    public static final int ic_check_24 = 0x7F0700AE;
    public static final int ic_check_circle_24 = 0x7F0700AF;
    public static final int ic_close = 0x7F0700B0;
    public static final int ic_close_24 = 0x7F0700B1;
    public static final int ic_completed = 0x7F0700B2;
    public static final int ic_dice = 0x7F0700B3;
    public static final int ic_download = 0x7F0700B4;
    public static final int ic_edit = 0x7F0700B5;
    public static final int ic_edit_24 = 0x7F0700B6;
    public static final int ic_gift_chat = 0x7F0700B7;
    public static final int ic_gift_chat_input = 0x7F0700B8;
    public static final int ic_header_placeholder = 0x7F0700B9;
    public static final int ic_launcher_background = 0x7F0700BA;
    public static final int ic_launcher_foreground = 0x7F0700BB;
    /**
     * These eight constants take 0x00BC to 0x00C3. They all precede the ic_me_ names because '_'
     * (0x5F) is below 'e' (0x65) at the fifth character.
     */
    public static final int ic_m_che = 0x7F0700BC;
    public static final int ic_m_f = 0x7F0700BD;
    public static final int ic_m_l = 0x7F0700BE;
    public static final int ic_m_ph = 0x7F0700BF;
    public static final int ic_m_s = 0x7F0700C0;
    public static final int ic_m_t = 0x7F0700C1;
    public static final int ic_m_v = 0x7F0700C2;
    public static final int ic_m_voice = 0x7F0700C3;
    /**
     * These twelve constants take 0x00C4 to 0x00CF, and ic_more_horiz_24 follows them at 0x00D0
     * because 'e' precedes 'o'.
     */
    public static final int ic_me_album = 0x7F0700C4;
    public static final int ic_me_bg = 0x7F0700C5;
    public static final int ic_me_black = 0x7F0700C6;
    public static final int ic_me_count = 0x7F0700C7;
    public static final int ic_me_edit = 0x7F0700C8;
    public static final int ic_me_exit = 0x7F0700C9;
    public static final int ic_me_follow = 0x7F0700CA;
    public static final int ic_me_gift = 0x7F0700CB;
    public static final int ic_me_hot = 0x7F0700CC;
    public static final int ic_me_setting = 0x7F0700CD;
    public static final int ic_me_take_count = 0x7F0700CE;
    public static final int ic_me_vip = 0x7F0700CF;
    public static final int ic_more_horiz_24 = 0x7F0700D0;
    /**
     * These four constants take 0x00D1 to 0x00D4. ic_mtrl_checked_circle leads because "che" sorts
     * before "chi".
     */
    public static final int ic_mtrl_checked_circle = 0x7F0700D1;
    public static final int ic_mtrl_chip_checked_black = 0x7F0700D2;
    public static final int ic_mtrl_chip_checked_circle = 0x7F0700D3;
    public static final int ic_mtrl_chip_close_circle = 0x7F0700D4;
    public static final int ic_other_gift = 0x7F0700D5;
    public static final int ic_pause = 0x7F0700D6;
    public static final int ic_photo_camera_24 = 0x7F0700D7;
    public static final int ic_send_msg = 0x7F0700D8;
    public static final int ic_start = 0x7F0700D9;
    public static final int ic_svip = 0x7F0700DA;
    public static final int ic_vip = 0x7F0700DB;
    /**
     * icon and the 28 icon_ names after it take 0x00DC to 0x00F8, which is decimal 220 to 248 and
     * 29 ids. The bare icon comes first as a prefix of all the others.
     */
    public static final int icon = 0x7F0700DC;
    public static final int icon_actionbar_arrow = 0x7F0700DD;
    public static final int icon_add_image = 0x7F0700DE;
    public static final int icon_attention_select = 0x7F0700DF;
    public static final int icon_chat_add = 0x7F0700E0;
    public static final int icon_chat_emoji = 0x7F0700E1;
    public static final int icon_chat_key = 0x7F0700E2;
    public static final int icon_chat_more = 0x7F0700E3;
    public static final int icon_chat_pic_select = 0x7F0700E4;
    public static final int icon_chat_sound = 0x7F0700E5;
    public static final int icon_close_eye = 0x7F0700E6;
    public static final int icon_comment_hint = 0x7F0700E7;
    public static final int icon_default_holder = 0x7F0700E8;
    public static final int icon_detail_null = 0x7F0700E9;
    public static final int icon_left_arrow = 0x7F0700EA;
    public static final int icon_left_arrow_white = 0x7F0700EB;
    public static final int icon_open_eye = 0x7F0700EC;
    public static final int icon_service = 0x7F0700ED;
    public static final int icon_service_s = 0x7F0700EE;
    public static final int icon_sound_left3 = 0x7F0700EF;
    public static final int icon_sound_right3 = 0x7F0700F0;
    public static final int icon_sys_hi = 0x7F0700F1;
    public static final int icon_sys_hied = 0x7F0700F2;
    public static final int icon_text_set = 0x7F0700F3;
    public static final int icon_unattention = 0x7F0700F4;
    public static final int icon_with_alipay = 0x7F0700F5;
    public static final int icon_with_draw = 0x7F0700F6;
    public static final int icon_with_other = 0x7F0700F7;
    public static final int icon_with_wx = 0x7F0700F8;
    /**
     * These three constants take 0x00F9 to 0x00FB. The next two, ios_edit_box_bkg and loading,
     * take 0x00FC and 0x00FD.
     */
    public static final int img_custom_dialog_bkg = 0x7F0700F9;
    public static final int img_notification_ios = 0x7F0700FA;
    public static final int img_splash_bg = 0x7F0700FB;
    public static final int ios_edit_box_bkg = 0x7F0700FC;
    public static final int loading = 0x7F0700FD;
    /**
     * These seven constants take 0x00FE to 0x0104. Here the entry passes 0x00FF: 0x7F0700FF
     * (2131165439) is followed by 0x7F070100 (2131165440). The entry field is 16 bits, so this
     * carry stays inside the low half and leaves the type byte at 0x07.
     */
    public static final int material_ic_calendar_black_24dp = 0x7F0700FE;
    public static final int material_ic_clear_black_24dp = 0x7F0700FF;
    public static final int material_ic_edit_black_24dp = 0x7F070100;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F070101;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F070102;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7F070103;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7F070104;
    /**
     * mouse takes 0x0105, sorting after material_ because 'o' precedes 't' and before mtrl_.
     */
    public static final int mouse = 0x7F070105;
    /**
     * These nine constants take 0x0106 to 0x010E. Each dark variant directly follows its base name
     * as the longer form.
     */
    public static final int mtrl_dialog_background = 0x7F070106;
    public static final int mtrl_dropdown_arrow = 0x7F070107;
    public static final int mtrl_ic_arrow_drop_down = 0x7F070108;
    public static final int mtrl_ic_arrow_drop_up = 0x7F070109;
    public static final int mtrl_ic_cancel = 0x7F07010A;
    public static final int mtrl_ic_error = 0x7F07010B;
    public static final int mtrl_popupmenu_background = 0x7F07010C;
    public static final int mtrl_popupmenu_background_dark = 0x7F07010D;
    public static final int mtrl_tabs_default_indicator = 0x7F07010E;
    /**
     * nan, navigation_empty_icon and no_banner take 0x010F to 0x0111. nan precedes navigation
     * because 'n' precedes 'v'.
     */
    public static final int nan = 0x7F07010F;
    public static final int navigation_empty_icon = 0x7F070110;
    public static final int no_banner = 0x7F070111;
    /**
     * These twelve constants take 0x0112 to 0x011D. notify_panel_notification_icon_bg comes last
     * because "notify" sorts after "notification", with 'y' above 'i' at the sixth character.
     */
    public static final int notification_action_background = 0x7F070112;
    public static final int notification_bg = 0x7F070113;
    public static final int notification_bg_low = 0x7F070114;
    public static final int notification_bg_low_normal = 0x7F070115;
    public static final int notification_bg_low_pressed = 0x7F070116;
    public static final int notification_bg_normal = 0x7F070117;
    public static final int notification_bg_normal_pressed = 0x7F070118;
    public static final int notification_icon_background = 0x7F070119;
    public static final int notification_template_icon_bg = 0x7F07011A;
    public static final int notification_template_icon_low_bg = 0x7F07011B;
    public static final int notification_tile_bg = 0x7F07011C;
    public static final int notify_panel_notification_icon_bg = 0x7F07011D;
    /**
     * nv takes 0x011E. The two objectbox_ names take 0x011F and 0x0120, oval_red takes 0x0121 and
     * pb_color takes 0x0122.
     */
    public static final int nv = 0x7F07011E;
    public static final int objectbox_notification = 0x7F07011F;
    public static final int objectbox_stop = 0x7F070120;
    public static final int oval_red = 0x7F070121;
    public static final int pb_color = 0x7F070122;
    /**
     * This constant and the next 61 take 0x0123 to 0x0160, which is decimal 291 to 352 and 62 ids.
     */
    public static final int ps_album_bg = 0x7F070123;
    public static final int ps_anim_progress = 0x7F070124;
    public static final int ps_audio_placeholder = 0x7F070125;
    public static final int ps_btn_left_bottom_selector = 0x7F070126;
    public static final int ps_btn_left_normal = 0x7F070127;
    public static final int ps_btn_left_select = 0x7F070128;
    public static final int ps_btn_right_bottom_selector = 0x7F070129;
    public static final int ps_btn_right_normal = 0x7F07012A;
    public static final int ps_btn_right_select = 0x7F07012B;
    public static final int ps_btn_selector = 0x7F07012C;
    public static final int ps_cancel_default_bg = 0x7F07012D;
    public static final int ps_checkbox_selector = 0x7F07012E;
    public static final int ps_default_num_oval_normal = 0x7F07012F;
    public static final int ps_default_num_oval_selected = 0x7F070130;
    public static final int ps_default_num_selector = 0x7F070131;
    public static final int ps_dialog_loading_bg = 0x7F070132;
    public static final int ps_dialog_shadow = 0x7F070133;
    public static final int ps_gif_tag = 0x7F070134;
    /**
     * These 26 constants with the ps_ic_ prefix take 0x0135 to 0x014E. Each longer name, such as
     * the _placeholder, _play or _back forms, follows its shorter prefix.
     */
    public static final int ps_ic_audio = 0x7F070135;
    public static final int ps_ic_audio_placeholder = 0x7F070136;
    public static final int ps_ic_audio_play = 0x7F070137;
    public static final int ps_ic_audio_play_cover = 0x7F070138;
    public static final int ps_ic_audio_stop = 0x7F070139;
    public static final int ps_ic_back = 0x7F07013A;
    public static final int ps_ic_black_back = 0x7F07013B;
    public static final int ps_ic_camera = 0x7F07013C;
    public static final int ps_ic_default_arrow = 0x7F07013D;
    public static final int ps_ic_delete = 0x7F07013E;
    public static final int ps_ic_editor = 0x7F07013F;
    public static final int ps_ic_fast_play = 0x7F070140;
    public static final int ps_ic_grey_arrow = 0x7F070141;
    public static final int ps_ic_no_data = 0x7F070142;
    public static final int ps_ic_normal = 0x7F070143;
    public static final int ps_ic_normal_back = 0x7F070144;
    public static final int ps_ic_placeholder = 0x7F070145;
    public static final int ps_ic_preview_selected = 0x7F070146;
    public static final int ps_ic_progress = 0x7F070147;
    public static final int ps_ic_seek_bar_thumb = 0x7F070148;
    public static final int ps_ic_selected = 0x7F070149;
    public static final int ps_ic_shadow_bg = 0x7F07014A;
    public static final int ps_ic_slow_audio = 0x7F07014B;
    public static final int ps_ic_trans_1px = 0x7F07014C;
    public static final int ps_ic_video = 0x7F07014D;
    public static final int ps_ic_video_play = 0x7F07014E;
    /**
     * The rest of this group takes 0x014F to 0x0160. ps_image_placeholder precedes
     * ps_item_select_bg because 'm' precedes 't'.
     */
    public static final int ps_image_placeholder = 0x7F07014F;
    public static final int ps_item_select_bg = 0x7F070150;
    public static final int ps_layer_progress = 0x7F070151;
    public static final int ps_num_oval = 0x7F070152;
    public static final int ps_orange_oval = 0x7F070153;
    public static final int ps_original_checkbox = 0x7F070154;
    public static final int ps_original_wechat_normal = 0x7F070155;
    public static final int ps_original_wechat_selected = 0x7F070156;
    public static final int ps_preview_checkbox_selector = 0x7F070157;
    public static final int ps_preview_gallery_bg = 0x7F070158;
    public static final int ps_preview_gallery_frame = 0x7F070159;
    public static final int ps_seek_bar_thumb_normal = 0x7F07015A;
    public static final int ps_seek_bar_thumb_pressed = 0x7F07015B;
    public static final int ps_select_complete_bg = 0x7F07015C;
    public static final int ps_select_complete_normal_bg = 0x7F07015D;
    public static final int ps_transparent_space = 0x7F07015E;
    public static final int ps_view_normal = 0x7F07015F;
    public static final int ps_view_press = 0x7F070160;
    /**
     * This constant and the next 52 take 0x0161 to 0x0195, which is decimal 353 to 405 and 53 ids.
     */
    public static final int qmui_dialog_bg = 0x7F070161;
    public static final int qmui_divider = 0x7F070162;
    public static final int qmui_divider_bottom_bitmap = 0x7F070163;
    public static final int qmui_divider_top_bitmap = 0x7F070164;
    public static final int qmui_edittext_bg_border_bottom = 0x7F070165;
    public static final int qmui_icon_checkbox_checked = 0x7F070166;
    public static final int qmui_icon_checkbox_normal = 0x7F070167;
    public static final int qmui_icon_checkmark = 0x7F070168;
    public static final int qmui_icon_chevron = 0x7F070169;
    public static final int qmui_icon_notify_done = 0x7F07016A;
    public static final int qmui_icon_notify_error = 0x7F07016B;
    public static final int qmui_icon_notify_info = 0x7F07016C;
    public static final int qmui_icon_switch_checked = 0x7F07016D;
    public static final int qmui_icon_switch_normal = 0x7F07016E;
    public static final int qmui_icon_tip_new = 0x7F07016F;
    public static final int qmui_icon_topbar_back = 0x7F070170;
    /**
     * These fourteen constants take 0x0171 to 0x017E. Each _inset_left_pressed name sorts before
     * its _inset_pressed name ('l' before 'p'), and each plain _pressed name comes after every
     * _inset form ('i' before 'p').
     */
    public static final int qmui_list_item_bg_with_border_bottom = 0x7F070171;
    public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7F070172;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7F070173;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7F070174;
    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7F070175;
    public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7F070176;
    public static final int qmui_list_item_bg_with_border_top = 0x7F070177;
    public static final int qmui_list_item_bg_with_border_top_inset = 0x7F070178;
    public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7F070179;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7F07017A;
    public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7F07017B;
    public static final int qmui_list_item_bg_with_border_top_pressed = 0x7F07017C;
    public static final int qmui_list_item_bg_with_double_border = 0x7F07017D;
    public static final int qmui_list_item_bg_with_double_border_pressed = 0x7F07017E;
    public static final int qmui_popup_arrow_down = 0x7F07017F;
    public static final int qmui_popup_arrow_up = 0x7F070180;
    public static final int qmui_popup_bg = 0x7F070181;
    /**
     * These thirteen constants take 0x0182 to 0x018E. The whole qmui_s_ run comes before
     * qmui_sign_count_view_bg because '_' is below 'i'.
     */
    public static final int qmui_s_checkbox = 0x7F070182;
    public static final int qmui_s_dialog_check_mark = 0x7F070183;
    public static final int qmui_s_icon_switch = 0x7F070184;
    public static final int qmui_s_list_item_bg_with_border_bottom = 0x7F070185;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7F070186;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7F070187;
    public static final int qmui_s_list_item_bg_with_border_double = 0x7F070188;
    public static final int qmui_s_list_item_bg_with_border_none = 0x7F070189;
    public static final int qmui_s_list_item_bg_with_border_top = 0x7F07018A;
    public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7F07018B;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7F07018C;
    public static final int qmui_s_switch_thumb = 0x7F07018D;
    public static final int qmui_s_switch_track = 0x7F07018E;
    public static final int qmui_sign_count_view_bg = 0x7F07018F;
    public static final int qmui_switch_thumb = 0x7F070190;
    public static final int qmui_switch_thumb_checked = 0x7F070191;
    public static final int qmui_switch_track = 0x7F070192;
    public static final int qmui_switch_track_checked = 0x7F070193;
    public static final int qmui_tip_dialog_bg = 0x7F070194;
    public static final int qmui_tips_point = 0x7F070195;
    /**
     * This constant and the next 41 take 0x0196 to 0x01BF, which is decimal 406 to 447 and 42 ids.
     * rect_dark sorts between the bottom_dialog and dialog_ names because "da" precedes "di".
     */
    public static final int rect_bottom_dialog = 0x7F070196;
    public static final int rect_bottom_dialog_dark = 0x7F070197;
    public static final int rect_dark = 0x7F070198;
    public static final int rect_dialog_ios_bottom_press_dark = 0x7F070199;
    public static final int rect_dialog_ios_bottom_press_light = 0x7F07019A;
    public static final int rect_dialog_ios_top_press_dark = 0x7F07019B;
    public static final int rect_dialog_ios_top_press_light = 0x7F07019C;
    public static final int rect_ios_edit_box_bkg_focus = 0x7F07019D;
    public static final int rect_ios_edit_box_bkg_normal = 0x7F07019E;
    public static final int rect_light = 0x7F07019F;
    public static final int rect_menu_bkg_ios = 0x7F0701A0;
    public static final int rect_menu_ios_bottom_press_dark = 0x7F0701A1;
    public static final int rect_menu_ios_bottom_press_light = 0x7F0701A2;
    public static final int rect_menu_ios_center_press = 0x7F0701A3;
    public static final int rect_menu_ios_press_dark = 0x7F0701A4;
    public static final int rect_menu_ios_press_light = 0x7F0701A5;
    public static final int rect_menu_ios_top_press_dark = 0x7F0701A6;
    public static final int rect_menu_ios_top_press_light = 0x7F0701A7;
    public static final int rect_miui_button_blue_dark_normal = 0x7F0701A8;
    public static final int rect_miui_button_blue_dark_press = 0x7F0701A9;
    public static final int rect_miui_button_blue_light_normal = 0x7F0701AA;
    public static final int rect_miui_button_blue_light_press = 0x7F0701AB;
    public static final int rect_miui_button_gray_dark_normal = 0x7F0701AC;
    public static final int rect_miui_button_gray_dark_press = 0x7F0701AD;
    public static final int rect_miui_button_gray_light_normal = 0x7F0701AE;
    public static final int rect_miui_button_gray_light_press = 0x7F0701AF;
    public static final int rect_miui_editbox_bkg_dark_focus = 0x7F0701B0;
    public static final int rect_miui_editbox_bkg_dark_normal = 0x7F0701B1;
    public static final int rect_miui_editbox_bkg_light_focus = 0x7F0701B2;
    public static final int rect_miui_editbox_bkg_light_normal = 0x7F0701B3;
    public static final int rect_selectdialog_ios_bkg_dark = 0x7F0701B4;
    public static final int rect_selectdialog_ios_bkg_light = 0x7F0701B5;
    public static final int rect_selectdialog_ios_left = 0x7F0701B6;
    public static final int rect_selectdialog_ios_left_press_dark = 0x7F0701B7;
    public static final int rect_selectdialog_ios_left_press_light = 0x7F0701B8;
    public static final int rect_selectdialog_ios_right = 0x7F0701B9;
    public static final int rect_selectdialog_ios_right_press_dark = 0x7F0701BA;
    public static final int rect_selectdialog_ios_right_press_light = 0x7F0701BB;
    public static final int rect_selectdialog_miui_bkg_dark = 0x7F0701BC;
    public static final int rect_selectdialog_miui_bkg_light = 0x7F0701BD;
    public static final int rect_share_material_tab = 0x7F0701BE;
    public static final int rect_share_material_tab_dark = 0x7F0701BF;
    /**
     * These two constants take 0x01C0 and 0x01C1, with the _dark form after its base name.
     */
    public static final int scrollbar_vertical_track = 0x7F0701C0;
    public static final int scrollbar_vertical_track_dark = 0x7F0701C1;
    /**
     * These five constants take 0x01C2 to 0x01C6. selector_pickerview_btn follows the four sel_
     * names because '_' is below 'e'.
     */
    public static final int sel_bg_vip = 0x7F0701C2;
    public static final int sel_gold_bg = 0x7F0701C3;
    public static final int sel_vip_bg = 0x7F0701C4;
    public static final int sel_voice_pan = 0x7F0701C5;
    public static final int selector_pickerview_btn = 0x7F0701C6;
    /**
     * This constant and the next 39 take 0x01C7 to 0x01EE, which is decimal 455 to 494 and 40 ids.
     * The sh_r_ names precede sh_rd because '_' is below 'd'.
     */
    public static final int sh_bi_check = 0x7F0701C7;
    public static final int sh_bi_uncheck = 0x7F0701C8;
    public static final int sh_chat_right = 0x7F0701C9;
    public static final int sh_circle = 0x7F0701CA;
    public static final int sh_circle_sound = 0x7F0701CB;
    public static final int sh_color_selected = 0x7F0701CC;
    public static final int sh_comment_bg = 0x7F0701CD;
    public static final int sh_ddd = 0x7F0701CE;
    public static final int sh_dot_red = 0x7F0701CF;
    public static final int sh_dot_white = 0x7F0701D0;
    public static final int sh_f2_r_5 = 0x7F0701D1;
    public static final int sh_gift_box_bg = 0x7F0701D2;
    public static final int sh_gold_btn = 0x7F0701D3;
    public static final int sh_main_bg = 0x7F0701D4;
    public static final int sh_offline_oval = 0x7F0701D5;
    public static final int sh_online_oval = 0x7F0701D6;
    public static final int sh_progress = 0x7F0701D7;
    public static final int sh_r_bg_5 = 0x7F0701D8;
    public static final int sh_r_bg_w_5 = 0x7F0701D9;
    public static final int sh_r_main_10 = 0x7F0701DA;
    public static final int sh_rd = 0x7F0701DB;
    /**
     * sh_rd_12dp, sh_rd_30dp and sh_rd_333 sort character by character, so 30dp comes before 333
     * because '0' precedes '3', whatever the numbers' sizes.
     */
    public static final int sh_rd_12dp = 0x7F0701DC;
    public static final int sh_rd_30dp = 0x7F0701DD;
    public static final int sh_rd_333 = 0x7F0701DE;
    public static final int sh_rd_5 = 0x7F0701DF;
    public static final int sh_rd_chat = 0x7F0701E0;
    public static final int sh_rd_ddd = 0x7F0701E1;
    public static final int sh_rd_ddd_bg = 0x7F0701E2;
    public static final int sh_rd_gift = 0x7F0701E3;
    public static final int sh_rd_main_new = 0x7F0701E4;
    public static final int sh_rd_top_10 = 0x7F0701E5;
    public static final int sh_rd_white_bg = 0x7F0701E6;
    public static final int sh_send = 0x7F0701E7;
    public static final int sh_send_gift = 0x7F0701E8;
    public static final int sh_vip_check = 0x7F0701E9;
    public static final int sh_vip_uncheck = 0x7F0701EA;
    public static final int sh_white_rd_10_bg = 0x7F0701EB;
    public static final int sh_white_rd_5_bg = 0x7F0701EC;
    public static final int sh_white_stoke = 0x7F0701ED;
    public static final int sh_zhe_kou = 0x7F0701EE;
    /**
     * These three constants take 0x01EF to 0x01F1, and shape_main_bg takes 0x01F2. They all sort
     * after sh_zhe_kou because '_' is below 'a'.
     */
    public static final int shadow_bottom = 0x7F0701EF;
    public static final int shadow_left = 0x7F0701F0;
    public static final int shadow_right = 0x7F0701F1;
    public static final int shape_main_bg = 0x7F0701F2;
    /**
     * These eight constants take 0x01F3 to 0x01FA. shp_trans_20 precedes shp_tx because 'r'
     * precedes 'x'.
     */
    public static final int shp_chat_left = 0x7F0701F3;
    public static final int shp_rd_ddd = 0x7F0701F4;
    public static final int shp_rd_f7_bg = 0x7F0701F5;
    public static final int shp_text_bg_r_3 = 0x7F0701F6;
    public static final int shp_top_rd = 0x7F0701F7;
    public static final int shp_trans_20 = 0x7F0701F8;
    public static final int shp_tx = 0x7F0701F9;
    public static final int shp_vip_btn = 0x7F0701FA;
    /**
     * test_custom_background, timeout and title_bar_bg take 0x01FB to 0x01FD, and the two tooltip_
     * names take 0x01FE and 0x01FF.
     */
    public static final int test_custom_background = 0x7F0701FB;
    public static final int timeout = 0x7F0701FC;
    public static final int title_bar_bg = 0x7F0701FD;
    public static final int tooltip_frame_dark = 0x7F0701FE;
    public static final int tooltip_frame_light = 0x7F0701FF;
    /**
     * This last constant takes entry 0x0200, decimal 512, so its id is 2131165184 + 512 =
     * 2131165696. The range 6 to 512 holds 507 ids, one for each field. If two fields held the
     * same value, both names would reach the same resource through any API that takes the id.
     */
    public static final int white_radius = 0x7F070200;

    /**
     * Every member is static, so no instance is needed. This private constructor keeps code
     * outside the class from creating one.
     */
    private R$drawable() {
    }
}
