/*
 * Maps string entry names to fixed int identifiers. Every member is a public static final int set
 * from a literal, and the class holds no other state and runs no logic. Each field is a
 * compile-time constant, so code that reads one gets the number copied in when that code is
 * compiled, and reading it does not start initialisation of this class. The values rise down the
 * file but skip numbers, so callers must name a field rather than work out one identifier from
 * another by arithmetic. The class is final and its only constructor is private, so it is used
 * purely through its static fields.
 */
package com.galrenex.softweb.android.galrenex.portal;

/**
 * The dollar sign is an ordinary identifier character in Java, so source that imports or qualifies
 * this type must spell it R$string, dollar sign included.
 */
public final class R$string {
    /**
     * This is the lowest value in the class. The abc_ entries that start here go up in steps of
     * one: abc_toolbar_collapse_description is 2131820570, which is 2131820544 + 26, matching the
     * 27 abc_ fields from here to there inclusive. Every value is a constant, so any of them can
     * be a case label in a switch on an int. That compiles only while no two labels share a value,
     * and that holds because the values strictly rise down the file.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_menu_alt_shortcut_label = 2131820552;

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    public static final int abc_menu_delete_shortcut_label = 2131820554;

    public static final int abc_menu_enter_shortcut_label = 2131820555;

    public static final int abc_menu_function_shortcut_label = 2131820556;

    public static final int abc_menu_meta_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820558;

    public static final int abc_menu_space_shortcut_label = 2131820559;

    public static final int abc_menu_sym_shortcut_label = 2131820560;

    public static final int abc_prepend_shortcut_label = 2131820561;

    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    /**
     * about continues the run straight from the abc_ block at 2131820571, one above
     * abc_toolbar_collapse_description. Names and values both climb here, but only the value
     * identifies an entry; the name is just how source refers to it.
     */
    public static final int about = 2131820571;

    public static final int about_us = 2131820572;

    public static final int about_us_portal = 2131820573;

    /**
     * The four activity_ fields below have similar names but hold four different values,
     * 2131820574 through 2131820577. Picking the wrong one still compiles and quietly selects a
     * different entry.
     */
    public static final int activity_nossign_cant_exam = 2131820574;

    public static final int activity_nossign_cant_question = 2131820575;

    public static final int activity_nostar_cant_exam = 2131820576;

    public static final int activity_nostar_cant_question = 2131820577;

    public static final int ad_change_tips = 2131820578;

    public static final int ad_password_desc0 = 2131820579;

    public static final int ad_password_desc1 = 2131820580;

    public static final int ad_password_desc2 = 2131820581;

    /**
     * The values are not contiguous. ad_password_desc2 is 2131820581 and add_app is 2131820584, so
     * 2131820582 and 2131820583 match no field in this class. Code that steps through identifiers
     * by adding 1 would land on numbers with no name here, so each identifier must come from its
     * own field.
     */
    public static final int add_app = 2131820584;

    public static final int add_app_max_number = 2131820585;

    public static final int add_common_app = 2131820586;

    public static final int add_detail_descript = 2131820587;

    public static final int add_member = 2131820588;

    /**
     * Another step of two: add_member is 2131820588 and add_successful is 2131820590, with
     * 2131820589 belonging to no field.
     */
    public static final int add_successful = 2131820590;

    public static final int add_this_courese_to_my_for_credit = 2131820591;

    public static final int add_time = 2131820592;

    public static final int added = 2131820593;

    public static final int address = 2131820594;

    public static final int address_detail = 2131820595;

    public static final int after_bind_email = 2131820596;

    public static final int after_change_email = 2131820597;

    public static final int after_change_phone_number = 2131820598;

    public static final int agree = 2131820599;

    public static final int agree_tpc = 2131820600;

    public static final int agreed = 2131820601;

    public static final int album = 2131820602;

    /**
     * This is the largest jump near the top of the file. album is 2131820602 and all_application
     * is 2131820678, a difference of 76, so names that sit next to each other can be far apart in
     * value.
     */
    public static final int all_application = 2131820678;

    public static final int all_company = 2131820679;

    public static final int all_evaluation = 2131820680;

    /**
     * The steps here are uneven. all_evaluation is 2131820680, all_message 2131820682 and
     * all_types 2131820685, and and follows at 2131820688, giving steps of 2, 3 and 3.
     */
    public static final int all_message = 2131820682;

    public static final int all_types = 2131820685;

    public static final int and = 2131820688;

    public static final int announcement = 2131820689;

    public static final int anonymous_evaluation = 2131820690;

    public static final int another_login_type = 2131820691;

    public static final int answer = 2131820692;

    public static final int apk_download_failed = 2131820693;

    public static final int aplly_for = 2131820694;

    public static final int app_add_count = 2131820695;

    public static final int app_language = 2131820696;

    public static final int app_name = 2131820697;

    /**
     * app_name just above holds 2131820697 like any other entry, and nothing in this class marks
     * it as special. This field is 2131820699, so 2131820698 matches no name.
     */
    public static final int appbar_scrolling_view_behavior = 2131820699;

    public static final int applied = 2131820700;

    public static final int applied_succeed = 2131820701;

    public static final int apply = 2131820702;

    public static final int apply_for_annual_leave = 2131820703;

    public static final int apply_join_in = 2131820704;

    public static final int apply_list = 2131820705;

    public static final int approve = 2131820706;

    public static final int approved = 2131820707;

    /**
     * Despite json in the name, this field carries no text, file name or other data; it is only
     * the number 2131820708.
     */
    public static final int area_select_json_name = 2131820708;

    public static final int as_eip_email = 2131820709;

    public static final int ask_for_leave = 2131820710;

    public static final int ask_questions = 2131820711;

    public static final int attendance_atatistics = 2131820712;

    public static final int attendance_atatistics_of_his = 2131820713;

    public static final int attendance_clock = 2131820714;

    public static final int attendance_confirmation = 2131820715;

    public static final int audio = 2131820716;

    public static final int authorization_again = 2131820717;

    public static final int available_to_try = 2131820718;

    public static final int back_to_today = 2131820719;

    public static final int bad = 2131820720;

    public static final int banner_adapter_null_error = 2131820721;

    public static final int banner_adapter_use_error = 2131820722;

    public static final int begun = 2131820723;

    public static final int belong_department = 2131820724;

    public static final int bind_mailbox = 2131820725;

    public static final int bind_phone_after = 2131820726;

    public static final int bind_phone_number = 2131820727;

    public static final int bind_success = 2131820728;

    public static final int bottom_sheet_behavior = 2131820729;

    public static final int bottomsheet_action_expand_halfway = 2131820730;

    /**
     * The four brvah_ fields run without gaps from 2131820732 to 2131820735.
     * bottomsheet_action_expand_halfway just before is 2131820730, so 2131820731 is unused.
     */
    public static final int brvah_app_name = 2131820732;

    public static final int brvah_load_end = 2131820733;

    public static final int brvah_load_failed = 2131820734;

    public static final int brvah_loading = 2131820735;

    public static final int calender_query_mode_month = 2131820736;

    public static final int calender_query_mode_week = 2131820737;

    public static final int camera_permissions_disabled = 2131820738;

    public static final int can_try = 2131820739;

    /**
     * cancel is 2131820740, and the four cancel_ fields after it take 2131820741 to 2131820744.
     * The shared prefix does not mean a shared value, so comparing an identifier against cancel
     * with == matches this field alone.
     */
    public static final int cancel = 2131820740;

    public static final int cancel_application = 2131820741;

    public static final int cancel_apply_text = 2131820742;

    public static final int cancel_loading = 2131820743;

    public static final int cancel_succeed = 2131820744;

    public static final int cannot_be_recognized = 2131820745;

    public static final int cannot_clock_in = 2131820746;

    public static final int cannot_receive_code = 2131820747;

    /**
     * cannot_receive_code is 2131820747 and cant_receive_code is 2131820749. They are two separate
     * fields with different values, so swapping one for the other changes which entry is selected.
     */
    public static final int cant_receive_code = 2131820749;

    public static final int catalog = 2131820750;

    public static final int categories_max = 2131820751;

    public static final int category = 2131820752;

    /**
     * cell_phone is 2131820754 while category above is 2131820752, another single skipped value.
     */
    public static final int cell_phone = 2131820754;

    public static final int certificate_number = 2131820755;

    public static final int change_ad_password = 2131820756;

    public static final int change_mailbox = 2131820757;

    public static final int change_myapp_hint = 2131820758;

    public static final int change_phone_number = 2131820759;

    public static final int change_pwd = 2131820760;

    public static final int change_pwd_succeed_hint = 2131820761;

    public static final int chapter = 2131820762;

    public static final int chapter_nos = 2131820763;

    /**
     * The three character_counter_ fields are consecutive, from 2131820764 to 2131820766, and
     * check_version_failed continues at 2131820767.
     */
    public static final int character_counter_content_description = 2131820764;

    public static final int character_counter_overflowed_content_description = 2131820765;

    public static final int character_counter_pattern = 2131820766;

    public static final int check_version_failed = 2131820767;

    public static final int chip_text = 2131820768;

    public static final int choose_employee_number = 2131820769;

    public static final int chose_pcd = 2131820770;

    public static final int class_schedule = 2131820771;

    public static final int clear_cache = 2131820772;

    public static final int clear_text_end_icon_content_description = 2131820773;

    public static final int click_apply = 2131820774;

    public static final int click_upload = 2131820775;

    public static final int clock_in = 2131820776;

    public static final int clock_in_location = 2131820777;

    public static final int clock_in_machine = 2131820778;

    public static final int clock_in_record = 2131820779;

    public static final int clock_in_remind = 2131820780;

    public static final int clock_in_rule = 2131820781;

    public static final int clock_in_statics = 2131820782;

    public static final int clock_in_statics_weeek = 2131820783;

    public static final int clock_in_succeed = 2131820784;

    public static final int clock_in_wifi = 2131820785;

    public static final int clocked_in = 2131820786;

    public static final int close = 2131820787;

    public static final int close_gps_permission = 2131820788;

    public static final int colleagua_qr = 2131820789;

    public static final int commit = 2131820790;

    public static final int common_application = 2131820791;

    public static final int company = 2131820792;

    public static final int company_area = 2131820793;

    public static final int company_infor = 2131820794;

    public static final int company_manager = 2131820795;

    public static final int company_name = 2131820796;

    public static final int company_profile = 2131820797;

    public static final int complete_the_conditions = 2131820798;

    public static final int completed = 2131820799;

    public static final int conditions = 2131820800;

    public static final int confirm_above_information = 2131820801;

    public static final int confirm_password = 2131820802;

    public static final int confirmed = 2131820803;

    public static final int contack_you = 2131820804;

    public static final int continue_studying = 2131820805;

    public static final int copy = 2131820806;

    public static final int copy_apply_url = 2131820807;

    public static final int copy_apply_url_succeed = 2131820808;

    public static final int copy_success = 2131820809;

    public static final int copy_unsuccessful = 2131820810;

    /**
     * count_study is 2131820813 while copy_unsuccessful is 2131820810, so 2131820811 and
     * 2131820812 belong to no field here.
     */
    public static final int count_study = 2131820813;

    public static final int course = 2131820814;

    public static final int course_catalog = 2131820815;

    public static final int course_catalog_empt = 2131820816;

    public static final int course_detail = 2131820817;

    public static final int course_evaluation = 2131820818;

    public static final int course_evaluation_quan = 2131820819;

    public static final int course_introduce = 2131820820;

    public static final int course_list = 2131820821;

    public static final int course_notice = 2131820822;

    public static final int course_of_study = 2131820823;

    /**
     * course_tecturer is 2131820825, two above course_of_study at 2131820823.
     */
    public static final int course_tecturer = 2131820825;

    public static final int creat_employee_infor = 2131820826;

    public static final int creat_qr_code = 2131820827;

    public static final int create_company = 2131820828;

    public static final int creater_company_succeed = 2131820829;

    /**
     * The five crop__ fields, with their double underscore, run from 2131820831 to 2131820835.
     * creater_company_succeed just before is 2131820829, so 2131820830 is unused. Source must
     * write the names exactly as declared, underscores included.
     */
    public static final int crop__cancel = 2131820831;

    public static final int crop__done = 2131820832;

    public static final int crop__pick_error = 2131820833;

    public static final int crop__saving = 2131820834;

    public static final int crop__wait = 2131820835;

    public static final int current_address = 2131820836;

    public static final int current_location = 2131820837;

    public static final int current_version_portal = 2131820838;

    public static final int current_wifi = 2131820839;

    public static final int day = 2131820840;

    public static final int default_sort = 2131820842;

    public static final int delete = 2131820843;

    public static final int department = 2131820844;

    /**
     * desc is 2131820847 while department is 2131820844, a step of three.
     */
    public static final int desc = 2131820847;

    public static final int detail = 2131820848;

    public static final int details = 2131820849;

    public static final int direct_leadership = 2131820850;

    public static final int disable_phone_contackt_custom = 2131820851;

    public static final int disagree_tpc = 2131820852;

    public static final int discover_new_version = 2131820853;

    public static final int district = 2131820854;

    public static final int do_not_join = 2131820855;

    public static final int document = 2131820856;

    public static final int domain_login = 2131820857;

    public static final int done = 2131820858;

    public static final int down_load_already = 2131820859;

    public static final int download_percentage = 2131820860;

    public static final int downloading = 2131820861;

    public static final int draft_box = 2131820862;

    public static final int drag_tip_content = 2131820863;

    public static final int drop_to_load_more = 2131820864;

    public static final int drop_to_refresh = 2131820865;

    public static final int duration = 2131820866;

    public static final int dysfunction = 2131820867;

    public static final int e_mail = 2131820868;

    public static final int edit = 2131820869;

    public static final int edit_course_type = 2131820870;

    public static final int edit_hint_textview = 2131820871;

    public static final int edit_infor = 2131820872;

    public static final int effective_time = 2131820873;

    public static final int efficient = 2131820874;

    public static final int email_used = 2131820875;

    public static final int email_used_login = 2131820876;

    public static final int employee_details = 2131820877;

    public static final int employee_id = 2131820878;

    public static final int employee_name = 2131820879;

    public static final int employee_number_introduce = 2131820880;

    public static final int end_time = 2131820881;

    public static final int enter_company = 2131820882;

    public static final int enter_email = 2131820883;

    public static final int enter_wifi_range = 2131820884;

    public static final int epidemic_inofr = 2131820885;

    public static final int eq_code_invite = 2131820886;

    public static final int error_icon_content_description = 2131820887;

    public static final int estimate = 2131820888;

    public static final int estimate_count = 2131820889;

    public static final int evaluation_cannot_be_empt = 2131820890;

    public static final int evaluation_cannot_no_score = 2131820891;

    public static final int every_one_responsibility = 2131820892;

    public static final int exam_notice = 2131820893;

    public static final int exceed_invites = 2131820894;

    public static final int exercise = 2131820895;

    public static final int exit = 2131820896;

    public static final int expired = 2131820897;

    public static final int exposed_dropdown_menu_content_description = 2131820898;

    public static final int fab_transformation_scrim_behavior = 2131820899;

    public static final int fab_transformation_sheet_behavior = 2131820900;

    public static final int failed_operation = 2131820901;

    /**
     * field_clock is 2131820903, two above failed_operation at 2131820901. file_max_length_5m then
     * skips again to 2131820905. The digit in that name has no link to its value.
     */
    public static final int field_clock = 2131820903;

    public static final int file_max_length_5m = 2131820905;

    public static final int file_not_support_review = 2131820906;

    public static final int file_path_empty = 2131820907;

    public static final int file_to_read = 2131820908;

    public static final int fill_question = 2131820909;

    public static final int finish = 2131820910;

    public static final int finished = 2131820911;

    public static final int followed = 2131820912;

    public static final int forgot_password = 2131820913;

    public static final int format_not_supported = 2131820914;

    /**
     * The weekday fields are placed by name, not by weekday: fri 2131820915, mon 2131821043, sat
     * 2131821419, sun 2131821512, thur 2131821535, tues 2131821568, wed 2131821620. Sorting these
     * values gives fri, mon, sat, sun, thur, tues, wed. Code that needs Monday-to-Sunday order
     * must list the fields in that order itself instead of sorting by value.
     */
    public static final int fri = 2131820915;

    public static final int from_to = 2131820916;

    public static final int function_development = 2131820917;

    /**
     * function_development2 is 2131820918, one above function_development at 2131820917. The
     * trailing digit in the name has no relation to the value.
     */
    public static final int function_development2 = 2131820918;

    public static final int functional_requirements = 2131820919;

    public static final int get_verfycode_first = 2131820921;

    public static final int get_verity_code = 2131820922;

    public static final int go_out = 2131820923;

    public static final int good = 2131820924;

    public static final int gotorate = 2131820926;

    public static final int gravity_center = 2131820927;

    public static final int gravity_left = 2131820928;

    public static final int gravity_right = 2131820929;

    public static final int great = 2131820930;

    public static final int green_card = 2131820931;

    public static final int green_code = 2131820932;

    public static final int haved = 2131820933;

    public static final int health_code = 2131820934;

    public static final int help_feedback = 2131820935;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820936;

    public static final int history = 2131820937;

    public static final int home = 2131820938;

    public static final int home_today = 2131820939;

    public static final int hour = 2131820941;

    public static final int icon_content_description = 2131820943;

    public static final int image_text = 2131820944;

    public static final int importanc_hint = 2131820945;

    public static final int indicator_color_error = 2131820946;

    public static final int indicator_null_error = 2131820947;

    public static final int industry = 2131820948;

    public static final int information_detail = 2131820949;

    public static final int initiated = 2131820950;

    public static final int inntiate_invitation = 2131820951;

    public static final int input_email = 2131820952;

    public static final int input_max200 = 2131820953;

    public static final int input_new_email = 2131820954;

    public static final int input_new_phone_number = 2131820955;

    public static final int input_password = 2131820956;

    public static final int input_phone_number = 2131820957;

    /**
     * input_text_password is 2131820961 while input_phone_number is 2131820957, so three values in
     * between match no field.
     */
    public static final int input_text_password = 2131820961;

    public static final int input_type_domain = 2131820962;

    public static final int input_type_normal = 2131820963;

    public static final int input_username = 2131820964;

    public static final int input_verity_code = 2131820965;

    public static final int install = 2131820966;

    public static final int introduce = 2131820967;

    public static final int invalid = 2131820968;

    public static final int invalid_card = 2131820969;

    public static final int invitation_expored = 2131820970;

    public static final int invite_employee = 2131820971;

    public static final int issue_time = 2131820972;

    public static final int item_view_role_description = 2131820973;

    public static final int itineray_card = 2131820974;

    public static final int itineray_card_no_star = 2131820975;

    public static final int itineray_card_star = 2131820976;

    public static final int jion_creat_company = 2131820977;

    public static final int jion_exam = 2131820978;

    public static final int jioned_ifelse = 2131820979;

    public static final int join_company = 2131820980;

    public static final int join_company_apply = 2131820981;

    public static final int join_study = 2131820982;

    public static final int joined_study = 2131820983;

    public static final int jump_over = 2131820984;

    /**
     * language is 2131820986 and jump_over before it is 2131820984, a step of two.
     */
    public static final int language = 2131820986;

    public static final int last_time_to_learn = 2131820987;

    public static final int late_times = 2131820988;

    public static final int learnin_progress = 2131820989;

    public static final int least_one = 2131820990;

    public static final int leave_card = 2131820991;

    public static final int leave_times = 2131820992;

    /**
     * load_complete is 2131820995 while leave_times is 2131820992, so two values are skipped.
     */
    public static final int load_complete = 2131820995;

    public static final int load_failure = 2131820996;

    public static final int load_more_time_last = 2131820997;

    public static final int loading = 2131820998;

    public static final int loading_ing = 2131820999;

    public static final int login_eamil = 2131821000;

    public static final int login_phone = 2131821001;

    public static final int login_succeed = 2131821002;

    public static final int login_tv = 2131821003;

    public static final int loginout = 2131821004;

    public static final int loginout_tv = 2131821005;

    public static final int mail = 2131821006;

    public static final int make_up_a_card = 2131821007;

    public static final int manage = 2131821008;

    public static final int map_chose_address = 2131821009;

    public static final int mark = 2131821010;

    /**
     * The material_ block is twenty fields with no gaps, 2131821011 through 2131821030 (1030 −
     * 1011 + 1 = 20). max8categories continues straight on at 2131821031.
     */
    public static final int material_clock_display_divider = 2131821011;

    public static final int material_clock_toggle_content_description = 2131821012;

    public static final int material_hour_selection = 2131821013;

    public static final int material_hour_suffix = 2131821014;

    public static final int material_minute_selection = 2131821015;

    public static final int material_minute_suffix = 2131821016;

    public static final int material_motion_easing_accelerated = 2131821017;

    public static final int material_motion_easing_decelerated = 2131821018;

    public static final int material_motion_easing_emphasized = 2131821019;

    public static final int material_motion_easing_linear = 2131821020;

    public static final int material_motion_easing_standard = 2131821021;

    public static final int material_slider_range_end = 2131821022;

    public static final int material_slider_range_start = 2131821023;

    public static final int material_timepicker_am = 2131821024;

    public static final int material_timepicker_clock_mode_description = 2131821025;

    public static final int material_timepicker_hour = 2131821026;

    public static final int material_timepicker_minute = 2131821027;

    public static final int material_timepicker_pm = 2131821028;

    public static final int material_timepicker_select_time = 2131821029;

    public static final int material_timepicker_text_input_mode_description = 2131821030;

    /**
     * max8categories (2131821031), most_eight (2131821050) and categories_max (2131820751) are
     * three separate fields with three different values, so they are not interchangeable.
     */
    public static final int max8categories = 2131821031;

    public static final int me = 2131821032;

    public static final int members_depart = 2131821033;

    public static final int message = 2131821034;

    public static final int message_receive = 2131821035;

    public static final int message_received = 2131821036;

    public static final int message_record_empt = 2131821037;

    public static final int micro_lessons = 2131821038;

    public static final int minute = 2131821039;

    public static final int minutes = 2131821040;

    public static final int missing_card_times = 2131821041;

    public static final int modify_mailbox = 2131821042;

    public static final int mon = 2131821043;

    public static final int month = 2131821044;

    /**
     * more is 2131821047 while month is 2131821044, a step of three.
     */
    public static final int more = 2131821047;

    public static final int more_estimate = 2131821048;

    public static final int more_evaluation = 2131821049;

    public static final int most_eight = 2131821050;

    /**
     * The mtrl_ block is 35 fields from 2131821051 to 2131821085 with no gaps, starting right
     * after most_eight at 2131821050.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821051;

    public static final int mtrl_chip_close_icon_content_description = 2131821052;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131821053;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131821054;

    public static final int mtrl_picker_a11y_next_month = 2131821055;

    public static final int mtrl_picker_a11y_prev_month = 2131821056;

    public static final int mtrl_picker_announce_current_selection = 2131821057;

    public static final int mtrl_picker_cancel = 2131821058;

    public static final int mtrl_picker_confirm = 2131821059;

    public static final int mtrl_picker_date_header_selected = 2131821060;

    public static final int mtrl_picker_date_header_title = 2131821061;

    public static final int mtrl_picker_date_header_unselected = 2131821062;

    public static final int mtrl_picker_day_of_week_column_header = 2131821063;

    public static final int mtrl_picker_invalid_format = 2131821064;

    public static final int mtrl_picker_invalid_format_example = 2131821065;

    public static final int mtrl_picker_invalid_format_use = 2131821066;

    public static final int mtrl_picker_invalid_range = 2131821067;

    public static final int mtrl_picker_navigate_to_year_description = 2131821068;

    public static final int mtrl_picker_out_of_range = 2131821069;

    public static final int mtrl_picker_range_header_only_end_selected = 2131821070;

    public static final int mtrl_picker_range_header_only_start_selected = 2131821071;

    public static final int mtrl_picker_range_header_selected = 2131821072;

    public static final int mtrl_picker_range_header_title = 2131821073;

    public static final int mtrl_picker_range_header_unselected = 2131821074;

    public static final int mtrl_picker_save = 2131821075;

    public static final int mtrl_picker_text_input_date_hint = 2131821076;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821077;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821078;

    public static final int mtrl_picker_text_input_day_abbr = 2131821079;

    public static final int mtrl_picker_text_input_month_abbr = 2131821080;

    public static final int mtrl_picker_text_input_year_abbr = 2131821081;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821082;

    public static final int mtrl_picker_toggle_to_day_selection = 2131821083;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821084;

    public static final int mtrl_picker_toggle_to_year_selection = 2131821085;

    public static final int my = 2131821086;

    public static final int my_applications = 2131821087;

    public static final int my_apply_list = 2131821088;

    public static final int my_attendance = 2131821089;

    public static final int my_certificate = 2131821090;

    public static final int my_course = 2131821091;

    /**
     * my_study is 2131821094, three above my_course at 2131821091. my_training further down is
     * 2131821097, two above my_study_course at 2131821095.
     */
    public static final int my_study = 2131821094;

    public static final int my_study_course = 2131821095;

    public static final int my_training = 2131821097;

    public static final int my_training_calendar = 2131821098;

    public static final int mystudy = 2131821099;

    public static final int name = 2131821100;

    public static final int network_disconnected = 2131821101;

    public static final int network_wrong = 2131821102;

    public static final int network_wrong_empt = 2131821103;

    public static final int new_ad_password_not_match = 2131821104;

    public static final int new_ad_password_not_match_repeat = 2131821105;

    public static final int new_member = 2131821106;

    public static final int new_pwd = 2131821107;

    public static final int next_day = 2131821109;

    public static final int next_step = 2131821110;

    public static final int no_account = 2131821111;

    public static final int no_apply_company = 2131821112;

    public static final int no_attendance_people = 2131821113;

    public static final int no_attendance_range = 2131821114;

    public static final int no_cache_to_clean = 2131821115;

    public static final int no_check_work = 2131821116;

    public static final int no_company = 2131821117;

    public static final int no_company_to_create = 2131821118;

    public static final int no_configured_course_links = 2131821119;

    public static final int no_content_found = 2131821120;

    public static final int no_course_resourse = 2131821121;

    public static final int no_courses = 2131821122;

    /**
     * no_data is 2131821124 while no_courses is 2131821122.
     */
    public static final int no_data = 2131821124;

    public static final int no_email_app = 2131821125;

    public static final int no_estimate = 2131821126;

    public static final int no_information = 2131821127;

    public static final int no_learning_content = 2131821128;

    public static final int no_link = 2131821129;

    public static final int no_member_application = 2131821130;

    public static final int no_message = 2131821131;

    public static final int no_micro_lessons = 2131821132;

    public static final int no_more_data = 2131821133;

    public static final int no_need_check_in = 2131821134;

    public static final int no_network = 2131821135;

    public static final int no_news_yet = 2131821136;

    public static final int no_personal_certificate = 2131821137;

    /**
     * no_relevant_certificate_found is 2131821139, two above no_personal_certificate at
     * 2131821137. no_search_depart_key_result then follows at 2131821141, another step of two.
     */
    public static final int no_relevant_certificate_found = 2131821139;

    public static final int no_search_depart_key_result = 2131821141;

    public static final int no_search_employee_key_result = 2131821142;

    public static final int no_search_message_key_result = 2131821143;

    public static final int no_write_permission = 2131821144;

    public static final int nopwd_hint = 2131821145;

    public static final int normal = 2131821146;

    public static final int not_cnnect_specified_wifi = 2131821147;

    public static final int not_enrolled_in_study = 2131821148;

    public static final int not_followed = 2131821149;

    public static final int not_limited = 2131821150;

    public static final int not_meet_clock_in_rule = 2131821151;

    public static final int not_need_attendance = 2131821153;

    public static final int not_set_group_please_contact_admin = 2131821154;

    public static final int not_studying = 2131821155;

    public static final int not_verified = 2131821156;

    public static final int not_within_wifi_attendance_range = 2131821157;

    public static final int notice_detail = 2131821158;

    public static final int notice_list = 2131821159;

    public static final int notified = 2131821160;

    public static final int notstarted = 2131821161;

    public static final int now_no_company = 2131821162;

    public static final int number_of_attendance = 2131821163;

    public static final int number_of_attendance_type = 2131821164;

    /**
     * off_work_time is 2131821166 while number_of_attendance_type is 2131821164.
     */
    public static final int off_work_time = 2131821166;

    public static final int office_number = 2131821167;

    public static final int officical_website = 2131821168;

    public static final int officical_wechat = 2131821169;

    public static final int offline_training = 2131821170;

    public static final int offwork_remind_messege = 2131821171;

    public static final int offwork_remind_messege_month = 2131821172;

    public static final int ok = 2131821173;

    public static final int old_pwd = 2131821174;

    public static final int on_business_trip = 2131821175;

    public static final int online_courses = 2131821176;

    /**
     * open_gps_permission is 2131821178, two above online_courses at 2131821176, and ordinary
     * continues at 2131821180.
     */
    public static final int open_gps_permission = 2131821178;

    public static final int ordinary = 2131821180;

    public static final int organization = 2131821181;

    public static final int overtime = 2131821182;

    public static final int password = 2131821183;

    public static final int password_toggle_content_description = 2131821184;

    public static final int path_password_eye = 2131821185;

    public static final int path_password_eye_mask_strike_through = 2131821186;

    public static final int path_password_eye_mask_visible = 2131821187;

    public static final int path_password_strike_through = 2131821188;

    public static final int pending = 2131821189;

    /**
     * pending_review is 2131821192 while pending is 2131821189, so two values fall between these
     * similarly named fields.
     */
    public static final int pending_review = 2131821192;

    public static final int people = 2131821193;

    public static final int people_have_apply = 2131821194;

    public static final int people_have_jionin = 2131821195;

    public static final int people_have_study = 2131821196;

    public static final int period = 2131821197;

    public static final int period_nos = 2131821198;

    public static final int permission_access_coarse_location_hint = 2131821199;

    public static final int permission_access_fine_location_hint = 2131821200;

    public static final int permission_call_phone_hint = 2131821201;

    public static final int permission_camera_hint = 2131821202;

    public static final int permission_get_accounts_hint = 2131821203;

    public static final int permission_read_external_hint = 2131821204;

    public static final int permission_read_phone_hint = 2131821205;

    public static final int permission_recode_audio_hint = 2131821206;

    public static final int permission_white_external_hint = 2131821207;

    /**
     * The five permissionx_ fields run from 2131821208 to 2131821212. They start right after
     * permission_white_external_hint at 2131821207, so the permission_ and permissionx_ blocks
     * meet with no unused value between them.
     */
    public static final int permissionx_access_background_location = 2131821208;

    public static final int permissionx_manage_external_storage = 2131821209;

    public static final int permissionx_request_install_packages = 2131821210;

    public static final int permissionx_system_alert_window = 2131821211;

    public static final int permissionx_write_settings = 2131821212;

    public static final int permit = 2131821213;

    /**
     * phone_number is 2131821215 while permit is 2131821213.
     */
    public static final int phone_number = 2131821215;

    public static final int phone_number_used = 2131821216;

    public static final int phone_number_used_login = 2131821217;

    public static final int phone_retry_pwd = 2131821218;

    public static final int photograph = 2131821219;

    /**
     * The eight pickerview_ fields take 2131821220 to 2131821227, and the picture_ block starts at
     * the next value, 2131821228.
     */
    public static final int pickerview_cancel = 2131821220;

    public static final int pickerview_day = 2131821221;

    public static final int pickerview_hours = 2131821222;

    public static final int pickerview_minutes = 2131821223;

    public static final int pickerview_month = 2131821224;

    public static final int pickerview_seconds = 2131821225;

    public static final int pickerview_submit = 2131821226;

    public static final int pickerview_year = 2131821227;

    /**
     * The picture_ block is 64 fields from 2131821228 to 2131821291 with no gaps (1291 − 1228 + 1
     * = 64). plan continues at 2131821292.
     */
    public static final int picture_all_audio = 2131821228;

    public static final int picture_audio = 2131821229;

    public static final int picture_audio_empty = 2131821230;

    public static final int picture_audio_error = 2131821231;

    public static final int picture_camera = 2131821232;

    public static final int picture_camera_roll = 2131821233;

    public static final int picture_camera_roll_num = 2131821234;

    public static final int picture_cancel = 2131821235;

    public static final int picture_choose_limit_seconds = 2131821236;

    public static final int picture_choose_max_seconds = 2131821237;

    public static final int picture_choose_min_seconds = 2131821238;

    public static final int picture_completed = 2131821239;

    public static final int picture_confirm = 2131821240;

    public static final int picture_data_exception = 2131821241;

    public static final int picture_data_null = 2131821242;

    public static final int picture_default_original_image = 2131821243;

    public static final int picture_done = 2131821244;

    public static final int picture_done_front_num = 2131821245;

    public static final int picture_editor = 2131821246;

    public static final int picture_empty = 2131821247;

    public static final int picture_empty_audio_title = 2131821248;

    public static final int picture_empty_title = 2131821249;

    public static final int picture_error = 2131821250;

    public static final int picture_gif_tag = 2131821251;

    public static final int picture_go_setting = 2131821252;

    public static final int picture_jurisdiction = 2131821253;

    public static final int picture_know = 2131821254;

    public static final int picture_long_chart = 2131821255;

    public static final int picture_message_audio_max_num = 2131821256;

    public static final int picture_message_max_num = 2131821257;

    public static final int picture_message_video_max_num = 2131821258;

    public static final int picture_min_img_num = 2131821259;

    public static final int picture_min_video_num = 2131821260;

    public static final int picture_not_crop_data = 2131821261;

    public static final int picture_original_image = 2131821262;

    public static final int picture_pause_audio = 2131821263;

    public static final int picture_photo_camera = 2131821264;

    public static final int picture_photo_pictures = 2131821265;

    public static final int picture_photo_recording = 2131821266;

    public static final int picture_photograph = 2131821267;

    public static final int picture_play_audio = 2131821268;

    public static final int picture_please = 2131821269;

    public static final int picture_please_select = 2131821270;

    public static final int picture_preview = 2131821271;

    public static final int picture_preview_image_num = 2131821272;

    public static final int picture_preview_num = 2131821273;

    public static final int picture_prompt = 2131821274;

    public static final int picture_prompt_content = 2131821275;

    public static final int picture_quit_audio = 2131821276;

    public static final int picture_record_video = 2131821277;

    public static final int picture_recording_time_is_short = 2131821278;

    public static final int picture_rule = 2131821279;

    public static final int picture_save_error = 2131821280;

    public static final int picture_save_success = 2131821281;

    public static final int picture_select = 2131821282;

    public static final int picture_send = 2131821283;

    public static final int picture_send_num = 2131821284;

    public static final int picture_stop_audio = 2131821285;

    public static final int picture_take_picture = 2131821286;

    public static final int picture_tape = 2131821287;

    public static final int picture_video_error = 2131821288;

    public static final int picture_video_toast = 2131821289;

    public static final int picture_warning = 2131821290;

    public static final int picture_webp_tag = 2131821291;

    public static final int plan = 2131821292;

    public static final int please_bind_phone_number = 2131821293;

    public static final int please_choose = 2131821294;

    public static final int please_choose_depart_first = 2131821295;

    public static final int please_confirm_password = 2131821296;

    public static final int please_contact_admin = 2131821297;

    public static final int please_enter_evaluation = 2131821298;

    /**
     * please_enter_user_name is 2131821300, two above please_enter_evaluation at 2131821298.
     */
    public static final int please_enter_user_name = 2131821300;

    public static final int please_input_address_detail = 2131821301;

    public static final int please_input_address_keyword = 2131821302;

    public static final int please_input_company_name = 2131821303;

    public static final int please_input_domain_address = 2131821304;

    public static final int please_input_email = 2131821305;

    public static final int please_input_name = 2131821306;

    public static final int please_input_new_email = 2131821307;

    public static final int please_input_new_phone_number = 2131821308;

    public static final int please_input_new_pwd = 2131821309;

    public static final int please_input_phone_number = 2131821310;

    public static final int please_input_remark = 2131821311;

    public static final int please_input_remark_infor = 2131821312;

    public static final int please_input_verity_code = 2131821313;

    public static final int please_input_your_email = 2131821314;

    public static final int please_input_your_name = 2131821315;

    public static final int please_input_your_phone_number = 2131821316;

    public static final int please_inputold_pwd = 2131821317;

    public static final int please_install_zoom = 2131821318;

    public static final int please_join_study_first = 2131821319;

    public static final int please_open_call_privileged = 2131821320;

    public static final int please_open_camera_permission = 2131821321;

    public static final int please_open_gps_permission = 2131821322;

    public static final int please_open_location = 2131821323;

    public static final int please_open_net = 2131821324;

    public static final int please_open_read_phone_state_permission = 2131821325;

    public static final int please_open_read_write_permission = 2131821326;

    public static final int please_open_wifi = 2131821327;

    public static final int please_repeat_password = 2131821328;

    public static final int please_select_current_region = 2131821329;

    public static final int please_selsct_industry = 2131821330;

    public static final int please_to_pc = 2131821331;

    public static final int please_use_qworking = 2131821332;

    /**
     * popularity_ranking is 2131821334 while please_use_qworking is 2131821332.
     */
    public static final int popularity_ranking = 2131821334;

    public static final int portal_department_info_tech = 2131821335;

    public static final int portal_main_contacts = 2131821336;

    public static final int portal_main_message = 2131821337;

    public static final int portal_main_oa = 2131821338;

    public static final int portal_main_workbench = 2131821339;

    public static final int position = 2131821340;

    public static final int positioning = 2131821341;

    public static final int post = 2131821342;

    public static final int post_portal = 2131821343;

    public static final int preview_certificate = 2131821344;

    public static final int privacy_agreement = 2131821345;

    public static final int privacy_policy = 2131821346;

    public static final int privacy_tpc = 2131821347;

    public static final int products_ideas = 2131821348;

    public static final int protocol_validation = 2131821349;

    public static final int pull_up_load_more = 2131821350;

    public static final int pull_up_refresh = 2131821351;

    public static final int push_card = 2131821352;

    public static final int pwd_input_error = 2131821353;

    public static final int pwd_leess8 = 2131821354;

    public static final int pwd_mixture = 2131821355;

    public static final int pwd_not_equals = 2131821356;

    public static final int pwd_set_succeed = 2131821357;

    /**
     * quecteam_name and its three suffixed variants take four distinct values, 2131821358 to
     * 2131821361. No code here chooses between them.
     */
    public static final int quecteam_name = 2131821358;

    public static final int quecteam_name_dev = 2131821359;

    public static final int quecteam_name_pre = 2131821360;

    public static final int quecteam_name_uat = 2131821361;

    public static final int galrenex_certificate = 2131821362;

    public static final int galrenex_information = 2131821363;

    public static final int galrenex_name = 2131821364;

    public static final int query_pass_status = 2131821365;

    /**
     * question_notice is 2131821368, three above query_pass_status at 2131821365.
     * question_screenshot is 2131821369, question_type 2131821371 and questionnaire_completed
     * 2131821373, so single skips alternate through this stretch.
     */
    public static final int question_notice = 2131821368;

    public static final int question_screenshot = 2131821369;

    public static final int question_type = 2131821371;

    public static final int questionnaire_completed = 2131821373;

    public static final int questionnaires = 2131821374;

    public static final int questions = 2131821375;

    /**
     * rate_for_course is 2131821376 and rate_for_training is 2131821378. re_download is 2131821379
     * and reacquire is 2131821382.
     */
    public static final int rate_for_course = 2131821376;

    public static final int rate_for_training = 2131821378;

    public static final int re_download = 2131821379;

    public static final int reacquire = 2131821382;

    public static final int reacquire_after_time = 2131821383;

    public static final int read_agree_policy = 2131821384;

    public static final int read_agree_service_policy = 2131821385;

    public static final int read_permissions = 2131821386;

    public static final int read_write_permission = 2131821387;

    public static final int reback = 2131821388;

    public static final int recently_learned = 2131821389;

    public static final int recommendations = 2131821390;

    public static final int red_code = 2131821391;

    public static final int refresh = 2131821392;

    public static final int refresh_complete = 2131821393;

    public static final int refresh_failure = 2131821394;

    public static final int refresh_hand_to_next = 2131821395;

    public static final int refresh_loading = 2131821396;

    public static final int refresh_time_last = 2131821397;

    public static final int refreshing = 2131821398;

    public static final int register = 2131821399;

    public static final int register_succeed = 2131821400;

    public static final int reject = 2131821401;

    public static final int rejected = 2131821402;

    public static final int release_hand_load = 2131821403;

    public static final int release_hand_refresh = 2131821404;

    public static final int remark = 2131821405;

    public static final int remark_infor = 2131821406;

    /**
     * repeat_password is 2131821409, three above remark_infor at 2131821406. replaced_succeed is
     * 2131821410 and report_person_infor is 2131821413.
     */
    public static final int repeat_password = 2131821409;

    public static final int replaced_succeed = 2131821410;

    public static final int report_person_infor = 2131821413;

    public static final int reposted = 2131821414;

    public static final int request_write_permission = 2131821415;

    public static final int retrieve_password = 2131821416;

    public static final int revoke = 2131821417;

    public static final int ruler_desc = 2131821418;

    public static final int sat = 2131821419;

    public static final int save = 2131821420;

    public static final int save_limit_course = 2131821421;

    public static final int save_picture_to_camera = 2131821422;

    public static final int save_qr_code = 2131821423;

    public static final int save_successfully = 2131821424;

    public static final int scan = 2131821425;

    public static final int scan_company_code = 2131821426;

    public static final int scan_qr_code_correct_invoice = 2131821427;

    public static final int score = 2131821428;

    public static final int screen_company = 2131821429;

    public static final int screen_message = 2131821430;

    public static final int sdcard_abnormailly = 2131821431;

    public static final int seach_content = 2131821432;

    /**
     * seach_courses is 2131821434 while seach_content is 2131821432. The seach_ and search_ fields
     * are separate names with separate values. Lower down, search_no_result (2131821450) and
     * search_recent_studies (2131821455) also follow skips.
     */
    public static final int seach_courses = 2131821434;

    public static final int seach_message = 2131821435;

    public static final int seach_my_courses = 2131821436;

    public static final int search = 2131821437;

    public static final int search_app = 2131821438;

    public static final int search_content = 2131821439;

    public static final int search_country_code = 2131821440;

    public static final int search_empt = 2131821441;

    public static final int search_for_certificates = 2131821442;

    public static final int search_his_all_hint = 2131821443;

    public static final int search_his_depart_hint = 2131821444;

    public static final int search_his_employee_hint = 2131821445;

    public static final int search_menu_title = 2131821446;

    public static final int search_message_count = 2131821447;

    public static final int search_micro_lessons = 2131821448;

    public static final int search_no_result = 2131821450;

    public static final int search_online_course = 2131821451;

    public static final int search_people = 2131821452;

    public static final int search_people_search_key_nodata = 2131821453;

    public static final int search_recent_studies = 2131821455;

    public static final int second = 2131821456;

    public static final int section = 2131821457;

    public static final int section_nos = 2131821458;

    public static final int select_current_region = 2131821459;

    public static final int select_depart = 2131821460;

    public static final int select_depart_introduce = 2131821461;

    public static final int select_district = 2131821462;

    public static final int select_file = 2131821463;

    public static final int select_image = 2131821464;

    public static final int select_job = 2131821465;

    public static final int select_pdf = 2131821466;

    public static final int select_post = 2131821467;

    /**
     * select_time is 2131821469, two above select_post at 2131821467.
     */
    public static final int select_time = 2131821469;

    public static final int selected_end = 2131821470;

    public static final int selected_star = 2131821471;

    public static final int send_request = 2131821472;

    public static final int serve_tpc = 2131821473;

    public static final int service_agreement = 2131821474;

    public static final int set_new_pwd = 2131821475;

    public static final int set_password = 2131821476;

    public static final int set_top = 2131821477;

    public static final int setting = 2131821478;

    public static final int setting_language_english = 2131821479;

    public static final int setting_simplified_chinese = 2131821480;

    public static final int setting_succeed = 2131821481;

    public static final int share = 2131821482;

    /**
     * sign_in is 2131821491 while share is 2131821482, so the eight values 2131821483 to
     * 2131821490 match no field in this class.
     */
    public static final int sign_in = 2131821491;

    public static final int signed_in = 2131821492;

    public static final int signed_in_succeed = 2131821493;

    /**
     * speed is 2131821495, two above signed_in_succeed at 2131821493.
     */
    public static final int speed = 2131821495;

    /**
     * The two srl_ fields are consecutive, at 2131821496 and 2131821497.
     */
    public static final int srl_component_falsify = 2131821496;

    public static final int srl_content_empty = 2131821497;

    public static final int staff = 2131821498;

    public static final int start_time = 2131821499;

    public static final int statistics = 2131821500;

    public static final int status_bar_notification_info_overflow = 2131821501;

    public static final int stay_tuned = 2131821502;

    public static final int studied = 2131821503;

    public static final int study_cnter = 2131821504;

    public static final int studyed = 2131821505;

    public static final int studying = 2131821506;

    public static final int submit = 2131821507;

    /**
     * subror_emlpoyee is 2131821509 while submit is 2131821507.
     */
    public static final int subror_emlpoyee = 2131821509;

    public static final int succeed = 2131821510;

    public static final int successful_operation = 2131821511;

    public static final int sun = 2131821512;

    public static final int sure = 2131821513;

    public static final int sure_apply = 2131821514;

    public static final int sure_clear_cache = 2131821515;

    public static final int sure_join_study = 2131821516;

    public static final int sure_jump_seting_pwd = 2131821517;

    public static final int sure_message_record_empt = 2131821518;

    public static final int sure_sign_in = 2131821519;

    /**
     * swith_company is 2131821524 while sure_sign_in is 2131821519, so 2131821520 to 2131821523
     * belong to no field. swith_portal follows at 2131821525.
     */
    public static final int swith_company = 2131821524;

    public static final int swith_portal = 2131821525;

    public static final int system_crashes = 2131821526;

    public static final int team_sttemdamce = 2131821527;

    public static final int tecturer = 2131821528;

    public static final int telephone = 2131821529;

    public static final int temporarily_updata = 2131821530;

    public static final int territory = 2131821531;

    public static final int test = 2131821532;

    public static final int test_completed = 2131821533;

    public static final int thur = 2131821535;

    public static final int time = 2131821537;

    public static final int to_be_confirmation = 2131821538;

    public static final int to_deal = 2131821539;

    public static final int to_do = 2131821540;

    public static final int to_evaluate = 2131821541;

    /**
     * to_register is 2131821543, two above to_evaluate at 2131821541. today is 2131821547 while
     * to_remove_dialogtv is 2131821545.
     */
    public static final int to_register = 2131821543;

    public static final int to_remove = 2131821544;

    public static final int to_remove_dialogtv = 2131821545;

    public static final int today = 2131821547;

    public static final int today_no_clock_in_record = 2131821548;

    public static final int today_no_work_rest = 2131821549;

    public static final int today_plan = 2131821550;

    public static final int token_expired = 2131821551;

    public static final int top_search = 2131821552;

    /**
     * training is 2131821555 while top_search is 2131821552, a step of three.
     */
    public static final int training = 2131821555;

    public static final int training_detail = 2131821556;

    public static final int training_documents = 2131821557;

    public static final int training_estimate = 2131821558;

    public static final int training_hour_count = 2131821559;

    public static final int training_notice = 2131821560;

    public static final int training_plan = 2131821561;

    public static final int traning_evaluation = 2131821562;

    public static final int traning_evaluation_quan = 2131821563;

    public static final int traning_introduce = 2131821564;

    public static final int traning_message = 2131821565;

    public static final int traning_tecturer = 2131821566;

    public static final int try_desc = 2131821567;

    public static final int tues = 2131821568;

    /**
     * The seven ucrop_ fields run from 2131821570 to 2131821576. tues just before is 2131821568.
     */
    public static final int ucrop_crop = 2131821570;

    public static final int ucrop_gif_tag = 2131821571;

    public static final int ucrop_label_edit_photo = 2131821572;

    public static final int ucrop_label_original = 2131821573;

    public static final int ucrop_menu_crop = 2131821574;

    public static final int ucrop_rotate = 2131821575;

    public static final int ucrop_scale = 2131821576;

    public static final int unbind_eamil = 2131821577;

    public static final int unbind_phone_use_email = 2131821578;

    public static final int unbound = 2131821579;

    public static final int understood = 2131821580;

    /**
     * The five unit_ fields run from 2131821581 to 2131821585 with no gaps, so unit_year sits
     * directly after unit_second.
     */
    public static final int unit_day = 2131821581;

    public static final int unit_hour = 2131821582;

    public static final int unit_minute = 2131821583;

    public static final int unit_second = 2131821584;

    public static final int unit_year = 2131821585;

    public static final int unpin = 2131821587;

    public static final int unread = 2131821588;

    /**
     * updabeforeuse is 2131821590 while unread is 2131821588.
     */
    public static final int updabeforeuse = 2131821590;

    public static final int updata = 2131821591;

    public static final int updatacontent = 2131821592;

    public static final int update_immediately = 2131821593;

    public static final int upload_failed = 2131821594;

    public static final int use_mobile_network = 2131821595;

    public static final int use_phone_verify_change_email = 2131821596;

    public static final int use_phone_verify_change_phone = 2131821597;

    public static final int username = 2131821598;

    public static final int username_pasword_incorrect = 2131821599;

    public static final int username_psw_50maxlength = 2131821600;

    public static final int valid_card = 2131821601;

    public static final int verification_failed = 2131821602;

    public static final int verify_current_email = 2131821603;

    public static final int verify_current_phone_number = 2131821604;

    public static final int verify_password = 2131821605;

    public static final int verify_phone_hint = 2131821606;

    public static final int verity_code = 2131821607;

    public static final int verity_health_code_itinerary_card = 2131821608;

    public static final int version = 2131821609;

    public static final int version_record = 2131821610;

    public static final int very_bad = 2131821611;

    public static final int video = 2131821612;

    /**
     * view_details is 2131821614 while video is 2131821612. weChat below is 2131821618, two above
     * view_question at 2131821616.
     */
    public static final int view_details = 2131821614;

    public static final int view_exam = 2131821615;

    public static final int view_question = 2131821616;

    /**
     * Field names are case-sensitive, so this one must be written weChat with the capital C. A
     * lower-case spelling would not compile.
     */
    public static final int weChat = 2131821618;

    public static final int webview_loading_failed = 2131821619;

    public static final int wed = 2131821620;

    public static final int week = 2131821621;

    public static final int welcom_login = 2131821622;

    public static final int welcome_login_qhr = 2131821623;

    public static final int welcome_galrenex_health = 2131821624;

    public static final int word_limit_reached = 2131821625;

    public static final int work_email = 2131821626;

    public static final int work_remind_messege = 2131821627;

    public static final int workbench_manager = 2131821628;

    public static final int working_time = 2131821629;

    public static final int wu_peixun_plan = 2131821630;

    public static final int year = 2131821631;

    public static final int yellow_card = 2131821632;

    public static final int yellow_code = 2131821633;

    public static final int your_email = 2131821634;

    public static final int your_phone_number = 2131821635;

    /**
     * This is the highest value. It is 1092 above the lowest, 2131820544, so the span holds 1093
     * numbers for 929 fields and leaves 164 that match no field. It is 15662011 below
     * Integer.MAX_VALUE (2147483647), so every value here is positive and none equals 0 or −1.
     */
    public static final int zoomid_copy_succeed = 2131821636;

    /**
     * The empty private constructor means no code outside this class can create an instance. Every
     * member is static, so an instance would add nothing.
     */
    private R$string() {
    }
}
