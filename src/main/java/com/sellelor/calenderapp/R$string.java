package com.sellelor.calenderapp;

// Generated string resource constants: each int maps a string resource name to its resource id.
public final class R$string {
  /**
   * Every value here is a compile-time constant. javac copies each one into any class that reads
   * it, so changing a value in this file has no effect on classes that were compiled earlier.
   * Every class that uses these fields has to be recompiled along with it. The field name has to
   * match the resource name character for character, so renaming a field by hand breaks the link
   * to its resource. The values run without gaps: the first is 0x7f1102f1 and the last is
   * 0x7f11048b. The difference, 0x48b - 0x2f1, is 410, which is the 411 fields minus one. Each
   * value is therefore its field's position in the list added to the first value.
   */
  public static final int e1002 = 0x7f1102f1;
  public static final int e1003 = 0x7f1102f2;
  public static final int e1004 = 0x7f1102f3;
  /**
   * e2 comes after e1004 and before e3 because the names are ordered one character at a time, not
   * by their number. '1' sorts before '2', so "e1004" comes before "e2". Its value, 0x7f1102f4,
   * just continues the sequence.
   */
  public static final int e2 = 0x7f1102f4;
  public static final int e3 = 0x7f1102f5;
  /**
   * e40000 follows e3 for the same reason: '3' sorts before '4'. The number in a name says nothing
   * about where the name sits.
   */
  public static final int e40000 = 0x7f1102f6;
  public static final int e50001 = 0x7f1102f7;
  public static final int e50002 = 0x7f1102f8;
  public static final int e50003 = 0x7f1102f9;
  public static final int e50004 = 0x7f1102fa;
  public static final int e50005 = 0x7f1102fb;
  public static final int e50020 = 0x7f1102fc;
  public static final int e50021 = 0x7f1102fd;
  public static final int e50022 = 0x7f1102fe;
  public static final int e50023 = 0x7f1102ff;
  public static final int e50024 = 0x7f110300;
  public static final int e50025 = 0x7f110301;
  public static final int e50026 = 0x7f110302;
  public static final int e50027 = 0x7f110303;
  public static final int e50028 = 0x7f110304;
  public static final int e50040 = 0x7f110305;
  public static final int e50041 = 0x7f110306;
  public static final int e50042 = 0x7f110307;
  public static final int e50043 = 0x7f110308;
  public static final int e50044 = 0x7f110309;
  public static final int e50045 = 0x7f11030a;
  public static final int e50046 = 0x7f11030b;
  public static final int e50047 = 0x7f11030c;
  public static final int e50048 = 0x7f11030d;
  public static final int e50049 = 0x7f11030e;
  public static final int e50060 = 0x7f11030f;
  public static final int e50061 = 0x7f110310;
  public static final int e50080 = 0x7f110311;
  public static final int e50081 = 0x7f110312;
  public static final int e50082 = 0x7f110313;
  public static final int e50083 = 0x7f110314;
  public static final int e50084 = 0x7f110315;
  public static final int e50085 = 0x7f110316;
  public static final int e50101 = 0x7f110317;
  public static final int e50102 = 0x7f110318;
  public static final int e50103 = 0x7f110319;
  public static final int e50104 = 0x7f11031a;
  public static final int e50105 = 0x7f11031b;
  public static final int e50106 = 0x7f11031c;
  public static final int e50107 = 0x7f11031d;
  public static final int e50200 = 0x7f11031e;
  public static final int e50201 = 0x7f11031f;
  public static final int e50202 = 0x7f110320;
  public static final int e50203 = 0x7f110321;
  public static final int e50204 = 0x7f110322;
  public static final int e50205 = 0x7f110323;
  public static final int e50206 = 0x7f110324;
  public static final int e50207 = 0x7f110325;
  public static final int e50208 = 0x7f110326;
  public static final int e50209 = 0x7f110327;
  public static final int e50301 = 0x7f110328;
  public static final int e50302 = 0x7f110329;
  public static final int e50303 = 0x7f11032a;
  public static final int e50304 = 0x7f11032b;
  public static final int e50310 = 0x7f11032c;
  public static final int e50311 = 0x7f11032d;
  public static final int e50312 = 0x7f11032e;
  public static final int e50313 = 0x7f11032f;
  public static final int e50314 = 0x7f110330;
  public static final int e50401 = 0x7f110331;
  public static final int e50402 = 0x7f110332;
  public static final int e50403 = 0x7f110333;
  public static final int e50404 = 0x7f110334;
  public static final int e50405 = 0x7f110335;
  public static final int e50406 = 0x7f110336;
  public static final int e50407 = 0x7f110337;
  public static final int e50408 = 0x7f110338;
  public static final int e50409 = 0x7f110339;
  public static final int e50410 = 0x7f11033a;
  public static final int e50411 = 0x7f11033b;
  public static final int e50412 = 0x7f11033c;
  public static final int e50501 = 0x7f11033d;
  public static final int e50502 = 0x7f11033e;
  public static final int e50503 = 0x7f11033f;
  public static final int e50504 = 0x7f110340;
  public static final int e50505 = 0x7f110341;
  public static final int e50701 = 0x7f110342;
  /**
   * There is no e50702, yet e50703 (0x7f110343) is the value right after e50701 (0x7f110342). A
   * value follows from the field's place in the list, not from the digits in its name. So no value
   * can be worked out from a name, and no name can be worked out from a value.
   */
  public static final int e50703 = 0x7f110343;
  public static final int e50704 = 0x7f110344;
  public static final int e50705 = 0x7f110345;
  public static final int e50706 = 0x7f110346;
  public static final int e50707 = 0x7f110347;
  public static final int e50708 = 0x7f110348;
  public static final int e50709 = 0x7f110349;
  public static final int e50710 = 0x7f11034a;
  public static final int e50711 = 0x7f11034b;
  public static final int e50712 = 0x7f11034c;
  public static final int e50713 = 0x7f11034d;
  public static final int e50714 = 0x7f11034e;
  public static final int e50715 = 0x7f11034f;
  public static final int e50716 = 0x7f110350;
  public static final int e50717 = 0x7f110351;
  public static final int e50718 = 0x7f110352;
  public static final int e50719 = 0x7f110353;
  public static final int e50720 = 0x7f110354;
  public static final int e50721 = 0x7f110355;
  public static final int e50722 = 0x7f110356;
  public static final int e50723 = 0x7f110357;
  public static final int e50724 = 0x7f110358;
  public static final int e50725 = 0x7f110359;
  public static final int e50726 = 0x7f11035a;
  public static final int e50727 = 0x7f11035b;
  public static final int e50728 = 0x7f11035c;
  public static final int e50729 = 0x7f11035d;
  public static final int e50730 = 0x7f11035e;
  public static final int e50731 = 0x7f11035f;
  public static final int e50732 = 0x7f110360;
  /**
   * e50734 comes directly after e50732 (0x7f110360 to 0x7f110361) even though e50733 does not
   * exist. This is the same rule as above.
   */
  public static final int e50734 = 0x7f110361;
  public static final int e50735 = 0x7f110362;
  public static final int e50738 = 0x7f110363;
  public static final int e50740 = 0x7f110364;
  public static final int e50741 = 0x7f110365;
  public static final int e50742 = 0x7f110366;
  public static final int e50746 = 0x7f110367;
  public static final int e50754 = 0x7f110368;
  public static final int e50757 = 0x7f110369;
  public static final int e50760 = 0x7f11036a;
  public static final int e50765 = 0x7f11036b;
  public static final int e50767 = 0x7f11036c;
  public static final int e50781 = 0x7f11036d;
  public static final int e50782 = 0x7f11036e;
  public static final int e50783 = 0x7f11036f;
  public static final int e50784 = 0x7f110370;
  public static final int e50785 = 0x7f110371;
  public static final int e50786 = 0x7f110372;
  public static final int e50787 = 0x7f110373;
  public static final int e50788 = 0x7f110374;
  public static final int e50789 = 0x7f110375;
  public static final int e50790 = 0x7f110376;
  public static final int e50791 = 0x7f110377;
  public static final int e50792 = 0x7f110378;
  public static final int e50793 = 0x7f110379;
  public static final int e50794 = 0x7f11037a;
  /**
   * The value sequence carries on unbroken from the e507 names into the e51/e52 names.
   */
  public static final int e51300 = 0x7f11037b;
  public static final int e52000 = 0x7f11037c;
  public static final int e52001 = 0x7f11037d;
  public static final int e52002 = 0x7f11037e;
  public static final int e52003 = 0x7f11037f;
  public static final int e52004 = 0x7f110380;
  public static final int e52005 = 0x7f110381;
  public static final int e52006 = 0x7f110382;
  public static final int e52007 = 0x7f110383;
  public static final int e52008 = 0x7f110384;
  public static final int e52009 = 0x7f110385;
  public static final int e52010 = 0x7f110386;
  public static final int e52011 = 0x7f110387;
  public static final int e52012 = 0x7f110388;
  public static final int e52013 = 0x7f110389;
  public static final int e52014 = 0x7f11038a;
  public static final int e52015 = 0x7f11038b;
  public static final int e52016 = 0x7f11038c;
  public static final int e52017 = 0x7f11038d;
  public static final int e52018 = 0x7f11038e;
  public static final int e52019 = 0x7f11038f;
  public static final int e52020 = 0x7f110390;
  public static final int e52021 = 0x7f110391;
  public static final int e52022 = 0x7f110392;
  public static final int e52230 = 0x7f110393;
  public static final int e52232 = 0x7f110394;
  public static final int e53040 = 0x7f110395;
  public static final int e53201 = 0x7f110396;
  public static final int e53506 = 0x7f110397;
  public static final int e53507 = 0x7f110398;
  public static final int e54001 = 0x7f110399;
  public static final int e54002 = 0x7f11039a;
  /**
   * The e7 names start right where the e54 names end. Their values go up by one each time, as
   * everywhere else.
   */
  public static final int e70008 = 0x7f11039b;
  public static final int e70009 = 0x7f11039c;
  public static final int e70010 = 0x7f11039d;
  public static final int e70013 = 0x7f11039e;
  public static final int e90007 = 0x7f11039f;
  public static final int e90008 = 0x7f1103a0;
  /**
   * All the e names made of digits come before edit_conf_is_not_exist. This is because '9' (0x39)
   * sorts before 'd' (0x64), so digits come before lowercase letters.
   */
  public static final int edit_conf_is_not_exist = 0x7f1103a1;
  public static final int edit_conf_is_over = 0x7f1103a2;
  public static final int edit_confrence_success = 0x7f1103a3;
  public static final int edit_confrence_title = 0x7f1103a4;
  public static final int edit_wiki = 0x7f1103a5;
  /**
   * err_other comes before error_conf_do_error because '_' (0x5F) sorts before 'o' (0x6F). The
   * underscore counts as an ordinary character when ordering.
   */
  public static final int err_other = 0x7f1103a6;
  public static final int error_conf_do_error = 0x7f1103a7;
  public static final int error_conf_is_not_gnet = 0x7f1103a8;
  public static final int error_conf_no_ownership = 0x7f1103a9;
  public static final int error_conf_no_support_product = 0x7f1103aa;
  public static final int error_conf_param_illegall = 0x7f1103ab;
  public static final int error_conf_part_password_error = 0x7f1103ac;
  public static final int error_end_date_error = 0x7f1103ad;
  public static final int error_get_acess_num_fail = 0x7f1103ae;
  public static final int error_icon_content_description = 0x7f1103af;
  public static final int error_request_fail = 0x7f1103b0;
  public static final int exposed_dropdown_menu_content_description = 0x7f1103b1;
  public static final int external_contact = 0x7f1103b2;
  public static final int external_contact_count = 0x7f1103b3;
  public static final int fab_transformation_scrim_behavior = 0x7f1103b4;
  public static final int fab_transformation_sheet_behavior = 0x7f1103b5;
  public static final int fail_grab_packet = 0x7f1103b6;
  public static final int fail_intent_huawei_AddViewMonitorActivity = 0x7f1103b7;
  public static final int fill_packet = 0x7f1103b8;
  public static final int friday = 0x7f1103b9;
  public static final int from_who_packet = 0x7f1103ba;
  public static final int gent_handup_no_support = 0x7f1103bb;
  public static final int get_it = 0x7f1103bc;
  public static final int gnet_about_has_new_version = 0x7f1103bd;
  public static final int gnet_about_power = 0x7f1103be;
  public static final int gnet_about_power_by = 0x7f1103bf;
  public static final int gnet_about_power_desc = 0x7f1103c0;
  public static final int gnet_about_service_hotline = 0x7f1103c1;
  public static final int gnet_about_service_mailbox = 0x7f1103c2;
  public static final int gnet_about_title = 0x7f1103c3;
  public static final int gnet_about_use_agreement = 0x7f1103c4;
  public static final int gnet_about_user_agreement = 0x7f1103c5;
  public static final int gnet_about_version_num = 0x7f1103c6;
  public static final int gnet_access_number = 0x7f1103c7;
  public static final int gnet_access_number_by_copy = 0x7f1103c8;
  public static final int gnet_access_number_by_qq = 0x7f1103c9;
  public static final int gnet_access_number_by_wx = 0x7f1103ca;
  public static final int gnet_access_number_copy_content = 0x7f1103cb;
  public static final int gnet_access_number_share_content = 0x7f1103cc;
  public static final int gnet_account_apply_complete = 0x7f1103cd;
  public static final int gnet_account_apply_content_title = 0x7f1103ce;
  /**
   * The six gnet_account_apply_error_info fields hold consecutive values, 0x7f1103cf through
   * 0x7f1103d4. That holds only while no other name sorts between them.
   */
  public static final int gnet_account_apply_error_info_1 = 0x7f1103cf;
  public static final int gnet_account_apply_error_info_2 = 0x7f1103d0;
  public static final int gnet_account_apply_error_info_3 = 0x7f1103d1;
  public static final int gnet_account_apply_error_info_4 = 0x7f1103d2;
  public static final int gnet_account_apply_error_info_5 = 0x7f1103d3;
  public static final int gnet_account_apply_error_info_6 = 0x7f1103d4;
  public static final int gnet_account_apply_hint_company = 0x7f1103d5;
  public static final int gnet_account_apply_hint_email = 0x7f1103d6;
  public static final int gnet_account_apply_hint_name = 0x7f1103d7;
  public static final int gnet_account_apply_hint_phone = 0x7f1103d8;
  public static final int gnet_account_apply_now = 0x7f1103d9;
  public static final int gnet_account_apply_success = 0x7f1103da;
  public static final int gnet_account_apply_tip = 0x7f1103db;
  public static final int gnet_account_apply_title = 0x7f1103dc;
  public static final int gnet_account_bind_dingding = 0x7f1103dd;
  public static final int gnet_account_bind_enterprise_wechat = 0x7f1103de;
  public static final int gnet_account_bind_qq = 0x7f1103df;
  public static final int gnet_account_bind_title = 0x7f1103e0;
  public static final int gnet_account_bind_wechat = 0x7f1103e1;
  public static final int gnet_account_bind_weibo = 0x7f1103e2;
  public static final int gnet_account_unbind = 0x7f1103e3;
  public static final int gnet_action_goto_main = 0x7f1103e4;
  public static final int gnet_action_goto_main_tip = 0x7f1103e5;
  public static final int gnet_action_join_new_group = 0x7f1103e6;
  public static final int gnet_alert_dialog_confirm = 0x7f1103e7;
  public static final int gnet_alert_dialog_no = 0x7f1103e8;
  public static final int gnet_alert_dialog_sure = 0x7f1103e9;
  public static final int gnet_alert_dialog_yes = 0x7f1103ea;
  public static final int gnet_alipay_not_intalled_tip = 0x7f1103eb;
  public static final int gnet_app_error = 0x7f1103ec;
  public static final int gnet_app_language = 0x7f1103ed;
  public static final int gnet_app_name = 0x7f1103ee;
  public static final int gnet_appbar_next = 0x7f1103ef;
  public static final int gnet_appbar_up_btn_text = 0x7f1103f0;
  public static final int gnet_apply_dialog_btn_apply = 0x7f1103f1;
  public static final int gnet_apply_dialog_btn_customer = 0x7f1103f2;
  public static final int gnet_apply_dialog_fail = 0x7f1103f3;
  public static final int gnet_apply_dialog_msg = 0x7f1103f4;
  public static final int gnet_apply_dialog_success = 0x7f1103f5;
  public static final int gnet_apply_dialog_title = 0x7f1103f6;
  public static final int gnet_apply_free_account = 0x7f1103f7;
  public static final int gnet_apply_now = 0x7f1103f8;
  public static final int gnet_apply_self_room = 0x7f1103f9;
  public static final int gnet_applyed_dialog_btn_customer = 0x7f1103fa;
  public static final int gnet_applyed_dialog_msg = 0x7f1103fb;
  public static final int gnet_applyed_dialog_tip = 0x7f1103fc;
  public static final int gnet_applyed_dialog_title = 0x7f1103fd;
  public static final int gnet_approve_and_continue = 0x7f1103fe;
  public static final int gnet_arrears_disable_ask_manager = 0x7f1103ff;
  public static final int gnet_assistant = 0x7f110400;
  public static final int gnet_attendee_password = 0x7f110401;
  public static final int gnet_audio_choose_none = 0x7f110402;
  public static final int gnet_audio_choose_none_entering = 0x7f110403;
  public static final int gnet_audio_voip_disabled = 0x7f110404;
  public static final int gnet_auto_login_failed_tip = 0x7f110405;
  public static final int gnet_back = 0x7f110406;
  public static final int gnet_barrage_cant_open = 0x7f110407;
  public static final int gnet_barrage_config = 0x7f110408;
  public static final int gnet_barrage_disable_for_sync = 0x7f110409;
  public static final int gnet_barrage_show_position = 0x7f11040a;
  public static final int gnet_barrage_shwo_pos_left_bottom = 0x7f11040b;
  public static final int gnet_barrage_shwo_pos_top = 0x7f11040c;
  public static final int gnet_batch_call = 0x7f11040d;
  public static final int gnet_batch_call_formatter = 0x7f11040e;
  public static final int gnet_be_joint_host = 0x7f11040f;
  public static final int gnet_beauty = 0x7f110410;
  public static final int gnet_beauty_background = 0x7f110411;
  public static final int gnet_beauty_background_beach = 0x7f110412;
  public static final int gnet_beauty_background_blur = 0x7f110413;
  public static final int gnet_beauty_background_cafe = 0x7f110414;
  public static final int gnet_beauty_background_classroom = 0x7f110415;
  /**
   * The mixed-case name comfortableSpace sits between classroom and custom because "cl" < "co" <
   * "cu". Its capital S comes later in the name and has no effect on where it goes.
   */
  public static final int gnet_beauty_background_comfortableSpace = 0x7f110416;
  public static final int gnet_beauty_background_custom = 0x7f110417;
  public static final int gnet_beauty_background_custom_bg = 0x7f110418;
  public static final int gnet_beauty_background_delete_cancel = 0x7f110419;
  public static final int gnet_beauty_background_delete_confirm = 0x7f11041a;
  public static final int gnet_beauty_background_delete_content = 0x7f11041b;
  public static final int gnet_beauty_background_delete_toast_cancel = 0x7f11041c;
  public static final int gnet_beauty_background_delete_toast_confirm = 0x7f11041d;
  public static final int gnet_beauty_background_eliteWorkspace = 0x7f11041e;
  public static final int gnet_beauty_background_grassLand = 0x7f11041f;
  public static final int gnet_beauty_background_keying = 0x7f110420;
  public static final int gnet_beauty_background_lectureHall = 0x7f110421;
  public static final int gnet_beauty_background_livingRoom = 0x7f110422;
  public static final int gnet_beauty_background_meetingRoom = 0x7f110423;
  public static final int gnet_beauty_background_naturalWorld = 0x7f110424;
  public static final int gnet_beauty_background_none = 0x7f110425;
  public static final int gnet_beauty_background_officeBuilding = 0x7f110426;
  public static final int gnet_beauty_background_starrySky = 0x7f110427;
  /**
   * The three Japanese names come before beautify_eye because uppercase 'J' (0x4A) sorts before
   * lowercase 'e' (0x65). The ordering is by character code and is case-sensitive.
   */
  public static final int gnet_beauty_beautify_Japanese1 = 0x7f110428;
  public static final int gnet_beauty_beautify_Japanese2 = 0x7f110429;
  public static final int gnet_beauty_beautify_Japanese3 = 0x7f11042a;
  public static final int gnet_beauty_beautify_eye = 0x7f11042b;
  public static final int gnet_beauty_beautify_face = 0x7f11042c;
  public static final int gnet_beauty_beautify_fashion = 0x7f11042d;
  public static final int gnet_beauty_beautify_fresh1 = 0x7f11042e;
  public static final int gnet_beauty_beautify_fresh2 = 0x7f11042f;
  public static final int gnet_beauty_beautify_fresh3 = 0x7f110430;
  /**
   * japaneseMagazine starts with a lowercase 'j', so it is placed with the lowercase names after
   * fresh3, not with the Japanese1 to Japanese3 group above.
   */
  public static final int gnet_beauty_beautify_japaneseMagazine = 0x7f110431;
  public static final int gnet_beauty_beautify_light = 0x7f110432;
  public static final int gnet_beauty_beautify_natural = 0x7f110433;
  public static final int gnet_beauty_beautify_personality1 = 0x7f110434;
  public static final int gnet_beauty_beautify_personality2 = 0x7f110435;
  public static final int gnet_beauty_beautify_personality3 = 0x7f110436;
  public static final int gnet_beauty_beautify_simple1 = 0x7f110437;
  public static final int gnet_beauty_beautify_simple2 = 0x7f110438;
  public static final int gnet_beauty_beautify_simple3 = 0x7f110439;
  public static final int gnet_beauty_beautify_simpleBusiness = 0x7f11043a;
  public static final int gnet_beauty_beautify_skin = 0x7f11043b;
  public static final int gnet_beauty_beautify_vitality1 = 0x7f11043c;
  public static final int gnet_beauty_beautify_vitality2 = 0x7f11043d;
  public static final int gnet_beauty_beautify_vitality3 = 0x7f11043e;
  /**
   * The beauty_color names start after beauty_beautify_vitality3 because 'c' sorts after 'b'. This
   * holds even though "beautify" is the longer word.
   */
  public static final int gnet_beauty_color_confirm = 0x7f11043f;
  public static final int gnet_beauty_color_notice = 0x7f110440;
  public static final int gnet_beauty_decor = 0x7f110441;
  public static final int gnet_beauty_effect = 0x7f110442;
  /**
   * gnet_beauty_effect with no suffix (0x7f110442) comes just before gnet_beauty_effect_boyFace
   * (0x7f110443). A name sorts before every longer name that begins with it.
   */
  public static final int gnet_beauty_effect_boyFace = 0x7f110443;
  public static final int gnet_beauty_effect_cat = 0x7f110444;
  public static final int gnet_beauty_effect_doge = 0x7f110445;
  public static final int gnet_beauty_effect_facialMask = 0x7f110446;
  public static final int gnet_beauty_effect_gesture = 0x7f110447;
  public static final int gnet_beauty_effect_girlFace = 0x7f110448;
  public static final int gnet_beauty_effect_hat = 0x7f110449;
  public static final int gnet_beauty_effect_heart = 0x7f11044a;
  /**
   * Each _toast name comes straight after the name it extends, for example heart then heart_toast
   * and like then like_toast. This again follows from the rule that a name comes before its
   * extensions.
   */
  public static final int gnet_beauty_effect_heart_toast = 0x7f11044b;
  public static final int gnet_beauty_effect_like = 0x7f11044c;
  public static final int gnet_beauty_effect_like_toast = 0x7f11044d;
  public static final int gnet_beauty_effect_mask = 0x7f11044e;
  public static final int gnet_beauty_effect_rabbitEars = 0x7f11044f;
  public static final int gnet_beauty_effect_sticker = 0x7f110450;
  public static final int gnet_beauty_effect_sunglasses = 0x7f110451;
  public static final int gnet_beauty_face = 0x7f110452;
  /**
   * The three big_conf_alert_msg fields take consecutive values, 0x7f110453 to 0x7f110455, and
   * gnet_big_conf_alert_title comes next at 0x7f110456, since "m" sorts before "t".
   */
  public static final int gnet_big_conf_alert_msg1 = 0x7f110453;
  public static final int gnet_big_conf_alert_msg2 = 0x7f110454;
  public static final int gnet_big_conf_alert_msg3 = 0x7f110455;
  public static final int gnet_big_conf_alert_title = 0x7f110456;
  public static final int gnet_call_instant = 0x7f110457;
  public static final int gnet_call_other_number = 0x7f110458;
  public static final int gnet_call_permission_error = 0x7f110459;
  public static final int gnet_call_record_invite_wran_tv = 0x7f11045a;
  public static final int gnet_call_record_no_data_tv = 0x7f11045b;
  public static final int gnet_call_record_title_tv = 0x7f11045c;
  public static final int gnet_call_self_more_phone = 0x7f11045d;
  public static final int gnet_call_self_step1 = 0x7f11045e;
  public static final int gnet_call_self_step2 = 0x7f11045f;
  public static final int gnet_call_self_step3 = 0x7f110460;
  public static final int gnet_call_self_title = 0x7f110461;
  public static final int gnet_call_self_toast = 0x7f110462;
  public static final int gnet_callin_msg = 0x7f110463;
  public static final int gnet_callin_positive = 0x7f110464;
  public static final int gnet_calling = 0x7f110465;
  public static final int gnet_calling_hangup = 0x7f110466;
  public static final int gnet_calling_noanswer = 0x7f110467;
  public static final int gnet_calling_recall = 0x7f110468;
  public static final int gnet_calling_user = 0x7f110469;
  /**
   * gnet_calls_all_hangup comes after every gnet_calling name. The 's' after "call" sorts after
   * the 'i' in "calling".
   */
  public static final int gnet_calls_all_hangup = 0x7f11046a;
  public static final int gnet_camera_failed = 0x7f11046b;
  public static final int gnet_cancel = 0x7f11046c;
  public static final int gnet_cancel_prize = 0x7f11046d;
  public static final int gnet_cancel_upgrade = 0x7f11046e;
  public static final int gnet_cannot_download = 0x7f11046f;
  public static final int gnet_celluar_network_change_pc = 0x7f110470;
  public static final int gnet_celluar_network_conn_wifi = 0x7f110471;
  public static final int gnet_celluar_network_message = 0x7f110472;
  public static final int gnet_celluar_network_method_toast = 0x7f110473;
  public static final int gnet_change_audio_tip = 0x7f110474;
  public static final int gnet_chat_all = 0x7f110475;
  public static final int gnet_chat_allow = 0x7f110476;
  public static final int gnet_chat_forbidden = 0x7f110477;
  public static final int gnet_chat_forbidden_by_host = 0x7f110478;
  public static final int gnet_chat_forbidden_conf_max = 0x7f110479;
  public static final int gnet_chat_host_for_you = 0x7f11047a;
  public static final int gnet_chat_me = 0x7f11047b;
  public static final int gnet_chat_regist_tip = 0x7f11047c;
  public static final int gnet_chat_resend_message = 0x7f11047d;
  public static final int gnet_chat_retry = 0x7f11047e;
  public static final int gnet_chat_team_all = 0x7f11047f;
  public static final int gnet_chat_title = 0x7f110480;
  public static final int gnet_chat_waiting_host_hint = 0x7f110481;
  public static final int gnet_chat_waiting_not_in_hint = 0x7f110482;
  /**
   * hint2 comes before hint_co_host and hint_host because '2' (0x32) sorts before '_' (0x5F).
   */
  public static final int gnet_chat_waiting_participant_hint2 = 0x7f110483;
  public static final int gnet_chat_waiting_participant_hint_co_host = 0x7f110484;
  public static final int gnet_chat_waiting_participant_hint_host = 0x7f110485;
  public static final int gnet_chat_waiting_participant_send = 0x7f110486;
  public static final int gnet_chat_waiting_participant_send_host = 0x7f110487;
  public static final int gnet_chat_waiting_participant_send_joint_host = 0x7f110488;
  /**
   * gnet_china comes after every gnet_chat name because "chi" sorts after "cha". The values stay
   * contiguous here as well.
   */
  public static final int gnet_china = 0x7f110489;
  public static final int gnet_choose_audio_disabled = 0x7f11048a;
  /**
   * This is the highest value in the list. The ordering rules above mean a new name goes to the
   * position set by its spelling, not to the end.
   */
  public static final int gnet_chose_from_photo = 0x7f11048b;
}
