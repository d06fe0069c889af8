/*
 * Holds a set of int constants, one per named drawable, each tagged with the androidx DrawableRes
 * annotation so that lint can check the number is used where a drawable resource is expected.
 * There are no methods and no instances, so other code reads the static fields directly through
 * the class name. Every field is public static final with a constant initializer, which makes it a
 * compile-time constant that javac copies into each class that reads it. A changed value here
 * therefore reaches those classes only once they are recompiled. The fields are sorted by name,
 * comparing character codes, and their values rise strictly in that same order, so no two names
 * share a value.
 */
package com.galrenex.softweb.android.galrenex.portal;

import androidx.annotation.DrawableRes;

/**
 * The class is final, so it cannot be subclassed, and the private constructor at the end keeps it
 * from being instantiated. That leaves it as a plain namespace for the constants: a read such as
 * R$drawable.abc_btn_check_material yields 2131230730.
 */
public final class R$drawable {
  /**
   * At 2131230727 this is the lowest value in the class. No field here holds 0 or a negative
   * number, so a caller can use 0 as a marker for no drawable without colliding with any entry.
   */
  @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  /**
   * Through the abc_ prefix each field is one more than the one before it. This one is 2131230728
   * and abc_vector_test ends the block at 2131230805, giving 79 consecutive values for the 79 abc_
   * names.
   */
  @DrawableRes public static final int abc_action_bar_item_background_material = 2131230728;

  @DrawableRes public static final int abc_btn_borderless_material = 2131230729;

  @DrawableRes public static final int abc_btn_check_material = 2131230730;

  @DrawableRes public static final int abc_btn_check_material_anim = 2131230731;

  /**
   * The _000 and _015 suffixes are part of the names only. The two values, 2131230732 and
   * 2131230733, differ by one rather than fifteen, so the suffix number has no arithmetic link to
   * the id.
   */
  @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  @DrawableRes public static final int abc_btn_colored_material = 2131230734;

  @DrawableRes public static final int abc_btn_default_mtrl_shape = 2131230735;

  @DrawableRes public static final int abc_btn_radio_material = 2131230736;

  @DrawableRes public static final int abc_btn_radio_material_anim = 2131230737;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * The _00001 and _00012 variants map to 2131230740 and 2131230741. Code that needs both must
   * name both fields, because neither value can be computed from the suffix of the other.
   */
  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  @DrawableRes public static final int abc_cab_background_internal_bg = 2131230742;

  @DrawableRes public static final int abc_cab_background_top_material = 2131230743;

  @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  @DrawableRes public static final int abc_control_background_material = 2131230745;

  @DrawableRes public static final int abc_dialog_material_background = 2131230746;

  @DrawableRes public static final int abc_edit_text_material = 2131230747;

  @DrawableRes public static final int abc_ic_ab_back_material = 2131230748;

  /**
   * Fragments such as 24dp are part of the identifier only; the value 2131230749 carries no
   * dimension. Renaming the field changes the source references but not the number, as long as the
   * initializer is kept.
   */
  @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  @DrawableRes public static final int abc_ic_clear_material = 2131230750;

  @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  @DrawableRes public static final int abc_ic_go_search_api_material = 2131230752;

  @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  @DrawableRes public static final int abc_ic_menu_overflow_material = 2131230755;

  @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  @DrawableRes public static final int abc_ic_search_api_material = 2131230759;

  @DrawableRes public static final int abc_ic_voice_search_api_material = 2131230760;

  @DrawableRes public static final int abc_item_background_holo_dark = 2131230761;

  @DrawableRes public static final int abc_item_background_holo_light = 2131230762;

  @DrawableRes public static final int abc_list_divider_material = 2131230763;

  @DrawableRes public static final int abc_list_divider_mtrl_alpha = 2131230764;

  @DrawableRes public static final int abc_list_focused_holo = 2131230765;

  @DrawableRes public static final int abc_list_longpressed_holo = 2131230766;

  @DrawableRes public static final int abc_list_pressed_holo_dark = 2131230767;

  @DrawableRes public static final int abc_list_pressed_holo_light = 2131230768;

  @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

  @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 2131230770;

  @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 2131230771;

  @DrawableRes public static final int abc_list_selector_disabled_holo_light = 2131230772;

  @DrawableRes public static final int abc_list_selector_holo_dark = 2131230773;

  @DrawableRes public static final int abc_list_selector_holo_light = 2131230774;

  @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

  @DrawableRes public static final int abc_popup_background_mtrl_mult = 2131230776;

  @DrawableRes public static final int abc_ratingbar_indicator_material = 2131230777;

  @DrawableRes public static final int abc_ratingbar_material = 2131230778;

  @DrawableRes public static final int abc_ratingbar_small_material = 2131230779;

  @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  /**
   * Here _000 and _005 hold 2131230781 and 2131230782, one apart, which again shows that suffix
   * digits in these names say nothing about the spacing of the values.
   */
  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  @DrawableRes public static final int abc_seekbar_thumb_material = 2131230785;

  @DrawableRes public static final int abc_seekbar_tick_mark_material = 2131230786;

  @DrawableRes public static final int abc_seekbar_track_material = 2131230787;

  @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 2131230788;

  @DrawableRes public static final int abc_spinner_textfield_background_material = 2131230789;

  @DrawableRes public static final int abc_star_black_48dp = 2131230790;

  @DrawableRes public static final int abc_star_half_black_48dp = 2131230791;

  @DrawableRes public static final int abc_switch_thumb_material = 2131230792;

  @DrawableRes public static final int abc_switch_track_mtrl_alpha = 2131230793;

  @DrawableRes public static final int abc_tab_indicator_material = 2131230794;

  @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  @DrawableRes public static final int abc_text_cursor_material = 2131230796;

  @DrawableRes public static final int abc_text_select_handle_left_mtrl = 2131230797;

  @DrawableRes public static final int abc_text_select_handle_middle_mtrl = 2131230798;

  @DrawableRes public static final int abc_text_select_handle_right_mtrl = 2131230799;

  @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

  @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 2131230801;

  @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

  @DrawableRes public static final int abc_textfield_search_material = 2131230804;

  /**
   * This is the last abc_ entry, at 2131230805. The next name in sort order, actionsheet_bottom,
   * takes 2131230806, so the run of values continues straight across the change of prefix.
   */
  @DrawableRes public static final int abc_vector_test = 2131230805;

  /**
   * The four actionsheet_ entries hold 2131230806 to 2131230809 in the order bottom, normal,
   * single, top. Their numeric order is simply the alphabetical order of the suffixes.
   */
  @DrawableRes public static final int actionsheet_bottom = 2131230806;

  @DrawableRes public static final int actionsheet_normal = 2131230807;

  @DrawableRes public static final int actionsheet_single = 2131230808;

  @DrawableRes public static final int actionsheet_top = 2131230809;

  /**
   * The blue and gray variants here hold 2131230810 and 2131230811. The same pairing, with values
   * one apart, recurs for home_bt, learning_center, message, mine_bt, my_learning_bt, oa,
   * portal_my and workbench. In each case the two are linked only by name order, so switching
   * between them means referencing both constants.
   */
  @DrawableRes public static final int address_blue = 2131230810;

  @DrawableRes public static final int address_gray = 2131230811;

  /**
   * The value jumps here from 2131230811 to 2131230880, a step of 69. An id therefore cannot be
   * derived from a field's position in this listing; it must be read from the field by name.
   */
  @DrawableRes public static final int anination_h5_loading = 2131230880;

  @DrawableRes public static final int anination_portal_loading = 2131230881;

  @DrawableRes public static final int anination_smart_refresh_loading = 2131230882;

  @DrawableRes public static final int area_select_num_bg = 2131230883;

  @DrawableRes public static final int attendance_mid_type_selector = 2131230884;

  @DrawableRes public static final int attendance_month_type_selector = 2131230885;

  @DrawableRes public static final int attendance_week_type_selector = 2131230886;

  /**
   * The hide and show entries hold 2131230887 and 2131230888, adjacent only because "hide" sorts
   * before "show".
   */
  @DrawableRes public static final int avd_hide_password = 2131230887;

  @DrawableRes public static final int avd_show_password = 2131230888;

  @DrawableRes public static final int bg_dialog_my = 2131230889;

  @DrawableRes public static final int bg_radius_black60 = 2131230890;

  @DrawableRes public static final int blue_white_color_selector = 2131230891;

  /**
   * The two brvah_ entries hold 2131230892 and 2131230893. The longer name sorts after its own
   * prefix, as happens throughout the class.
   */
  @DrawableRes public static final int brvah_sample_footer_loading = 2131230892;

  @DrawableRes public static final int brvah_sample_footer_loading_progress = 2131230893;

  /**
   * After 2131230893 the next value is 2131230895, two higher. The four btn_checkbox_ entries hold
   * 2131230895 to 2131230898.
   */
  @DrawableRes public static final int btn_checkbox_checked_mtrl = 2131230895;

  @DrawableRes public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230896;

  @DrawableRes public static final int btn_checkbox_unchecked_mtrl = 2131230897;

  @DrawableRes public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230898;

  /**
   * The four btn_radio_ entries hold 2131230903 to 2131230906, ordered off, off_to_on, on,
   * on_to_off by character codes.
   */
  @DrawableRes public static final int btn_radio_off_mtrl = 2131230903;

  @DrawableRes public static final int btn_radio_off_to_on_mtrl_animation = 2131230904;

  @DrawableRes public static final int btn_radio_on_mtrl = 2131230905;

  @DrawableRes public static final int btn_radio_on_to_off_mtrl_animation = 2131230906;

  @DrawableRes public static final int button_text_color = 2131230909;

  /**
   * References must spell this field exactly as checkbox_selsctor, because Java resolves fields by
   * exact name; its value is 2131230913.
   */
  @DrawableRes public static final int checkbox_selsctor = 2131230913;

  @DrawableRes public static final int circle_trans_black = 2131230914;

  @DrawableRes public static final int circle_white = 2131230915;

  /**
   * The six crop__ entries, with a double underscore, hold the consecutive values 2131230916 to
   * 2131230921.
   */
  @DrawableRes public static final int crop__divider = 2131230916;

  @DrawableRes public static final int crop__ic_cancel = 2131230917;

  @DrawableRes public static final int crop__ic_done = 2131230918;

  @DrawableRes public static final int crop__selectable_background = 2131230919;

  @DrawableRes public static final int crop__texture = 2131230920;

  @DrawableRes public static final int crop__tile = 2131230921;

  /**
   * These two hold 2131230922 and 2131230923. cursor_shape sorts before cursor_shape_height29
   * because a name that is a prefix of another comes first.
   */
  @DrawableRes public static final int cursor_shape = 2131230922;

  @DrawableRes public static final int cursor_shape_height29 = 2131230923;

  @DrawableRes public static final int dark1b_gray9b_select = 2131230924;

  @DrawableRes public static final int default_dialog_text_background = 2131230925;

  @DrawableRes public static final int default_side_background = 2131230926;

  /**
   * The five design_ entries run from 2131230927 to 2131230931.
   */
  @DrawableRes public static final int design_fab_background = 2131230927;

  @DrawableRes public static final int design_ic_visibility = 2131230928;

  @DrawableRes public static final int design_ic_visibility_off = 2131230929;

  @DrawableRes public static final int design_password_eye = 2131230930;

  @DrawableRes public static final int design_snackbar_background = 2131230931;

  @DrawableRes public static final int dialog_text_bg = 2131230932;

  @DrawableRes public static final int et_clear = 2131230933;

  @DrawableRes public static final int eyes_no = 2131230934;

  @DrawableRes public static final int eyes_open = 2131230935;

  /**
   * fresh_loading_01 to _08 take eight consecutive values, 2131230936 to 2131230943, in suffix
   * order. Nothing in this class guarantees that adjacency, so code needing all eight should
   * reference each field rather than add 0 to 7 to the first value.
   */
  @DrawableRes public static final int fresh_loading_01 = 2131230936;

  @DrawableRes public static final int fresh_loading_02 = 2131230937;

  @DrawableRes public static final int fresh_loading_03 = 2131230938;

  @DrawableRes public static final int fresh_loading_04 = 2131230939;

  @DrawableRes public static final int fresh_loading_05 = 2131230940;

  @DrawableRes public static final int fresh_loading_06 = 2131230941;

  @DrawableRes public static final int fresh_loading_07 = 2131230942;

  @DrawableRes public static final int fresh_loading_08 = 2131230943;

  @DrawableRes public static final int function_check_select = 2131230944;

  @DrawableRes public static final int gray_slid_bg = 2131230945;

  @DrawableRes public static final int home_bt_blue_new = 2131230947;

  @DrawableRes public static final int home_bt_gray_new = 2131230948;

  /**
   * The ic_ entries run from 2131230951 to 2131230959 and sort before icon_ because an underscore,
   * code 95, is lower than the letter o, code 111.
   */
  @DrawableRes public static final int ic_clock_black_24dp = 2131230951;

  @DrawableRes public static final int ic_keyboard_black_24dp = 2131230952;

  @DrawableRes public static final int ic_kuaite_big = 2131230953;

  @DrawableRes public static final int ic_launcher_background = 2131230954;

  @DrawableRes public static final int ic_launcher_foreground = 2131230955;

  @DrawableRes public static final int ic_mtrl_checked_circle = 2131230956;

  @DrawableRes public static final int ic_mtrl_chip_checked_black = 2131230957;

  @DrawableRes public static final int ic_mtrl_chip_checked_circle = 2131230958;

  @DrawableRes public static final int ic_mtrl_chip_close_circle = 2131230959;

  /**
   * The gray and green entries hold 2131230960 and 2131230961.
   */
  @DrawableRes public static final int icon_checkbox_gray = 2131230960;

  @DrawableRes public static final int icon_checkbox_green = 2131230961;

  @DrawableRes public static final int img_today = 2131230963;

  /**
   * The five ios_ entries hold 2131230964 to 2131230968.
   */
  @DrawableRes public static final int ios_back_drawable = 2131230964;

  @DrawableRes public static final int ios_back_drawable_blue = 2131230965;

  @DrawableRes public static final int ios_thumb = 2131230966;

  @DrawableRes public static final int ios_thumb_disable = 2131230967;

  @DrawableRes public static final int ios_thumb_selector = 2131230968;

  @DrawableRes public static final int ksw_md_thumb = 2131230969;

  @DrawableRes public static final int kuaite_theme_bg = 2131230970;

  /**
   * References must use the names lauch_quecteam and launch_bottom exactly as they are written;
   * they hold 2131230971 and 2131230972.
   */
  @DrawableRes public static final int lauch_quecteam = 2131230971;

  @DrawableRes public static final int launch_bottom = 2131230972;

  @DrawableRes public static final int launch_style_bg = 2131230973;

  @DrawableRes public static final int launch_top = 2131230974;

  @DrawableRes public static final int learning_center_blue = 2131230975;

  @DrawableRes public static final int learning_center_gray = 2131230976;

  @DrawableRes public static final int line_dotted_gray = 2131230977;

  /**
   * The ten material_ entries hold 2131230984 to 2131230993. The keyboard arrow names follow
   * alphabetical suffix order: left, next, previous, right.
   */
  @DrawableRes public static final int material_cursor_drawable = 2131230984;

  @DrawableRes public static final int material_ic_calendar_black_24dp = 2131230985;

  @DrawableRes public static final int material_ic_clear_black_24dp = 2131230986;

  @DrawableRes public static final int material_ic_edit_black_24dp = 2131230987;

  @DrawableRes public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230988;

  @DrawableRes public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230989;

  @DrawableRes public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230990;

  @DrawableRes public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230991;

  @DrawableRes public static final int material_ic_menu_arrow_down_black_24dp = 2131230992;

  @DrawableRes public static final int material_ic_menu_arrow_up_black_24dp = 2131230993;

  @DrawableRes public static final int message_blue = 2131230994;

  @DrawableRes public static final int message_gray = 2131230995;

  @DrawableRes public static final int mine_bt_blue = 2131230997;

  @DrawableRes public static final int mine_bt_gray = 2131230998;

  @DrawableRes public static final int mn_dialog_view_bg = 2131230999;

  /**
   * The ten mtrl_ entries hold 2131231000 to 2131231009.
   */
  @DrawableRes public static final int mtrl_dialog_background = 2131231000;

  @DrawableRes public static final int mtrl_dropdown_arrow = 2131231001;

  @DrawableRes public static final int mtrl_ic_arrow_drop_down = 2131231002;

  @DrawableRes public static final int mtrl_ic_arrow_drop_up = 2131231003;

  @DrawableRes public static final int mtrl_ic_cancel = 2131231004;

  @DrawableRes public static final int mtrl_ic_error = 2131231005;

  @DrawableRes public static final int mtrl_navigation_bar_item_background = 2131231006;

  @DrawableRes public static final int mtrl_popupmenu_background = 2131231007;

  @DrawableRes public static final int mtrl_popupmenu_background_dark = 2131231008;

  @DrawableRes public static final int mtrl_tabs_default_indicator = 2131231009;

  @DrawableRes public static final int my_learning_bt_blue = 2131231010;

  @DrawableRes public static final int my_learning_bt_gray = 2131231011;

  @DrawableRes public static final int navigation_empty_icon = 2131231013;

  @DrawableRes public static final int next_step_bt = 2131231014;

  /**
   * The eleven notification_ entries hold 2131231015 to 2131231025.
   * notify_panel_notification_icon_bg follows at 2131231026, because "notifi" sorts before
   * "notify".
   */
  @DrawableRes public static final int notification_action_background = 2131231015;

  @DrawableRes public static final int notification_bg = 2131231016;

  @DrawableRes public static final int notification_bg_low = 2131231017;

  @DrawableRes public static final int notification_bg_low_normal = 2131231018;

  @DrawableRes public static final int notification_bg_low_pressed = 2131231019;

  @DrawableRes public static final int notification_bg_normal = 2131231020;

  @DrawableRes public static final int notification_bg_normal_pressed = 2131231021;

  @DrawableRes public static final int notification_icon_background = 2131231022;

  @DrawableRes public static final int notification_template_icon_bg = 2131231023;

  @DrawableRes public static final int notification_template_icon_low_bg = 2131231024;

  @DrawableRes public static final int notification_tile_bg = 2131231025;

  @DrawableRes public static final int notify_panel_notification_icon_bg = 2131231026;

  @DrawableRes public static final int oa_blue = 2131231027;

  @DrawableRes public static final int oa_gray = 2131231028;

  /**
   * The six oval_ entries hold 2131231031 to 2131231036.
   */
  @DrawableRes public static final int oval_head_blue_bg = 2131231031;

  @DrawableRes public static final int oval_head_blue_littel_bg = 2131231032;

  @DrawableRes public static final int oval_head_green_bg = 2131231033;

  @DrawableRes public static final int oval_head_orange_bg = 2131231034;

  @DrawableRes public static final int oval_head_red_bg = 2131231035;

  @DrawableRes public static final int oval_my_head_blue_bg = 2131231036;

  /**
   * The six permissionx_ entries hold 2131231037 to 2131231042.
   */
  @DrawableRes public static final int permissionx_default_dialog_bg = 2131231037;

  @DrawableRes public static final int permissionx_ic_alert = 2131231038;

  @DrawableRes public static final int permissionx_ic_install = 2131231039;

  @DrawableRes public static final int permissionx_ic_location = 2131231040;

  @DrawableRes public static final int permissionx_ic_setting = 2131231041;

  @DrawableRes public static final int permissionx_ic_storage = 2131231042;

  /**
   * The picture_ prefix is the largest group in the class: 81 entries with consecutive values from
   * 2131231043 to 2131231123.
   */
  @DrawableRes public static final int picture_album_bg = 2131231043;

  @DrawableRes public static final int picture_anim_progress = 2131231044;

  @DrawableRes public static final int picture_audio_placeholder = 2131231045;

  @DrawableRes public static final int picture_btn_bottom_selector = 2131231046;

  @DrawableRes public static final int picture_btn_left_bottom_selector = 2131231047;

  @DrawableRes public static final int picture_btn_left_false = 2131231048;

  @DrawableRes public static final int picture_btn_left_true = 2131231049;

  @DrawableRes public static final int picture_btn_music_shape = 2131231050;

  @DrawableRes public static final int picture_btn_right_bottom_selector = 2131231051;

  @DrawableRes public static final int picture_btn_right_false = 2131231052;

  @DrawableRes public static final int picture_btn_right_true = 2131231053;

  /**
   * picture_check_green (2131231054) sorts before picture_checkbox_num_selector (2131231055)
   * because an underscore, code 95, is lower than the letter b, code 98.
   */
  @DrawableRes public static final int picture_check_green = 2131231054;

  @DrawableRes public static final int picture_checkbox_num_selector = 2131231055;

  @DrawableRes public static final int picture_checkbox_selector = 2131231056;

  @DrawableRes public static final int picture_dialog_custom_bg = 2131231057;

  @DrawableRes public static final int picture_dialog_shadow = 2131231058;

  @DrawableRes public static final int picture_gif_tag = 2131231059;

  @DrawableRes public static final int picture_ic_camera = 2131231060;

  @DrawableRes public static final int picture_ic_flash_auto = 2131231061;

  @DrawableRes public static final int picture_ic_flash_off = 2131231062;

  @DrawableRes public static final int picture_ic_flash_on = 2131231063;

  @DrawableRes public static final int picture_icon_arrow_down = 2131231064;

  @DrawableRes public static final int picture_icon_arrow_up = 2131231065;

  @DrawableRes public static final int picture_icon_audio = 2131231066;

  @DrawableRes public static final int picture_icon_audio_bg = 2131231067;

  @DrawableRes public static final int picture_icon_back = 2131231068;

  @DrawableRes public static final int picture_icon_back_arrow = 2131231069;

  @DrawableRes public static final int picture_icon_black_delete = 2131231070;

  @DrawableRes public static final int picture_icon_blue_org_normal = 2131231071;

  @DrawableRes public static final int picture_icon_camera = 2131231072;

  @DrawableRes public static final int picture_icon_check = 2131231073;

  @DrawableRes public static final int picture_icon_checked = 2131231074;

  @DrawableRes public static final int picture_icon_close = 2131231075;

  @DrawableRes public static final int picture_icon_data_error = 2131231076;

  @DrawableRes public static final int picture_icon_def = 2131231077;

  @DrawableRes public static final int picture_icon_def_qq = 2131231078;

  @DrawableRes public static final int picture_icon_delete = 2131231079;

  @DrawableRes public static final int picture_icon_delete_photo = 2131231080;

  @DrawableRes public static final int picture_icon_editor = 2131231081;

  @DrawableRes public static final int picture_icon_grey_org_normal = 2131231082;

  @DrawableRes public static final int picture_icon_more = 2131231083;

  @DrawableRes public static final int picture_icon_no_data = 2131231084;

  @DrawableRes public static final int picture_icon_orange_arrow_down = 2131231085;

  @DrawableRes public static final int picture_icon_orange_arrow_up = 2131231086;

  @DrawableRes public static final int picture_icon_org_normal = 2131231087;

  @DrawableRes public static final int picture_icon_org_selected = 2131231088;

  @DrawableRes public static final int picture_icon_placeholder = 2131231089;

  @DrawableRes public static final int picture_icon_progress = 2131231090;

  @DrawableRes public static final int picture_icon_sel = 2131231091;

  @DrawableRes public static final int picture_icon_sel_qq = 2131231092;

  @DrawableRes public static final int picture_icon_shadow_bg = 2131231093;

  @DrawableRes public static final int picture_icon_video = 2131231094;

  @DrawableRes public static final int picture_icon_video_play = 2131231095;

  @DrawableRes public static final int picture_icon_warning = 2131231096;

  @DrawableRes public static final int picture_icon_wechat_check = 2131231097;

  @DrawableRes public static final int picture_icon_wechat_down = 2131231098;

  @DrawableRes public static final int picture_icon_wechat_up = 2131231099;

  @DrawableRes public static final int picture_image_placeholder = 2131231100;

  @DrawableRes public static final int picture_item_select_bg = 2131231101;

  @DrawableRes public static final int picture_layer_progress = 2131231102;

  @DrawableRes public static final int picture_num_oval = 2131231103;

  @DrawableRes public static final int picture_num_oval_blue = 2131231104;

  @DrawableRes public static final int picture_num_oval_blue_def = 2131231105;

  @DrawableRes public static final int picture_orange_oval = 2131231106;

  @DrawableRes public static final int picture_original_blue_checkbox = 2131231107;

  @DrawableRes public static final int picture_original_checkbox = 2131231108;

  @DrawableRes public static final int picture_original_wechat_checkbox = 2131231109;

  @DrawableRes public static final int picture_original_wechat_normal = 2131231110;

  @DrawableRes public static final int picture_original_wechat_selected = 2131231111;

  @DrawableRes public static final int picture_preview_gallery_border_bg = 2131231112;

  @DrawableRes public static final int picture_sb_thumb = 2131231113;

  @DrawableRes public static final int picture_seek_bar_thumb_normal = 2131231114;

  @DrawableRes public static final int picture_seek_bar_thumb_pressed = 2131231115;

  @DrawableRes public static final int picture_send_button_bg = 2131231116;

  @DrawableRes public static final int picture_send_button_default_bg = 2131231117;

  @DrawableRes public static final int picture_view_normal = 2131231118;

  @DrawableRes public static final int picture_view_press = 2131231119;

  @DrawableRes public static final int picture_wechat_num_oval_normal = 2131231120;

  @DrawableRes public static final int picture_wechat_num_oval_selected = 2131231121;

  @DrawableRes public static final int picture_wechat_num_selector = 2131231122;

  /**
   * This entry, at 2131231123, closes the picture_ run; the point_ entries continue from
   * 2131231124.
   */
  @DrawableRes public static final int picture_wechat_select_cb = 2131231123;

  /**
   * The eight point_ entries span 2131231124 to 2131231133 but are not all one apart. For example,
   * point_red is 2131231128 and point_red_white_ring is 2131231131.
   */
  @DrawableRes public static final int point_blue_3e7eff = 2131231124;

  @DrawableRes public static final int point_blue_5dp = 2131231125;

  @DrawableRes public static final int point_gray_5dp = 2131231126;

  @DrawableRes public static final int point_grayb6_10dp = 2131231127;

  @DrawableRes public static final int point_red = 2131231128;

  @DrawableRes public static final int point_red_white_ring = 2131231131;

  @DrawableRes public static final int point_white_20dp = 2131231132;

  @DrawableRes public static final int point_yellow_ff8c29 = 2131231133;

  @DrawableRes public static final int popu_course_type_blueline = 2131231137;

  /**
   * portal_loading_01 to _08 hold 2131231142 to 2131231149. As with the other numbered runs, any
   * code needing all eight should name each field.
   */
  @DrawableRes public static final int portal_loading_01 = 2131231142;

  @DrawableRes public static final int portal_loading_02 = 2131231143;

  @DrawableRes public static final int portal_loading_03 = 2131231144;

  @DrawableRes public static final int portal_loading_04 = 2131231145;

  @DrawableRes public static final int portal_loading_05 = 2131231146;

  @DrawableRes public static final int portal_loading_06 = 2131231147;

  @DrawableRes public static final int portal_loading_07 = 2131231148;

  @DrawableRes public static final int portal_loading_08 = 2131231149;

  @DrawableRes public static final int portal_my_blue = 2131231150;

  @DrawableRes public static final int portal_my_gray = 2131231151;

  @DrawableRes public static final int positive_triangle = 2131231152;

  @DrawableRes public static final int purple_pin = 2131231154;

  @DrawableRes public static final int pwd_eye_selector = 2131231155;

  /**
   * qmi_animation_01 to _08 hold 2131231156 to 2131231163, eight consecutive values in suffix
   * order.
   */
  @DrawableRes public static final int qmi_animation_01 = 2131231156;

  @DrawableRes public static final int qmi_animation_02 = 2131231157;

  @DrawableRes public static final int qmi_animation_03 = 2131231158;

  @DrawableRes public static final int qmi_animation_04 = 2131231159;

  @DrawableRes public static final int qmi_animation_05 = 2131231160;

  @DrawableRes public static final int qmi_animation_06 = 2131231161;

  @DrawableRes public static final int qmi_animation_07 = 2131231162;

  @DrawableRes public static final int qmi_animation_08 = 2131231163;

  /**
   * The 51 ractange_ names spread over 2131231164 to 2131231247, so steps between neighbours are
   * sometimes larger than one. For example, ractange_blue1e_14dp is 2131231166 and
   * ractange_blue_1dp is 2131231168.
   */
  @DrawableRes public static final int ractange_blue1a1e_2dp = 2131231164;

  @DrawableRes public static final int ractange_blue1a1e_2dp_stroke_1dp = 2131231165;

  @DrawableRes public static final int ractange_blue1e_14dp = 2131231166;

  @DrawableRes public static final int ractange_blue_1dp = 2131231168;

  @DrawableRes public static final int ractange_blue_21dp = 2131231170;

  @DrawableRes public static final int ractange_blue_left5dp_selector = 2131231172;

  @DrawableRes public static final int ractange_blue_left5dp_unselect = 2131231173;

  @DrawableRes public static final int ractange_blue_mid5dp_selector = 2131231174;

  @DrawableRes public static final int ractange_blue_mid5dp_unselector = 2131231175;

  @DrawableRes public static final int ractange_blue_right5dp_selector = 2131231176;

  @DrawableRes public static final int ractange_blue_right5dp_unselect = 2131231177;

  @DrawableRes public static final int ractange_blue_unable_21dp = 2131231180;

  @DrawableRes public static final int ractange_dark_b200_2dp = 2131231183;

  @DrawableRes public static final int ractange_drak_1b_6dp = 2131231185;

  @DrawableRes public static final int ractange_faf5f6_7dp = 2131231187;

  @DrawableRes public static final int ractange_fafafa_9dp = 2131231188;

  @DrawableRes public static final int ractange_gradient_blue_0dp = 2131231189;

  @DrawableRes public static final int ractange_gray4d1b_14dp = 2131231190;

  @DrawableRes public static final int ractange_gray_21dp = 2131231191;

  /**
   * This entry is 2131231207, following ractange_gray_21dp at 2131231191, a step of 16. gray_
   * sorts before graybf because an underscore, code 95, is lower than b, code 98.
   */
  @DrawableRes public static final int ractange_graybf_20dp = 2131231207;

  @DrawableRes public static final int ractange_grayd4_8dp = 2131231208;

  @DrawableRes public static final int ractange_grayebeef5_14dp = 2131231209;

  /**
   * Sorting is by character and not by number. The grayf5 entries run 11dp, 20dp, 21dp, 4dp, 5dp,
   * with values 2131231210 to 2131231214, because the character 1 is lower than 2, and 2 is lower
   * than 4.
   */
  @DrawableRes public static final int ractange_grayf5_11dp = 2131231210;

  @DrawableRes public static final int ractange_grayf5_20dp = 2131231211;

  @DrawableRes public static final int ractange_grayf5_21dp = 2131231212;

  @DrawableRes public static final int ractange_grayf5_4dp = 2131231213;

  @DrawableRes public static final int ractange_grayf5_5dp = 2131231214;

  @DrawableRes public static final int ractange_grayf5f6fa_18dp = 2131231215;

  @DrawableRes public static final int ractange_grayf5f6fa_20dp = 2131231216;

  @DrawableRes public static final int ractange_grayf5f6fa_7dp = 2131231217;

  @DrawableRes public static final int ractange_grayf9_0dp = 2131231218;

  @DrawableRes public static final int ractange_grayf9_right10dp = 2131231219;

  @DrawableRes public static final int ractange_grayf9_rightbottom10dp = 2131231220;

  @DrawableRes public static final int ractange_grayf9_righttop10dp = 2131231221;

  @DrawableRes public static final int ractange_lucency = 2131231225;

  @DrawableRes public static final int ractange_redf7_9dp = 2131231228;

  /**
   * The white entries follow the same character order: 0dp, 10dp, 12dp, 17dp, 20dp, 3dp, 7dp.
   * ractange_white_top12dp (2131231240) comes before ractange_white_top_10dp (2131231241) because
   * the digit 1, code 49, is lower than an underscore, code 95.
   */
  @DrawableRes public static final int ractange_white_0dp = 2131231230;

  @DrawableRes public static final int ractange_white_10dp = 2131231231;

  @DrawableRes public static final int ractange_white_12dp = 2131231232;

  @DrawableRes public static final int ractange_white_17dp = 2131231233;

  @DrawableRes public static final int ractange_white_20dp = 2131231234;

  @DrawableRes public static final int ractange_white_3dp = 2131231235;

  @DrawableRes public static final int ractange_white_7dp = 2131231236;

  @DrawableRes public static final int ractange_white_7dp_stroke_graye6 = 2131231237;

  @DrawableRes public static final int ractange_white_8dp = 2131231238;

  @DrawableRes public static final int ractange_white_bottom_10dp = 2131231239;

  @DrawableRes public static final int ractange_white_top12dp = 2131231240;

  @DrawableRes public static final int ractange_white_top_10dp = 2131231241;

  @DrawableRes public static final int ractange_white_top_15dp = 2131231242;

  @DrawableRes public static final int ractange_yellow_1dp = 2131231243;

  @DrawableRes public static final int ractange_yellowf8_2dp_stroke_1dp = 2131231247;

  /**
   * The ractanggle_ entries sort after every ractange_ entry, since e is lower than g at the
   * eighth character; their values run from 2131231248 to 2131231256.
   */
  @DrawableRes public static final int ractanggle_blue_gradient_16p = 2131231248;

  @DrawableRes public static final int ractanggle_green_gradient_0dp = 2131231251;

  @DrawableRes public static final int ractanggle_red_gradient_0dp = 2131231252;

  @DrawableRes public static final int ractanggle_white_12dp = 2131231253;

  @DrawableRes public static final int ractanggle_white_bottom_12dp = 2131231256;

  @DrawableRes public static final int radio_checked = 2131231259;

  @DrawableRes public static final int radio_unchecked = 2131231260;

  /**
   * The twelve radiobt_ entries span 2131231261 to 2131231273 and sort after radio_unchecked,
   * since an underscore is lower than b.
   */
  @DrawableRes public static final int radiobt_address_select = 2131231261;

  @DrawableRes public static final int radiobt_assign_select_bg = 2131231262;

  @DrawableRes public static final int radiobt_attendance_clockin_select = 2131231263;

  @DrawableRes public static final int radiobt_attendance_setting_select = 2131231264;

  @DrawableRes public static final int radiobt_attendance_statistices_select = 2131231265;

  @DrawableRes public static final int radiobt_data_select_bg = 2131231266;

  @DrawableRes public static final int radiobt_home_select_bg = 2131231267;

  @DrawableRes public static final int radiobt_message_select = 2131231269;

  @DrawableRes public static final int radiobt_oa_select = 2131231270;

  @DrawableRes public static final int radiobt_portalmy_select = 2131231271;

  @DrawableRes public static final int radiobt_setting_select_bg = 2131231272;

  @DrawableRes public static final int radiobt_workbench_select = 2131231273;

  @DrawableRes public static final int ring_white = 2131231280;

  @DrawableRes public static final int scanner_album = 2131231283;

  @DrawableRes public static final int scanner_back_img = 2131231284;

  @DrawableRes public static final int scanner_light = 2131231285;

  @DrawableRes public static final int select_checkbox_blue_gray = 2131231286;

  /**
   * selectcolor_blue1e6_gra9b (2131231289) sorts between select_checkbox_blue_gray and
   * selector_pickerview_btn by character codes, so it is not adjacent to either in value.
   */
  @DrawableRes public static final int selectcolor_blue1e6_gra9b = 2131231289;

  @DrawableRes public static final int selector_pickerview_btn = 2131231290;

  @DrawableRes public static final int selfdialog = 2131231291;

  @DrawableRes public static final int shadow = 2131231295;

  @DrawableRes public static final int shape_dialog_bg = 2131231296;

  @DrawableRes public static final int shape_divider_identifying = 2131231297;

  @DrawableRes public static final int shape_icv_et_bg_focus = 2131231298;

  @DrawableRes public static final int shape_icv_et_bg_normal = 2131231299;

  @DrawableRes public static final int sleteton_circle_grayf0 = 2131231300;

  @DrawableRes public static final int sleteton_rectangle_grayf0_3dp = 2131231301;

  /**
   * The five tab_indicator_ entries hold 2131231303 to 2131231308. blue_20dp_center comes first
   * because the digit 2 is lower than the letter c.
   */
  @DrawableRes public static final int tab_indicator_blue_20dp_center = 2131231303;

  @DrawableRes public static final int tab_indicator_blue_center = 2131231304;

  @DrawableRes public static final int tab_indicator_blue_center_23dp = 2131231305;

  @DrawableRes public static final int tab_indicator_blue_center_25dp = 2131231306;

  @DrawableRes public static final int tab_indicator_dark_center_30dp = 2131231308;

  @DrawableRes public static final int test_custom_background = 2131231311;

  @DrawableRes public static final int text_search = 2131231312;

  @DrawableRes public static final int text_search_default = 2131231313;

  @DrawableRes public static final int text_search_pressed = 2131231314;

  @DrawableRes public static final int text_search_selected = 2131231315;

  @DrawableRes public static final int them_welcome_bg = 2131231316;

  @DrawableRes public static final int toast_dark_bg = 2131231317;

  @DrawableRes public static final int tooltip_frame_dark = 2131231318;

  @DrawableRes public static final int tooltip_frame_light = 2131231319;

  @DrawableRes public static final int touch_bg = 2131231320;

  @DrawableRes public static final int touch_press = 2131231321;

  @DrawableRes public static final int touch_transparent = 2131231322;

  /**
   * The 22 ucrop_ entries hold the consecutive values 2131231323 to 2131231344.
   */
  @DrawableRes public static final int ucrop_crop = 2131231323;

  @DrawableRes public static final int ucrop_gif_bg = 2131231324;

  @DrawableRes public static final int ucrop_ic_angle = 2131231325;

  @DrawableRes public static final int ucrop_ic_crop = 2131231326;

  @DrawableRes public static final int ucrop_ic_crop_unselected = 2131231327;

  @DrawableRes public static final int ucrop_ic_cross = 2131231328;

  @DrawableRes public static final int ucrop_ic_default_video = 2131231329;

  @DrawableRes public static final int ucrop_ic_done = 2131231330;

  @DrawableRes public static final int ucrop_ic_next = 2131231331;

  @DrawableRes public static final int ucrop_ic_reset = 2131231332;

  @DrawableRes public static final int ucrop_ic_rotate = 2131231333;

  @DrawableRes public static final int ucrop_ic_rotate_unselected = 2131231334;

  @DrawableRes public static final int ucrop_ic_scale = 2131231335;

  @DrawableRes public static final int ucrop_ic_scale_unselected = 2131231336;

  @DrawableRes public static final int ucrop_oval_true = 2131231337;

  @DrawableRes public static final int ucrop_rotate = 2131231338;

  @DrawableRes public static final int ucrop_scale = 2131231339;

  @DrawableRes public static final int ucrop_shadow_upside = 2131231340;

  @DrawableRes public static final int ucrop_vector_ic_crop = 2131231341;

  @DrawableRes public static final int ucrop_vector_loader = 2131231342;

  @DrawableRes public static final int ucrop_vector_loader_animated = 2131231343;

  @DrawableRes public static final int ucrop_wrapper_controls_shape = 2131231344;

  @DrawableRes public static final int view_syllabus_active_mark_background = 2131231345;

  @DrawableRes public static final int view_syllabus_mark_background = 2131231346;

  @DrawableRes public static final int view_syllabus_unactive_mark_background = 2131231347;

  @DrawableRes public static final int workbench_blue = 2131231350;

  @DrawableRes public static final int workbench_gray = 2131231351;

  /**
   * The three zxl_ entries hold 2131231352 to 2131231354, the highest values in the class. Even
   * the top value is well below Integer.MAX_VALUE, 2147483647, so every entry fits in an int with
   * its sign bit clear.
   */
  @DrawableRes public static final int zxl_torch_off = 2131231352;

  @DrawableRes public static final int zxl_torch_on = 2131231353;

  @DrawableRes public static final int zxl_torch_selector = 2131231354;

  /**
   * The only constructor is private and empty, and nothing in the class calls it, so ordinary code
   * cannot create an instance. All use goes through the static fields.
   */
  private R$drawable() {
  }
}
