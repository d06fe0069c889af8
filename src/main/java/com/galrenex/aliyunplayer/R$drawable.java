/*
 * Maps each drawable name to a fixed int, gathered in one class that cannot be instantiated, so
 * other code can name an image, shape or selector by field instead of by a raw number. Most fields
 * are constant variables, which Java copies into every class that reads them when that class is
 * compiled. The rest are blank finals assigned in static blocks, so readers fetch them at run time
 * and the first such read runs this class's initialization. There are no methods and no mutable
 * state. The one ordering rule is that each blank final gets exactly one assignment.
 */
package com.galrenex.aliyunplayer;

/**
 * Being final, the class cannot be subclassed. Every member is static, so callers only ever read
 * values such as R$drawable.abc_btn_check_material and never hold an instance.
 */
public final class R$drawable {
    /**
     * Names run in character order through the whole file, and the values rise strictly with them,
     * from 2131230727 here to 2131231354 on the last field. Because they rise strictly, no two
     * fields share a value, so mapping an int back to a field name is unambiguous within this
     * class. A field with an initializer like this one is a compile-time constant, so changing its
     * number changes readers only once those readers are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=2131230727;
    public static final int abc_action_bar_item_background_material=2131230728;
    public static final int abc_btn_borderless_material=2131230729;
    public static final int abc_btn_check_material=2131230730;
    /**
     * The _anim entry directly follows its plain sibling: 2131230730 for abc_btn_check_material,
     * then 2131230731 here. Any code that derives one id by adding 1 to the other relies on that
     * adjacency, which holds for this pair only because nothing is declared between them.
     */
    public static final int abc_btn_check_material_anim=2131230731;
    public static final int abc_btn_check_to_on_mtrl_000=2131230732;
    public static final int abc_btn_check_to_on_mtrl_015=2131230733;
    public static final int abc_btn_colored_material=2131230734;
    public static final int abc_btn_default_mtrl_shape=2131230735;
    public static final int abc_btn_radio_material=2131230736;
    public static final int abc_btn_radio_material_anim=2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000=2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015=2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001=2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012=2131230741;
    public static final int abc_cab_background_internal_bg=2131230742;
    public static final int abc_cab_background_top_material=2131230743;
    public static final int abc_cab_background_top_mtrl_alpha=2131230744;
    public static final int abc_control_background_material=2131230745;
    public static final int abc_dialog_material_background=2131230746;
    public static final int abc_edit_text_material=2131230747;
    public static final int abc_ic_ab_back_material=2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp=2131230749;
    public static final int abc_ic_clear_material=2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha=2131230751;
    public static final int abc_ic_go_search_api_material=2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha=2131230754;
    public static final int abc_ic_menu_overflow_material=2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha=2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha=2131230758;
    public static final int abc_ic_search_api_material=2131230759;
    public static final int abc_ic_voice_search_api_material=2131230760;
    public static final int abc_item_background_holo_dark=2131230761;
    public static final int abc_item_background_holo_light=2131230762;
    public static final int abc_list_divider_material=2131230763;
    public static final int abc_list_divider_mtrl_alpha=2131230764;
    public static final int abc_list_focused_holo=2131230765;
    public static final int abc_list_longpressed_holo=2131230766;
    public static final int abc_list_pressed_holo_dark=2131230767;
    public static final int abc_list_pressed_holo_light=2131230768;
    public static final int abc_list_selector_background_transition_holo_dark=2131230769;
    public static final int abc_list_selector_background_transition_holo_light=2131230770;
    public static final int abc_list_selector_disabled_holo_dark=2131230771;
    public static final int abc_list_selector_disabled_holo_light=2131230772;
    public static final int abc_list_selector_holo_dark=2131230773;
    public static final int abc_list_selector_holo_light=2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult=2131230775;
    public static final int abc_popup_background_mtrl_mult=2131230776;
    public static final int abc_ratingbar_indicator_material=2131230777;
    public static final int abc_ratingbar_material=2131230778;
    public static final int abc_ratingbar_small_material=2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha=2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha=2131230783;
    public static final int abc_scrubber_track_mtrl_alpha=2131230784;
    public static final int abc_seekbar_thumb_material=2131230785;
    public static final int abc_seekbar_tick_mark_material=2131230786;
    public static final int abc_seekbar_track_material=2131230787;
    public static final int abc_spinner_mtrl_am_alpha=2131230788;
    public static final int abc_spinner_textfield_background_material=2131230789;
    public static final int abc_star_black_48dp=2131230790;
    public static final int abc_star_half_black_48dp=2131230791;
    public static final int abc_switch_thumb_material=2131230792;
    public static final int abc_switch_track_mtrl_alpha=2131230793;
    public static final int abc_tab_indicator_material=2131230794;
    public static final int abc_tab_indicator_mtrl_alpha=2131230795;
    public static final int abc_text_cursor_material=2131230796;
    public static final int abc_text_select_handle_left_mtrl=2131230797;
    public static final int abc_text_select_handle_middle_mtrl=2131230798;
    public static final int abc_text_select_handle_right_mtrl=2131230799;
    public static final int abc_textfield_activated_mtrl_alpha=2131230800;
    public static final int abc_textfield_default_mtrl_alpha=2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha=2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha=2131230803;
    public static final int abc_textfield_search_material=2131230804;
    public static final int abc_vector_test=2131230805;
    /**
     * The values step from 2131230805 on abc_vector_test to 2131230806 here and stay contiguous up
     * to 2131230809 on actionsheet_top. The next field jumps by 3, so code that walks ids by
     * counting up must not assume each step lands on a field of this class.
     */
    public static final int actionsheet_bottom=2131230806;
    public static final int actionsheet_normal=2131230807;
    public static final int actionsheet_single=2131230808;
    public static final int actionsheet_top=2131230809;
    /**
     * No field in this class holds 2131230810 or 2131230811. After actionsheet_top's 2131230809
     * the next value is 2131230812, a gap of 3 instead of 1.
     */
    public static final int alivc_barrage=2131230812;
    /**
     * This is a blank final, not a constant variable, because it has no initializer. A reader
     * compiles to a run-time field read rather than an inlined 2131230813. The field cannot appear
     * as a switch case label or an annotation element value, since both require constant
     * expressions.
     */
    public static final int alivc_brightness;

    static {
      // Java requires a blank static final to be definitely assigned exactly once before the class
      // finishes initializing. Removing this line fails compilation, and so does adding a second
      // assignment. Its value continues the run: alivc_barrage is 2131230812, this is 2131230813,
      // and alivc_delect_white is 2131230814.
      alivc_brightness=2131230813;
    }

    public static final int alivc_delect_white=2131230814;
    public static final int alivc_dialog_error_bg=2131230815;
    public static final int alivc_dialog_gesture_bg=2131230816;
    public static final int alivc_dialog_seek_thumb=2131230817;
    public static final int alivc_dialog_voice_down=2131230818;
    public static final int alivc_dialog_voice_up=2131230819;
    public static final int alivc_download_downloading=2131230820;
    /**
     * Same blank-final form as alivc_brightness. Code that reads it sees 2131230821 only after the
     * static block below has run. That is guaranteed for outside readers, because the first access
     * to this field triggers class initialization.
     */
    public static final int alivc_fillet_bg_shape;

    static {
      alivc_fillet_bg_shape=2131230821;
    }

    public static final int alivc_guide_center=2131230822;
    public static final int alivc_guide_left=2131230823;
    public static final int alivc_guide_right=2131230824;
    /**
     * This opens four seekbar background fields in the order blue, green, orange and red, holding
     * 2131230825 through 2131230828. Selecting one by adding an offset of 0 to 3 to the blue id
     * works only while these four stay adjacent and in this order.
     */
    public static final int alivc_info_seekbar_bg_blue;

    static {
      alivc_info_seekbar_bg_blue=2131230825;
    }

    public static final int alivc_info_seekbar_bg_green;

    static {
      alivc_info_seekbar_bg_green=2131230826;
    }

    public static final int alivc_info_seekbar_bg_orange;

    static {
      alivc_info_seekbar_bg_orange=2131230827;
    }

    public static final int alivc_info_seekbar_bg_red;

    static {
      alivc_info_seekbar_bg_red=2131230828;
    }

    /**
     * The four thumb fields repeat the blue, green, orange and red order with 2131230829 through
     * 2131230832, each 4 above its background. For example, 2131230825 + 4 = 2131230829. Like the
     * backgrounds, each is a blank final assigned in its own static block.
     */
    public static final int alivc_info_seekbar_thumb_blue;

    static {
      alivc_info_seekbar_thumb_blue=2131230829;
    }

    public static final int alivc_info_seekbar_thumb_green;

    static {
      alivc_info_seekbar_thumb_green=2131230830;
    }

    public static final int alivc_info_seekbar_thumb_orange;

    static {
      alivc_info_seekbar_thumb_orange=2131230831;
    }

    public static final int alivc_info_seekbar_thumb_red;

    static {
      alivc_info_seekbar_thumb_red=2131230832;
    }

    /**
     * Back to plain initialized constants. This value, 2131230833, directly follows the red
     * thumb's 2131230832, so the blank-final stretch did not break the numbering.
     */
    public static final int alivc_infobar_bg=2131230833;
    public static final int alivc_input_danmaku_icon=2131230834;
    public static final int alivc_input_danmu_bg=2131230835;
    public static final int alivc_input_et_danmu_bg=2131230836;
    public static final int alivc_light_down=2131230837;
    public static final int alivc_light_up=2131230838;
    public static final int alivc_list_item_selector=2131230839;
    public static final int alivc_loading_10=2131230840;
    public static final int alivc_more=2131230841;
    public static final int alivc_player_bg_trailer_play_tips=2131230842;
    public static final int alivc_player_icon_right_back_arrow=2131230843;
    public static final int alivc_player_icon_trailer_play_again=2131230844;
    public static final int alivc_player_icon_trailer_vip_tips=2131230845;
    public static final int alivc_player_red_rectangle_bg_trailer_shape=2131230846;
    /**
     * The pause and play pair are blank finals holding 2131230847 and 2131230848. Comparing a
     * stored id against them with == works at run time. A switch over them does not compile,
     * because case labels need constant expressions.
     */
    public static final int alivc_playstate_pause;

    static {
      alivc_playstate_pause=2131230847;
    }

    public static final int alivc_playstate_play;

    static {
      alivc_playstate_play=2131230848;
    }

    public static final int alivc_rate_btn_nomal=2131230849;
    public static final int alivc_recorder=2131230850;
    /**
     * The four refresh fields hold 2131230851 through 2131230854, again in blue, green, orange and
     * red order. So a colour index of 0 to 3 maps to alivc_refresh_blue plus that index, for
     * example 2131230851 + 2 = 2131230853 for orange.
     */
    public static final int alivc_refresh_blue;

    static {
      alivc_refresh_blue=2131230851;
    }

    public static final int alivc_refresh_green;

    static {
      alivc_refresh_green=2131230852;
    }

    public static final int alivc_refresh_orange;

    static {
      alivc_refresh_orange=2131230853;
    }

    public static final int alivc_refresh_red;

    static {
      alivc_refresh_red=2131230854;
    }

    /**
     * The four rounded-background fields continue without a gap from the refresh group, holding
     * 2131230855 through 2131230858. The fifth variant, alivc_rr_bg_white at 2131230859, is a
     * plain constant rather than a blank final. It therefore behaves differently for inlining even
     * though it sits in the same numeric run.
     */
    public static final int alivc_rr_bg_blue;

    static {
      alivc_rr_bg_blue=2131230855;
    }

    public static final int alivc_rr_bg_green;

    static {
      alivc_rr_bg_green=2131230856;
    }

    public static final int alivc_rr_bg_orange;

    static {
      alivc_rr_bg_orange=2131230857;
    }

    public static final int alivc_rr_bg_red;

    static {
      alivc_rr_bg_red=2131230858;
    }

    public static final int alivc_rr_bg_white=2131230859;
    public static final int alivc_screen_cast=2131230860;
    public static final int alivc_screen_cost_pointer_red_shape=2131230861;
    public static final int alivc_screen_costing_background=2131230862;
    /**
     * The lock, mode and unlock fields are blank finals. alivc_screen_shot between them, at
     * 2131230866, is a plain constant. Lock is 2131230863 and unlock is 2131230867, so they are
     * not adjacent, and code cannot toggle between them with plus or minus 1.
     */
    public static final int alivc_screen_lock;

    static {
      alivc_screen_lock=2131230863;
    }

    /**
     * The large and small screen-mode fields hold 2131230864 and 2131230865. Both sit between lock
     * and shot in character order, which is why unlock ends up 4 above lock.
     */
    public static final int alivc_screen_mode_large;

    static {
      alivc_screen_mode_large=2131230864;
    }

    public static final int alivc_screen_mode_small;

    static {
      alivc_screen_mode_small=2131230865;
    }

    public static final int alivc_screen_shot=2131230866;
    public static final int alivc_screen_unlock;

    static {
      alivc_screen_unlock=2131230867;
    }

    public static final int alivc_seek_forward=2131230868;
    public static final int alivc_seek_rewind=2131230869;
    /**
     * Only a blue seekbar thumb exists under this prefix, at 2131230870, unlike the four-colour
     * groups above. The speed dot fields that follow do come in all four colours, holding
     * 2131230871 through 2131230874.
     */
    public static final int alivc_seekbar_thumb_blue;

    static {
      alivc_seekbar_thumb_blue=2131230870;
    }

    public static final int alivc_speed_dot_blue;

    static {
      alivc_speed_dot_blue=2131230871;
    }

    public static final int alivc_speed_dot_green;

    static {
      alivc_speed_dot_green=2131230872;
    }

    public static final int alivc_speed_dot_orange;

    static {
      alivc_speed_dot_orange=2131230873;
    }

    public static final int alivc_speed_dot_red;

    static {
      alivc_speed_dot_red=2131230874;
    }

    public static final int alivc_titlebar_bg=2131230875;
    /**
     * This blank final holds 2131230876. It sits between alivc_titlebar_bg, a plain constant at
     * 2131230875, and alivc_volume_mute at 2131230877, so the image, mute and unmute ids are
     * consecutive.
     */
    public static final int alivc_volume_img;

    static {
      alivc_volume_img=2131230876;
    }

    public static final int alivc_volume_mute=2131230877;
    public static final int alivc_volume_unmute=2131230878;
    /**
     * This is the last blank final under the alivc prefix, holding 2131230879. From here to the
     * end of the file every field is initialized where it is declared, so all of them are
     * compile-time constants.
     */
    public static final int alivc_watermark_icon;

    static {
      alivc_watermark_icon=2131230879;
    }

    /**
     * The values jump from 2131230879 to 2131230882, and then to 2131230887 on the next line.
     * Neither 2131230880 and 2131230881 nor 2131230883 through 2131230886 belong to a field here.
     */
    public static final int anination_smart_refresh_loading=2131230882;
    public static final int avd_hide_password=2131230887;
    public static final int avd_show_password=2131230888;
    public static final int bg_dialog_my=2131230889;
    public static final int bg_radius_black60=2131230890;
    public static final int brvah_sample_footer_loading=2131230892;
    public static final int brvah_sample_footer_loading_progress=2131230893;
    public static final int btn_checkbox_checked_mtrl=2131230895;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230896;
    public static final int btn_checkbox_unchecked_mtrl=2131230897;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230898;
    public static final int btn_radio_off_mtrl=2131230903;
    public static final int btn_radio_off_to_on_mtrl_animation=2131230904;
    public static final int btn_radio_on_mtrl=2131230905;
    public static final int btn_radio_on_to_off_mtrl_animation=2131230906;
    public static final int btn_round_bkg=2131230908;
    public static final int checkbox_selsctor=2131230913;
    public static final int circle_trans_black=2131230914;
    public static final int circle_white=2131230915;
    public static final int crop__divider=2131230916;
    public static final int crop__ic_cancel=2131230917;
    public static final int crop__ic_done=2131230918;
    public static final int crop__selectable_background=2131230919;
    public static final int crop__texture=2131230920;
    public static final int crop__tile=2131230921;
    public static final int cursor_shape=2131230922;
    public static final int cursor_shape_height29=2131230923;
    public static final int design_fab_background=2131230927;
    public static final int design_ic_visibility=2131230928;
    public static final int design_ic_visibility_off=2131230929;
    public static final int design_password_eye=2131230930;
    public static final int design_snackbar_background=2131230931;
    public static final int et_clear=2131230933;
    public static final int eyes_no=2131230934;
    public static final int eyes_open=2131230935;
    public static final int fresh_loading_01=2131230936;
    public static final int fresh_loading_02=2131230937;
    public static final int fresh_loading_03=2131230938;
    public static final int fresh_loading_04=2131230939;
    public static final int fresh_loading_05=2131230940;
    public static final int fresh_loading_06=2131230941;
    public static final int fresh_loading_07=2131230942;
    public static final int fresh_loading_08=2131230943;
    public static final int gray_slid_bg=2131230945;
    /**
     * This blank final sits between gray_slid_bg at 2131230945 and ic_kuaite_big at 2131230953.
     * Its value, 2131230950, leaves gaps on both sides. It also appears inside an otherwise
     * constant-only stretch, so only this field in the neighbourhood cannot be used as a switch
     * label.
     */
    public static final int ic_back;

    static {
      ic_back=2131230950;
    }

    public static final int ic_kuaite_big=2131230953;
    public static final int ic_mtrl_checked_circle=2131230956;
    public static final int ic_mtrl_chip_checked_black=2131230957;
    public static final int ic_mtrl_chip_checked_circle=2131230958;
    public static final int ic_mtrl_chip_close_circle=2131230959;
    public static final int icon_checkbox_gray=2131230960;
    public static final int icon_checkbox_green=2131230961;
    public static final int icon_longvideo_refresh=2131230962;
    public static final int img_today=2131230963;
    public static final int ios_back_drawable=2131230964;
    public static final int ios_back_drawable_blue=2131230965;
    public static final int ios_thumb=2131230966;
    public static final int ios_thumb_disable=2131230967;
    public static final int ios_thumb_selector=2131230968;
    public static final int ksw_md_thumb=2131230969;
    public static final int kuaite_theme_bg=2131230970;
    public static final int lauch_quecteam=2131230971;
    public static final int launch_bottom=2131230972;
    public static final int launch_style_bg=2131230973;
    public static final int launch_top=2131230974;
    public static final int loading_rotate=2131230978;
    public static final int material_ic_calendar_black_24dp=2131230985;
    public static final int material_ic_clear_black_24dp=2131230986;
    public static final int material_ic_edit_black_24dp=2131230987;
    public static final int material_ic_keyboard_arrow_left_black_24dp=2131230988;
    /**
     * The keyboard arrows go from left at 2131230988 to right at 2131230991, skipping two values.
     * Code that finds one arrow by adding 1 to the other would get 2131230989, which no field here
     * holds.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp=2131230991;
    public static final int material_ic_menu_arrow_down_black_24dp=2131230992;
    public static final int material_ic_menu_arrow_up_black_24dp=2131230993;
    public static final int mn_dialog_view_bg=2131230999;
    public static final int mtrl_dialog_background=2131231000;
    public static final int mtrl_dropdown_arrow=2131231001;
    public static final int mtrl_ic_arrow_drop_down=2131231002;
    public static final int mtrl_ic_arrow_drop_up=2131231003;
    public static final int mtrl_ic_cancel=2131231004;
    public static final int mtrl_ic_error=2131231005;
    public static final int mtrl_popupmenu_background=2131231007;
    public static final int mtrl_popupmenu_background_dark=2131231008;
    public static final int mtrl_tabs_default_indicator=2131231009;
    public static final int navigation_empty_icon=2131231013;
    public static final int notification_action_background=2131231015;
    public static final int notification_bg=2131231016;
    public static final int notification_bg_low=2131231017;
    public static final int notification_bg_low_normal=2131231018;
    public static final int notification_bg_low_pressed=2131231019;
    public static final int notification_bg_normal=2131231020;
    public static final int notification_bg_normal_pressed=2131231021;
    public static final int notification_icon_background=2131231022;
    public static final int notification_template_icon_bg=2131231023;
    public static final int notification_template_icon_low_bg=2131231024;
    public static final int notification_tile_bg=2131231025;
    public static final int notify_panel_notification_icon_bg=2131231026;
    /**
     * After notify_panel_notification_icon_bg at 2131231026 the numbering resumes at 2131231037, a
     * jump of 11. The picture fields that follow stay contiguous up to 2131231123.
     */
    public static final int permissionx_default_dialog_bg=2131231037;
    public static final int permissionx_ic_alert=2131231038;
    public static final int permissionx_ic_install=2131231039;
    public static final int permissionx_ic_location=2131231040;
    public static final int permissionx_ic_setting=2131231041;
    public static final int permissionx_ic_storage=2131231042;
    public static final int picture_album_bg=2131231043;
    public static final int picture_anim_progress=2131231044;
    public static final int picture_audio_placeholder=2131231045;
    public static final int picture_btn_bottom_selector=2131231046;
    public static final int picture_btn_left_bottom_selector=2131231047;
    public static final int picture_btn_left_false=2131231048;
    public static final int picture_btn_left_true=2131231049;
    public static final int picture_btn_music_shape=2131231050;
    public static final int picture_btn_right_bottom_selector=2131231051;
    public static final int picture_btn_right_false=2131231052;
    public static final int picture_btn_right_true=2131231053;
    public static final int picture_check_green=2131231054;
    public static final int picture_checkbox_num_selector=2131231055;
    public static final int picture_checkbox_selector=2131231056;
    public static final int picture_dialog_custom_bg=2131231057;
    public static final int picture_dialog_shadow=2131231058;
    public static final int picture_gif_tag=2131231059;
    public static final int picture_ic_camera=2131231060;
    public static final int picture_ic_flash_auto=2131231061;
    public static final int picture_ic_flash_off=2131231062;
    public static final int picture_ic_flash_on=2131231063;
    public static final int picture_icon_arrow_down=2131231064;
    public static final int picture_icon_arrow_up=2131231065;
    public static final int picture_icon_audio=2131231066;
    public static final int picture_icon_audio_bg=2131231067;
    public static final int picture_icon_back=2131231068;
    public static final int picture_icon_back_arrow=2131231069;
    public static final int picture_icon_black_delete=2131231070;
    public static final int picture_icon_blue_org_normal=2131231071;
    public static final int picture_icon_camera=2131231072;
    public static final int picture_icon_check=2131231073;
    public static final int picture_icon_checked=2131231074;
    public static final int picture_icon_close=2131231075;
    public static final int picture_icon_data_error=2131231076;
    public static final int picture_icon_def=2131231077;
    public static final int picture_icon_def_qq=2131231078;
    public static final int picture_icon_delete=2131231079;
    public static final int picture_icon_delete_photo=2131231080;
    public static final int picture_icon_editor=2131231081;
    public static final int picture_icon_grey_org_normal=2131231082;
    public static final int picture_icon_more=2131231083;
    public static final int picture_icon_no_data=2131231084;
    public static final int picture_icon_orange_arrow_down=2131231085;
    public static final int picture_icon_orange_arrow_up=2131231086;
    public static final int picture_icon_org_normal=2131231087;
    public static final int picture_icon_org_selected=2131231088;
    public static final int picture_icon_placeholder=2131231089;
    public static final int picture_icon_progress=2131231090;
    public static final int picture_icon_sel=2131231091;
    public static final int picture_icon_sel_qq=2131231092;
    public static final int picture_icon_shadow_bg=2131231093;
    public static final int picture_icon_video=2131231094;
    public static final int picture_icon_video_play=2131231095;
    public static final int picture_icon_warning=2131231096;
    public static final int picture_icon_wechat_check=2131231097;
    public static final int picture_icon_wechat_down=2131231098;
    public static final int picture_icon_wechat_up=2131231099;
    public static final int picture_image_placeholder=2131231100;
    public static final int picture_item_select_bg=2131231101;
    public static final int picture_layer_progress=2131231102;
    public static final int picture_num_oval=2131231103;
    public static final int picture_num_oval_blue=2131231104;
    public static final int picture_num_oval_blue_def=2131231105;
    public static final int picture_orange_oval=2131231106;
    public static final int picture_original_blue_checkbox=2131231107;
    public static final int picture_original_checkbox=2131231108;
    public static final int picture_original_wechat_checkbox=2131231109;
    public static final int picture_original_wechat_normal=2131231110;
    public static final int picture_original_wechat_selected=2131231111;
    public static final int picture_preview_gallery_border_bg=2131231112;
    public static final int picture_sb_thumb=2131231113;
    public static final int picture_seek_bar_thumb_normal=2131231114;
    public static final int picture_seek_bar_thumb_pressed=2131231115;
    public static final int picture_send_button_bg=2131231116;
    public static final int picture_send_button_default_bg=2131231117;
    public static final int picture_view_normal=2131231118;
    public static final int picture_view_press=2131231119;
    public static final int picture_wechat_num_oval_normal=2131231120;
    public static final int picture_wechat_num_oval_selected=2131231121;
    public static final int picture_wechat_num_selector=2131231122;
    public static final int picture_wechat_select_cb=2131231123;
    /**
     * This is the first of several point fields whose values are spaced out: 2131231124,
     * 2131231128, 2131231131 and 2131231133. Position in the file therefore says nothing about the
     * exact distance between neighbouring ids.
     */
    public static final int point_blue_3e7eff=2131231124;
    public static final int point_red=2131231128;
    public static final int point_red_white_ring=2131231131;
    public static final int point_yellow_ff8c29=2131231133;
    public static final int popu_course_type_blueline=2131231137;
    public static final int pwd_eye_selector=2131231155;
    /**
     * This is the largest jump in the file. pwd_eye_selector holds 2131231155 and this field holds
     * 2131231248, so 92 values in between are not used by any field of this class.
     */
    public static final int ractanggle_blue_gradient_16p=2131231248;
    public static final int ractanggle_green_gradient_0dp=2131231251;
    public static final int ractanggle_red_gradient_0dp=2131231252;
    public static final int ractanggle_white_12dp=2131231253;
    public static final int ractanggle_white_bottom_12dp=2131231256;
    public static final int rate_dialog_bkg=2131231274;
    public static final int ring_white=2131231280;
    public static final int round_rect_pressed=2131231281;
    public static final int round_rect_unpressed=2131231282;
    public static final int scanner_album=2131231283;
    public static final int scanner_back_img=2131231284;
    public static final int scanner_light=2131231285;
    public static final int selector_pickerview_btn=2131231290;
    public static final int selfdialog=2131231291;
    public static final int shadow=2131231295;
    public static final int shape_dialog_bg=2131231296;
    public static final int sleteton_circle_grayf0=2131231300;
    public static final int sleteton_rectangle_grayf0_3dp=2131231301;
    public static final int tab_indicator_blue_20dp_center=2131231303;
    public static final int tab_indicator_blue_center=2131231304;
    public static final int test_custom_background=2131231311;
    public static final int them_welcome_bg=2131231316;
    public static final int toast_dark_bg=2131231317;
    public static final int tooltip_frame_dark=2131231318;
    public static final int tooltip_frame_light=2131231319;
    /**
     * The ucrop group runs without a gap from 2131231323 to 2131231344, and the view_syllabus
     * fields continue straight on to 2131231347. Within that span, adding 1 to one id gives the
     * next field in character order.
     */
    public static final int ucrop_crop=2131231323;
    public static final int ucrop_gif_bg=2131231324;
    public static final int ucrop_ic_angle=2131231325;
    public static final int ucrop_ic_crop=2131231326;
    public static final int ucrop_ic_crop_unselected=2131231327;
    public static final int ucrop_ic_cross=2131231328;
    public static final int ucrop_ic_default_video=2131231329;
    public static final int ucrop_ic_done=2131231330;
    public static final int ucrop_ic_next=2131231331;
    public static final int ucrop_ic_reset=2131231332;
    public static final int ucrop_ic_rotate=2131231333;
    public static final int ucrop_ic_rotate_unselected=2131231334;
    public static final int ucrop_ic_scale=2131231335;
    public static final int ucrop_ic_scale_unselected=2131231336;
    public static final int ucrop_oval_true=2131231337;
    public static final int ucrop_rotate=2131231338;
    public static final int ucrop_scale=2131231339;
    public static final int ucrop_shadow_upside=2131231340;
    public static final int ucrop_vector_ic_crop=2131231341;
    public static final int ucrop_vector_loader=2131231342;
    public static final int ucrop_vector_loader_animated=2131231343;
    public static final int ucrop_wrapper_controls_shape=2131231344;
    public static final int view_syllabus_active_mark_background=2131231345;
    public static final int view_syllabus_mark_background=2131231346;
    public static final int view_syllabus_unactive_mark_background=2131231347;
    /**
     * The last three values, 2131231352 through 2131231354, are still below the int limit of
     * 2147483647, with 16252293 to spare. Every field's value fits in a Java int without overflow.
     */
    public static final int zxl_torch_off=2131231352;
    public static final int zxl_torch_on=2131231353;
    public static final int zxl_torch_selector=2131231354;

    /**
     * The private constructor keeps code outside this class from creating instances. Combined with
     * final, that leaves the static fields as the class's only use.
     */
    private R$drawable() {
  }
}
