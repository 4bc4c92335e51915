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

}
