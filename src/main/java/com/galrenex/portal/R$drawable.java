/*
 * Gives each drawable in the app's resource table a fixed int handle, so Java code can pass a
 * compile-time constant where Android expects a drawable id instead of looking a name up at run
 * time. The class has no state and no methods, only 628 static constants and a private
 * constructor. The ids run without a gap from 0x7f080007 to 0x7f08027a, and each declaration is
 * exactly one above the one before it. So, counting from zero, the entry index of any constant is
 * its position in the list plus 7. Callers read the fields directly, and nothing has to be called
 * or set up first.
 */
package com.galrenex.portal;

/**
 * Holds the integer ids of the drawable resources of package com.galrenex.portal. Each value
 * follows the Android resource-id layout 0xPPTTEEEE: a package byte (0x7f), a type byte (0x08),
 * and a 16-bit entry index. Every constant here shares the 0x7f08 prefix, so the ids differ only
 * in their low 16 bits. The values must match the resource table packaged with the app. An id that
 * points at another entry quietly loads the wrong drawable. An id with no entry at all makes
 * Resources throw Resources.NotFoundException. None of the values is 0, which Android treats as
 * "no resource".
 */
public final class R$drawable {
  /**
   * Lowest id in the class. Masking with 0xFFFF gives entry 7, (id >>> 16) & 0xFF gives the type
   * byte 0x08, and id >>> 24 gives 0x7f. In decimal, which is how ids usually show up in logs,
   * 0x7f080007 is 2131230727: the shared base 2131230720 plus the entry.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  /**
   * These are static final ints with constant initializers, so the Java compiler copies the
   * literal value into every class that reads them. After a value here changes, every class that
   * uses it must be recompiled, or it keeps the old number.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  /**
   * As compile-time constants, these names can serve as case labels in a switch over an int id. No
   * two constants in this class share a value, so such a switch never hits a duplicate-label
   * error.
   */
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  /**
   * Every id has a top byte of 0x7f, below 0x80, so each value is a positive int. Plain signed
   * comparison therefore orders these ids the same way their hex digits do.
   */
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * The suffixes 000 and 015 differ by 15, but the ids 0x7f08000c and 0x7f08000d differ by 1.
   * Digits inside a name have no arithmetic tie to the entry index.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  /**
   * The suffixes 00001 and 00012 differ by 11, while 0x7f080014 and 0x7f080015 differ by 1. Adding
   * the suffix gap to one id would land on an unrelated entry (0x7f08001f), not on its sibling.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  /**
   * Worked decode: the low half of 0x7f08001c is 0x001c, entry 28, and the decimal form is
   * 2131230748. While the packaged table matches, Resources.getResourceEntryName on that value
   * returns abc_ic_ab_back_material.
   */
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  
  public static final int abc_item_background_holo_dark = 0x7f080029;
  
  public static final int abc_item_background_holo_light = 0x7f08002a;
  
  public static final int abc_list_divider_material = 0x7f08002b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  
  public static final int abc_list_focused_holo = 0x7f08002d;
  
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_holo_light = 0x7f080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  
  public static final int abc_ratingbar_material = 0x7f08003a;
  
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  
  public static final int abc_seekbar_track_material = 0x7f080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  
  public static final int abc_star_black_48dp = 0x7f080046;
  
  public static final int abc_star_half_black_48dp = 0x7f080047;
  
  public static final int abc_switch_thumb_material = 0x7f080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  
  public static final int abc_tab_indicator_material = 0x7f08004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_text_cursor_material = 0x7f08004c;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_material = 0x7f080054;
  
  /**
   * Last name with the abc_ prefix. That prefix covers entries 7 through 85 (0x07 to 0x55), which
   * is 79 consecutive ids with no other name between them.
   */
  public static final int abc_vector_test = 0x7f080055;
  
  /**
   * The entry moves from 0x55 to 0x56 with no gap. The same one-step increase holds between every
   * pair of neighbouring constants in this class.
   */
  public static final int actionsheet_bottom = 0x7f080056;
  
  public static final int actionsheet_normal = 0x7f080057;
  
  public static final int actionsheet_single = 0x7f080058;
  
  public static final int actionsheet_top = 0x7f080059;
  
  public static final int address_blue = 0x7f08005a;
  
  public static final int address_gray = 0x7f08005b;
  
  /**
   * The alivc_ names start here at entry 92 (0x5c) and end at entry 159 (0x9f) with
   * alivc_watermark_icon, giving 68 consecutive ids.
   */
  public static final int alivc_barrage = 0x7f08005c;
  
  /**
   * Decode check: 0x7f08005d is entry 93, decimal 2131230813, which is one above alivc_barrage.
   */
  public static final int alivc_brightness = 0x7f08005d;
  
  public static final int alivc_delect_white = 0x7f08005e;
  
  public static final int alivc_dialog_error_bg = 0x7f08005f;
  
  public static final int alivc_dialog_gesture_bg = 0x7f080060;
  
  public static final int alivc_dialog_seek_thumb = 0x7f080061;
  
  public static final int alivc_dialog_voice_down = 0x7f080062;
  
  public static final int alivc_dialog_voice_up = 0x7f080063;
  
  public static final int alivc_download_downloading = 0x7f080064;
  
  public static final int alivc_fillet_bg_shape = 0x7f080065;
  
  public static final int alivc_guide_center = 0x7f080066;
  
  public static final int alivc_guide_left = 0x7f080067;
  
  public static final int alivc_guide_right = 0x7f080068;
  
  public static final int alivc_info_seekbar_bg_blue = 0x7f080069;
  
  public static final int alivc_info_seekbar_bg_green = 0x7f08006a;
  
  public static final int alivc_info_seekbar_bg_orange = 0x7f08006b;
  
  public static final int alivc_info_seekbar_bg_red = 0x7f08006c;
  
  public static final int alivc_info_seekbar_thumb_blue = 0x7f08006d;
  
  public static final int alivc_info_seekbar_thumb_green = 0x7f08006e;
  
  public static final int alivc_info_seekbar_thumb_orange = 0x7f08006f;
  
  public static final int alivc_info_seekbar_thumb_red = 0x7f080070;
  
  public static final int alivc_infobar_bg = 0x7f080071;
  
  public static final int alivc_input_danmaku_icon = 0x7f080072;
  
  public static final int alivc_input_danmu_bg = 0x7f080073;
  
  public static final int alivc_input_et_danmu_bg = 0x7f080074;
  
  public static final int alivc_light_down = 0x7f080075;
  
  public static final int alivc_light_up = 0x7f080076;
  
  public static final int alivc_list_item_selector = 0x7f080077;
  
  public static final int alivc_loading_10 = 0x7f080078;
  
  public static final int alivc_more = 0x7f080079;
  
  public static final int alivc_player_bg_trailer_play_tips = 0x7f08007a;
  
  public static final int alivc_player_icon_right_back_arrow = 0x7f08007b;
  
  public static final int alivc_player_icon_trailer_play_again = 0x7f08007c;
  
  public static final int alivc_player_icon_trailer_vip_tips = 0x7f08007d;
  
  public static final int alivc_player_red_rectangle_bg_trailer_shape = 0x7f08007e;
  
  /**
   * Entry 127 is 0x7f, the same digits as the package byte. For 0x7f08007f, both id >>> 24 and id
   * & 0xFF give 0x7f, and only the bit position tells the two fields apart.
   */
  public static final int alivc_playstate_pause = 0x7f08007f;
  
  /**
   * Entry 128 (0x80). Only the low 16 bits carry the index, so the value stays positive:
   * 0x7f080080 is 2131230848.
   */
  public static final int alivc_playstate_play = 0x7f080080;
  
  public static final int alivc_rate_btn_nomal = 0x7f080081;
  
  public static final int alivc_recorder = 0x7f080082;
  
  public static final int alivc_refresh_blue = 0x7f080083;
  
  public static final int alivc_refresh_green = 0x7f080084;
  
  public static final int alivc_refresh_orange = 0x7f080085;
  
  public static final int alivc_refresh_red = 0x7f080086;
  
  public static final int alivc_rr_bg_blue = 0x7f080087;
  
  public static final int alivc_rr_bg_green = 0x7f080088;
  
  public static final int alivc_rr_bg_orange = 0x7f080089;
  
  public static final int alivc_rr_bg_red = 0x7f08008a;
  
  public static final int alivc_rr_bg_white = 0x7f08008b;
  
  public static final int alivc_screen_cast = 0x7f08008c;
  
  public static final int alivc_screen_cost_pointer_red_shape = 0x7f08008d;
  
  public static final int alivc_screen_costing_background = 0x7f08008e;
  
  public static final int alivc_screen_lock = 0x7f08008f;
  
  /**
   * The pair at entries 144 and 145 (0x90, 0x91) differs only in the last bit, like every adjacent
   * pair here. Reading one id as the other swaps the two drawables without any error.
   */
  public static final int alivc_screen_mode_large = 0x7f080090;
  
  public static final int alivc_screen_mode_small = 0x7f080091;
  
  public static final int alivc_screen_shot = 0x7f080092;
  
  public static final int alivc_screen_unlock = 0x7f080093;
  
  public static final int alivc_seek_forward = 0x7f080094;
  
  public static final int alivc_seek_rewind = 0x7f080095;
  
  public static final int alivc_seekbar_thumb_blue = 0x7f080096;
  
  public static final int alivc_speed_dot_blue = 0x7f080097;
  
  public static final int alivc_speed_dot_green = 0x7f080098;
  
  public static final int alivc_speed_dot_orange = 0x7f080099;
  
  public static final int alivc_speed_dot_red = 0x7f08009a;
  
  public static final int alivc_titlebar_bg = 0x7f08009b;
  
  public static final int alivc_volume_img = 0x7f08009c;
  
  public static final int alivc_volume_mute = 0x7f08009d;
  
  public static final int alivc_volume_unmute = 0x7f08009e;
  
  public static final int alivc_watermark_icon = 0x7f08009f;
  
  /**
   * Entry 160, 0x7f0800a0. The low byte rolls from 0x9f to 0xa0, an ordinary carry inside the
   * 16-bit entry field that leaves the 0x7f08 prefix as it is.
   */
  public static final int anination_h5_loading = 0x7f0800a0;
  
  public static final int anination_portal_loading = 0x7f0800a1;
  
  public static final int anination_smart_refresh_loading = 0x7f0800a2;
  
  public static final int area_select_num_bg = 0x7f0800a3;
  
  public static final int attendance_mid_type_selector = 0x7f0800a4;
  
  public static final int attendance_month_type_selector = 0x7f0800a5;
  
  public static final int attendance_week_type_selector = 0x7f0800a6;
  
  public static final int avd_hide_password = 0x7f0800a7;
  
  public static final int avd_show_password = 0x7f0800a8;
  
  public static final int bg_dialog_my = 0x7f0800a9;
  
  public static final int bg_radius_black60 = 0x7f0800aa;
  
  public static final int blue_white_color_selector = 0x7f0800ab;
  
  public static final int brvah_sample_footer_loading = 0x7f0800ac;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f0800ad;
  
  /**
   * The btn_ names span entries 174 to 188 (0xae to 0xbc), 15 ids in a row.
   */
  public static final int btn_blue_shap = 0x7f0800ae;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f0800af;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b0;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b1;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b2;
  
  public static final int btn_gray_shap = 0x7f0800b3;
  
  public static final int btn_gray_tag_shap = 0x7f0800b4;
  
  public static final int btn_key = 0x7f0800b5;
  
  public static final int btn_key_26 = 0x7f0800b6;
  
  public static final int btn_radio_off_mtrl = 0x7f0800b7;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b8;
  
  public static final int btn_radio_on_mtrl = 0x7f0800b9;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ba;
  
  public static final int btn_red_shap = 0x7f0800bb;
  
  public static final int btn_round_bkg = 0x7f0800bc;
  
  public static final int button_text_color = 0x7f0800bd;
  
  /**
   * The three certificate_status_ ids are entries 190 to 192 (0xbe to 0xc0). The spelling of each
   * name is fixed here exactly as declared, since code refers to the field name.
   */
  public static final int certificate_status_gray = 0x7f0800be;
  
  public static final int certificate_status_grren = 0x7f0800bf;
  
  public static final int certificate_status_orange = 0x7f0800c0;
  
  public static final int checkbox_selsctor = 0x7f0800c1;
  
  public static final int circle_trans_black = 0x7f0800c2;
  
  public static final int circle_white = 0x7f0800c3;
  
  /**
   * The crop__ names, with their double underscore, take entries 196 to 201 (0xc4 to 0xc9), six
   * consecutive ids.
   */
  public static final int crop__divider = 0x7f0800c4;
  
  public static final int crop__ic_cancel = 0x7f0800c5;
  
  public static final int crop__ic_done = 0x7f0800c6;
  
  public static final int crop__selectable_background = 0x7f0800c7;
  
  public static final int crop__texture = 0x7f0800c8;
  
  public static final int crop__tile = 0x7f0800c9;
  
  public static final int cursor_shape = 0x7f0800ca;
  
  public static final int cursor_shape_height29 = 0x7f0800cb;
  
  public static final int dark1b_gray9b_select = 0x7f0800cc;
  
  public static final int default_dialog_text_background = 0x7f0800cd;
  
  public static final int default_side_background = 0x7f0800ce;
  
  /**
   * Entry 207 (0xcf), decimal 2131230927. The next constant, design_ic_visibility, is 0xd0.
   */
  public static final int design_fab_background = 0x7f0800cf;
  
  public static final int design_ic_visibility = 0x7f0800d0;
  
  public static final int design_ic_visibility_off = 0x7f0800d1;
  
  public static final int design_password_eye = 0x7f0800d2;
  
  public static final int design_snackbar_background = 0x7f0800d3;
  
  public static final int dialog_text_bg = 0x7f0800d4;
  
  public static final int et_clear = 0x7f0800d5;
  
  public static final int eyes_no = 0x7f0800d6;
  
  public static final int eyes_open = 0x7f0800d7;
  
  /**
   * fresh_loading_01 to fresh_loading_08 hold entries 216 to 223 (0xd8 to 0xdf). In this table
   * fresh_loading_01 + 7 therefore equals fresh_loading_08, but that arithmetic holds only while
   * the eight values stay contiguous.
   */
  public static final int fresh_loading_01 = 0x7f0800d8;
  
  public static final int fresh_loading_02 = 0x7f0800d9;
  
  public static final int fresh_loading_03 = 0x7f0800da;
  
  public static final int fresh_loading_04 = 0x7f0800db;
  
  public static final int fresh_loading_05 = 0x7f0800dc;
  
  public static final int fresh_loading_06 = 0x7f0800dd;
  
  public static final int fresh_loading_07 = 0x7f0800de;
  
  /**
   * Entry 223 ends that run of eight. The next constant, function_check_select, is entry 224, so
   * fresh_loading_01 + 8 is already a different name.
   */
  public static final int fresh_loading_08 = 0x7f0800df;
  
  public static final int function_check_select = 0x7f0800e0;
  
  public static final int gray_slid_bg = 0x7f0800e1;
  
  public static final int home_bg_white_corner = 0x7f0800e2;
  
  public static final int home_bt_blue_new = 0x7f0800e3;
  
  public static final int home_bt_gray_new = 0x7f0800e4;
  
  public static final int home_mycalender_red_point = 0x7f0800e5;
  
  /**
   * Entry 230, 0x7f0800e6, decimal 2131230950.
   */
  public static final int ic_back = 0x7f0800e6;
  
  /**
   * Resources.getIdentifier for this name with type "drawable" yields the same 0x7f0800e7 while
   * the packaged table matches. When the name is absent, that lookup returns 0, which is never
   * equal to any constant here.
   */
  public static final int ic_clock_black_24dp = 0x7f0800e7;
  
  public static final int ic_keyboard_black_24dp = 0x7f0800e8;
  
  public static final int ic_kuaite_big = 0x7f0800e9;
  
  /**
   * ic_launcher_background and ic_launcher_foreground sit at adjacent entries 234 and 235 (0xea,
   * 0xeb).
   */
  public static final int ic_launcher_background = 0x7f0800ea;
  
  public static final int ic_launcher_foreground = 0x7f0800eb;
  
  public static final int ic_mtrl_checked_circle = 0x7f0800ec;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0800ed;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800ee;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0800ef;
  
  public static final int icon_checkbox_gray = 0x7f0800f0;
  
  public static final int icon_checkbox_green = 0x7f0800f1;
  
  public static final int icon_longvideo_refresh = 0x7f0800f2;
  
  /**
   * Entry 243 (0xf3), decimal 2131230963.
   */
  public static final int img_today = 0x7f0800f3;
  
  public static final int ios_back_drawable = 0x7f0800f4;
  
  public static final int ios_back_drawable_blue = 0x7f0800f5;
  
  public static final int ios_thumb = 0x7f0800f6;
  
  public static final int ios_thumb_disable = 0x7f0800f7;
  
  public static final int ios_thumb_selector = 0x7f0800f8;
  
  public static final int ksw_md_thumb = 0x7f0800f9;
  
  public static final int kuaite_theme_bg = 0x7f0800fa;
  
  public static final int lauch_quecteam = 0x7f0800fb;
  
  public static final int launch_bottom = 0x7f0800fc;
  
  public static final int launch_style_bg = 0x7f0800fd;
  
  public static final int launch_top = 0x7f0800fe;
  
  /**
   * Entry 255 (0xff) is the largest index that fits in one byte. Keeping only the low 8 bits of
   * the next id would give 0x00, so entry decoding must mask the full low 16 bits with 0xFFFF.
   */
  public static final int learning_center_blue = 0x7f0800ff;
  
  /**
   * Entry 256, 0x7f080100, decimal 2131230976. This is the first id whose entry needs a third hex
   * digit.
   */
  public static final int learning_center_gray = 0x7f080100;
  
  public static final int line_dotted_gray = 0x7f080101;
  
  public static final int loading_rotate = 0x7f080102;
  
  public static final int login_blue_line_4dp = 0x7f080103;
  
  public static final int login_bt_commit = 0x7f080104;
  
  public static final int login_user_psd_bg = 0x7f080105;
  
  public static final int logion_onclick = 0x7f080106;
  
  public static final int logion_unonclick = 0x7f080107;
  
  /**
   * The material_ names take entries 264 to 273 (0x108 to 0x111). The mtrl_ names are a separate
   * prefix and come later, at 280 to 289.
   */
  public static final int material_cursor_drawable = 0x7f080108;
  
  public static final int material_ic_calendar_black_24dp = 0x7f080109;
  
  public static final int material_ic_clear_black_24dp = 0x7f08010a;
  
  public static final int material_ic_edit_black_24dp = 0x7f08010b;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08010c;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08010d;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08010e;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08010f;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080110;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080111;
  
  /**
   * message_blue and message_gray are entries 274 and 275 (0x112, 0x113). message_red_point
   * follows at 276.
   */
  public static final int message_blue = 0x7f080112;
  
  public static final int message_gray = 0x7f080113;
  
  public static final int message_red_point = 0x7f080114;
  
  public static final int mine_bt_blue = 0x7f080115;
  
  public static final int mine_bt_gray = 0x7f080116;
  
  public static final int mn_dialog_view_bg = 0x7f080117;
  
  /**
   * The mtrl_ run starts at entry 280 (0x118) and ends with mtrl_tabs_default_indicator at 289
   * (0x121), ten ids.
   */
  public static final int mtrl_dialog_background = 0x7f080118;
  
  public static final int mtrl_dropdown_arrow = 0x7f080119;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f08011a;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f08011b;
  
  public static final int mtrl_ic_cancel = 0x7f08011c;
  
  public static final int mtrl_ic_error = 0x7f08011d;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f08011e;
  
  public static final int mtrl_popupmenu_background = 0x7f08011f;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f080120;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080121;
  
  /**
   * Entry 290 (0x122), decimal 2131231010. The next two ids, 291 and 292, follow in declaration
   * order.
   */
  public static final int my_learning_bt_blue = 0x7f080122;
  
  public static final int my_learning_bt_gray = 0x7f080123;
  
  public static final int my_setting_bg_white_corner = 0x7f080124;
  
  public static final int navigation_empty_icon = 0x7f080125;
  
  public static final int next_step_bt = 0x7f080126;
  
  /**
   * The notification_ names fill entries 295 to 305 (0x127 to 0x131), 11 ids.
   * notify_panel_notification_icon_bg is a different prefix and follows at 306.
   */
  public static final int notification_action_background = 0x7f080127;
  
  public static final int notification_bg = 0x7f080128;
  
  public static final int notification_bg_low = 0x7f080129;
  
  public static final int notification_bg_low_normal = 0x7f08012a;
  
  public static final int notification_bg_low_pressed = 0x7f08012b;
  
  public static final int notification_bg_normal = 0x7f08012c;
  
  public static final int notification_bg_normal_pressed = 0x7f08012d;
  
  public static final int notification_icon_background = 0x7f08012e;
  
  public static final int notification_template_icon_bg = 0x7f08012f;
  
  public static final int notification_template_icon_low_bg = 0x7f080130;
  
  public static final int notification_tile_bg = 0x7f080131;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080132;
  
  /**
   * oa_blue and oa_gray are entries 307 and 308 (0x133, 0x134).
   */
  public static final int oa_blue = 0x7f080133;
  
  public static final int oa_gray = 0x7f080134;
  
  /**
   * The oval_ names take entries 309 to 316 (0x135 to 0x13c), eight consecutive ids.
   */
  public static final int oval_blue3e7eff_5dp = 0x7f080135;
  
  public static final int oval_graybf_5dp = 0x7f080136;
  
  public static final int oval_head_blue_bg = 0x7f080137;
  
  public static final int oval_head_blue_littel_bg = 0x7f080138;
  
  public static final int oval_head_green_bg = 0x7f080139;
  
  public static final int oval_head_orange_bg = 0x7f08013a;
  
  public static final int oval_head_red_bg = 0x7f08013b;
  
  public static final int oval_my_head_blue_bg = 0x7f08013c;
  
  /**
   * The permissionx_ names take entries 317 to 322 (0x13d to 0x142), six ids.
   */
  public static final int permissionx_default_dialog_bg = 0x7f08013d;
  
  public static final int permissionx_ic_alert = 0x7f08013e;
  
  public static final int permissionx_ic_install = 0x7f08013f;
  
  public static final int permissionx_ic_location = 0x7f080140;
  
  public static final int permissionx_ic_setting = 0x7f080141;
  
  public static final int permissionx_ic_storage = 0x7f080142;
  
  /**
   * The picture_ names run from entry 323 here to entry 403 (0x143 to 0x193) at
   * picture_wechat_select_cb, 81 consecutive ids.
   */
  public static final int picture_album_bg = 0x7f080143;
  
  public static final int picture_anim_progress = 0x7f080144;
  
  public static final int picture_audio_placeholder = 0x7f080145;
  
  public static final int picture_btn_bottom_selector = 0x7f080146;
  
  public static final int picture_btn_left_bottom_selector = 0x7f080147;
  
  public static final int picture_btn_left_false = 0x7f080148;
  
  public static final int picture_btn_left_true = 0x7f080149;
  
  public static final int picture_btn_music_shape = 0x7f08014a;
  
  public static final int picture_btn_right_bottom_selector = 0x7f08014b;
  
  public static final int picture_btn_right_false = 0x7f08014c;
  
  public static final int picture_btn_right_true = 0x7f08014d;
  
  public static final int picture_check_green = 0x7f08014e;
  
  public static final int picture_checkbox_num_selector = 0x7f08014f;
  
  public static final int picture_checkbox_selector = 0x7f080150;
  
  public static final int picture_dialog_custom_bg = 0x7f080151;
  
  public static final int picture_dialog_shadow = 0x7f080152;
  
  public static final int picture_gif_tag = 0x7f080153;
  
  public static final int picture_ic_camera = 0x7f080154;
  
  public static final int picture_ic_flash_auto = 0x7f080155;
  
  public static final int picture_ic_flash_off = 0x7f080156;
  
  public static final int picture_ic_flash_on = 0x7f080157;
  
  public static final int picture_icon_arrow_down = 0x7f080158;
  
  public static final int picture_icon_arrow_up = 0x7f080159;
  
  public static final int picture_icon_audio = 0x7f08015a;
  
  public static final int picture_icon_audio_bg = 0x7f08015b;
  
  public static final int picture_icon_back = 0x7f08015c;
  
  public static final int picture_icon_back_arrow = 0x7f08015d;
  
  /**
   * Entry 350 (0x15e), decimal 2131231070.
   */
  public static final int picture_icon_black_delete = 0x7f08015e;
  
  public static final int picture_icon_blue_org_normal = 0x7f08015f;
  
  public static final int picture_icon_camera = 0x7f080160;
  
  public static final int picture_icon_check = 0x7f080161;
  
  public static final int picture_icon_checked = 0x7f080162;
  
  public static final int picture_icon_close = 0x7f080163;
  
  public static final int picture_icon_data_error = 0x7f080164;
  
  public static final int picture_icon_def = 0x7f080165;
  
  public static final int picture_icon_def_qq = 0x7f080166;
  
  public static final int picture_icon_delete = 0x7f080167;
  
  public static final int picture_icon_delete_photo = 0x7f080168;
  
  public static final int picture_icon_editor = 0x7f080169;
  
  public static final int picture_icon_grey_org_normal = 0x7f08016a;
  
  public static final int picture_icon_more = 0x7f08016b;
  
  public static final int picture_icon_no_data = 0x7f08016c;
  
  public static final int picture_icon_orange_arrow_down = 0x7f08016d;
  
  public static final int picture_icon_orange_arrow_up = 0x7f08016e;
  
  public static final int picture_icon_org_normal = 0x7f08016f;
  
  public static final int picture_icon_org_selected = 0x7f080170;
  
  public static final int picture_icon_placeholder = 0x7f080171;
  
  public static final int picture_icon_progress = 0x7f080172;
  
  public static final int picture_icon_sel = 0x7f080173;
  
  public static final int picture_icon_sel_qq = 0x7f080174;
  
  public static final int picture_icon_shadow_bg = 0x7f080175;
  
  public static final int picture_icon_video = 0x7f080176;
  
  public static final int picture_icon_video_play = 0x7f080177;
  
  public static final int picture_icon_warning = 0x7f080178;
  
  public static final int picture_icon_wechat_check = 0x7f080179;
  
  public static final int picture_icon_wechat_down = 0x7f08017a;
  
  public static final int picture_icon_wechat_up = 0x7f08017b;
  
  /**
   * Entry 380 (0x17c), decimal 2131231100.
   */
  public static final int picture_image_placeholder = 0x7f08017c;
  
  public static final int picture_item_select_bg = 0x7f08017d;
  
  public static final int picture_layer_progress = 0x7f08017e;
  
  public static final int picture_num_oval = 0x7f08017f;
  
  public static final int picture_num_oval_blue = 0x7f080180;
  
  public static final int picture_num_oval_blue_def = 0x7f080181;
  
  public static final int picture_orange_oval = 0x7f080182;
  
  public static final int picture_original_blue_checkbox = 0x7f080183;
  
  public static final int picture_original_checkbox = 0x7f080184;
  
  public static final int picture_original_wechat_checkbox = 0x7f080185;
  
  public static final int picture_original_wechat_normal = 0x7f080186;
  
  public static final int picture_original_wechat_selected = 0x7f080187;
  
  public static final int picture_preview_gallery_border_bg = 0x7f080188;
  
  public static final int picture_sb_thumb = 0x7f080189;
  
  public static final int picture_seek_bar_thumb_normal = 0x7f08018a;
  
  public static final int picture_seek_bar_thumb_pressed = 0x7f08018b;
  
  public static final int picture_send_button_bg = 0x7f08018c;
  
  public static final int picture_send_button_default_bg = 0x7f08018d;
  
  public static final int picture_view_normal = 0x7f08018e;
  
  public static final int picture_view_press = 0x7f08018f;
  
  public static final int picture_wechat_num_oval_normal = 0x7f080190;
  
  public static final int picture_wechat_num_oval_selected = 0x7f080191;
  
  public static final int picture_wechat_num_selector = 0x7f080192;
  
  public static final int picture_wechat_select_cb = 0x7f080193;
  
  /**
   * The point_ names take entries 404 to 413 (0x194 to 0x19d), ten ids.
   */
  public static final int point_blue_3e7eff = 0x7f080194;
  
  public static final int point_blue_5dp = 0x7f080195;
  
  public static final int point_gray_5dp = 0x7f080196;
  
  public static final int point_grayb6_10dp = 0x7f080197;
  
  public static final int point_red = 0x7f080198;
  
  public static final int point_red_7dp = 0x7f080199;
  
  public static final int point_red_dark = 0x7f08019a;
  
  public static final int point_red_white_ring = 0x7f08019b;
  
  public static final int point_white_20dp = 0x7f08019c;
  
  public static final int point_yellow_ff8c29 = 0x7f08019d;
  
  /**
   * Entry 414 (0x19e), decimal 2131231134. pop_background and the popu_ names after it are
   * separate prefixes.
   */
  public static final int pop_background = 0x7f08019e;
  
  public static final int popu_courese_type_bg = 0x7f08019f;
  
  public static final int popu_courese_type_bg_left_gray = 0x7f0801a0;
  
  public static final int popu_course_type_blueline = 0x7f0801a1;
  
  public static final int popu_course_type_level_bg = 0x7f0801a2;
  
  public static final int popu_course_type_level_bg_bottomcorners = 0x7f0801a3;
  
  public static final int popu_course_type_level_bg_nocorners = 0x7f0801a4;
  
  public static final int popu_course_type_level_bg_topcorners = 0x7f0801a5;
  
  /**
   * portal_loading_01 to portal_loading_08 take entries 422 to 429 (0x1a6 to 0x1ad), ascending
   * with the suffix. They are contiguous, like the other eight-id runs in this class.
   */
  public static final int portal_loading_01 = 0x7f0801a6;
  
  public static final int portal_loading_02 = 0x7f0801a7;
  
  public static final int portal_loading_03 = 0x7f0801a8;
  
  public static final int portal_loading_04 = 0x7f0801a9;
  
  public static final int portal_loading_05 = 0x7f0801aa;
  
  public static final int portal_loading_06 = 0x7f0801ab;
  
  public static final int portal_loading_07 = 0x7f0801ac;
  
  public static final int portal_loading_08 = 0x7f0801ad;
  
  public static final int portal_my_blue = 0x7f0801ae;
  
  public static final int portal_my_gray = 0x7f0801af;
  
  public static final int positive_triangle = 0x7f0801b0;
  
  public static final int progressbar_mystudy_course = 0x7f0801b1;
  
  public static final int purple_pin = 0x7f0801b2;
  
  public static final int pwd_eye_selector = 0x7f0801b3;
  
  /**
   * qmi_animation_01 to qmi_animation_08 take entries 436 to 443 (0x1b4 to 0x1bb), which is
   * decimal 2131231156 to 2131231163.
   */
  public static final int qmi_animation_01 = 0x7f0801b4;
  
  public static final int qmi_animation_02 = 0x7f0801b5;
  
  public static final int qmi_animation_03 = 0x7f0801b6;
  
  public static final int qmi_animation_04 = 0x7f0801b7;
  
  public static final int qmi_animation_05 = 0x7f0801b8;
  
  public static final int qmi_animation_06 = 0x7f0801b9;
  
  public static final int qmi_animation_07 = 0x7f0801ba;
  
  public static final int qmi_animation_08 = 0x7f0801bb;
  
  /**
   * The ractange_ names take entries 444 to 527 (0x1bc to 0x20f). That is 84 ids, the longest run
   * that shares one prefix in this class.
   */
  public static final int ractange_blue1a1e_2dp = 0x7f0801bc;
  
  public static final int ractange_blue1a1e_2dp_stroke_1dp = 0x7f0801bd;
  
  public static final int ractange_blue1e_14dp = 0x7f0801be;
  
  public static final int ractange_blue3e7_33_2dp = 0x7f0801bf;
  
  public static final int ractange_blue_1dp = 0x7f0801c0;
  
  public static final int ractange_blue_20dp = 0x7f0801c1;
  
  public static final int ractange_blue_21dp = 0x7f0801c2;
  
  public static final int ractange_blue_asign_20dp = 0x7f0801c3;
  
  public static final int ractange_blue_left5dp_selector = 0x7f0801c4;
  
  public static final int ractange_blue_left5dp_unselect = 0x7f0801c5;
  
  public static final int ractange_blue_mid5dp_selector = 0x7f0801c6;
  
  public static final int ractange_blue_mid5dp_unselector = 0x7f0801c7;
  
  public static final int ractange_blue_right5dp_selector = 0x7f0801c8;
  
  public static final int ractange_blue_right5dp_unselect = 0x7f0801c9;
  
  public static final int ractange_blue_slid_20dp = 0x7f0801ca;
  
  public static final int ractange_blue_to_evaluate = 0x7f0801cb;
  
  public static final int ractange_blue_unable_21dp = 0x7f0801cc;
  
  public static final int ractange_blued8e5ff_2dp = 0x7f0801cd;
  
  public static final int ractange_bluee2_bl10dp_tr10dp = 0x7f0801ce;
  
  public static final int ractange_dark_b200_2dp = 0x7f0801cf;
  
  public static final int ractange_dark_slid_20dp = 0x7f0801d0;
  
  public static final int ractange_drak_1b_6dp = 0x7f0801d1;
  
  public static final int ractange_f9_ff_14dp = 0x7f0801d2;
  
  public static final int ractange_faf5f6_7dp = 0x7f0801d3;
  
  public static final int ractange_fafafa_9dp = 0x7f0801d4;
  
  public static final int ractange_gradient_blue_0dp = 0x7f0801d5;
  
  public static final int ractange_gray4d1b_14dp = 0x7f0801d6;
  
  public static final int ractange_gray_21dp = 0x7f0801d7;
  
  public static final int ractange_gray_cancel_apply = 0x7f0801d8;
  
  public static final int ractange_gray_f7_8dp_stroke_grayeb_bg = 0x7f0801d9;
  
  public static final int ractange_gray_f7_9dp_bg = 0x7f0801da;
  
  public static final int ractange_gray_f9_10dp_bg = 0x7f0801db;
  
  public static final int ractange_gray_f9_15dp_bg = 0x7f0801dc;
  
  public static final int ractange_gray_f9_16dp = 0x7f0801dd;
  
  public static final int ractange_gray_f9_16dp_bg = 0x7f0801de;
  
  public static final int ractange_gray_f9_3dp_bg = 0x7f0801df;
  
  public static final int ractange_gray_f9_7dp_bg = 0x7f0801e0;
  
  public static final int ractange_gray_f9_search_bg = 0x7f0801e1;
  
  public static final int ractange_gray_f9fa_topten = 0x7f0801e2;
  
  public static final int ractange_gray_popucourese_level3 = 0x7f0801e3;
  
  public static final int ractange_gray_redfe43_8dp = 0x7f0801e4;
  
  public static final int ractange_gray_slid = 0x7f0801e5;
  
  public static final int ractange_gray_topten = 0x7f0801e6;
  
  public static final int ractange_graybf_20dp = 0x7f0801e7;
  
  public static final int ractange_grayd4_8dp = 0x7f0801e8;
  
  public static final int ractange_grayebeef5_14dp = 0x7f0801e9;
  
  public static final int ractange_grayf5_11dp = 0x7f0801ea;
  
  public static final int ractange_grayf5_20dp = 0x7f0801eb;
  
  public static final int ractange_grayf5_21dp = 0x7f0801ec;
  
  public static final int ractange_grayf5_4dp = 0x7f0801ed;
  
  public static final int ractange_grayf5_5dp = 0x7f0801ee;
  
  public static final int ractange_grayf5f6fa_18dp = 0x7f0801ef;
  
  public static final int ractange_grayf5f6fa_20dp = 0x7f0801f0;
  
  public static final int ractange_grayf5f6fa_7dp = 0x7f0801f1;
  
  public static final int ractange_grayf9_0dp = 0x7f0801f2;
  
  public static final int ractange_grayf9_right10dp = 0x7f0801f3;
  
  public static final int ractange_grayf9_rightbottom10dp = 0x7f0801f4;
  
  public static final int ractange_grayf9_righttop10dp = 0x7f0801f5;
  
  public static final int ractange_greene8_bl10dp_tr10dp = 0x7f0801f6;
  
  public static final int ractange_greene8f6e2_2dp = 0x7f0801f7;
  
  public static final int ractange_logout_bt_bg = 0x7f0801f8;
  
  public static final int ractange_lucency = 0x7f0801f9;
  
  public static final int ractange_orangeffe8d4_2dp = 0x7f0801fa;
  
  public static final int ractange_red_slid = 0x7f0801fb;
  
  public static final int ractange_redf7_9dp = 0x7f0801fc;
  
  public static final int ractange_tab_blue = 0x7f0801fd;
  
  public static final int ractange_white_0dp = 0x7f0801fe;
  
  /**
   * Entry 511 (0x1ff), decimal 2131231231. The next constant is 0x7f080200, entry 512, where the
   * entry reaches 0x200.
   */
  public static final int ractange_white_10dp = 0x7f0801ff;
  
  /**
   * Entry 512, decimal 2131231232.
   */
  public static final int ractange_white_12dp = 0x7f080200;
  
  public static final int ractange_white_17dp = 0x7f080201;
  
  public static final int ractange_white_20dp = 0x7f080202;
  
  public static final int ractange_white_3dp = 0x7f080203;
  
  public static final int ractange_white_7dp = 0x7f080204;
  
  public static final int ractange_white_7dp_stroke_graye6 = 0x7f080205;
  
  public static final int ractange_white_8dp = 0x7f080206;
  
  public static final int ractange_white_bottom_10dp = 0x7f080207;
  
  public static final int ractange_white_top12dp = 0x7f080208;
  
  public static final int ractange_white_top_10dp = 0x7f080209;
  
  public static final int ractange_white_top_15dp = 0x7f08020a;
  
  public static final int ractange_yellow_1dp = 0x7f08020b;
  
  public static final int ractange_yellow_apply = 0x7f08020c;
  
  public static final int ractange_yellow_apply_20dp = 0x7f08020d;
  
  public static final int ractange_yellow_begun = 0x7f08020e;
  
  public static final int ractange_yellowf8_2dp_stroke_1dp = 0x7f08020f;
  
  /**
   * ractanggle_ is a different prefix from ractange_. Its names take entries 528 to 538 (0x210 to
   * 0x21a), 11 ids.
   */
  public static final int ractanggle_blue_gradient_16p = 0x7f080210;
  
  public static final int ractanggle_gray_blue_086 = 0x7f080211;
  
  public static final int ractanggle_gray_slid_b6 = 0x7f080212;
  
  public static final int ractanggle_green_gradient_0dp = 0x7f080213;
  
  public static final int ractanggle_red_gradient_0dp = 0x7f080214;
  
  public static final int ractanggle_white_12dp = 0x7f080215;
  
  public static final int ractanggle_white_3dp_strok_grayebee = 0x7f080216;
  
  public static final int ractanggle_white_7dp = 0x7f080217;
  
  public static final int ractanggle_white_bottom_12dp = 0x7f080218;
  
  public static final int ractanggle_white_tendp = 0x7f080219;
  
  public static final int ractanggle_white_toptendp = 0x7f08021a;
  
  /**
   * radio_checked and radio_unchecked are entries 539 and 540 (0x21b, 0x21c).
   */
  public static final int radio_checked = 0x7f08021b;
  
  public static final int radio_unchecked = 0x7f08021c;
  
  /**
   * The radiobt_ names take entries 541 to 553 (0x21d to 0x229), 13 ids.
   */
  public static final int radiobt_address_select = 0x7f08021d;
  
  public static final int radiobt_assign_select_bg = 0x7f08021e;
  
  public static final int radiobt_attendance_clockin_select = 0x7f08021f;
  
  public static final int radiobt_attendance_setting_select = 0x7f080220;
  
  public static final int radiobt_attendance_statistices_select = 0x7f080221;
  
  public static final int radiobt_data_select_bg = 0x7f080222;
  
  public static final int radiobt_home_select_bg = 0x7f080223;
  
  public static final int radiobt_knowledge_select_bg = 0x7f080224;
  
  public static final int radiobt_message_select = 0x7f080225;
  
  public static final int radiobt_oa_select = 0x7f080226;
  
  public static final int radiobt_portalmy_select = 0x7f080227;
  
  public static final int radiobt_setting_select_bg = 0x7f080228;
  
  public static final int radiobt_workbench_select = 0x7f080229;
  
  public static final int rate_dialog_bkg = 0x7f08022a;
  
  public static final int ring_app_manager_delect = 0x7f08022b;
  
  public static final int ring_app_manager_delect_2 = 0x7f08022c;
  
  public static final int ring_item_blue = 0x7f08022d;
  
  public static final int ring_item_gray = 0x7f08022e;
  
  public static final int ring_item_red = 0x7f08022f;
  
  public static final int ring_white = 0x7f080230;
  
  /**
   * round_rect_pressed and round_rect_unpressed are entries 561 and 562 (0x231, 0x232).
   */
  public static final int round_rect_pressed = 0x7f080231;
  
  public static final int round_rect_unpressed = 0x7f080232;
  
  public static final int scanner_album = 0x7f080233;
  
  public static final int scanner_back_img = 0x7f080234;
  
  public static final int scanner_light = 0x7f080235;
  
  public static final int select_checkbox_blue_gray = 0x7f080236;
  
  public static final int select_color_item_course_type = 0x7f080237;
  
  public static final int select_drawable_item_course_type = 0x7f080238;
  
  public static final int selectcolor_blue1e6_gra9b = 0x7f080239;
  
  public static final int selector_pickerview_btn = 0x7f08023a;
  
  /**
   * Entry 571 (0x23b), decimal 2131231291.
   */
  public static final int selfdialog = 0x7f08023b;
  
  public static final int serch_bg_gray = 0x7f08023c;
  
  public static final int serch_bg_white = 0x7f08023d;
  
  public static final int serch_bg_white_alpha = 0x7f08023e;
  
  /**
   * Entry 575 (0x23f). The following shape_ names begin at 576 (0x240).
   */
  public static final int shadow = 0x7f08023f;
  
  public static final int shape_dialog_bg = 0x7f080240;
  
  public static final int shape_divider_identifying = 0x7f080241;
  
  public static final int shape_icv_et_bg_focus = 0x7f080242;
  
  public static final int shape_icv_et_bg_normal = 0x7f080243;
  
  public static final int sleteton_circle_grayf0 = 0x7f080244;
  
  public static final int sleteton_rectangle_grayf0_3dp = 0x7f080245;
  
  /**
   * The tab_ names take entries 582 to 588 (0x246 to 0x24c). tabbar_ is a separate prefix at 589
   * and 590.
   */
  public static final int tab_bg_white_blue = 0x7f080246;
  
  public static final int tab_indicator_blue_20dp_center = 0x7f080247;
  
  public static final int tab_indicator_blue_center = 0x7f080248;
  
  public static final int tab_indicator_blue_center_23dp = 0x7f080249;
  
  public static final int tab_indicator_blue_center_25dp = 0x7f08024a;
  
  public static final int tab_indicator_blue_left = 0x7f08024b;
  
  public static final int tab_indicator_dark_center_30dp = 0x7f08024c;
  
  public static final int tabbar_knowledge_nor = 0x7f08024d;
  
  public static final int tabbar_knowledge_sel = 0x7f08024e;
  
  /**
   * Entry 591 (0x24f), decimal 2131231311.
   */
  public static final int test_custom_background = 0x7f08024f;
  
  public static final int text_search = 0x7f080250;
  
  public static final int text_search_default = 0x7f080251;
  
  public static final int text_search_pressed = 0x7f080252;
  
  public static final int text_search_selected = 0x7f080253;
  
  public static final int them_welcome_bg = 0x7f080254;
  
  public static final int toast_dark_bg = 0x7f080255;
  
  /**
   * tooltip_frame_dark and tooltip_frame_light are entries 598 and 599 (0x256, 0x257).
   */
  public static final int tooltip_frame_dark = 0x7f080256;
  
  public static final int tooltip_frame_light = 0x7f080257;
  
  public static final int touch_bg = 0x7f080258;
  
  public static final int touch_press = 0x7f080259;
  
  public static final int touch_transparent = 0x7f08025a;
  
  /**
   * The ucrop_ names take entries 603 to 624 (0x25b to 0x270), 22 consecutive ids.
   */
  public static final int ucrop_crop = 0x7f08025b;
  
  public static final int ucrop_gif_bg = 0x7f08025c;
  
  public static final int ucrop_ic_angle = 0x7f08025d;
  
  public static final int ucrop_ic_crop = 0x7f08025e;
  
  public static final int ucrop_ic_crop_unselected = 0x7f08025f;
  
  public static final int ucrop_ic_cross = 0x7f080260;
  
  public static final int ucrop_ic_default_video = 0x7f080261;
  
  public static final int ucrop_ic_done = 0x7f080262;
  
  public static final int ucrop_ic_next = 0x7f080263;
  
  public static final int ucrop_ic_reset = 0x7f080264;
  
  public static final int ucrop_ic_rotate = 0x7f080265;
  
  public static final int ucrop_ic_rotate_unselected = 0x7f080266;
  
  public static final int ucrop_ic_scale = 0x7f080267;
  
  public static final int ucrop_ic_scale_unselected = 0x7f080268;
  
  public static final int ucrop_oval_true = 0x7f080269;
  
  public static final int ucrop_rotate = 0x7f08026a;
  
  public static final int ucrop_scale = 0x7f08026b;
  
  public static final int ucrop_shadow_upside = 0x7f08026c;
  
  public static final int ucrop_vector_ic_crop = 0x7f08026d;
  
  public static final int ucrop_vector_loader = 0x7f08026e;
  
  public static final int ucrop_vector_loader_animated = 0x7f08026f;
  
  public static final int ucrop_wrapper_controls_shape = 0x7f080270;
  
  /**
   * The three view_syllabus_ ids are entries 625 to 627 (0x271 to 0x273).
   */
  public static final int view_syllabus_active_mark_background = 0x7f080271;
  
  public static final int view_syllabus_mark_background = 0x7f080272;
  
  public static final int view_syllabus_unactive_mark_background = 0x7f080273;
  
  /**
   * Entry 628 (0x274), decimal 2131231348.
   */
  public static final int white_gray_select = 0x7f080274;
  
  public static final int white_grayb_select = 0x7f080275;
  
  /**
   * workbench_blue and workbench_gray are entries 630 and 631 (0x276, 0x277).
   */
  public static final int workbench_blue = 0x7f080276;
  
  public static final int workbench_gray = 0x7f080277;
  
  /**
   * The zxl_torch_ names hold the last three entries, 632 to 634.
   */
  public static final int zxl_torch_off = 0x7f080278;
  
  public static final int zxl_torch_on = 0x7f080279;
  
  /**
   * Highest id here: 0x7f08027a is entry 634, decimal 2131231354. The run from entry 7 has no
   * gaps, so zxl_torch_selector minus abc_ab_share_pack_mtrl_alpha is 627. Any int from the first
   * id to this one, inclusive, equals exactly one of the 628 constants.
   */
  public static final int zxl_torch_selector = 0x7f08027a;
  
  /**
   * Other classes cannot create an instance, so R$drawable is used only through its static fields.
   * Reading a compile-time constant does not even trigger initialization of the class.
   */
  private R$drawable() {}
}
