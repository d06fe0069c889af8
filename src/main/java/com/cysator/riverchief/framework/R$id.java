/*
 * Declares a fixed table of named int identifiers: one public static final field per name, no
 * methods, and no way to create an instance. Each field is a compile-time constant, so code that
 * reads one gets the number copied into its own class file when compiled, and this table is not
 * consulted at run time. Values rise in step with the names' character-code order, with
 * uppercase-initial names first, so the lowest is BOTTOM_END and the highest is zero_corner_chip.
 * The numbers leave gaps and follow no arithmetic pattern beyond that ordering, so callers should
 * reference each id by name rather than derive it from a neighbour.
 */
package com.cysator.riverchief.framework;

public final class R$id {
  /**
   * Every field is static final with a literal initializer, so each is a constant expression. That
   * lets it serve as a case label in a switch over an int. It also means a changed value reaches
   * other classes only once they are recompiled, since they hold an inlined copy of the old
   * number.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  /**
   * The four BaseQuickAdapter_ names are consecutive, 2131296259 to 2131296262, but the next
   * constant, CW270, jumps to 2131296264. No field here holds 2131296263, so stepping by one from
   * a known id can land on a value with no name in this table.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296259;

  public static final int BaseQuickAdapter_dragging_support = 2131296260;

  public static final int BaseQuickAdapter_swiping_support = 2131296261;

  public static final int BaseQuickAdapter_viewholder_support = 2131296262;

  /**
   * Names sort by character code, which is why CW270 precedes CW90: comparing '2' with '9' decides
   * the order, not the numeric value written in the name.
   */
  public static final int CW270 = 2131296264;

  public static final int CW90 = 2131296265;

  public static final int FixedBehind = 2131296267;

  public static final int FixedFront = 2131296268;

  public static final int MatchLayout = 2131296270;

  /**
   * Scale here (2131296277) and lowercase scale further down (2131298398) are separate ids. Java
   * field names are case-sensitive, so changing the letter case in a reference silently switches
   * to the other value instead of failing to compile.
   */
  public static final int Scale = 2131296277;

  public static final int TOP_END = 2131296278;

  public static final int TOP_START = 2131296279;

  public static final int Translate = 2131296280;

  public static final int accessibility_action_clickable_span = 2131296283;

  /**
   * The numeric suffix is not the offset from accessibility_custom_action_0, because text ordering
   * puts _10 through _19 right after _1. So _0 is 2131296284 and _1 is 2131296285, but _2 is
   * 2131296296 rather than 2131296286, and _9 is 2131296315. Code that picks one of these by index
   * needs an explicit mapping from index to field, not 2131296284 plus the index.
   */
  public static final int accessibility_custom_action_0 = 2131296284;

  public static final int accessibility_custom_action_1 = 2131296285;

  public static final int accessibility_custom_action_10 = 2131296286;

  public static final int accessibility_custom_action_11 = 2131296287;

  public static final int accessibility_custom_action_12 = 2131296288;

  public static final int accessibility_custom_action_13 = 2131296289;

  public static final int accessibility_custom_action_14 = 2131296290;

  public static final int accessibility_custom_action_15 = 2131296291;

  public static final int accessibility_custom_action_16 = 2131296292;

  public static final int accessibility_custom_action_17 = 2131296293;

  public static final int accessibility_custom_action_18 = 2131296294;

  public static final int accessibility_custom_action_19 = 2131296295;

  public static final int accessibility_custom_action_2 = 2131296296;

  public static final int accessibility_custom_action_20 = 2131296297;

  public static final int accessibility_custom_action_21 = 2131296298;

  public static final int accessibility_custom_action_22 = 2131296299;

  public static final int accessibility_custom_action_23 = 2131296300;

  public static final int accessibility_custom_action_24 = 2131296301;

  public static final int accessibility_custom_action_25 = 2131296302;

  public static final int accessibility_custom_action_26 = 2131296303;

  public static final int accessibility_custom_action_27 = 2131296304;

  public static final int accessibility_custom_action_28 = 2131296305;

  public static final int accessibility_custom_action_29 = 2131296306;

  public static final int accessibility_custom_action_3 = 2131296307;

  public static final int accessibility_custom_action_30 = 2131296308;

  public static final int accessibility_custom_action_31 = 2131296309;

  public static final int accessibility_custom_action_4 = 2131296310;

  public static final int accessibility_custom_action_5 = 2131296311;

  public static final int accessibility_custom_action_6 = 2131296312;

  public static final int accessibility_custom_action_7 = 2131296313;

  public static final int accessibility_custom_action_8 = 2131296314;

  public static final int accessibility_custom_action_9 = 2131296315;

  public static final int action0 = 2131296316;

  public static final int action_bar = 2131296317;

  public static final int action_bar_activity_content = 2131296318;

  public static final int action_bar_container = 2131296319;

  public static final int action_bar_root = 2131296320;

  public static final int action_bar_spinner = 2131296321;

  public static final int action_bar_subtitle = 2131296322;

  public static final int action_bar_title = 2131296323;

  public static final int action_container = 2131296324;

  public static final int action_context_bar = 2131296325;

  public static final int action_divider = 2131296326;

  public static final int action_image = 2131296327;

  public static final int action_menu_divider = 2131296328;

  public static final int action_menu_presenter = 2131296329;

  public static final int action_mode_bar = 2131296330;

  public static final int action_mode_bar_stub = 2131296331;

  public static final int action_mode_close_button = 2131296332;

  public static final int action_text = 2131296333;

  public static final int actions = 2131296334;

  public static final int activity_chooser_view_content = 2131296335;

  /**
   * The step from activity_chooser_view_content (2131296335) to add (2131296364) shows how wide a
   * gap can be: no constant in this table holds any of the 28 values in between.
   */
  public static final int add = 2131296364;

  public static final int adsorption = 2131296368;

  public static final int alertTitle = 2131296369;

  public static final int always = 2131296410;

  public static final int async = 2131296426;

  public static final int attendance_custom_day_bg = 2131296461;

  public static final int attendance_custom_day_date = 2131296462;

  public static final int attendance_custom_day_maker = 2131296463;

  public static final int attendance_custom_day_type = 2131296464;

  public static final int auto = 2131296489;

  public static final int beginning = 2131296496;

  public static final int blocking = 2131296506;

  public static final int bottom = 2131296507;

  /**
   * bottomLine (2131296508) and bottom_line (2131296512) differ only in separator and case, yet
   * name different ids, as do bottom and the uppercase BOTTOM_ pair. Any two places meant to share
   * one id must use exactly the same spelling.
   */
  public static final int bottomLine = 2131296508;

  public static final int bottom_line = 2131296512;

  /**
   * Several cancel-named constants exist side by side: btnCancel, btn_cancel, cancel_button,
   * cancel_action, tv_cancel and txt_cancel. Each has its own value, so replacing one with another
   * selects a different id rather than an alias.
   */
  public static final int btnCancel = 2131296515;

  public static final int btnCheck = 2131296516;

  public static final int btnOk = 2131296517;

  public static final int btnSubmit = 2131296518;

  public static final int btn_cancel = 2131296519;

  public static final int btn_commit = 2131296520;

  public static final int btn_done = 2131296521;

  public static final int buttonPanel = 2131296522;

  public static final int cameraPreviewView = 2131296523;

  public static final int cancel_action = 2131296524;

  public static final int cancel_button = 2131296525;

  public static final int capture_layout = 2131296526;

  public static final int cb_original = 2131296531;

  public static final int center = 2131296532;

  public static final int changing = 2131296537;

  public static final int check = 2131296538;

  public static final int checkbox = 2131296541;

  public static final int checked = 2131296542;

  public static final int chip = 2131296543;

  /**
   * chip1, chip2 and chip3 happen to be consecutive, 2131296544 to 2131296546, directly after chip
   * at 2131296543. That adjacency is a fact of the values shown here, not a rule the names
   * promise.
   */
  public static final int chip1 = 2131296544;

  public static final int chip2 = 2131296545;

  public static final int chip3 = 2131296546;

  public static final int chip_group = 2131296547;

  public static final int chose_dialog_pic = 2131296558;

  public static final int chose_dialog_text = 2131296559;

  public static final int chronometer = 2131296560;

  public static final int circularProgressBar = 2131296563;

  public static final int clear_text = 2131296564;

  public static final int cnv_left_bottom = 2131296616;

  public static final int cnv_left_top = 2131296617;

  public static final int cnv_right_bottom = 2131296618;

  public static final int cnv_right_top = 2131296619;

  public static final int collapseActionView = 2131296621;

  public static final int common_app_parent = 2131296624;

  public static final int compatible = 2131296650;

  public static final int confirm_button = 2131296651;

  public static final int container = 2131296652;

  public static final int content = 2131296654;

  public static final int contentPanel = 2131296655;

  public static final int content_container = 2131296656;

  public static final int controls_shadow = 2131296660;

  public static final int controls_wrapper = 2131296661;

  public static final int coordinator = 2131296662;

  public static final int cp = 2131296777;

  public static final int crop_image = 2131296784;

  public static final int custom = 2131296785;

  public static final int customDialog = 2131296786;

  public static final int customPanel = 2131296787;

  public static final int cut = 2131296789;

  public static final int date = 2131296790;

  public static final int date_picker_actions = 2131296791;

  public static final int day = 2131296792;

  public static final int decode = 2131296795;

  public static final int decode_failed = 2131296796;

  public static final int decode_succeeded = 2131296797;

  public static final int decor_content_parent = 2131296798;

  public static final int default_activity_button = 2131296799;

  public static final int design_bottom_sheet = 2131296809;

  public static final int design_menu_item_action_area = 2131296810;

  public static final int design_menu_item_action_area_stub = 2131296811;

  public static final int design_menu_item_text = 2131296812;

  public static final int design_navigation_view = 2131296813;

  public static final int dialog_background = 2131296815;

  public static final int dialog_button = 2131296816;

  public static final int dialog_edit = 2131296817;

  public static final int dialog_edit_no = 2131296818;

  public static final int dialog_edit_size = 2131296819;

  public static final int dialog_edit_yes = 2131296820;

  public static final int dialog_title = 2131296825;

  public static final int dialog_updated_bt = 2131296826;

  public static final int dialog_updated_close = 2131296827;

  public static final int dialog_updated_content_group = 2131296828;

  public static final int dialog_updated_desc = 2131296829;

  public static final int dialog_updated_roket = 2131296830;

  public static final int dialog_updated_top_bg = 2131296831;

  public static final int dialog_updated_version = 2131296832;

  public static final int dialog_view_bg = 2131296833;

  public static final int dialog_view_bg_toast = 2131296834;

  public static final int dialog_window_background = 2131296835;

  public static final int disableHome = 2131296838;

  public static final int done_cancel_bar = 2131296842;

  public static final int dropdown_menu = 2131296850;

  public static final int edit_query = 2131296864;

  public static final int end = 2131296895;

  public static final int end_padder = 2131296897;

  public static final int expand_activities_button = 2131296903;

  public static final int expanded_menu = 2131296904;

  public static final int fade = 2131296905;

  public static final int fill = 2131296941;

  public static final int fillCenter = 2131296942;

  public static final int fillEnd = 2131296943;

  public static final int fillStart = 2131296944;

  public static final int filled = 2131296947;

  public static final int first_image = 2131296948;

  public static final int fitCenter = 2131296949;

  public static final int fitEnd = 2131296950;

  public static final int fitStart = 2131296951;

  public static final int fitXY = 2131296953;

  public static final int fixed = 2131296954;

  public static final int fl_scan = 2131296956;

  public static final int fl_title = 2131296957;

  public static final int floating = 2131296959;

  public static final int folder_list = 2131296960;

  public static final int forever = 2131296961;

  public static final int fragment_container_view_tag = 2131296971;

  public static final int ghost_view = 2131296978;

  public static final int ghost_view_holder = 2131296979;

  public static final int glide_custom_view_target_tag = 2131296980;

  public static final int gone = 2131296981;

  public static final int grid = 2131296984;

  public static final int group_divider = 2131296985;

  public static final int home = 2131296998;

  public static final int homeAsUp = 2131296999;

  public static final int horizontal = 2131297057;

  public static final int horizontalProgressBar = 2131297058;

  public static final int hour = 2131297059;

  public static final int ib_delete = 2131297060;

  public static final int icon = 2131297061;

  public static final int icon_group = 2131297062;

  public static final int id_recycler = 2131297063;

  public static final int ifRoom = 2131297064;

  /**
   * image (2131297067), ivImage (2131297550), image_preview (2131297070) and preview_image
   * (2131298312) are four distinct ids. Swapping word order in a name, as between the last two,
   * lands roughly 1,200 values away.
   */
  public static final int image = 2131297067;

  public static final int imageStatus = 2131297068;

  public static final int image_flash = 2131297069;

  public static final int image_preview = 2131297070;

  public static final int image_switch = 2131297071;

  public static final int image_view_crop = 2131297072;

  public static final int image_view_logo = 2131297073;

  public static final int image_view_state_aspect_ratio = 2131297074;

  public static final int image_view_state_rotate = 2131297075;

  public static final int image_view_state_scale = 2131297076;

  public static final int info = 2131297081;

  public static final int italic = 2131297114;

  public static final int item_app_manager_my_delect = 2131297134;

  public static final int item_common_apps_delect = 2131297214;

  public static final int item_common_apps_icorn = 2131297215;

  public static final int item_common_apps_name = 2131297216;

  public static final int item_touch_helper_previous_elevation = 2131297539;

  public static final int ivArrow = 2131297548;

  public static final int ivEditor = 2131297549;

  public static final int ivImage = 2131297550;

  public static final int ivLeftShow = 2131297551;

  public static final int ivPicture = 2131297552;

  /**
   * ivPlay (2131297553) and iv_play (2131297563) are separate ids even though they differ only by
   * an underscore and letter case.
   */
  public static final int ivPlay = 2131297553;

  public static final int ivTorch = 2131297554;

  public static final int iv_album = 2131297556;

  public static final int iv_dot = 2131297559;

  public static final int iv_flash = 2131297560;

  public static final int iv_photo = 2131297562;

  public static final int iv_play = 2131297563;

  public static final int iv_scan_line = 2131297565;

  public static final int iv_video = 2131297568;

  public static final int lLayout_content = 2131297591;

  public static final int labeled = 2131297592;

  public static final int launch_product_query = 2131297596;

  public static final int layout_aspect_ratio = 2131297598;

  public static final int layout_rotate_wheel = 2131297599;

  public static final int layout_scale_wheel = 2131297600;

  public static final int left = 2131297614;

  public static final int leftBottom = 2131297615;

  public static final int leftTop = 2131297617;

  public static final int left_back = 2131297618;

  public static final int line = 2131297619;

  /**
   * line1 is 2131297620 and line3 is 2131297621, and there is no line2, so line1 plus one gives
   * line3.
   */
  public static final int line1 = 2131297620;

  public static final int line3 = 2131297621;

  public static final int linear = 2131297622;

  public static final int listMode = 2131297623;

  public static final int list_item = 2131297624;

  public static final int load_more_load_end_view = 2131297630;

  public static final int load_more_load_fail_view = 2131297631;

  public static final int load_more_loading_view = 2131297632;

  public static final int loading = 2131297633;

  public static final int loading_dialog = 2131297634;

  public static final int loading_progress = 2131297637;

  public static final int loading_text = 2131297638;

  public static final int longImg = 2131297651;

  public static final int maker = 2131297667;

  public static final int masked = 2131297669;

  public static final int media_actions = 2131297689;

  public static final int menu_crop = 2131297695;

  public static final int menu_loader = 2131297696;

  public static final int message = 2131297697;

  public static final int messageText = 2131297698;

  public static final int middle = 2131297712;

  public static final int min = 2131297713;

  public static final int mini = 2131297714;

  public static final int mo_scanner_back = 2131297715;

  public static final int month = 2131297716;

  public static final int month_grid = 2131297717;

  public static final int month_navigation_bar = 2131297718;

  public static final int month_navigation_fragment_toggle = 2131297719;

  public static final int month_navigation_next = 2131297720;

  public static final int month_navigation_previous = 2131297721;

  public static final int month_title = 2131297722;

  public static final int mtrl_calendar_day_selector_frame = 2131297735;

  public static final int mtrl_calendar_days_of_week = 2131297736;

  public static final int mtrl_calendar_frame = 2131297737;

  public static final int mtrl_calendar_main_pane = 2131297738;

  public static final int mtrl_calendar_months = 2131297739;

  public static final int mtrl_calendar_selection_frame = 2131297740;

  public static final int mtrl_calendar_text_input_frame = 2131297741;

  public static final int mtrl_calendar_year_selector_frame = 2131297742;

  public static final int mtrl_card_checked_layer_id = 2131297743;

  public static final int mtrl_child_content_container = 2131297744;

  public static final int mtrl_internal_children_alpha_tag = 2131297745;

  public static final int mtrl_motion_snapshot_view = 2131297746;

  public static final int mtrl_picker_fullscreen = 2131297747;

  public static final int mtrl_picker_header = 2131297748;

  public static final int mtrl_picker_header_selection_text = 2131297749;

  public static final int mtrl_picker_header_title_and_selection = 2131297750;

  public static final int mtrl_picker_header_toggle = 2131297751;

  public static final int mtrl_picker_text_input_date = 2131297752;

  public static final int mtrl_picker_text_input_range_end = 2131297753;

  public static final int mtrl_picker_text_input_range_start = 2131297754;

  public static final int mtrl_picker_title_text = 2131297755;

  public static final int multiply = 2131297757;

  public static final int musicSeekBar = 2131297758;

  public static final int navigation_header_container = 2131297826;

  public static final int negativeBtn = 2131297827;

  public static final int negativeLayout = 2131297828;

  public static final int never = 2131297830;

  public static final int no = 2131297848;

  public static final int none = 2131297850;

  public static final int normal = 2131297851;

  public static final int notification_background = 2131297852;

  public static final int notification_main_column = 2131297853;

  public static final int notification_main_column_container = 2131297854;

  public static final int off = 2131297855;

  public static final int on = 2131297856;

  /**
   * options1 to options3 are consecutive, 2131297860 to 2131297862, and optionspicker follows at
   * 2131297863 because the digits sort before 'p'.
   */
  public static final int options1 = 2131297860;

  public static final int options2 = 2131297861;

  public static final int options3 = 2131297862;

  public static final int optionspicker = 2131297863;

  public static final int outline = 2131297877;

  public static final int outmost_container = 2131297878;

  public static final int parallax = 2131297883;

  public static final int parentPanel = 2131297885;

  public static final int parent_matrix = 2131297887;

  public static final int password_toggle = 2131297889;

  public static final int pb_loading = 2131297892;

  public static final int performance = 2131297895;

  public static final int permissionIcon = 2131297896;

  public static final int permissionText = 2131297897;

  public static final int permissionsLayout = 2131297898;

  public static final int picker = 2131297919;

  public static final int pictureLeftBack = 2131297920;

  public static final int picture_id_editor = 2131297921;

  public static final int picture_id_preview = 2131297922;

  public static final int picture_recycler = 2131297923;

  public static final int picture_right = 2131297924;

  public static final int picture_title = 2131297925;

  public static final int picture_tv_cancel = 2131297926;

  public static final int picture_tv_ok = 2131297927;

  public static final int picture_tv_photo = 2131297928;

  public static final int picture_tv_video = 2131297929;

  public static final int pin = 2131297930;

  /**
   * positiveBtn at 2131298256 sits 326 above pin at 2131297930. The ordering by name holds across
   * the gap, but the values do not.
   */
  public static final int positiveBtn = 2131298256;

  public static final int positiveLayout = 2131298257;

  public static final int preview_image = 2131298312;

  public static final int preview_pager = 2131298313;

  public static final int progress_circular = 2131298314;

  public static final int progress_horizontal = 2131298315;

  public static final int progress_wheel = 2131298317;

  public static final int quit = 2131298354;

  public static final int radio = 2131298355;

  public static final int restart_preview = 2131298369;

  public static final int return_scan_result = 2131298372;

  public static final int right = 2131298374;

  public static final int rightBottom = 2131298375;

  public static final int rightTop = 2131298377;

  public static final int right_icon = 2131298378;

  public static final int right_side = 2131298379;

  public static final int rlAlbum = 2131298381;

  public static final int rlSeekBar = 2131298382;

  public static final int rootView = 2131298384;

  public static final int rootViewBg = 2131298385;

  public static final int rotate_scroll_wheel = 2131298386;

  public static final int rounded = 2131298388;

  public static final int row_index_key = 2131298389;

  public static final int rv_gallery = 2131298390;

  public static final int rv_topbar = 2131298391;

  public static final int sLayout_content = 2131298392;

  public static final int save_non_transition_alpha = 2131298393;

  public static final int save_overlay_view = 2131298394;

  public static final int scale = 2131298398;

  public static final int scale_scroll_wheel = 2131298399;

  public static final int screen = 2131298400;

  public static final int scrollIndicatorDown = 2131298403;

  public static final int scrollIndicatorUp = 2131298404;

  public static final int scrollView = 2131298405;

  public static final int scrollable = 2131298406;

  public static final int sdv_cover = 2131298407;

  public static final int search_badge = 2131298410;

  public static final int search_bar = 2131298411;

  public static final int search_button = 2131298412;

  public static final int search_close_btn = 2131298413;

  public static final int search_edit_frame = 2131298414;

  public static final int search_go_btn = 2131298415;

  public static final int search_mag_icon = 2131298420;

  public static final int search_plate = 2131298425;

  public static final int search_src_text = 2131298434;

  public static final int search_voice_btn = 2131298441;

  public static final int second = 2131298442;

  public static final int select_bar_layout = 2131298448;

  public static final int select_dialog_listview = 2131298449;

  public static final int selected = 2131298450;

  public static final int selected_background = 2131298451;

  public static final int shortcut = 2131298466;

  public static final int showCustom = 2131298467;

  public static final int showHome = 2131298468;

  public static final int showTitle = 2131298469;

  public static final int slide = 2131298484;

  public static final int snackbar_action = 2131298485;

  public static final int snackbar_text = 2131298486;

  public static final int spacer = 2131298489;

  public static final int special_effects_controller_view_tag = 2131298490;

  public static final int split_action_bar = 2131298495;

  public static final int src_atop = 2131298499;

  public static final int src_in = 2131298500;

  public static final int src_over = 2131298501;

  public static final int start = 2131298503;

  public static final int state_aspect_ratio = 2131298507;

  public static final int state_rotate = 2131298508;

  public static final int state_scale = 2131298509;

  public static final int status_bar_latest_event_content = 2131298512;

  public static final int stretch = 2131298515;

  public static final int submenuarrow = 2131298546;

  public static final int submit_area = 2131298547;

  public static final int surfaceView = 2131298551;

  public static final int sv = 2131298552;

  public static final int tabMode = 2131298553;

  /**
   * The tag_ constants run consecutively from 2131298560 to 2131298572. Like every value in this
   * table they are positive, so a check for 0 or a negative number can tell an unset int apart
   * from any of these ids.
   */
  public static final int tag_accessibility_actions = 2131298560;

  public static final int tag_accessibility_clickable_spans = 2131298561;

  public static final int tag_accessibility_heading = 2131298562;

  public static final int tag_accessibility_pane_title = 2131298563;

  public static final int tag_on_apply_window_listener = 2131298564;

  public static final int tag_on_receive_content_listener = 2131298565;

  public static final int tag_on_receive_content_mime_types = 2131298566;

  public static final int tag_screen_reader_focusable = 2131298567;

  public static final int tag_state_description = 2131298568;

  public static final int tag_transition_group = 2131298569;

  public static final int tag_unhandled_key_event_manager = 2131298570;

  public static final int tag_unhandled_key_listeners = 2131298571;

  public static final int tag_window_insets_animation_callback = 2131298572;

  public static final int test_checkbox_android_button_tint = 2131298586;

  public static final int test_checkbox_app_button_tint = 2131298587;

  public static final int test_radiobutton_android_button_tint = 2131298588;

  public static final int test_radiobutton_app_button_tint = 2131298589;

  public static final int text = 2131298590;

  public static final int text2 = 2131298591;

  public static final int textSpacerNoButtons = 2131298593;

  public static final int textSpacerNoTitle = 2131298594;

  public static final int text_input_end_icon = 2131298597;

  public static final int text_input_start_icon = 2131298599;

  public static final int text_view_crop = 2131298600;

  public static final int text_view_rotate = 2131298601;

  public static final int text_view_scale = 2131298602;

  public static final int textinput_counter = 2131298603;

  public static final int textinput_error = 2131298604;

  public static final int textinput_helper_text = 2131298605;

  public static final int textinput_placeholder = 2131298606;

  public static final int textinput_prefix_text = 2131298607;

  public static final int textinput_suffix_text = 2131298608;

  public static final int three_bt_dialog_message = 2131298609;

  public static final int three_bt_dialog_no = 2131298610;

  public static final int three_bt_dialog_title = 2131298611;

  public static final int three_bt_dialog_title_line = 2131298612;

  public static final int three_bt_dialog_unpass = 2131298613;

  public static final int three_bt_dialog_yes = 2131298614;

  public static final int time = 2131298615;

  public static final int timepicker = 2131298616;

  public static final int title = 2131298617;

  public static final int titleBar = 2131298618;

  public static final int titleDividerNoCustom = 2131298619;

  public static final int title_template = 2131298621;

  public static final int toastBackgroundView = 2131298623;

  public static final int toast_galrenex_img = 2131298624;

  public static final int toast_galrenex_text = 2131298625;

  public static final int today_background = 2131298626;

  public static final int toolbar = 2131298628;

  public static final int toolbar_title = 2131298629;

  public static final int top = 2131298630;

  public static final int topPanel = 2131298631;

  public static final int top_line = 2131298632;

  public static final int touch_outside = 2131298633;

  public static final int transition_current_scene = 2131298646;

  public static final int transition_layout_save = 2131298647;

  public static final int transition_position = 2131298648;

  public static final int transition_scene_layoutid_cache = 2131298649;

  public static final int transition_transform = 2131298650;

  /**
   * tvCamera through tvTitle come before tv_PlayPause because uppercase letters sort before the
   * underscore. That places tvShow (2131298654) and tv_show (2131298696) 42 apart as distinct ids.
   */
  public static final int tvCamera = 2131298652;

  public static final int tvCheck = 2131298653;

  public static final int tvShow = 2131298654;

  public static final int tvShowToast = 2131298655;

  public static final int tvTitle = 2131298656;

  public static final int tv_PlayPause = 2131298657;

  public static final int tv_Quit = 2131298658;

  public static final int tv_Stop = 2131298659;

  public static final int tv_affirm = 2131298661;

  public static final int tv_cancel = 2131298665;

  public static final int tv_confirm = 2131298668;

  public static final int tv_content = 2131298669;

  public static final int tv_des = 2131298672;

  public static final int tv_duration = 2131298675;

  public static final int tv_empty = 2131298676;

  public static final int tv_folder_name = 2131298679;

  public static final int tv_gif = 2131298680;

  public static final int tv_hint = 2131298681;

  public static final int tv_image_mime_type = 2131298682;

  public static final int tv_long_chart = 2131298683;

  public static final int tv_media_num = 2131298684;

  public static final int tv_musicStatus = 2131298685;

  public static final int tv_musicTime = 2131298686;

  public static final int tv_musicTotal = 2131298687;

  public static final int tv_prompt = 2131298689;

  public static final int tv_selected = 2131298694;

  /**
   * tv_selected (2131298694) and tv_selecter (2131298695) differ by one letter and are adjacent in
   * value. A typo between them still compiles and refers to the wrong id.
   */
  public static final int tv_selecter = 2131298695;

  public static final int tv_show = 2131298696;

  public static final int tv_sign = 2131298697;

  public static final int tv_tile = 2131298700;

  /**
   * tv_title (2131298701), tvTitle (2131298656), txt_title (2131298712), title (2131298617) and
   * toolbar_title (2131298629) are five separate ids, and none is an alias of another.
   */
  public static final int tv_title = 2131298701;

  public static final int txt_cancel = 2131298708;

  public static final int txt_title = 2131298712;

  public static final int ucrop = 2131298714;

  public static final int ucrop_frame = 2131298715;

  public static final int ucrop_photobox = 2131298716;

  public static final int unchecked = 2131298717;

  public static final int uniform = 2131298718;

  public static final int unlabeled = 2131298723;

  public static final int up = 2131298724;

  public static final int useLogo = 2131298725;

  public static final int vertical = 2131298731;

  public static final int video_line = 2131298732;

  public static final int video_play_preview = 2131298733;

  public static final int video_view = 2131298734;

  public static final int viewBorder = 2131298735;

  public static final int viewClickMask = 2131298736;

  public static final int view_count_tag = 2131298737;

  public static final int view_index_tag = 2131298739;

  public static final int view_offset_helper = 2131298740;

  public static final int view_overlay = 2131298741;

  public static final int view_tag = 2131298742;

  public static final int view_tree_lifecycle_owner = 2131298743;

  public static final int view_tree_saved_state_registry_owner = 2131298744;

  public static final int view_tree_view_model_store_owner = 2131298745;

  public static final int viewfinderView = 2131298746;

  public static final int visible = 2131298748;

  public static final int visible_removing_fragment_view_tag = 2131298749;

  public static final int vsb_zoom = 2131298751;

  public static final int withText = 2131298758;

  public static final int withinBounds = 2131298759;

  public static final int wrap_content = 2131298761;

  public static final int wrapper_controls = 2131298762;

  public static final int wrapper_reset_rotate = 2131298763;

  public static final int wrapper_rotate_by_angle = 2131298764;

  public static final int wrapper_states = 2131298765;

  public static final int year = 2131298766;

  public static final int yes = 2131298767;

  /**
   * zero_corner_chip holds the largest value, 2131298768, which is 2511 above BOTTOM_END's
   * 2131296257. Every id therefore lies in a narrow band of positive ints well below
   * Integer.MAX_VALUE.
   */
  public static final int zero_corner_chip = 2131298768;

  /**
   * As the only constructor, and private, it stops any code outside the class from creating an
   * instance or declaring a subclass, so all use goes through the static fields.
   */
  private R$id() {}
}
