package com.sellelor.calenderapp;

/**
 * Excerpt of a larger generated class: this portion holds the resource identifier
 * constants from ALT through chat_new_msg_remind. The remaining constants are declared elsewhere in the class.
 */
public final class R$id {
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: 0x7f is the application package,
   * 0x09 is the type byte for ids in this class, and the low 16 bits are the entry index. ALT
   * takes entry 0. In decimal, 0x7f090000 is 2131296256, which is the number that shows up in logs
   * and in resource-not-found messages. The top bit is clear, so every value here is a positive
   * int.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Entry indices rise by exactly one per constant, in name order. BOTTOM_END is entry 1 and
   * BOTTOM_START is entry 2. The values are compile-time constants, so the Java compiler copies
   * them into every class that reads them. A value changed here therefore reaches other classes
   * only after they are recompiled.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * Names are ordered by character code, not by dictionary order. At the third character of
   * BOTTOM_START and BaseQuickAdapter_databinding_support, 'O' (0x4F) sorts before 'a' (0x61), so
   * every BaseQuickAdapter_ entry follows every BOTTOM_ entry.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;

  public static final int CTRL = 0x7f090007;

  public static final int FILL = 0x7f090008;

  public static final int FUNCTION = 0x7f090009;

  public static final int LB = 0x7f09000a;

  public static final int LT = 0x7f09000b;

  public static final int META = 0x7f09000c;

  public static final int NO_DEBUG = 0x7f09000d;

  public static final int RB = 0x7f09000e;

  public static final int RT = 0x7f09000f;

  public static final int SHIFT = 0x7f090010;

  public static final int SHOW_ALL = 0x7f090011;

  public static final int SHOW_PATH = 0x7f090012;

  public static final int SHOW_PROGRESS = 0x7f090013;

  public static final int STROKE = 0x7f090014;

  public static final int SYM = 0x7f090015;

  public static final int TOP_END = 0x7f090016;

  public static final int TOP_START = 0x7f090017;

  /**
   * Uppercase letters sort before all lowercase ones. That puts the whole block from ALT to
   * TOP_START at entries 0 to 0x17, and about_iv is the first lowercase name, at entry 0x18.
   */
  public static final int about_iv = 0x7f090018;

  public static final int about_tv = 0x7f090019;

  public static final int aboutgnet = 0x7f09001a;

  public static final int accelerate = 0x7f09001b;

  public static final int accept_conf_ly = 0x7f09001c;

  public static final int accept_conference_txt = 0x7f09001d;

  public static final int access_type = 0x7f09001e;

  public static final int accessibility_action_clickable_span = 0x7f09001f;

  /**
   * The numbered names sort as strings, so the digit in a name is not its position. _0 is entry
   * 0x20, _1 is 0x21, _10 through _19 are 0x22 to 0x2b, and _2 only comes at 0x2c.
   */
  public static final int accessibility_custom_action_0 = 0x7f090020;

  public static final int accessibility_custom_action_1 = 0x7f090021;

  public static final int accessibility_custom_action_10 = 0x7f090022;

  public static final int accessibility_custom_action_11 = 0x7f090023;

  public static final int accessibility_custom_action_12 = 0x7f090024;

  public static final int accessibility_custom_action_13 = 0x7f090025;

  public static final int accessibility_custom_action_14 = 0x7f090026;

  public static final int accessibility_custom_action_15 = 0x7f090027;

  public static final int accessibility_custom_action_16 = 0x7f090028;

  public static final int accessibility_custom_action_17 = 0x7f090029;

  public static final int accessibility_custom_action_18 = 0x7f09002a;

  public static final int accessibility_custom_action_19 = 0x7f09002b;

  /**
   * _2 follows _19 because the single character "2" sorts after "19". _3 follows _29 at 0x37, and
   * _4 to _9 run from 0x3a to 0x3f. A loop that adds an offset to _0 will therefore reach the
   * wrong action once it passes _1.
   */
  public static final int accessibility_custom_action_2 = 0x7f09002c;

  public static final int accessibility_custom_action_20 = 0x7f09002d;

  public static final int accessibility_custom_action_21 = 0x7f09002e;

  public static final int accessibility_custom_action_22 = 0x7f09002f;

  public static final int accessibility_custom_action_23 = 0x7f090030;

  public static final int accessibility_custom_action_24 = 0x7f090031;

  public static final int accessibility_custom_action_25 = 0x7f090032;

  public static final int accessibility_custom_action_26 = 0x7f090033;

  public static final int accessibility_custom_action_27 = 0x7f090034;

  public static final int accessibility_custom_action_28 = 0x7f090035;

  public static final int accessibility_custom_action_29 = 0x7f090036;

  public static final int accessibility_custom_action_3 = 0x7f090037;

  public static final int accessibility_custom_action_30 = 0x7f090038;

  public static final int accessibility_custom_action_31 = 0x7f090039;

  public static final int accessibility_custom_action_4 = 0x7f09003a;

  public static final int accessibility_custom_action_5 = 0x7f09003b;

  public static final int accessibility_custom_action_6 = 0x7f09003c;

  public static final int accessibility_custom_action_7 = 0x7f09003d;

  public static final int accessibility_custom_action_8 = 0x7f09003e;

  public static final int accessibility_custom_action_9 = 0x7f09003f;

  public static final int action = 0x7f090040;

  /**
   * A name that is a prefix of another name sorts first. action (0x40) comes before action0
   * (0x41), and action0 comes before action_bar (0x42) because '0' (0x30) sorts before '_' (0x5F).
   */
  public static final int action0 = 0x7f090041;

  public static final int action_bar = 0x7f090042;

  public static final int action_bar_activity_content = 0x7f090043;

  public static final int action_bar_container = 0x7f090044;

  public static final int action_bar_root = 0x7f090045;

  public static final int action_bar_shadow_iv = 0x7f090046;

  public static final int action_bar_spinner = 0x7f090047;

  public static final int action_bar_subtitle = 0x7f090048;

  public static final int action_bar_title = 0x7f090049;

  public static final int action_comm_layout = 0x7f09004a;

  public static final int action_container = 0x7f09004b;

  public static final int action_context_bar = 0x7f09004c;

  public static final int action_divider = 0x7f09004d;

  public static final int action_image = 0x7f09004e;

  public static final int action_item_arrow = 0x7f09004f;

  public static final int action_item_bottom_line = 0x7f090050;

  public static final int action_item_ctn = 0x7f090051;

  public static final int action_item_left_label = 0x7f090052;

  public static final int action_item_right_label = 0x7f090053;

  public static final int action_item_switch = 0x7f090054;

  public static final int action_item_top_line = 0x7f090055;

  public static final int action_menu_divider = 0x7f090056;

  public static final int action_menu_presenter = 0x7f090057;

  public static final int action_mode_bar = 0x7f090058;

  public static final int action_mode_bar_stub = 0x7f090059;

  public static final int action_mode_close_button = 0x7f09005a;

  public static final int action_text = 0x7f09005b;

  public static final int actions = 0x7f09005c;

  public static final int activity_chooser_view_content = 0x7f09005d;

  public static final int add = 0x7f09005e;

  public static final int add_cloud_allow_hardware_img = 0x7f09005f;

  public static final int add_cloud_allow_hardware_tv = 0x7f090060;

  public static final int add_cloud_allow_lync_img = 0x7f090061;

  public static final int add_cloud_conf_allow_box_img = 0x7f090062;

  public static final int add_cloud_conf_img = 0x7f090063;

  public static final int add_conf_address_et = 0x7f090064;

  public static final int add_conf_address_img = 0x7f090065;

  public static final int add_conf_btn = 0x7f090066;

  public static final int add_conf_duration_et = 0x7f090067;

  public static final int add_conf_duration_title = 0x7f090068;

  public static final int add_conf_gnet_allow_hardware_switch = 0x7f090069;

  public static final int add_conf_gnet_allow_lync_switch = 0x7f09006a;

  public static final int add_conf_is_allow_box_switch = 0x7f09006b;

  public static final int add_conf_linerlayout = 0x7f09006c;

  public static final int add_conf_operation_img = 0x7f09006d;

  public static final int add_conf_relativelayout = 0x7f09006e;

  public static final int add_conf_remark = 0x7f09006f;

  public static final int add_conf_remarks_img = 0x7f090070;

  public static final int add_conf_remote_remote_room_img = 0x7f090071;

  public static final int add_conf_safe_img = 0x7f090072;

  public static final int add_conf_scrollview = 0x7f090073;

  public static final int add_conf_start_time_title = 0x7f090074;

  public static final int add_conf_subject_et = 0x7f090075;

  public static final int add_conf_whole_day_cb = 0x7f090076;

  public static final int add_confer_name = 0x7f090077;

  public static final int add_confer_time_listview = 0x7f090078;

  public static final int add_confer_time_scroll_date = 0x7f090079;

  public static final int add_conference = 0x7f09007a;

  public static final int add_conference_btn = 0x7f09007b;

  public static final int add_conference_person_title = 0x7f09007c;

  public static final int add_focus_btn = 0x7f09007d;

  public static final int add_participant_tv = 0x7f09007e;

  public static final int add_project_person_img = 0x7f09007f;

  public static final int add_rl = 0x7f090080;

  public static final int add_room_ly = 0x7f090081;

  public static final int add_room_tv = 0x7f090082;

  public static final int addenders_linearlayout = 0x7f090083;

  public static final int addor_edit_conf_title = 0x7f090084;

  public static final int address_label = 0x7f090085;

  public static final int address_relative = 0x7f090086;

  public static final int addressbook_contacter_fellow_list_view = 0x7f090087;

  public static final int addressbook_contacter_list_view = 0x7f090088;

  public static final int addressbook_contacter_search_list_view = 0x7f090089;

  public static final int addressbook_contacter_select_list_view = 0x7f09008a;

  public static final int addressbook_disscussion_list_view = 0x7f09008b;

  public static final int addressbook_ecosystem_list_view = 0x7f09008c;

  public static final int addressbook_org_dept_item_name_tv = 0x7f09008d;

  public static final int addressbook_org_dept_item_staffno_tv = 0x7f09008e;

  public static final int addressbook_organization_list_view = 0x7f09008f;

  public static final int addressbook_select_discussion_list_view = 0x7f090090;

  public static final int advanced_setting_detail_ly = 0x7f090091;

  public static final int advanced_setting_ly = 0x7f090092;

  public static final int advanced_setting_tips = 0x7f090093;

  public static final int again_pwd_ev = 0x7f090094;

  public static final int album_listView = 0x7f090095;

  public static final int albums_folder_view = 0x7f090096;

  public static final int albums_gallery_view = 0x7f090097;

  public static final int albums_item_img = 0x7f090098;

  public static final int albums_item_lay = 0x7f090099;

  public static final int albums_media_box = 0x7f09009a;

  public static final int albums_media_list = 0x7f09009b;

  public static final int albums_media_thumb = 0x7f09009c;

  public static final int albums_selected_mask = 0x7f09009d;

  public static final int albums_video_mask = 0x7f09009e;

  /**
   * alertTitle comes after the albums_ block because, at the third character, 'b' sorts before
   * 'e'. always (0xa4) comes before amPm (0xa5) for the same reason at the second character.
   */
  public static final int alertTitle = 0x7f09009f;

  public static final int aligned = 0x7f0900a0;

  public static final int all = 0x7f0900a1;

  public static final int all_mute = 0x7f0900a2;

  public static final int all_task_empty = 0x7f0900a3;

  public static final int always = 0x7f0900a4;

  public static final int amPm = 0x7f0900a5;

  public static final int anc_iv_color = 0x7f0900a6;

  public static final int anchor_view = 0x7f0900a7;

  public static final int animateToEnd = 0x7f0900a8;

  public static final int animateToStart = 0x7f0900a9;

  public static final int answer = 0x7f0900aa;

  public static final int answer_layout = 0x7f0900ab;

  public static final int answer_status = 0x7f0900ac;

  public static final int answer_title = 0x7f0900ad;

  public static final int app_bar = 0x7f0900ae;

  public static final int app_center = 0x7f0900af;

  public static final int app_start_img = 0x7f0900b0;

  public static final int appbar_title = 0x7f0900b1;

  public static final int appbar_up_btn = 0x7f0900b2;

  public static final int appmsg_content_tv = 0x7f0900b3;

  public static final int appmsg_detail2_btn = 0x7f0900b4;

  public static final int appmsg_detail_btn = 0x7f0900b5;

  public static final int appmsg_title_area = 0x7f0900b6;

  public static final int appmsg_title_tv = 0x7f0900b7;

  public static final int area = 0x7f0900b8;

  public static final int arrow = 0x7f0900b9;

  public static final int arrowButton = 0x7f0900ba;

  public static final int arrow_iv = 0x7f0900bb;

  public static final int asConfigured = 0x7f0900bc;

  public static final int async = 0x7f0900bd;

  public static final int attachPopupContainer = 0x7f0900be;

  public static final int attendee_list = 0x7f0900bf;

  public static final int attendee_list_area = 0x7f0900c0;

  public static final int attendee_state_area = 0x7f0900c1;

  public static final int attendees = 0x7f0900c2;

  public static final int attender_area = 0x7f0900c3;

  public static final int attender_img = 0x7f0900c4;

  public static final int attendes_tool_bar = 0x7f0900c5;

  public static final int audio_bar = 0x7f0900c6;

  public static final int audio_choose_frame = 0x7f0900c7;

  public static final int audio_record_tip = 0x7f0900c8;

  public static final int auth_err_iv = 0x7f0900c9;

  public static final int authenticate_err_iv = 0x7f0900ca;

  public static final int authenticate_err_layout = 0x7f0900cb;

  public static final int authenticate_error_tv = 0x7f0900cc;

  public static final int authenticate_layout = 0x7f0900cd;

  public static final int authorize_tip_tv = 0x7f0900ce;

  public static final int auto = 0x7f0900cf;

  public static final int autoComplete = 0x7f0900d0;

  public static final int autoCompleteToEnd = 0x7f0900d1;

  public static final int autoCompleteToStart = 0x7f0900d2;

  public static final int auto_focus = 0x7f0900d3;

  public static final int auto_reply_edt = 0x7f0900d4;

  public static final int auto_reply_ll = 0x7f0900d5;

  public static final int auto_reply_tv = 0x7f0900d6;

  public static final int automatic = 0x7f0900d7;

  public static final int available_text_info = 0x7f0900d8;

  /**
   * avatar, avatar0 to avatar4, avatarLayout and avatar_area keep their order because '0' (0x30) <
   * 'L' (0x4C) < '_' (0x5F). The five numbered avatars are consecutive, from 0xda to 0xde.
   */
  public static final int avatar = 0x7f0900d9;

  public static final int avatar0 = 0x7f0900da;

  public static final int avatar1 = 0x7f0900db;

  public static final int avatar2 = 0x7f0900dc;

  public static final int avatar3 = 0x7f0900dd;

  public static final int avatar4 = 0x7f0900de;

  public static final int avatarLayout = 0x7f0900df;

  public static final int avatar_area = 0x7f0900e0;

  public static final int avatar_fl = 0x7f0900e1;

  public static final int avatar_img = 0x7f0900e2;

  public static final int avatar_ly = 0x7f0900e3;

  public static final int avatar_txt = 0x7f0900e4;

  public static final int avater_ll = 0x7f0900e5;

  public static final int away_right = 0x7f0900e6;

  public static final int back = 0x7f0900e7;

  public static final int back_area = 0x7f0900e8;

  public static final int back_btn_iv = 0x7f0900e9;

  public static final int backto_contact_tab_btn = 0x7f0900ea;

  public static final int backto_login_text = 0x7f0900eb;

  public static final int badge_view = 0x7f0900ec;

  public static final int barrage_box = 0x7f0900ed;

  public static final int barrier = 0x7f0900ee;

  public static final int baseArea = 0x7f0900ef;

  public static final int base_cal_title_lt = 0x7f0900f0;

  public static final int base_cal_year_month_tv = 0x7f0900f1;

  public static final int base_emoji_ly = 0x7f0900f2;

  public static final int baseline = 0x7f0900f3;

  public static final int bbs_board_item_content_tv = 0x7f0900f4;

  public static final int bbs_board_item_icon = 0x7f0900f5;

  public static final int bbs_board_item_time_tv = 0x7f0900f6;

  public static final int bbs_board_item_title_tv = 0x7f0900f7;

  public static final int bbs_board_listview = 0x7f0900f8;

  public static final int beauty_drag = 0x7f0900f9;

  public static final int bee_app_img = 0x7f0900fa;

  public static final int bee_contacter_share_layout = 0x7f0900fb;

  public static final int bee_icon = 0x7f0900fc;

  public static final int bee_rn = 0x7f0900fd;

  public static final int bee_storage_layout = 0x7f0900fe;

  public static final int bee_text_info = 0x7f0900ff;

  public static final int before_task_list = 0x7f090100;

  public static final int beginOnFirstDraw = 0x7f090101;

  public static final int beginning = 0x7f090102;

  public static final int bg_shadow_view = 0x7f090103;

  public static final int big = 0x7f090104;

  public static final int bind_icon = 0x7f090105;

  public static final int bind_layout = 0x7f090106;

  public static final int bind_tv = 0x7f090107;

  public static final int bind_view = 0x7f090108;

  public static final int blank_listView = 0x7f090109;

  public static final int blocking = 0x7f09010a;

  public static final int border_area = 0x7f09010b;

  public static final int both = 0x7f09010c;

  public static final int bottom = 0x7f09010d;

  public static final int bottomLine = 0x7f09010e;

  public static final int bottomPopupContainer = 0x7f09010f;

  public static final int bottom_bar = 0x7f090110;

  public static final int bottom_line = 0x7f090111;

  public static final int bottom_loading_bar = 0x7f090112;

  public static final int bottom_menu = 0x7f090113;

  public static final int bottom_padding = 0x7f090114;

  public static final int bottom_tip_rl = 0x7f090115;

  public static final int bounce = 0x7f090116;

  public static final int box_id = 0x7f090117;

  public static final int break_group = 0x7f090118;

  public static final int break_vioce_btn = 0x7f090119;

  /**
   * The camel-case btn names come before the underscore ones: 'B' (0x42) and the other capitals
   * sort below '_' (0x5F). So btnBack through btnSave fill 0x11a to 0x120, and btn_anim_cancel
   * starts at 0x121.
   */
  public static final int btnBack = 0x7f09011a;

  public static final int btnCheck = 0x7f09011b;

  public static final int btnGroup = 0x7f09011c;

  public static final int btnGroupAllow = 0x7f09011d;

  public static final int btnMsg = 0x7f09011e;

  public static final int btnOk = 0x7f09011f;

  public static final int btnSave = 0x7f090120;

  /**
   * btn_cancel, cancelBtn, cancel_btn and cancel_button each have a value of their own. A lookup
   * by one of them does not find a view tagged with another, even though the names are close.
   */
  public static final int btn_anim_cancel = 0x7f090121;

  public static final int btn_cancel = 0x7f090122;

  public static final int btn_clear = 0x7f090123;

  public static final int btn_commit = 0x7f090124;

  public static final int btn_connect_box = 0x7f090125;

  public static final int btn_container = 0x7f090126;

  public static final int btn_enter_meeting = 0x7f090127;

  public static final int btn_new_note = 0x7f090128;

  public static final int btn_ok = 0x7f090129;

  public static final int btn_pwd_state = 0x7f09012a;

  public static final int btn_split_line = 0x7f09012b;

  public static final int btn_userconfirm_cancel = 0x7f09012c;

  public static final int btn_userconfirm_confirm = 0x7f09012d;

  public static final int busy_conflict_info_tv = 0x7f09012e;

  public static final int busy_rl = 0x7f09012f;

  public static final int busy_tv = 0x7f090130;

  public static final int buttonLayout = 0x7f090131;

  public static final int buttonPanel = 0x7f090132;

  public static final int button_back = 0x7f090133;

  public static final int cache_instruction_txt = 0x7f090134;

  public static final int cache_measures = 0x7f090135;

  public static final int calculate_view_height = 0x7f090136;

  public static final int calendar_default_duration_rl = 0x7f090137;

  public static final int calendar_sync_rl = 0x7f090138;

  public static final int calendar_widget = 0x7f090139;

  public static final int call_in = 0x7f09013a;

  public static final int call_out = 0x7f09013b;

  public static final int call_out_center_avatar = 0x7f09013c;

  public static final int call_out_wave_view = 0x7f09013d;

  public static final int cameraPreviewView = 0x7f09013e;

  public static final int cameraView = 0x7f09013f;

  public static final int camera_abnormal = 0x7f090140;

  public static final int camera_check_group = 0x7f090141;

  public static final int camera_icon = 0x7f090142;

  public static final int camera_zoom_decrease = 0x7f090143;

  public static final int camera_zoom_decrease_area = 0x7f090144;

  public static final int camera_zoom_increase = 0x7f090145;

  public static final int camera_zoom_increase_area = 0x7f090146;

  /**
   * The cancel names are spread over 0x147 to 0x152 in name order, with nothing tying them
   * together. A view must use exactly the name that the lookup code uses.
   */
  public static final int cancel = 0x7f090147;

  public static final int cancelBtn = 0x7f090148;

  public static final int cancel_action = 0x7f090149;

  public static final int cancel_btn = 0x7f09014a;

  public static final int cancel_button = 0x7f09014b;

  public static final int cancel_call_out_btn = 0x7f09014c;

  public static final int cancel_conf_ly = 0x7f09014d;

  public static final int cancel_conference_txt = 0x7f09014e;

  public static final int cancel_publish = 0x7f09014f;

  public static final int cancel_text = 0x7f090150;

  public static final int cancel_videodialog = 0x7f090151;

  public static final int cancle = 0x7f090152;

  public static final int capacity_num_layout = 0x7f090153;

  public static final int capacity_select_layout = 0x7f090154;

  public static final int capacity_tv = 0x7f090155;

  public static final int capture_layout = 0x7f090156;

  public static final int cb_original = 0x7f090157;

  /**
   * cellLine sorts before center because 'l' comes before 'n' at the third character. Its entry is
   * 0x158, and center is 0x159.
   */
  public static final int cellLine = 0x7f090158;

  public static final int center = 0x7f090159;

  public static final int centerPopupContainer = 0x7f09015a;

  public static final int center_horizontal = 0x7f09015b;

  public static final int center_vertical = 0x7f09015c;

  public static final int chain = 0x7f09015d;

  public static final int chains = 0x7f09015e;

  public static final int change_camera_light_btn = 0x7f09015f;

  public static final int change_camera_surface_btn = 0x7f090160;

  /**
   * chatBtn and chatLayout precede every chat_ name because capitals sort below '_'.
   * chat_action_bar starts at 0x163, and chat_new_msg_remind closes the run at 0x1a6.
   */
  public static final int chatBtn = 0x7f090161;

  public static final int chatLayout = 0x7f090162;

  public static final int chat_action_bar = 0x7f090163;

  public static final int chat_action_bar_ly = 0x7f090164;

  public static final int chat_at_message_tips = 0x7f090165;

  public static final int chat_bar_area = 0x7f090166;

  public static final int chat_bbs_listview = 0x7f090167;

  public static final int chat_bottom_muitchoose_menu = 0x7f090168;

  public static final int chat_bottom_panel = 0x7f090169;

  public static final int chat_calendar_icon = 0x7f09016a;

  public static final int chat_cloud_file = 0x7f09016b;

  public static final int chat_comment_content_area = 0x7f09016c;

  public static final int chat_content = 0x7f09016d;

  public static final int chat_dept_name_ly = 0x7f09016e;

  public static final int chat_dept_name_tv = 0x7f09016f;

  public static final int chat_display_scope_rl = 0x7f090170;

  public static final int chat_display_scope_switch = 0x7f090171;

  public static final int chat_file_cancel_btn = 0x7f090172;

  public static final int chat_file_desc_tv = 0x7f090173;

  public static final int chat_file_format_tv = 0x7f090174;

  public static final int chat_file_icon = 0x7f090175;

  public static final int chat_file_name_tv = 0x7f090176;

  public static final int chat_file_progress_bar = 0x7f090177;

  public static final int chat_file_progress_size_tv = 0x7f090178;

  public static final int chat_file_receive_btn = 0x7f090179;

  public static final int chat_file_size_tv = 0x7f09017a;

  public static final int chat_file_state_tv = 0x7f09017b;

  public static final int chat_font_size = 0x7f09017c;

  public static final int chat_from_area = 0x7f09017d;

  public static final int chat_from_name_tv = 0x7f09017e;

  public static final int chat_from_time_tv = 0x7f09017f;

  public static final int chat_iv = 0x7f090180;

  public static final int chat_keyboard_btn = 0x7f090181;

  public static final int chat_keyboard_btn_left = 0x7f090182;

  public static final int chat_keyboard_btn_left_left = 0x7f090183;

  public static final int chat_media_btn = 0x7f090184;

  public static final int chat_media_call = 0x7f090185;

  public static final int chat_media_panel = 0x7f090186;

  public static final int chat_member_add_btn = 0x7f090187;

  public static final int chat_member_avatar_iv = 0x7f090188;

  public static final int chat_member_name_ly = 0x7f090189;

  public static final int chat_member_name_tv = 0x7f09018a;

  public static final int chat_member_owner_tag_iv = 0x7f09018b;

  public static final int chat_mic_icon = 0x7f09018c;

  public static final int chat_mic_instruct_iv = 0x7f09018d;

  public static final int chat_mic_instruct_tv = 0x7f09018e;

  public static final int chat_msg_btn_area = 0x7f09018f;

  public static final int chat_msg_cancel_btn = 0x7f090190;

  public static final int chat_msg_content_area = 0x7f090191;

  public static final int chat_msg_content_area_1 = 0x7f090192;

  public static final int chat_msg_content_iv = 0x7f090193;

  public static final int chat_msg_content_layout = 0x7f090194;

  public static final int chat_msg_content_tv = 0x7f090195;

  public static final int chat_msg_count_tip = 0x7f090196;

  public static final int chat_msg_count_tv = 0x7f090197;

  public static final int chat_msg_data_area = 0x7f090198;

  public static final int chat_msg_img = 0x7f090199;

  public static final int chat_msg_joinconf_btn = 0x7f09019a;

  public static final int chat_msg_length_tv = 0x7f09019b;

  public static final int chat_msg_mark_tv = 0x7f09019c;

  public static final int chat_msg_notice_tv = 0x7f09019d;

  public static final int chat_msg_play_btn = 0x7f09019e;

  public static final int chat_msg_progress_area = 0x7f09019f;

  public static final int chat_msg_progress_bar = 0x7f0901a0;

  public static final int chat_msg_receive_btn = 0x7f0901a1;

  public static final int chat_msg_record_sv = 0x7f0901a2;

  public static final int chat_msg_reject_btn = 0x7f0901a3;

  public static final int chat_msg_size_tv = 0x7f0901a4;

  public static final int chat_msg_state_iv = 0x7f0901a5;

  /**
   * The last entry index is 0x01a6, which is 422. Together with ALT at entry 0, that makes 423
   * consecutive values with no gaps and no repeats between 0x7f090000 and 0x7f0901a6. Two names
   * sharing one value would make view lookups by either name ambiguous.
   */
  public static final int chat_new_msg_remind = 0x7f0901a6;

    /**
     * This is the lowest value in this class; the constants below it run without gaps up to
     * 0x7f0904e3. That gives 0x4e3 - 0x33c + 1 = 1251 - 828 + 1 = 424 ids in total. Unlike the
     * entries that follow, this one has no aapt resource value comment. It is still part of the
     * same sequence, and the next entry, container, is exactly one higher at 0x7f09033d.
     */
    public static final int contactor_name_tv = 0x7f09033c;

    // aapt resource value: 0x7f09033d
    public static final int container = 0x7f09033d;

    // aapt resource value: 0x7f09033e
    public static final int content = 0x7f09033e;

    // aapt resource value: 0x7f09033f
    public static final int contentPanel = 0x7f09033f;

    // aapt resource value: 0x7f090340
    public static final int contentView = 0x7f090340;

    // aapt resource value: 0x7f090341
    public static final int content_area_1 = 0x7f090341;

    // aapt resource value: 0x7f090342
    public static final int content_area_2 = 0x7f090342;

    // aapt resource value: 0x7f090343
    public static final int content_detail = 0x7f090343;

    // aapt resource value: 0x7f090344
    public static final int content_frame = 0x7f090344;

    // aapt resource value: 0x7f090345
    public static final int content_rl = 0x7f090345;

    // aapt resource value: 0x7f090346
    public static final int content_view = 0x7f090346;

    // aapt resource value: 0x7f090347
    public static final int control_view = 0x7f090347;

    // aapt resource value: 0x7f090348
    public static final int controls_shadow = 0x7f090348;

    // aapt resource value: 0x7f090349
    public static final int controls_wrapper = 0x7f090349;

    // aapt resource value: 0x7f09034a
    public static final int coordinator = 0x7f09034a;

    // aapt resource value: 0x7f09034b
    public static final int copy_conf_ly = 0x7f09034b;

    // aapt resource value: 0x7f09034c
    public static final int copy_conference_txt = 0x7f09034c;

    // aapt resource value: 0x7f09034d
    public static final int copy_info = 0x7f09034d;

    // aapt resource value: 0x7f09034e
    public static final int copy_link = 0x7f09034e;

    // aapt resource value: 0x7f09034f
    public static final int copy_link_layout = 0x7f09034f;

    // aapt resource value: 0x7f090350
    public static final int copy_meeting_info_btn = 0x7f090350;

    // aapt resource value: 0x7f090351
    public static final int copyright = 0x7f090351;

    // aapt resource value: 0x7f090352
    public static final int copyright_zh = 0x7f090352;

    // aapt resource value: 0x7f090353
    public static final int cos = 0x7f090353;

    // aapt resource value: 0x7f090354
    public static final int count = 0x7f090354;

    // aapt resource value: 0x7f090355
    public static final int countDownTimer = 0x7f090355;

    // aapt resource value: 0x7f090356
    public static final int count_error_tip = 0x7f090356;

    // aapt resource value: 0x7f090357
    public static final int count_time_text = 0x7f090357;

    // aapt resource value: 0x7f090358
    public static final int country_sel = 0x7f090358;

    // aapt resource value: 0x7f090359
    public static final int crown_img = 0x7f090359;

    // aapt resource value: 0x7f09035a
    public static final int crown_text = 0x7f09035a;

    // aapt resource value: 0x7f09035b
    public static final int cs_tip = 0x7f09035b;

    // aapt resource value: 0x7f09035c
    public static final int current_status_more_ib = 0x7f09035c;

    // aapt resource value: 0x7f09035d
    public static final int current_time = 0x7f09035d;

    // aapt resource value: 0x7f09035e
    public static final int custom = 0x7f09035e;

    // aapt resource value: 0x7f09035f
    public static final int customPanel = 0x7f09035f;

    // aapt resource value: 0x7f090360
    public static final int custom_emoji_ly = 0x7f090360;

    // aapt resource value: 0x7f090361
    public static final int customer_settings_checked_iv = 0x7f090361;

    // aapt resource value: 0x7f090362
    public static final int customer_settings_desc = 0x7f090362;

    // aapt resource value: 0x7f090363
    public static final int customer_settings_ly = 0x7f090363;

    // aapt resource value: 0x7f090364
    public static final int cut = 0x7f090364;

    // aapt resource value: 0x7f090365
    public static final int cv_bg = 0x7f090365;

    // aapt resource value: 0x7f090366
    public static final int cv_join = 0x7f090366;

    // aapt resource value: 0x7f090367
    public static final int cv_subtitle = 0x7f090367;

    // aapt resource value: 0x7f090368
    public static final int cycle_number_picker = 0x7f090368;

    // aapt resource value: 0x7f090369
    public static final int cycle_property_end_date_ly = 0x7f090369;

    // aapt resource value: 0x7f09036a
    public static final int cycle_property_ly = 0x7f09036a;

    // aapt resource value: 0x7f09036b
    public static final int cycle_property_tv = 0x7f09036b;

    // aapt resource value: 0x7f09036c
    public static final int cycle_role_select_ly = 0x7f09036c;

    // aapt resource value: 0x7f09036d
    public static final int cycle_role_tv = 0x7f09036d;

    // aapt resource value: 0x7f09036e
    public static final int dailLayout = 0x7f09036e;

    // aapt resource value: 0x7f09036f
    public static final int daily_checked_iv = 0x7f09036f;

    // aapt resource value: 0x7f090370
    public static final int daily_ly = 0x7f090370;

    // aapt resource value: 0x7f090371
    public static final int danmu = 0x7f090371;

    // aapt resource value: 0x7f090372
    public static final int danmu_container = 0x7f090372;

    // aapt resource value: 0x7f090373
    public static final int dataBinding = 0x7f090373;

    // aapt resource value: 0x7f090374
    public static final int date = 0x7f090374;

    // aapt resource value: 0x7f090375
    public static final int date_picker_actions = 0x7f090375;

    // aapt resource value: 0x7f090376
    public static final int datepicker = 0x7f090376;

    // aapt resource value: 0x7f090377
    public static final int deadline = 0x7f090377;

    // aapt resource value: 0x7f090378
    public static final int deadline_flag = 0x7f090378;

    // aapt resource value: 0x7f090379
    public static final int deadline_icon = 0x7f090379;

    // aapt resource value: 0x7f09037a
    public static final int deadline_text = 0x7f09037a;

    // aapt resource value: 0x7f09037b
    public static final int deadline_value = 0x7f09037b;

    // aapt resource value: 0x7f09037c
    public static final int decelerate = 0x7f09037c;

    // aapt resource value: 0x7f09037d
    public static final int decelerateAndComplete = 0x7f09037d;

    // aapt resource value: 0x7f09037e
    public static final int decode = 0x7f09037e;

    // aapt resource value: 0x7f09037f
    public static final int decode_failed = 0x7f09037f;

    // aapt resource value: 0x7f090380
    public static final int decode_succeeded = 0x7f090380;

    // aapt resource value: 0x7f090381
    public static final int decor_content_parent = 0x7f090381;

    // aapt resource value: 0x7f090382
    public static final int default_activity_button = 0x7f090382;

    // aapt resource value: 0x7f090383
    public static final int delBtn = 0x7f090383;

    // aapt resource value: 0x7f090384
    public static final int delLayout = 0x7f090384;

    // aapt resource value: 0x7f090385
    public static final int delete = 0x7f090385;

    // aapt resource value: 0x7f090386
    public static final int delete_iv = 0x7f090386;

    // aapt resource value: 0x7f090387
    public static final int delete_nick_name = 0x7f090387;

    // aapt resource value: 0x7f090388
    public static final int delete_num_image = 0x7f090388;

    // aapt resource value: 0x7f090389
    public static final int delete_res_btn = 0x7f090389;

    // aapt resource value: 0x7f09038a
    public static final int delete_tv = 0x7f09038a;

    // aapt resource value: 0x7f09038b
    public static final int deliver_2 = 0x7f09038b;

    // aapt resource value: 0x7f09038c
    public static final int deliver_3 = 0x7f09038c;

    // aapt resource value: 0x7f09038d
    public static final int deliver_4 = 0x7f09038d;

    // aapt resource value: 0x7f09038e
    public static final int deliver_search_group_content = 0x7f09038e;

    // aapt resource value: 0x7f09038f
    public static final int deltaRelative = 0x7f09038f;

    // aapt resource value: 0x7f090390
    public static final int demo_calendar_btn = 0x7f090390;

    // aapt resource value: 0x7f090391
    public static final int demo_create_calendar_btn = 0x7f090391;

    // aapt resource value: 0x7f090392
    public static final int demo_join_conf_btn = 0x7f090392;

    // aapt resource value: 0x7f090393
    public static final int demo_login_btn = 0x7f090393;

    // aapt resource value: 0x7f090394
    public static final int demo_login_status = 0x7f090394;

    // aapt resource value: 0x7f090395
    public static final int demo_logout_btn = 0x7f090395;

    // aapt resource value: 0x7f090396
    public static final int demo_setting_config_btn = 0x7f090396;

    // aapt resource value: 0x7f090397
    public static final int demo_show_task_btn = 0x7f090397;

    // aapt resource value: 0x7f090398
    public static final int demo_show_wiki_btn = 0x7f090398;

    // aapt resource value: 0x7f090399
    public static final int demo_upload_log_btn = 0x7f090399;

    // aapt resource value: 0x7f09039a
    public static final int demo_user_id_edt = 0x7f09039a;

    // aapt resource value: 0x7f09039b
    public static final int demo_user_phone_edt = 0x7f09039b;

    // aapt resource value: 0x7f09039c
    public static final int demo_user_token_edt = 0x7f09039c;

    // aapt resource value: 0x7f09039d
    public static final int department_lay = 0x7f09039d;

    // aapt resource value: 0x7f09039e
    public static final int department_tv = 0x7f09039e;

    // aapt resource value: 0x7f09039f
    public static final int dependency_ordering = 0x7f09039f;

    // aapt resource value: 0x7f0903a0
    public static final int dept_avatar_iv = 0x7f0903a0;

    // aapt resource value: 0x7f0903a1
    public static final int dept_checkbox_area = 0x7f0903a1;

    // aapt resource value: 0x7f0903a2
    public static final int dept_delLayout = 0x7f0903a2;

    // aapt resource value: 0x7f0903a3
    public static final int dept_delete_btn_area = 0x7f0903a3;

    // aapt resource value: 0x7f0903a4
    public static final int dept_info_area = 0x7f0903a4;

    // aapt resource value: 0x7f0903a5
    public static final int dept_item_devider_view = 0x7f0903a5;

    // aapt resource value: 0x7f0903a6
    public static final int dept_item_rl = 0x7f0903a6;

    // aapt resource value: 0x7f0903a7
    public static final int dept_name_tv = 0x7f0903a7;

    // aapt resource value: 0x7f0903a8
    public static final int desc = 0x7f0903a8;

    // aapt resource value: 0x7f0903a9
    public static final int describe = 0x7f0903a9;

    // aapt resource value: 0x7f0903aa
    public static final int design_bottom_sheet = 0x7f0903aa;

    // aapt resource value: 0x7f0903ab
    public static final int design_menu_item_action_area = 0x7f0903ab;

    // aapt resource value: 0x7f0903ac
    public static final int design_menu_item_action_area_stub = 0x7f0903ac;

    // aapt resource value: 0x7f0903ad
    public static final int design_menu_item_text = 0x7f0903ad;

    // aapt resource value: 0x7f0903ae
    public static final int design_navigation_view = 0x7f0903ae;

    // aapt resource value: 0x7f0903af
    public static final int desktop_and_comment_view = 0x7f0903af;

    // aapt resource value: 0x7f0903b0
    public static final int desktop_layout = 0x7f0903b0;

    // aapt resource value: 0x7f0903b1
    public static final int desktop_loading_img = 0x7f0903b1;

    // aapt resource value: 0x7f0903b2
    public static final int desktop_loading_layout = 0x7f0903b2;

    // aapt resource value: 0x7f0903b3
    public static final int desktop_view_loading = 0x7f0903b3;

    // aapt resource value: 0x7f0903b4
    public static final int device = 0x7f0903b4;

    // aapt resource value: 0x7f0903b5
    public static final int device_filter_tv = 0x7f0903b5;

    // aapt resource value: 0x7f0903b6
    public static final int device_label = 0x7f0903b6;

    // aapt resource value: 0x7f0903b7
    public static final int device_label_list_layout = 0x7f0903b7;

    // aapt resource value: 0x7f0903b8
    public static final int device_list_lv = 0x7f0903b8;

    // aapt resource value: 0x7f0903b9
    public static final int device_select_cb = 0x7f0903b9;

    // aapt resource value: 0x7f0903ba
    public static final int device_select_layout = 0x7f0903ba;

    // aapt resource value: 0x7f0903bb
    public static final int dialog_container = 0x7f0903bb;

    // aapt resource value: 0x7f0903bc
    public static final int dialog_loading_ctn = 0x7f0903bc;

    // aapt resource value: 0x7f0903bd
    public static final int dialog_loading_img = 0x7f0903bd;

    // aapt resource value: 0x7f0903be
    public static final int diliver_1 = 0x7f0903be;

    // aapt resource value: 0x7f0903bf
    public static final int dimensions = 0x7f0903bf;

    // aapt resource value: 0x7f0903c0
    public static final int direct = 0x7f0903c0;

    // aapt resource value: 0x7f0903c1
    public static final int disableHome = 0x7f0903c1;

    // aapt resource value: 0x7f0903c2
    public static final int disablePostScroll = 0x7f0903c2;

    // aapt resource value: 0x7f0903c3
    public static final int disableScroll = 0x7f0903c3;

    // aapt resource value: 0x7f0903c4
    public static final int disabled = 0x7f0903c4;

    // aapt resource value: 0x7f0903c5
    public static final int discussion_name_tv = 0x7f0903c5;

    // aapt resource value: 0x7f0903c6
    public static final int display_value_text_view = 0x7f0903c6;

    // aapt resource value: 0x7f0903c7
    public static final int divider = 0x7f0903c7;

    // aapt resource value: 0x7f0903c8
    public static final int divider_line = 0x7f0903c8;

    // aapt resource value: 0x7f0903c9
    public static final int dot = 0x7f0903c9;

    // aapt resource value: 0x7f0903ca
    public static final int doubleArrowButton = 0x7f0903ca;

    // aapt resource value: 0x7f0903cb
    public static final int down_btn = 0x7f0903cb;

    // aapt resource value: 0x7f0903cc
    public static final int down_from = 0x7f0903cc;

    // aapt resource value: 0x7f0903cd
    public static final int down_up = 0x7f0903cd;

    // aapt resource value: 0x7f0903ce
    public static final int download_document_img = 0x7f0903ce;

    // aapt resource value: 0x7f0903cf
    public static final int download_progress_bar = 0x7f0903cf;

    // aapt resource value: 0x7f0903d0
    public static final int download_progress_bar_ly = 0x7f0903d0;

    // aapt resource value: 0x7f0903d1
    public static final int drag = 0x7f0903d1;

    // aapt resource value: 0x7f0903d2
    public static final int dragDown = 0x7f0903d2;

    // aapt resource value: 0x7f0903d3
    public static final int dragEnd = 0x7f0903d3;

    // aapt resource value: 0x7f0903d4
    public static final int dragLeft = 0x7f0903d4;

    // aapt resource value: 0x7f0903d5
    public static final int dragRight = 0x7f0903d5;

    // aapt resource value: 0x7f0903d6
    public static final int dragStart = 0x7f0903d6;

    // aapt resource value: 0x7f0903d7
    public static final int dragUp = 0x7f0903d7;

    // aapt resource value: 0x7f0903d8
    public static final int drawerContentContainer = 0x7f0903d8;

    // aapt resource value: 0x7f0903d9
    public static final int drawerLayout = 0x7f0903d9;

    // aapt resource value: 0x7f0903da
    public static final int drawer_layout = 0x7f0903da;

    // aapt resource value: 0x7f0903db
    public static final int dropdown_menu = 0x7f0903db;

    // aapt resource value: 0x7f0903dc
    public static final int durationPicker = 0x7f0903dc;

    // aapt resource value: 0x7f0903dd
    public static final int duration_picker_hour = 0x7f0903dd;

    // aapt resource value: 0x7f0903de
    public static final int duration_picker_minute = 0x7f0903de;

    // aapt resource value: 0x7f0903df
    public static final int duration_time_tip_text = 0x7f0903df;

    // aapt resource value: 0x7f0903e0
    public static final int dyemoji_des = 0x7f0903e0;

    // aapt resource value: 0x7f0903e1
    public static final int dyemoji_icon = 0x7f0903e1;

    // aapt resource value: 0x7f0903e2
    public static final int dynamic_emoji_ly = 0x7f0903e2;

    // aapt resource value: 0x7f0903e3
    public static final int easeIn = 0x7f0903e3;

    // aapt resource value: 0x7f0903e4
    public static final int easeInOut = 0x7f0903e4;

    // aapt resource value: 0x7f0903e5
    public static final int easeOut = 0x7f0903e5;

    // aapt resource value: 0x7f0903e6
    public static final int edit_action_left_label = 0x7f0903e6;

    // aapt resource value: 0x7f0903e7
    public static final int edit_action_right_edit = 0x7f0903e7;

    // aapt resource value: 0x7f0903e8
    public static final int edit_avatar_btn = 0x7f0903e8;

    // aapt resource value: 0x7f0903e9
    public static final int edit_btn = 0x7f0903e9;

    // aapt resource value: 0x7f0903ea
    public static final int edit_conf_ly = 0x7f0903ea;

    // aapt resource value: 0x7f0903eb
    public static final int edit_conference_txt = 0x7f0903eb;

    // aapt resource value: 0x7f0903ec
    public static final int edit_query = 0x7f0903ec;

    // aapt resource value: 0x7f0903ed
    public static final int edit_rl = 0x7f0903ed;

    // aapt resource value: 0x7f0903ee
    public static final int edit_sign_btn = 0x7f0903ee;

    // aapt resource value: 0x7f0903ef
    public static final int editor = 0x7f0903ef;

    // aapt resource value: 0x7f0903f0
    public static final int editorName = 0x7f0903f0;

    // aapt resource value: 0x7f0903f1
    public static final int edittext = 0x7f0903f1;

    // aapt resource value: 0x7f0903f2
    public static final int email_setting_rl = 0x7f0903f2;

    // aapt resource value: 0x7f0903f3
    public static final int emoj_01 = 0x7f0903f3;

    // aapt resource value: 0x7f0903f4
    public static final int emoj_02 = 0x7f0903f4;

    // aapt resource value: 0x7f0903f5
    public static final int emoj_03 = 0x7f0903f5;

    // aapt resource value: 0x7f0903f6
    public static final int emoj_04 = 0x7f0903f6;

    // aapt resource value: 0x7f0903f7
    public static final int emoj_05 = 0x7f0903f7;

    // aapt resource value: 0x7f0903f8
    public static final int emoj_06 = 0x7f0903f8;

    // aapt resource value: 0x7f0903f9
    public static final int emoj_07 = 0x7f0903f9;

    // aapt resource value: 0x7f0903fa
    public static final int emoj_08 = 0x7f0903fa;

    // aapt resource value: 0x7f0903fb
    public static final int emoj_09 = 0x7f0903fb;

    // aapt resource value: 0x7f0903fc
    public static final int emoji_icon = 0x7f0903fc;

    // aapt resource value: 0x7f0903fd
    public static final int emoji_item_container = 0x7f0903fd;

    // aapt resource value: 0x7f0903fe
    public static final int emoji_layout = 0x7f0903fe;

    // aapt resource value: 0x7f0903ff
    public static final int emoji_package_tablayout = 0x7f0903ff;

    // aapt resource value: 0x7f090400
    public static final int emoji_page_indicator = 0x7f090400;

    // aapt resource value: 0x7f090401
    public static final int emoji_page_view = 0x7f090401;

    // aapt resource value: 0x7f090402
    public static final int emoji_tab_ly = 0x7f090402;

    // aapt resource value: 0x7f090403
    public static final int emoji_viewpager = 0x7f090403;

    // aapt resource value: 0x7f090404
    public static final int empty = 0x7f090404;

    // aapt resource value: 0x7f090405
    public static final int emptyLayout = 0x7f090405;

    // aapt resource value: 0x7f090406
    public static final int empty_ly = 0x7f090406;

    // aapt resource value: 0x7f090407
    public static final int empty_message_page_rl = 0x7f090407;

    // aapt resource value: 0x7f090408
    public static final int end = 0x7f090408;

    // aapt resource value: 0x7f090409
    public static final int end_group_rl = 0x7f090409;

    // aapt resource value: 0x7f09040a
    public static final int end_padder = 0x7f09040a;

    // aapt resource value: 0x7f09040b
    public static final int enterAlways = 0x7f09040b;

    // aapt resource value: 0x7f09040c
    public static final int enterAlwaysCollapsed = 0x7f09040c;

    // aapt resource value: 0x7f09040d
    public static final int enter_meeting_pstn_img = 0x7f09040d;

    // aapt resource value: 0x7f09040e
    public static final int enter_meeting_pstn_number = 0x7f09040e;

    // aapt resource value: 0x7f09040f
    public static final int env_rg = 0x7f09040f;

    // aapt resource value: 0x7f090410
    public static final int eraser_img = 0x7f090410;

    // aapt resource value: 0x7f090411
    public static final int eraser_layout = 0x7f090411;

    // aapt resource value: 0x7f090412
    public static final int err_tip_tv = 0x7f090412;

    // aapt resource value: 0x7f090413
    public static final int error_msg = 0x7f090413;

    // aapt resource value: 0x7f090414
    public static final int etPositionName = 0x7f090414;

    // aapt resource value: 0x7f090415
    public static final int et_dailing = 0x7f090415;

    // aapt resource value: 0x7f090416
    public static final int et_dailing_below_line = 0x7f090416;

    // aapt resource value: 0x7f090417
    public static final int et_input = 0x7f090417;

    // aapt resource value: 0x7f090418
    public static final int et_name = 0x7f090418;

    // aapt resource value: 0x7f090419
    public static final int et_password = 0x7f090419;

    // aapt resource value: 0x7f09041a
    public static final int et_search = 0x7f09041a;

    // aapt resource value: 0x7f09041b
    public static final int eventTv = 0x7f09041b;

    // aapt resource value: 0x7f09041c
    public static final int exception_desc_area = 0x7f09041c;

    // aapt resource value: 0x7f09041d
    public static final int executor = 0x7f09041d;

    // aapt resource value: 0x7f09041e
    public static final int executor_avatar = 0x7f09041e;

    // aapt resource value: 0x7f09041f
    public static final int executor_avatar_txt = 0x7f09041f;

    // aapt resource value: 0x7f090420
    public static final int executor_flag = 0x7f090420;

    // aapt resource value: 0x7f090421
    public static final int executor_name = 0x7f090421;

    // aapt resource value: 0x7f090422
    public static final int executor_name_more = 0x7f090422;

    // aapt resource value: 0x7f090423
    public static final int executor_name_more_area = 0x7f090423;

    // aapt resource value: 0x7f090424
    public static final int executor_name_more_flag = 0x7f090424;

    // aapt resource value: 0x7f090425
    public static final int exitConf = 0x7f090425;

    // aapt resource value: 0x7f090426
    public static final int exitUntilCollapsed = 0x7f090426;

    // aapt resource value: 0x7f090427
    public static final int expandTool = 0x7f090427;

    // aapt resource value: 0x7f090428
    public static final int expand_activities_button = 0x7f090428;

    // aapt resource value: 0x7f090429
    public static final int expand_collapse = 0x7f090429;

    // aapt resource value: 0x7f09042a
    public static final int expand_state = 0x7f09042a;

    // aapt resource value: 0x7f09042b
    public static final int expandable_text = 0x7f09042b;

    // aapt resource value: 0x7f09042c
    public static final int expanded_menu = 0x7f09042c;

    // aapt resource value: 0x7f09042d
    public static final int expire_before = 0x7f09042d;

    // aapt resource value: 0x7f09042e
    public static final int expire_before_layout = 0x7f09042e;

    // aapt resource value: 0x7f09042f
    public static final int expire_today = 0x7f09042f;

    // aapt resource value: 0x7f090430
    public static final int expire_today_layout = 0x7f090430;

    // aapt resource value: 0x7f090431
    public static final int fade = 0x7f090431;

    // aapt resource value: 0x7f090432
    public static final int feature_iv = 0x7f090432;

    // aapt resource value: 0x7f090433
    public static final int feature_red_dot_iv = 0x7f090433;

    // aapt resource value: 0x7f090434
    public static final int feature_tv = 0x7f090434;

    // aapt resource value: 0x7f090435
    public static final int feedback_content = 0x7f090435;

    // aapt resource value: 0x7f090436
    public static final int feedback_detail_label_tv = 0x7f090436;

    // aapt resource value: 0x7f090437
    public static final int feedback_group = 0x7f090437;

    // aapt resource value: 0x7f090438
    public static final int feedback_img = 0x7f090438;

    // aapt resource value: 0x7f090439
    public static final int feedback_sv = 0x7f090439;

    // aapt resource value: 0x7f09043a
    public static final int feedback_text = 0x7f09043a;

    // aapt resource value: 0x7f09043b
    public static final int file_receive = 0x7f09043b;

    // aapt resource value: 0x7f09043c
    public static final int file_state_tv = 0x7f09043c;

    // aapt resource value: 0x7f09043d
    public static final int fill = 0x7f09043d;

    // aapt resource value: 0x7f09043e
    public static final int fill_horizontal = 0x7f09043e;

    // aapt resource value: 0x7f09043f
    public static final int fill_vertical = 0x7f09043f;

    // aapt resource value: 0x7f090440
    public static final int filled = 0x7f090440;

    // aapt resource value: 0x7f090441
    public static final int filter_btn = 0x7f090441;

    // aapt resource value: 0x7f090442
    public static final int filter_capacity_tv = 0x7f090442;

    // aapt resource value: 0x7f090443
    public static final int filter_city_tv = 0x7f090443;

    // aapt resource value: 0x7f090444
    public static final int filter_lay = 0x7f090444;

    // aapt resource value: 0x7f090445
    public static final int filter_no_data_ly = 0x7f090445;

    // aapt resource value: 0x7f090446
    public static final int filter_tv = 0x7f090446;

    // aapt resource value: 0x7f090447
    public static final int find_password_acccout_img = 0x7f090447;

    // aapt resource value: 0x7f090448
    public static final int find_password_company_acccout_img = 0x7f090448;

    // aapt resource value: 0x7f090449
    public static final int find_pwd_choose_country_code = 0x7f090449;

    // aapt resource value: 0x7f09044a
    public static final int find_pwd_country_code = 0x7f09044a;

    // aapt resource value: 0x7f09044b
    public static final int first_avatar__iv = 0x7f09044b;

    // aapt resource value: 0x7f09044c
    public static final int first_image = 0x7f09044c;

    // aapt resource value: 0x7f09044d
    public static final int fitToContents = 0x7f09044d;

    // aapt resource value: 0x7f09044e
    public static final int fitXY = 0x7f09044e;

    // aapt resource value: 0x7f09044f
    public static final int fixed = 0x7f09044f;

    // aapt resource value: 0x7f090450
    public static final int fl = 0x7f090450;

    // aapt resource value: 0x7f090451
    public static final int fl_inner = 0x7f090451;

    // aapt resource value: 0x7f090452
    public static final int fl_keyboardarea = 0x7f090452;

    // aapt resource value: 0x7f090453
    public static final int flip = 0x7f090453;

    // aapt resource value: 0x7f090454
    public static final int float_interaction = 0x7f090454;

    // aapt resource value: 0x7f090455
    public static final int floating = 0x7f090455;

    // aapt resource value: 0x7f090456
    public static final int focus_layout = 0x7f090456;

    // aapt resource value: 0x7f090457
    public static final int folder = 0x7f090457;

    // aapt resource value: 0x7f090458
    public static final int folderList = 0x7f090458;

    // aapt resource value: 0x7f090459
    public static final int folder_area = 0x7f090459;

    // aapt resource value: 0x7f09045a
    public static final int folder_list = 0x7f09045a;

    // aapt resource value: 0x7f09045b
    public static final int folder_name = 0x7f09045b;

    // aapt resource value: 0x7f09045c
    public static final int folder_name_area = 0x7f09045c;

    // aapt resource value: 0x7f09045d
    public static final int folder_to = 0x7f09045d;

    // aapt resource value: 0x7f09045e
    public static final int forever = 0x7f09045e;

    // aapt resource value: 0x7f09045f
    public static final int forget_password = 0x7f09045f;

    // aapt resource value: 0x7f090460
    public static final int forget_rootview = 0x7f090460;

    // aapt resource value: 0x7f090461
    public static final int forward = 0x7f090461;

    // aapt resource value: 0x7f090462
    public static final int fountain_pen = 0x7f090462;

    // aapt resource value: 0x7f090463
    public static final int fragment_container_view_tag = 0x7f090463;

    // aapt resource value: 0x7f090464
    public static final int fragment_meeting_info = 0x7f090464;

    // aapt resource value: 0x7f090465
    public static final int from = 0x7f090465;

    // aapt resource value: 0x7f090466
    public static final int from_icon = 0x7f090466;

    // aapt resource value: 0x7f090467
    public static final int from_name = 0x7f090467;

    // aapt resource value: 0x7f090468
    public static final int from_user_avatar = 0x7f090468;

    // aapt resource value: 0x7f090469
    public static final int from_user_avatar_txt = 0x7f090469;

    // aapt resource value: 0x7f09046a
    public static final int from_user_name = 0x7f09046a;

    // aapt resource value: 0x7f09046b
    public static final int gent_alert_icon = 0x7f09046b;

    // aapt resource value: 0x7f09046c
    public static final int gent_stop_share_icon = 0x7f09046c;

    // aapt resource value: 0x7f09046d
    public static final int gent_stop_share_text = 0x7f09046d;

    // aapt resource value: 0x7f09046e
    public static final int gent_tv_line = 0x7f09046e;

    // aapt resource value: 0x7f09046f
    public static final int ghost_view = 0x7f09046f;

    // aapt resource value: 0x7f090470
    public static final int ghost_view_holder = 0x7f090470;

    // aapt resource value: 0x7f090471
    public static final int gif_dynamic_view = 0x7f090471;

    // aapt resource value: 0x7f090472
    public static final int gifview_item = 0x7f090472;

    // aapt resource value: 0x7f090473
    public static final int glide_custom_view_target_tag = 0x7f090473;

    // aapt resource value: 0x7f090474
    public static final int gnet_alert_block = 0x7f090474;

    // aapt resource value: 0x7f090475
    public static final int gnet_alert_icon_common = 0x7f090475;

    // aapt resource value: 0x7f090476
    public static final int gnet_alert_icon_loading = 0x7f090476;

    // aapt resource value: 0x7f090477
    public static final int gnet_alert_text = 0x7f090477;

    // aapt resource value: 0x7f090478
    public static final int gnet_area_choice_cancel = 0x7f090478;

    // aapt resource value: 0x7f090479
    public static final int gnet_area_choice_status_bar = 0x7f090479;

    // aapt resource value: 0x7f09047a
    public static final int gnet_arrow_tip_ctn = 0x7f09047a;

    // aapt resource value: 0x7f09047b
    public static final int gnet_arrow_tip_txt = 0x7f09047b;

    // aapt resource value: 0x7f09047c
    public static final int gnet_avatar = 0x7f09047c;

    // aapt resource value: 0x7f09047d
    public static final int gnet_avatar_blur_bg = 0x7f09047d;

    // aapt resource value: 0x7f09047e
    public static final int gnet_barrage_chat_content = 0x7f09047e;

    // aapt resource value: 0x7f09047f
    public static final int gnet_barrage_chat_name = 0x7f09047f;

    // aapt resource value: 0x7f090480
    public static final int gnet_barrage_check = 0x7f090480;

    // aapt resource value: 0x7f090481
    public static final int gnet_barrage_config_dialog_content = 0x7f090481;

    // aapt resource value: 0x7f090482
    public static final int gnet_barrage_config_img = 0x7f090482;

    // aapt resource value: 0x7f090483
    public static final int gnet_barrage_config_title = 0x7f090483;

    // aapt resource value: 0x7f090484
    public static final int gnet_barrage_pos_left_check = 0x7f090484;

    // aapt resource value: 0x7f090485
    public static final int gnet_barrage_pos_left_layout = 0x7f090485;

    // aapt resource value: 0x7f090486
    public static final int gnet_barrage_pos_top_check = 0x7f090486;

    // aapt resource value: 0x7f090487
    public static final int gnet_barrage_pos_top_layout = 0x7f090487;

    // aapt resource value: 0x7f090488
    public static final int gnet_barrage_split_line = 0x7f090488;

    // aapt resource value: 0x7f090489
    public static final int gnet_barrage_split_line2 = 0x7f090489;

    // aapt resource value: 0x7f09048a
    public static final int gnet_barrage_swicth_layout = 0x7f09048a;

    // aapt resource value: 0x7f09048b
    public static final int gnet_baseline = 0x7f09048b;

    // aapt resource value: 0x7f09048c
    public static final int gnet_beauty_toast = 0x7f09048c;

    // aapt resource value: 0x7f09048d
    public static final int gnet_blur_bg = 0x7f09048d;

    // aapt resource value: 0x7f09048e
    public static final int gnet_bottom = 0x7f09048e;

    // aapt resource value: 0x7f09048f
    public static final int gnet_bottom_list_layout = 0x7f09048f;

    // aapt resource value: 0x7f090490
    public static final int gnet_broadcast_close = 0x7f090490;

    // aapt resource value: 0x7f090491
    public static final int gnet_broadcast_content = 0x7f090491;

    // aapt resource value: 0x7f090492
    public static final int gnet_broadcast_indicator = 0x7f090492;

    // aapt resource value: 0x7f090493
    public static final int gnet_call_cancel = 0x7f090493;

    // aapt resource value: 0x7f090494
    public static final int gnet_call_history_bar_title = 0x7f090494;

    // aapt resource value: 0x7f090495
    public static final int gnet_call_history_close = 0x7f090495;

    // aapt resource value: 0x7f090496
    public static final int gnet_call_img_head = 0x7f090496;

    // aapt resource value: 0x7f090497
    public static final int gnet_call_layout = 0x7f090497;

    // aapt resource value: 0x7f090498
    public static final int gnet_call_network_tip = 0x7f090498;

    // aapt resource value: 0x7f090499
    public static final int gnet_call_number_panel = 0x7f090499;

    // aapt resource value: 0x7f09049a
    public static final int gnet_call_status_bar = 0x7f09049a;

    // aapt resource value: 0x7f09049b
    public static final int gnet_call_text_anim = 0x7f09049b;

    // aapt resource value: 0x7f09049c
    public static final int gnet_call_text_num = 0x7f09049c;

    // aapt resource value: 0x7f09049d
    public static final int gnet_call_text_tip = 0x7f09049d;

    // aapt resource value: 0x7f09049e
    public static final int gnet_call_title = 0x7f09049e;

    // aapt resource value: 0x7f09049f
    public static final int gnet_call_txt_area = 0x7f09049f;

    // aapt resource value: 0x7f0904a0
    public static final int gnet_cancel_drawable = 0x7f0904a0;

    // aapt resource value: 0x7f0904a1
    public static final int gnet_chat_action_bar = 0x7f0904a1;

    // aapt resource value: 0x7f0904a2
    public static final int gnet_chat_bar = 0x7f0904a2;

    // aapt resource value: 0x7f0904a3
    public static final int gnet_chat_bar_back = 0x7f0904a3;

    // aapt resource value: 0x7f0904a4
    public static final int gnet_chat_bar_helper = 0x7f0904a4;

    // aapt resource value: 0x7f0904a5
    public static final int gnet_chat_bar_helper_dot = 0x7f0904a5;

    // aapt resource value: 0x7f0904a6
    public static final int gnet_chat_bar_input = 0x7f0904a6;

    // aapt resource value: 0x7f0904a7
    public static final int gnet_chat_bar_keyboard = 0x7f0904a7;

    // aapt resource value: 0x7f0904a8
    public static final int gnet_chat_bar_send = 0x7f0904a8;

    // aapt resource value: 0x7f0904a9
    public static final int gnet_chat_bar_smiley = 0x7f0904a9;

    // aapt resource value: 0x7f0904aa
    public static final int gnet_chat_bar_title = 0x7f0904aa;

    // aapt resource value: 0x7f0904ab
    public static final int gnet_chat_bottom = 0x7f0904ab;

    // aapt resource value: 0x7f0904ac
    public static final int gnet_chat_date = 0x7f0904ac;

    // aapt resource value: 0x7f0904ad
    public static final int gnet_chat_divider = 0x7f0904ad;

    // aapt resource value: 0x7f0904ae
    public static final int gnet_chat_market_tip = 0x7f0904ae;

    // aapt resource value: 0x7f0904af
    public static final int gnet_chat_register_group = 0x7f0904af;

    // aapt resource value: 0x7f0904b0
    public static final int gnet_chat_register_tip = 0x7f0904b0;

    // aapt resource value: 0x7f0904b1
    public static final int gnet_chat_register_tip_close = 0x7f0904b1;

    // aapt resource value: 0x7f0904b2
    public static final int gnet_chat_rv = 0x7f0904b2;

    // aapt resource value: 0x7f0904b3
    public static final int gnet_chat_smiley = 0x7f0904b3;

    // aapt resource value: 0x7f0904b4
    public static final int gnet_chat_smiley_footer = 0x7f0904b4;

    // aapt resource value: 0x7f0904b5
    public static final int gnet_chat_smiley_indicator = 0x7f0904b5;

    // aapt resource value: 0x7f0904b6
    public static final int gnet_chat_smiley_viewpager = 0x7f0904b6;

    // aapt resource value: 0x7f0904b7
    public static final int gnet_chat_srl = 0x7f0904b7;

    // aapt resource value: 0x7f0904b8
    public static final int gnet_close = 0x7f0904b8;

    // aapt resource value: 0x7f0904b9
    public static final int gnet_commet_progress = 0x7f0904b9;

    // aapt resource value: 0x7f0904ba
    public static final int gnet_commet_status_img = 0x7f0904ba;

    // aapt resource value: 0x7f0904bb
    public static final int gnet_conf_setting_bottom_sheet_cancel = 0x7f0904bb;

    // aapt resource value: 0x7f0904bc
    public static final int gnet_conf_setting_bottom_sheet_recycler = 0x7f0904bc;

    // aapt resource value: 0x7f0904bd
    public static final int gnet_conf_setting_bottom_sheet_title = 0x7f0904bd;

    // aapt resource value: 0x7f0904be
    public static final int gnet_conf_setting_bottom_sheet_title_line = 0x7f0904be;

    // aapt resource value: 0x7f0904bf
    public static final int gnet_conf_setting_group_name = 0x7f0904bf;

    // aapt resource value: 0x7f0904c0
    public static final int gnet_conf_setting_group_section = 0x7f0904c0;

    // aapt resource value: 0x7f0904c1
    public static final int gnet_conf_setting_main = 0x7f0904c1;

    // aapt resource value: 0x7f0904c2
    public static final int gnet_conf_setting_recycler = 0x7f0904c2;

    // aapt resource value: 0x7f0904c3
    public static final int gnet_conf_setting_select_arrow = 0x7f0904c3;

    // aapt resource value: 0x7f0904c4
    public static final int gnet_conf_setting_select_content = 0x7f0904c4;

    // aapt resource value: 0x7f0904c5
    public static final int gnet_conf_setting_select_hint = 0x7f0904c5;

    // aapt resource value: 0x7f0904c6
    public static final int gnet_conf_setting_select_item = 0x7f0904c6;

    // aapt resource value: 0x7f0904c7
    public static final int gnet_conf_setting_select_item_divider = 0x7f0904c7;

    // aapt resource value: 0x7f0904c8
    public static final int gnet_conf_setting_select_name = 0x7f0904c8;

    // aapt resource value: 0x7f0904c9
    public static final int gnet_conf_setting_sheet_opt_name = 0x7f0904c9;

    // aapt resource value: 0x7f0904ca
    public static final int gnet_conf_setting_skin_color_1 = 0x7f0904ca;

    // aapt resource value: 0x7f0904cb
    public static final int gnet_conf_setting_skin_color_2 = 0x7f0904cb;

    // aapt resource value: 0x7f0904cc
    public static final int gnet_conf_setting_skin_color_3 = 0x7f0904cc;

    // aapt resource value: 0x7f0904cd
    public static final int gnet_conf_setting_skin_dark = 0x7f0904cd;

    // aapt resource value: 0x7f0904ce
    public static final int gnet_conf_setting_skin_dark_bg = 0x7f0904ce;

    // aapt resource value: 0x7f0904cf
    public static final int gnet_conf_setting_skin_dark_text = 0x7f0904cf;

    // aapt resource value: 0x7f0904d0
    public static final int gnet_conf_setting_skin_light = 0x7f0904d0;

    // aapt resource value: 0x7f0904d1
    public static final int gnet_conf_setting_skin_light_bg = 0x7f0904d1;

    // aapt resource value: 0x7f0904d2
    public static final int gnet_conf_setting_skin_light_text = 0x7f0904d2;

    // aapt resource value: 0x7f0904d3
    public static final int gnet_conf_setting_status_bar = 0x7f0904d3;

    // aapt resource value: 0x7f0904d4
    public static final int gnet_conf_setting_switch = 0x7f0904d4;

    // aapt resource value: 0x7f0904d5
    public static final int gnet_conf_setting_switch_divider = 0x7f0904d5;

    // aapt resource value: 0x7f0904d6
    public static final int gnet_conf_setting_switch_hint = 0x7f0904d6;

    // aapt resource value: 0x7f0904d7
    public static final int gnet_conf_setting_switch_main = 0x7f0904d7;

    // aapt resource value: 0x7f0904d8
    public static final int gnet_conf_setting_switch_name = 0x7f0904d8;

    // aapt resource value: 0x7f0904d9
    public static final int gnet_conf_setting_title_bar = 0x7f0904d9;

    // aapt resource value: 0x7f0904da
    public static final int gnet_cs_titlebar = 0x7f0904da;

    // aapt resource value: 0x7f0904db
    public static final int gnet_current_interaction = 0x7f0904db;

    // aapt resource value: 0x7f0904dc
    public static final int gnet_cv_beauty = 0x7f0904dc;

    // aapt resource value: 0x7f0904dd
    public static final int gnet_data_item1 = 0x7f0904dd;

    // aapt resource value: 0x7f0904de
    public static final int gnet_data_item2 = 0x7f0904de;

    // aapt resource value: 0x7f0904df
    public static final int gnet_data_item3 = 0x7f0904df;

    // aapt resource value: 0x7f0904e0
    public static final int gnet_data_user_avatar1 = 0x7f0904e0;

    // aapt resource value: 0x7f0904e1
    public static final int gnet_data_user_avatar2 = 0x7f0904e1;

    // aapt resource value: 0x7f0904e2
    public static final int gnet_data_user_avatar3 = 0x7f0904e2;

    // aapt resource value: 0x7f0904e3
    public static final int gnet_data_user_avatar_container = 0x7f0904e3;
}
