/*
 * Declares 1125 public static final int constants that each pair a string resource name with an
 * integer id, for code that passes the int wherever the Android resource APIs expect a string id.
 * The class has no methods and no mutable state. Each value is a compile-time constant, so javac
 * copies it into every class that reads it, and a changed value reaches those classes only once
 * they are recompiled. The ids rise by exactly one from line to line within each of three runs,
 * which start at 0x7f1102f1, 0x7f12072e and 0x7f110cac.
 */
package com.sellelor.calenderapp;

// Generated string resource constants: each int maps a string resource name to its resource id.
public final class R$string {
  /**
   * Opens the first run, which climbs without a gap down to gnet_chose_from_photo at 0x7f11048b.
   * 0x7f11048b minus 0x7f1102f1 is 0x19a, which is 410 steps of one, so the run holds 411
   * constants. Inserting a name in the middle would shift every later id in the run by one.
   */
  public static final int e1002 = 0x7f1102f1;
  public static final int e1003 = 0x7f1102f2;
  public static final int e1004 = 0x7f1102f3;
  /**
   * The names are ordered by character, not by numeric value. e1004 (0x7f1102f3) comes before e2
   * (0x7f1102f4) because the character '1' sorts below '2'. So an id cannot be computed from the
   * digits in a name.
   */
  public static final int e2 = 0x7f1102f4;
  public static final int e3 = 0x7f1102f5;
  /**
   * e40000 follows e3 by one id (0x7f1102f5 to 0x7f1102f6), although the digits jump by 39997. The
   * id records position in the list, not the number inside the name.
   */
  public static final int e40000 = 0x7f1102f6;
  public static final int e50001 = 0x7f1102f7;
  public static final int e50002 = 0x7f1102f8;
  public static final int e50003 = 0x7f1102f9;
  public static final int e50004 = 0x7f1102fa;
  public static final int e50005 = 0x7f1102fb;
  /**
   * After e50005 (0x7f1102fb) the names skip to e50020, yet the id still rises by only one, to
   * 0x7f1102fc. Gaps between names never leave gaps between ids.
   */
  public static final int e50020 = 0x7f1102fc;
  public static final int e50021 = 0x7f1102fd;
  public static final int e50022 = 0x7f1102fe;
  public static final int e50023 = 0x7f1102ff;
  public static final int e50024 = 0x7f110300;
  public static final int e50025 = 0x7f110301;
  public static final int e50026 = 0x7f110302;
  public static final int e50027 = 0x7f110303;
  public static final int e50028 = 0x7f110304;
  /**
   * From e50040 to e50049 the names are unbroken, so e500(40+n) equals 0x7f110305 + n. For
   * example, e50045 is 0x7f110305 + 5 = 0x7f11030a. The formula holds only inside this block,
   * because e50060 takes the very next id, 0x7f11030f, and not 0x7f110305 + 20.
   */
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
  /**
   * e50101 through e50107 are seven consecutive ids, 0x7f110317 to 0x7f11031d. The earlier e50085
   * sits at 0x7f110316, one below, even though the names differ by 16.
   */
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
  /**
   * e50301 (0x7f110328) comes straight after e50209 (0x7f110327). The run of names e50301 to
   * e50304 is followed directly by e50310, again with no gap in the ids.
   */
  public static final int e50301 = 0x7f110328;
  public static final int e50302 = 0x7f110329;
  public static final int e50303 = 0x7f11032a;
  public static final int e50304 = 0x7f11032b;
  public static final int e50310 = 0x7f11032c;
  public static final int e50311 = 0x7f11032d;
  public static final int e50312 = 0x7f11032e;
  public static final int e50313 = 0x7f11032f;
  public static final int e50314 = 0x7f110330;
  /**
   * e50401 to e50412 fill twelve ids in a row, so e504nn equals 0x7f110331 + (nn − 1). For
   * example, e50412 = 0x7f110331 + 11 = 0x7f11033c.
   */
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
  /**
   * Between e50701 (0x7f110342) and e50703 (0x7f110343) no name is declared, and the ids are still
   * adjacent. A lookup keyed on e50702 has no constant here.
   */
  public static final int e50701 = 0x7f110342;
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
   * e50732 (0x7f110360) is followed by e50734 (0x7f110361), and then by e50735, e50738, e50740 and
   * others with uneven name steps. Each of these still takes exactly the next id.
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
  /**
   * e50781 to e50794 form a block of fourteen, 0x7f11036d to 0x7f11037a, so e507(81+n) equals
   * 0x7f11036d + n for n from 0 to 13.
   */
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
  public static final int e51300 = 0x7f11037b;
  /**
   * Within e52000 to e52022 the id is 0x7f11037c plus the last three digits. For example, e52013
   * gives 0x7f11037c + 13 = 0x7f110389. The rule stops at e52230, which takes 0x7f110393, the next
   * free id, rather than 0x7f11037c + 230.
   */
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
   * e70008 to e70013 keep the step of one in the ids, 0x7f11039b to 0x7f11039e, even though e70011
   * and e70012 are not declared.
   */
  public static final int e70008 = 0x7f11039b;
  public static final int e70009 = 0x7f11039c;
  public static final int e70010 = 0x7f11039d;
  public static final int e70013 = 0x7f11039e;
  public static final int e90007 = 0x7f11039f;
  /**
   * e90008 at 0x7f1103a0 is the last of the names made of 'e' and digits. Counting from e1002 at
   * 0x7f1102f1, that is 0xaf + 1 = 176 constants.
   */
  public static final int e90008 = 0x7f1103a0;
  /**
   * Names starting "edit_" follow all the digit names because every digit character sorts below
   * the letter 'd'. That places edit_conf_is_not_exist at 0x7f1103a1, right after e90008.
   */
  public static final int edit_conf_is_not_exist = 0x7f1103a1;
  public static final int edit_conf_is_over = 0x7f1103a2;
  public static final int edit_confrence_success = 0x7f1103a3;
  public static final int edit_confrence_title = 0x7f1103a4;
  public static final int edit_wiki = 0x7f1103a5;
  /**
   * err_other (0x7f1103a6) comes before every error_ name because '_' (0x5F) sorts below 'o'
   * (0x6F). The shorter stem is not what puts it first.
   */
  public static final int err_other = 0x7f1103a6;
  public static final int error_conf_do_error = 0x7f1103a7;
  public static final int error_conf_is_not_gnet = 0x7f1103a8;
  public static final int error_conf_no_ownership = 0x7f1103a9;
  public static final int error_conf_no_support_product = 0x7f1103aa;
  public static final int error_conf_param_illegall = 0x7f1103ab;
  public static final int error_conf_part_password_error = 0x7f1103ac;
  /**
   * error_end_date_error and error_request_fail (0x7f1103ad and 0x7f1103b0) are separate constants
   * with separate ids. Code must pass the exact name, because nothing here groups the error_ names
   * together.
   */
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
  /**
   * friday at 0x7f1103b9 is separate from td_friday (0x7f110d3c) and td_week_friday (0x7f110d9a).
   * Each of these three weekday-style names has its own id.
   */
  public static final int friday = 0x7f1103b9;
  public static final int from_who_packet = 0x7f1103ba;
  /**
   * gent_handup_no_support sorts before every gnet_ name because 'e' sorts below 'n' in the second
   * letter. This puts it at 0x7f1103bb, just ahead of get_it and the gnet_about_ block.
   */
  public static final int gent_handup_no_support = 0x7f1103bb;
  public static final int get_it = 0x7f1103bc;
  /**
   * The ten gnet_about_ names run from 0x7f1103bd to 0x7f1103c6, which is 9 steps, so the block
   * holds 10 constants.
   */
  public static final int gnet_about_has_new_version = 0x7f1103bd;
  public static final int gnet_about_power = 0x7f1103be;
  public static final int gnet_about_power_by = 0x7f1103bf;
  public static final int gnet_about_power_desc = 0x7f1103c0;
  public static final int gnet_about_service_hotline = 0x7f1103c1;
  public static final int gnet_about_service_mailbox = 0x7f1103c2;
  public static final int gnet_about_title = 0x7f1103c3;
  /**
   * gnet_about_use_agreement (0x7f1103c4) and gnet_about_user_agreement (0x7f1103c5) are different
   * ids. Their names differ only at "use_" versus "user", and '_' sorts below 'r'.
   */
  public static final int gnet_about_use_agreement = 0x7f1103c4;
  public static final int gnet_about_user_agreement = 0x7f1103c5;
  public static final int gnet_about_version_num = 0x7f1103c6;
  public static final int gnet_access_number = 0x7f1103c7;
  public static final int gnet_access_number_by_copy = 0x7f1103c8;
  public static final int gnet_access_number_by_qq = 0x7f1103c9;
  public static final int gnet_access_number_by_wx = 0x7f1103ca;
  public static final int gnet_access_number_copy_content = 0x7f1103cb;
  public static final int gnet_access_number_share_content = 0x7f1103cc;
  /**
   * The sixteen gnet_account_apply_ names cover 0x7f1103cd to 0x7f1103dc, with 0x3dc minus 0x3cd
   * being 15 steps.
   */
  public static final int gnet_account_apply_complete = 0x7f1103cd;
  public static final int gnet_account_apply_content_title = 0x7f1103ce;
  /**
   * In this block the error_info suffix n maps to 0x7f1103ce + n. For example, error_info_4 =
   * 0x7f1103d2 and error_info_6 = 0x7f1103d4. That holds only because the six names sort in
   * numeric order and have nothing in between.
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
  /**
   * The four gnet_alert_dialog_ names (confirm, no, sure, yes) sit in alphabetical order,
   * 0x7f1103e7 to 0x7f1103ea. Their order does not reflect any pairing of the button texts.
   */
  public static final int gnet_alert_dialog_confirm = 0x7f1103e7;
  public static final int gnet_alert_dialog_no = 0x7f1103e8;
  /**
   * gnet_alert_dialog_sure (0x7f1103e9) and the later gnet_sure (0x7f120856) are different
   * constants with different ids, so swapping one for the other changes which resource is loaded.
   */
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
  /**
   * gnet_back is at 0x7f110406. Names in this run that share a prefix, such as the gnet_barrage_
   * block that follows, are adjacent only because they sort together.
   */
  public static final int gnet_back = 0x7f110406;
  public static final int gnet_barrage_cant_open = 0x7f110407;
  public static final int gnet_barrage_config = 0x7f110408;
  public static final int gnet_barrage_disable_for_sync = 0x7f110409;
  public static final int gnet_barrage_show_position = 0x7f11040a;
  /**
   * The misspelled "shwo" in gnet_barrage_shwo_pos_left_bottom and gnet_barrage_shwo_pos_top is
   * part of the constant names. References must use those exact spellings to compile.
   */
  public static final int gnet_barrage_shwo_pos_left_bottom = 0x7f11040b;
  public static final int gnet_barrage_shwo_pos_top = 0x7f11040c;
  public static final int gnet_batch_call = 0x7f11040d;
  public static final int gnet_batch_call_formatter = 0x7f11040e;
  public static final int gnet_be_joint_host = 0x7f11040f;
  public static final int gnet_beauty = 0x7f110410;
  /**
   * The 23 gnet_beauty_background_ names span 0x7f110411 to 0x7f110427, which is 0x16 = 22 steps.
   */
  public static final int gnet_beauty_background = 0x7f110411;
  public static final int gnet_beauty_background_beach = 0x7f110412;
  public static final int gnet_beauty_background_blur = 0x7f110413;
  public static final int gnet_beauty_background_cafe = 0x7f110414;
  public static final int gnet_beauty_background_classroom = 0x7f110415;
  /**
   * comfortableSpace sorts between classroom and custom by its lowercase start. Its capital 'S'
   * affects order only against names that match it up to that point.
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
   * Upper case sorts before lower case, so gnet_beauty_beautify_Japanese1 (0x7f110428) comes
   * before gnet_beauty_beautify_eye (0x7f11042b). The lowercase
   * gnet_beauty_beautify_japaneseMagazine falls much later, at 0x7f110431.
   */
  public static final int gnet_beauty_beautify_Japanese1 = 0x7f110428;
  public static final int gnet_beauty_beautify_Japanese2 = 0x7f110429;
  public static final int gnet_beauty_beautify_Japanese3 = 0x7f11042a;
  public static final int gnet_beauty_beautify_eye = 0x7f11042b;
  public static final int gnet_beauty_beautify_face = 0x7f11042c;
  public static final int gnet_beauty_beautify_fashion = 0x7f11042d;
  /**
   * fresh1 to fresh3 are three adjacent ids, 0x7f11042e to 0x7f110430. The same pattern repeats
   * for personality, simple and vitality, each a block of three in suffix order.
   */
  public static final int gnet_beauty_beautify_fresh1 = 0x7f11042e;
  public static final int gnet_beauty_beautify_fresh2 = 0x7f11042f;
  public static final int gnet_beauty_beautify_fresh3 = 0x7f110430;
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
  public static final int gnet_beauty_color_confirm = 0x7f11043f;
  public static final int gnet_beauty_color_notice = 0x7f110440;
  public static final int gnet_beauty_decor = 0x7f110441;
  /**
   * The sixteen gnet_beauty_effect_ names span 0x7f110442 to 0x7f110451. Each "_toast" name
   * directly follows its stem: heart is 0x7f11044a and heart_toast is 0x7f11044b.
   */
  public static final int gnet_beauty_effect = 0x7f110442;
  public static final int gnet_beauty_effect_boyFace = 0x7f110443;
  public static final int gnet_beauty_effect_cat = 0x7f110444;
  public static final int gnet_beauty_effect_doge = 0x7f110445;
  public static final int gnet_beauty_effect_facialMask = 0x7f110446;
  public static final int gnet_beauty_effect_gesture = 0x7f110447;
  public static final int gnet_beauty_effect_girlFace = 0x7f110448;
  public static final int gnet_beauty_effect_hat = 0x7f110449;
  public static final int gnet_beauty_effect_heart = 0x7f11044a;
  public static final int gnet_beauty_effect_heart_toast = 0x7f11044b;
  public static final int gnet_beauty_effect_like = 0x7f11044c;
  public static final int gnet_beauty_effect_like_toast = 0x7f11044d;
  public static final int gnet_beauty_effect_mask = 0x7f11044e;
  public static final int gnet_beauty_effect_rabbitEars = 0x7f11044f;
  public static final int gnet_beauty_effect_sticker = 0x7f110450;
  public static final int gnet_beauty_effect_sunglasses = 0x7f110451;
  public static final int gnet_beauty_face = 0x7f110452;
  /**
   * gnet_big_conf_alert_msg1 to msg3 are 0x7f110453 to 0x7f110455, and _title follows at
   * 0x7f110456 because 'm' sorts below 't'.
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
  /**
   * gnet_call_self_step1 to step3 are three adjacent ids, 0x7f11045e to 0x7f110460, so stepN =
   * 0x7f11045d + N.
   */
  public static final int gnet_call_self_step1 = 0x7f11045e;
  public static final int gnet_call_self_step2 = 0x7f11045f;
  public static final int gnet_call_self_step3 = 0x7f110460;
  public static final int gnet_call_self_title = 0x7f110461;
  public static final int gnet_call_self_toast = 0x7f110462;
  public static final int gnet_callin_msg = 0x7f110463;
  public static final int gnet_callin_positive = 0x7f110464;
  /**
   * gnet_calling (0x7f110465) precedes gnet_calling_hangup and the other "gnet_calling_" names
   * because a prefix sorts before any longer name that extends it.
   */
  public static final int gnet_calling = 0x7f110465;
  public static final int gnet_calling_hangup = 0x7f110466;
  public static final int gnet_calling_noanswer = 0x7f110467;
  public static final int gnet_calling_recall = 0x7f110468;
  public static final int gnet_calling_user = 0x7f110469;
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
  public static final int gnet_chat_waiting_participant_hint2 = 0x7f110483;
  public static final int gnet_chat_waiting_participant_hint_co_host = 0x7f110484;
  public static final int gnet_chat_waiting_participant_hint_host = 0x7f110485;
  public static final int gnet_chat_waiting_participant_send = 0x7f110486;
  public static final int gnet_chat_waiting_participant_send_host = 0x7f110487;
  public static final int gnet_chat_waiting_participant_send_joint_host = 0x7f110488;
  public static final int gnet_china = 0x7f110489;
  public static final int gnet_choose_audio_disabled = 0x7f11048a;
  /**
   * gnet_chose_from_photo at 0x7f11048b closes the first run. The next declared value is not this
   * value plus one.
   */
  public static final int gnet_chose_from_photo = 0x7f11048b;

    /**
     * Opens the second run, whose ids are in the 0x7f12xxxx range: 0x7f12072e through 0x7f12087a,
     * which is 0x14c = 332 steps, so 333 constants. These values do not overlap either of the
     * 0x7f11xxxx runs.
     */
    public static final int gnet_no_phone_number_display_tip=0x7f12072e;
    public static final int gnet_no_share_for_speech_mode=0x7f12072f;
    public static final int gnet_no_share_for_sync_mode=0x7f120730;
    public static final int gnet_no_vacancy_content_by_voip=0x7f120731;
    public static final int gnet_no_vacancy_content_no_voip=0x7f120732;
    public static final int gnet_no_vacancy_pstn_count=0x7f120733;
    public static final int gnet_no_vacancy_pstn_un_join=0x7f120734;
    public static final int gnet_not_allowpv_tip_text=0x7f120735;
    public static final int gnet_not_allowpv_unmute_tip=0x7f120736;
    public static final int gnet_not_be_joint_host=0x7f120737;
    public static final int gnet_not_call_phone=0x7f120738;
    public static final int gnet_not_compare_account_sync_contact=0x7f120739;
    public static final int gnet_not_compare_account_sync_contact_later=0x7f12073a;
    public static final int gnet_not_compare_account_sync_contact_relogin=0x7f12073b;
    public static final int gnet_not_compare_account_sync_contact_toast=0x7f12073c;
    /**
     * gnet_not_installed_the_mailbox (0x7f12073d) sits among the gnet_not_ names purely by
     * spelling. 'i' sorts after 'c' in gnet_not_compare_ and before 's' in gnet_not_support_.
     */
    public static final int gnet_not_installed_the_mailbox=0x7f12073d;
    public static final int gnet_not_received_red_packet=0x7f12073e;
    public static final int gnet_not_support_host=0x7f12073f;
    public static final int gnet_not_support_joint_host=0x7f120740;
    public static final int gnet_one_user_invite_btn=0x7f120741;
    public static final int gnet_one_user_invite_copied=0x7f120742;
    public static final int gnet_one_user_invite_msg=0x7f120743;
    /**
     * gnet_open (0x7f120744) sorts before gnet_open_camera_error because it is a prefix of it.
     * gnet_open_video follows at 0x7f120747.
     */
    public static final int gnet_open=0x7f120744;
    public static final int gnet_open_camera_error=0x7f120745;
    public static final int gnet_open_camera_tip=0x7f120746;
    public static final int gnet_open_video=0x7f120747;
    public static final int gnet_overlay_open_failed=0x7f120748;
    public static final int gnet_participant=0x7f120749;
    public static final int gnet_pause_living_tip=0x7f12074a;
    public static final int gnet_pc_request_sync_contact=0x7f12074b;
    public static final int gnet_pc_request_sync_contact_aggress=0x7f12074c;
    public static final int gnet_pc_request_sync_contact_forbit=0x7f12074d;
    public static final int gnet_pc_request_sync_contact_message=0x7f12074e;
    /**
     * The four gnet_permission_ names (cancel, message, never_ask, settings) are adjacent,
     * 0x7f12074f to 0x7f120752.
     */
    public static final int gnet_permission_cancel=0x7f12074f;
    public static final int gnet_permission_message=0x7f120750;
    public static final int gnet_permission_never_ask=0x7f120751;
    public static final int gnet_permission_settings=0x7f120752;
    public static final int gnet_personal_email=0x7f120753;
    public static final int gnet_personal_name=0x7f120754;
    public static final int gnet_personal_photo=0x7f120755;
    public static final int gnet_personal_pwd=0x7f120756;
    public static final int gnet_personal_pwd_unset=0x7f120757;
    public static final int gnet_personal_title=0x7f120758;
    public static final int gnet_phone_calling_enter_meeting_alert_msg=0x7f120759;
    public static final int gnet_phone_connected=0x7f12075a;
    public static final int gnet_phone_number_recent=0x7f12075b;
    public static final int gnet_plugin_cancel=0x7f12075c;
    public static final int gnet_plugin_confirm=0x7f12075d;
    public static final int gnet_plugin_dialog=0x7f12075e;
    public static final int gnet_plugin_download_failed=0x7f12075f;
    public static final int gnet_plugin_download_success=0x7f120760;
    public static final int gnet_plugin_downloading=0x7f120761;
    public static final int gnet_plugin_error=0x7f120762;
    public static final int gnet_pool_mode_change_to_data=0x7f120763;
    public static final int gnet_pool_mode_change_to_free=0x7f120764;
    public static final int gnet_pool_mode_change_to_overall=0x7f120765;
    public static final int gnet_pool_mode_change_to_video=0x7f120766;
    public static final int gnet_privacy_dialog_content=0x7f120767;
    public static final int gnet_privacy_dialog_title=0x7f120768;
    public static final int gnet_privacy_highlight=0x7f120769;
    /**
     * gnet_prize (0x7f12076a) leads its group of six. The win_msg and win_title suffixes end up
     * last only because 'w' sorts highest among the group's suffixes.
     */
    public static final int gnet_prize=0x7f12076a;
    public static final int gnet_prize_lose_msg=0x7f12076b;
    public static final int gnet_prize_star_tip=0x7f12076c;
    public static final int gnet_prize_start=0x7f12076d;
    public static final int gnet_prize_win_msg=0x7f12076e;
    public static final int gnet_prize_win_title=0x7f12076f;
    public static final int gnet_prompt=0x7f120770;
    public static final int gnet_pstn_used=0x7f120771;
    public static final int gnet_public_room_conflict_tip=0x7f120772;
    public static final int gnet_public_room_none_tip=0x7f120773;
    public static final int gnet_public_room_none_tip_others=0x7f120774;
    public static final int gnet_public_video_room_owed=0x7f120775;
    /**
     * The 54 gnet_qseye_ names span 0x7f120776 to 0x7f1207ab, with 0x35 = 53 steps. Adding one in
     * the middle shifts every later id in this run.
     */
    public static final int gnet_qseye_connect=0x7f120776;
    public static final int gnet_qseye_connect_info_changed=0x7f120777;
    public static final int gnet_qseye_connect_limit_tip=0x7f120778;
    public static final int gnet_qseye_connect_new=0x7f120779;
    public static final int gnet_qseye_connect_next=0x7f12077a;
    public static final int gnet_qseye_connect_no_pwd_tip=0x7f12077b;
    public static final int gnet_qseye_connect_pwd_wifi_hint=0x7f12077c;
    public static final int gnet_qseye_connect_tip=0x7f12077d;
    /**
     * gnet_qseye_connect_tip_1 to _3 are 0x7f12077e to 0x7f120780. They sort after
     * gnet_qseye_connect_tip (0x7f12077d) and before gnet_qseye_connect_tip_text (0x7f120781),
     * since digits sort below 't'.
     */
    public static final int gnet_qseye_connect_tip_1=0x7f12077e;
    public static final int gnet_qseye_connect_tip_2=0x7f12077f;
    public static final int gnet_qseye_connect_tip_3=0x7f120780;
    public static final int gnet_qseye_connect_tip_text=0x7f120781;
    public static final int gnet_qseye_connect_wifi_hint=0x7f120782;
    public static final int gnet_qseye_connect_wifiap_name_hint=0x7f120783;
    public static final int gnet_qseye_connect_wifiap_pwd_hint=0x7f120784;
    public static final int gnet_qseye_connect_wifiap_tip1=0x7f120785;
    public static final int gnet_qseye_connect_wifiap_tip2=0x7f120786;
    public static final int gnet_qseye_enter_fault_reconnect_tip=0x7f120787;
    public static final int gnet_qseye_enter_fault_tip=0x7f120788;
    public static final int gnet_qseye_enter_fault_tip2=0x7f120789;
    public static final int gnet_qseye_enter_hotspot_cancel=0x7f12078a;
    public static final int gnet_qseye_enter_hotspot_set=0x7f12078b;
    public static final int gnet_qseye_enter_hotspot_tip=0x7f12078c;
    public static final int gnet_qseye_enter_title=0x7f12078d;
    public static final int gnet_qseye_get_ssid_tip=0x7f12078e;
    public static final int gnet_qseye_hardware_update_title=0x7f12078f;
    /**
     * gnet_qseye_hardware_update_txtN = 0x7f12078f + N for N from 1 to 5. For example, txt3 =
     * 0x7f120792.
     */
    public static final int gnet_qseye_hardware_update_txt1=0x7f120790;
    public static final int gnet_qseye_hardware_update_txt2=0x7f120791;
    public static final int gnet_qseye_hardware_update_txt3=0x7f120792;
    public static final int gnet_qseye_hardware_update_txt4=0x7f120793;
    public static final int gnet_qseye_hardware_update_txt5=0x7f120794;
    public static final int gnet_qseye_hardware_update_version_text=0x7f120795;
    public static final int gnet_qseye_join_now=0x7f120796;
    public static final int gnet_qseye_meeting_btn_fault=0x7f120797;
    public static final int gnet_qseye_meeting_fault_tip=0x7f120798;
    public static final int gnet_qseye_meeting_other_device=0x7f120799;
    public static final int gnet_qseye_meeting_reconnect=0x7f12079a;
    public static final int gnet_qseye_nearby=0x7f12079b;
    public static final int gnet_qseye_no_scaned=0x7f12079c;
    public static final int gnet_qseye_scan_connect_cancel=0x7f12079d;
    public static final int gnet_qseye_scan_connect_failed=0x7f12079e;
    public static final int gnet_qseye_scan_connected=0x7f12079f;
    public static final int gnet_qseye_scan_connecting=0x7f1207a0;
    public static final int gnet_qseye_scan_qrcode=0x7f1207a1;
    public static final int gnet_qseye_scan_qrcode_connected=0x7f1207a2;
    public static final int gnet_qseye_scan_qrcode_how_to=0x7f1207a3;
    public static final int gnet_qseye_scan_qrcode_no_network_tip=0x7f1207a4;
    public static final int gnet_qseye_scan_qrcode_set_network=0x7f1207a5;
    /**
     * gnet_qseye_scan_qrcode_tipN = 0x7f1207a6 + N for N from 0 to 3. For example, tip3 =
     * 0x7f1207a9.
     */
    public static final int gnet_qseye_scan_qrcode_tip0=0x7f1207a6;
    public static final int gnet_qseye_scan_qrcode_tip1=0x7f1207a7;
    public static final int gnet_qseye_scan_qrcode_tip2=0x7f1207a8;
    public static final int gnet_qseye_scan_qrcode_tip3=0x7f1207a9;
    public static final int gnet_qseye_scan_result=0x7f1207aa;
    public static final int gnet_qseye_scaning=0x7f1207ab;
    public static final int gnet_quit=0x7f1207ac;
    public static final int gnet_quit_meeting=0x7f1207ad;
    public static final int gnet_raise_and_ask=0x7f1207ae;
    public static final int gnet_read_local_address_book=0x7f1207af;
    public static final int gnet_received_red_packet=0x7f1207b0;
    public static final int gnet_recent_call_all_details=0x7f1207b1;
    public static final int gnet_recent_call_all_selected=0x7f1207b2;
    public static final int gnet_recent_call_all_selected_add=0x7f1207b3;
    public static final int gnet_recent_call_record_added_count=0x7f1207b4;
    public static final int gnet_recent_call_record_joined_con_count=0x7f1207b5;
    public static final int gnet_recent_call_record_title=0x7f1207b6;
    public static final int gnet_refetch_verify_code=0x7f1207b7;
    public static final int gnet_register_global_roaming=0x7f1207b8;
    public static final int gnet_remind_host_to_open_comment=0x7f1207b9;
    public static final int gnet_save=0x7f1207ba;
    public static final int gnet_schedule_invite_title=0x7f1207bb;
    public static final int gnet_sdcard_not_available_tip=0x7f1207bc;
    public static final int gnet_sdk_error_contains_illegal_characters=0x7f1207bd;
    public static final int gnet_sdk_force_upgrade_toast=0x7f1207be;
    public static final int gnet_search=0x7f1207bf;
    public static final int gnet_search_empty=0x7f1207c0;
    public static final int gnet_send_barrage=0x7f1207c1;
    /**
     * gnet_server_crash_msg_0, _1_1 and _1_2 are three adjacent ids, 0x7f1207c2 to 0x7f1207c4, in
     * character order.
     */
    public static final int gnet_server_crash_msg_0=0x7f1207c2;
    public static final int gnet_server_crash_msg_1_1=0x7f1207c3;
    public static final int gnet_server_crash_msg_1_2=0x7f1207c4;
    public static final int gnet_set_user_voice_choose_type_failed=0x7f1207c5;
    /**
     * The 112 gnet_setting_ names run from 0x7f1207c6 to 0x7f120835, which is 0x6f = 111 steps.
     */
    public static final int gnet_setting_admin_allow=0x7f1207c6;
    public static final int gnet_setting_before_meeting=0x7f1207c7;
    public static final int gnet_setting_general=0x7f1207c8;
    public static final int gnet_setting_general_language=0x7f1207c9;
    public static final int gnet_setting_general_language_chinese=0x7f1207ca;
    public static final int gnet_setting_general_skin=0x7f1207cb;
    public static final int gnet_setting_general_skin_deep=0x7f1207cc;
    public static final int gnet_setting_general_skin_light=0x7f1207cd;
    public static final int gnet_setting_invite_client=0x7f1207ce;
    public static final int gnet_setting_invite_client_box=0x7f1207cf;
    public static final int gnet_setting_invite_client_hardware=0x7f1207d0;
    /**
     * Suffix order is textual, so the invite durations come out as 1h (0x7f1207d2), 2h
     * (0x7f1207d3), 30m (0x7f1207d4) and 3h (0x7f1207d5). "30m" falls between "2h" and "3h"
     * because '0' sorts below 'h'. Code that maps durations to ids must name each constant, not
     * count from the first.
     */
    public static final int gnet_setting_invite_duration=0x7f1207d1;
    public static final int gnet_setting_invite_duration_1h=0x7f1207d2;
    public static final int gnet_setting_invite_duration_2h=0x7f1207d3;
    public static final int gnet_setting_invite_duration_30m=0x7f1207d4;
    public static final int gnet_setting_invite_duration_3h=0x7f1207d5;
    public static final int gnet_setting_invite_info=0x7f1207d6;
    public static final int gnet_setting_invite_info_box=0x7f1207d7;
    public static final int gnet_setting_invite_info_h323=0x7f1207d8;
    public static final int gnet_setting_invite_info_password=0x7f1207d9;
    public static final int gnet_setting_invite_info_phone=0x7f1207da;
    public static final int gnet_setting_invite_info_web=0x7f1207db;
    public static final int gnet_setting_invite_notification=0x7f1207dc;
    public static final int gnet_setting_invite_schedule=0x7f1207dd;
    public static final int gnet_setting_invite_schedule_inner=0x7f1207de;
    public static final int gnet_setting_invite_schedule_public=0x7f1207df;
    public static final int gnet_setting_language=0x7f1207e0;
    public static final int gnet_setting_logout_info=0x7f1207e1;
    public static final int gnet_setting_meeting=0x7f1207e2;
    public static final int gnet_setting_meeting_ai=0x7f1207e3;
    public static final int gnet_setting_meeting_ai_record=0x7f1207e4;
    public static final int gnet_setting_meeting_ai_subtitles=0x7f1207e5;
    public static final int gnet_setting_meeting_audio=0x7f1207e6;
    public static final int gnet_setting_meeting_audio_mute=0x7f1207e7;
    public static final int gnet_setting_meeting_audio_unmute=0x7f1207e8;
    public static final int gnet_setting_meeting_audio_unmute_hint=0x7f1207e9;
    public static final int gnet_setting_meeting_audio_unmute_host=0x7f1207ea;
    public static final int gnet_setting_meeting_audio_unmute_participants=0x7f1207eb;
    public static final int gnet_setting_meeting_follow_all_muted=0x7f1207ec;
    public static final int gnet_setting_meeting_in=0x7f1207ed;
    public static final int gnet_setting_meeting_in_all=0x7f1207ee;
    /**
     * The barrage position names here (0x7f1207ef to 0x7f1207f1) differ from the
     * gnet_barrage_shwo_pos_ names in the first run. The two sets have unrelated ids.
     */
    public static final int gnet_setting_meeting_in_barrage_position=0x7f1207ef;
    public static final int gnet_setting_meeting_in_barrage_position_left_bottom=0x7f1207f0;
    public static final int gnet_setting_meeting_in_barrage_position_top=0x7f1207f1;
    public static final int gnet_setting_meeting_in_chat=0x7f1207f2;
    public static final int gnet_setting_meeting_in_chat_all=0x7f1207f3;
    public static final int gnet_setting_meeting_in_chat_host=0x7f1207f4;
    public static final int gnet_setting_meeting_in_co_host=0x7f1207f5;
    public static final int gnet_setting_meeting_in_host_limit=0x7f1207f6;
    public static final int gnet_setting_meeting_in_partlist=0x7f1207f7;
    public static final int gnet_setting_meeting_in_partlist_limit=0x7f1207f8;
    public static final int gnet_setting_meeting_in_rename=0x7f1207f9;
    public static final int gnet_setting_meeting_in_sound=0x7f1207fa;
    public static final int gnet_setting_meeting_in_sound_hint=0x7f1207fb;
    public static final int gnet_setting_meeting_interaction=0x7f1207fc;
    public static final int gnet_setting_meeting_interaction_red_pactet=0x7f1207fd;
    public static final int gnet_setting_meeting_join=0x7f1207fe;
    public static final int gnet_setting_meeting_join_login=0x7f1207ff;
    /**
     * gnet_setting_meeting_join_time_free, _limit and _limit_30 are three adjacent ids, 0x7f120801
     * to 0x7f120803. _limit_30 comes right after _limit because it extends that name.
     */
    public static final int gnet_setting_meeting_join_time=0x7f120800;
    public static final int gnet_setting_meeting_join_time_free=0x7f120801;
    public static final int gnet_setting_meeting_join_time_limit=0x7f120802;
    public static final int gnet_setting_meeting_join_time_limit_30=0x7f120803;
    public static final int gnet_setting_meeting_not_follow_all_muted=0x7f120804;
    public static final int gnet_setting_meeting_participants_follow_all_muted=0x7f120805;
    public static final int gnet_setting_meeting_record=0x7f120806;
    public static final int gnet_setting_meeting_record_mode=0x7f120807;
    public static final int gnet_setting_meeting_record_mode_auto=0x7f120808;
    public static final int gnet_setting_meeting_record_mode_manual=0x7f120809;
    public static final int gnet_setting_meeting_share=0x7f12080a;
    public static final int gnet_setting_meeting_share_note=0x7f12080b;
    public static final int gnet_setting_meeting_share_note_all=0x7f12080c;
    public static final int gnet_setting_meeting_share_note_host=0x7f12080d;
    public static final int gnet_setting_meeting_share_power=0x7f12080e;
    public static final int gnet_setting_meeting_share_power_all=0x7f12080f;
    public static final int gnet_setting_meeting_share_power_speaker=0x7f120810;
    public static final int gnet_setting_meeting_share_watermark=0x7f120811;
    public static final int gnet_setting_meeting_share_watermark_none=0x7f120812;
    public static final int gnet_setting_meeting_share_watermark_use=0x7f120813;
    public static final int gnet_setting_meeting_video=0x7f120814;
    public static final int gnet_setting_meeting_video_beauty=0x7f120815;
    /**
     * The video_mode suffixes free, required and unuseable are 0x7f120817 to 0x7f120819, in
     * alphabetical order.
     */
    public static final int gnet_setting_meeting_video_mode=0x7f120816;
    public static final int gnet_setting_meeting_video_mode_free=0x7f120817;
    public static final int gnet_setting_meeting_video_mode_required=0x7f120818;
    public static final int gnet_setting_meeting_video_mode_unuseable=0x7f120819;
    public static final int gnet_setting_meeting_video_permission=0x7f12081a;
    public static final int gnet_setting_meeting_video_permission_host=0x7f12081b;
    public static final int gnet_setting_meeting_video_permission_participants=0x7f12081c;
    public static final int gnet_setting_notification_chat=0x7f12081d;
    public static final int gnet_setting_notification_chat_all=0x7f12081e;
    public static final int gnet_setting_notification_chat_at=0x7f12081f;
    public static final int gnet_setting_notification_chat_detail=0x7f120820;
    public static final int gnet_setting_notification_chat_none=0x7f120821;
    public static final int gnet_setting_notification_email_hint=0x7f120822;
    public static final int gnet_setting_notification_email_language=0x7f120823;
    public static final int gnet_setting_notification_meeting=0x7f120824;
    public static final int gnet_setting_notification_remind=0x7f120825;
    public static final int gnet_setting_notification_remind_before=0x7f120826;
    public static final int gnet_setting_notification_remind_none=0x7f120827;
    public static final int gnet_setting_notification_remind_now=0x7f120828;
    public static final int gnet_setting_notification_schedule_push=0x7f120829;
    public static final int gnet_setting_tip_language=0x7f12082a;
    public static final int gnet_setting_tip_language_restart=0x7f12082b;
    public static final int gnet_setting_title=0x7f12082c;
    public static final int gnet_setting_video=0x7f12082d;
    public static final int gnet_setting_video_avatar=0x7f12082e;
    /**
     * The video definition suffixes hd, sd and uhd are 0x7f120830 to 0x7f120832. The order is
     * alphabetical, not by resolution.
     */
    public static final int gnet_setting_video_definition=0x7f12082f;
    public static final int gnet_setting_video_definition_hd=0x7f120830;
    public static final int gnet_setting_video_definition_sd=0x7f120831;
    public static final int gnet_setting_video_definition_uhd=0x7f120832;
    public static final int gnet_setting_video_scale=0x7f120833;
    public static final int gnet_setting_video_scale_full=0x7f120834;
    public static final int gnet_setting_video_scale_original=0x7f120835;
    public static final int gnet_settings=0x7f120836;
    public static final int gnet_share_current_has=0x7f120837;
    public static final int gnet_share_replace=0x7f120838;
    public static final int gnet_share_replaced=0x7f120839;
    public static final int gnet_share_screen_disable_change_audio=0x7f12083a;
    public static final int gnet_share_screen_disable_tooltip=0x7f12083b;
    public static final int gnet_share_video_allow=0x7f12083c;
    public static final int gnet_share_video_disable=0x7f12083d;
    public static final int gnet_share_video_disable_for_too_many_videos=0x7f12083e;
    public static final int gnet_share_video_forbidden=0x7f12083f;
    public static final int gnet_show_video_disable_for_too_many_videos=0x7f120840;
    public static final int gnet_slide_up=0x7f120841;
    public static final int gnet_space_account_disable_join=0x7f120842;
    public static final int gnet_space_account_disable_join_dial=0x7f120843;
    public static final int gnet_start_live=0x7f120844;
    public static final int gnet_start_time=0x7f120845;
    public static final int gnet_stop_interaction_tip=0x7f120846;
    public static final int gnet_stop_interaction_tip1=0x7f120847;
    public static final int gnet_string_help_text=0x7f120848;
    public static final int gnet_submit=0x7f120849;
    public static final int gnet_subtitle_close=0x7f12084a;
    public static final int gnet_subtitle_collapse=0x7f12084b;
    public static final int gnet_subtitle_history=0x7f12084c;
    /**
     * The six gnet_subtitle_language_ names (cn, en, jp, no, self, target) are adjacent,
     * 0x7f12084d to 0x7f120852, in character order.
     */
    public static final int gnet_subtitle_language_cn=0x7f12084d;
    public static final int gnet_subtitle_language_en=0x7f12084e;
    public static final int gnet_subtitle_language_jp=0x7f12084f;
    public static final int gnet_subtitle_language_no=0x7f120850;
    public static final int gnet_subtitle_language_self=0x7f120851;
    public static final int gnet_subtitle_language_target=0x7f120852;
    public static final int gnet_subtitle_open=0x7f120853;
    public static final int gnet_subtitle_setting=0x7f120854;
    public static final int gnet_subtitle_tip=0x7f120855;
    /**
     * gnet_sure at 0x7f120856 is unrelated to the first run's gnet_alert_dialog_sure at
     * 0x7f1103e9.
     */
    public static final int gnet_sure=0x7f120856;
    public static final int gnet_sync_bring_front_error=0x7f120857;
    public static final int gnet_sync_cancel_front_error=0x7f120858;
    public static final int gnet_sync_close=0x7f120859;
    public static final int gnet_sync_contact_delete_failed=0x7f12085a;
    public static final int gnet_sync_contact_delete_success=0x7f12085b;
    public static final int gnet_sync_contact_on_meeting=0x7f12085c;
    public static final int gnet_sync_contact_to_local_msg=0x7f12085d;
    public static final int gnet_sync_contact_to_server_msg=0x7f12085e;
    public static final int gnet_sync_contact_upload_ask_msg=0x7f12085f;
    public static final int gnet_sync_contact_upload_ask_pos=0x7f120860;
    public static final int gnet_sync_content_displaying=0x7f120861;
    /**
     * gnet_sync_failed (0x7f120862) and gnet_sync_success (0x7f120875) are 19 ids apart. The
     * entries between them come from ordering by name alone.
     */
    public static final int gnet_sync_failed=0x7f120862;
    public static final int gnet_sync_group_tag_selected=0x7f120863;
    public static final int gnet_sync_group_tag_unselected=0x7f120864;
    public static final int gnet_sync_local_address_book=0x7f120865;
    public static final int gnet_sync_local_address_book_ing=0x7f120866;
    public static final int gnet_sync_local_address_book_server=0x7f120867;
    public static final int gnet_sync_local_address_book_toast=0x7f120868;
    public static final int gnet_sync_mode_change_tip=0x7f120869;
    public static final int gnet_sync_open=0x7f12086a;
    public static final int gnet_sync_preview_tip=0x7f12086b;
    public static final int gnet_sync_start=0x7f12086c;
    public static final int gnet_sync_start_preview=0x7f12086d;
    public static final int gnet_sync_start_speaker=0x7f12086e;
    public static final int gnet_sync_startview=0x7f12086f;
    public static final int gnet_sync_stop=0x7f120870;
    public static final int gnet_sync_stopshare_ask=0x7f120871;
    public static final int gnet_sync_stopshare_ask_neg=0x7f120872;
    public static final int gnet_sync_stopshare_ask_pos=0x7f120873;
    public static final int gnet_sync_stopview=0x7f120874;
    public static final int gnet_sync_success=0x7f120875;
    public static final int gnet_sync_tip=0x7f120876;
    public static final int gnet_system_alert_fraud=0x7f120877;
    public static final int gnet_system_alert_permission=0x7f120878;
    public static final int gnet_system_alert_permission_close=0x7f120879;
    /**
     * gnet_system_alert_permission_open at 0x7f12087a closes the second run. The next constant
     * returns to the 0x7f11xxxx range.
     */
    public static final int gnet_system_alert_permission_open=0x7f12087a;

	/**
	 * Opens the third run, 0x7f110cac through 0x7f110e28, which is 0x17c = 380 steps, so 381
	 * constants. It starts above the first run's last id, 0x7f11048b, so the two runs share no
	 * value.
	 */
	public static final int send_email_text = 0x7f110cac ;
	public static final int send_packet_success = 0x7f110cad ;
	public static final int send_packet_to_all = 0x7f110cae ;
	/**
	 * The spelling "seperator" is part of the name. It compiles only as written, at 0x7f110caf.
	 */
	public static final int seperator = 0x7f110caf ;
	public static final int session_group_create_comments_notice = 0x7f110cb0 ;
	public static final int sessiontop_chat_content = 0x7f110cb1 ;
	public static final int setting_access_call_in = 0x7f110cb2 ;
	public static final int setting_access_call_out = 0x7f110cb3 ;
	public static final int setting_access_call_way_choose = 0x7f110cb4 ;
	public static final int setting_access_type_title = 0x7f110cb5 ;
	public static final int setting_againpassword_empty_msg = 0x7f110cb6 ;
	public static final int setting_app_update_now = 0x7f110cb7 ;
	public static final int setting_base_about_cydelix = 0x7f110cb8 ;
	public static final int setting_base_about_cydelix_version = 0x7f110cb9 ;
	public static final int setting_base_about_cydelix_version_agreement = 0x7f110cba ;
	public static final int setting_base_about_cydelix_version_company = 0x7f110cbb ;
	/**
	 * A name sorts right after the shorter name it extends, so the "company4english" constant
	 * (0x7f110cbc) directly follows the one ending in "company" (0x7f110cbb).
	 */
	public static final int setting_base_about_cydelix_version_company4english = 0x7f110cbc ;
	public static final int setting_base_about_cydelix_version_copyright = 0x7f110cbd ;
	public static final int setting_base_access_type = 0x7f110cbe ;
	public static final int setting_base_cache_clear_operation_label = 0x7f110cbf ;
	/**
	 * The ten setting_base_calendar_setting names fill 0x7f110cc0 to 0x7f110cc9, led by the bare
	 * name, which is a prefix of the other nine.
	 */
	public static final int setting_base_calendar_setting = 0x7f110cc0 ;
	public static final int setting_base_calendar_setting_bind = 0x7f110cc1 ;
	public static final int setting_base_calendar_setting_cancel_set = 0x7f110cc2 ;
	public static final int setting_base_calendar_setting_desc = 0x7f110cc3 ;
	public static final int setting_base_calendar_setting_exhange_account = 0x7f110cc4 ;
	public static final int setting_base_calendar_setting_local_bind = 0x7f110cc5 ;
	public static final int setting_base_calendar_setting_remote_bind = 0x7f110cc6 ;
	public static final int setting_base_calendar_setting_set_account = 0x7f110cc7 ;
	public static final int setting_base_calendar_setting_unbind = 0x7f110cc8 ;
	public static final int setting_base_calendar_setting_unfind_exchange = 0x7f110cc9 ;
	public static final int setting_base_chat_setting = 0x7f110cca ;
	public static final int setting_base_clear_caching = 0x7f110ccb ;
	public static final int setting_base_clear_local_cache = 0x7f110ccc ;
	public static final int setting_base_contact_us = 0x7f110ccd ;
	public static final int setting_base_contact_us_email = 0x7f110cce ;
	public static final int setting_base_contact_us_phone = 0x7f110ccf ;
	public static final int setting_base_contact_us_phone_detail = 0x7f110cd0 ;
	public static final int setting_base_db_locked = 0x7f110cd1 ;
	public static final int setting_base_feature = 0x7f110cd2 ;
	public static final int setting_base_feed_back = 0x7f110cd3 ;
	public static final int setting_base_feed_back_commit = 0x7f110cd4 ;
	public static final int setting_base_feed_back_commit_log = 0x7f110cd5 ;
	public static final int setting_base_feed_back_empty = 0x7f110cd6 ;
	public static final int setting_base_feed_back_hint = 0x7f110cd7 ;
	public static final int setting_base_feed_back_phone_hint = 0x7f110cd8 ;
	public static final int setting_base_feed_back_your_phone = 0x7f110cd9 ;
	public static final int setting_base_getapp_package_info_failed = 0x7f110cda ;
	public static final int setting_base_local_cache_text_tip = 0x7f110cdb ;
	public static final int setting_base_local_number = 0x7f110cdc ;
	public static final int setting_base_local_number_describe = 0x7f110cdd ;
	public static final int setting_base_more = 0x7f110cde ;
	public static final int setting_base_msg_log = 0x7f110cdf ;
	public static final int setting_base_msg_logging_failure = 0x7f110ce0 ;
	public static final int setting_base_msg_logging_success = 0x7f110ce1 ;
	public static final int setting_base_notice_message = 0x7f110ce2 ;
	public static final int setting_base_notice_message_prompt = 0x7f110ce3 ;
	public static final int setting_base_notice_message_prompt_bee = 0x7f110ce4 ;
	public static final int setting_base_notice_message_shake = 0x7f110ce5 ;
	public static final int setting_base_notice_message_voice = 0x7f110ce6 ;
	public static final int setting_base_status_confirm = 0x7f110ce7 ;
	public static final int setting_base_status_havetime = 0x7f110ce8 ;
	public static final int setting_base_status_notdisturb = 0x7f110ce9 ;
	public static final int setting_base_update_pwd = 0x7f110cea ;
	public static final int setting_base_user_name = 0x7f110ceb ;
	/**
	 * The password field names (again, again_eg, new, new_eg, old, old_eg) are six adjacent ids,
	 * 0x7f110ced to 0x7f110cf2. Each "_eg" name directly follows its base name.
	 */
	public static final int setting_base_user_phone = 0x7f110cec ;
	public static final int setting_base_user_pwd_again = 0x7f110ced ;
	public static final int setting_base_user_pwd_again_eg = 0x7f110cee ;
	public static final int setting_base_user_pwd_new = 0x7f110cef ;
	public static final int setting_base_user_pwd_new_eg = 0x7f110cf0 ;
	public static final int setting_base_user_pwd_old = 0x7f110cf1 ;
	public static final int setting_base_user_pwd_old_eg = 0x7f110cf2 ;
	public static final int setting_base_yunku_title = 0x7f110cf3 ;
	public static final int setting_cancel_log_upload_task = 0x7f110cf4 ;
	public static final int setting_cancel_update_avatar_task = 0x7f110cf5 ;
	public static final int setting_chat_record = 0x7f110cf6 ;
	public static final int setting_chatsetting_ear = 0x7f110cf7 ;
	public static final int setting_chatsetting_font = 0x7f110cf8 ;
	/**
	 * The font size names come out as big, middle, small (0x7f110cf9 to 0x7f110cfb), which is
	 * alphabetical rather than by size.
	 */
	public static final int setting_chatsetting_fontsize_big = 0x7f110cf9 ;
	public static final int setting_chatsetting_fontsize_middle = 0x7f110cfa ;
	public static final int setting_chatsetting_fontsize_small = 0x7f110cfb ;
	public static final int setting_choose_4_album = 0x7f110cfc ;
	public static final int setting_choose_4_takepic = 0x7f110cfd ;
	public static final int setting_choose_avatar = 0x7f110cfe ;
	public static final int setting_clear_menu1 = 0x7f110cff ;
	public static final int setting_clear_msg_title = 0x7f110d00 ;
	public static final int setting_conf_alert = 0x7f110d01 ;
	public static final int setting_countrycode_search_hint = 0x7f110d02 ;
	public static final int setting_countrycode_title = 0x7f110d03 ;
	public static final int setting_login_notify = 0x7f110d04 ;
	public static final int setting_logout_msg = 0x7f110d05 ;
	public static final int setting_logout_success = 0x7f110d06 ;
	public static final int setting_modifying_person_sign = 0x7f110d07 ;
	public static final int setting_modifying_person_tag = 0x7f110d08 ;
	public static final int setting_new_version_exist = 0x7f110d09 ;
	public static final int setting_newpassword_empty_msg = 0x7f110d0a ;
	public static final int setting_no_email_client_found = 0x7f110d0b ;
	public static final int setting_oldpassword_empty_msg = 0x7f110d0c ;
	public static final int setting_pc_login_notify = 0x7f110d0d ;
	public static final int setting_pwd_modify_prompt = 0x7f110d0e ;
	public static final int setting_pwd_notsame_three_msg = 0x7f110d0f ;
	public static final int setting_pwdmodify_oldpwd_error_msg = 0x7f110d10 ;
	public static final int setting_quit_menu1 = 0x7f110d11 ;
	public static final int setting_quit_title = 0x7f110d12 ;
	public static final int setting_sel_4_album = 0x7f110d13 ;
	public static final int setting_sel_4_takepic = 0x7f110d14 ;
	public static final int setting_show_contact_info = 0x7f110d15 ;
	public static final int setting_storage_other_tv = 0x7f110d16 ;
	public static final int setting_storage_quota_tv = 0x7f110d17 ;
	public static final int setting_upload_avatar_success = 0x7f110d18 ;
	public static final int setting_upload_log_success = 0x7f110d19 ;
	public static final int setting_userinfo_copy_success = 0x7f110d1a ;
	public static final int setting_version_record = 0x7f110d1b ;
	public static final int share_document_no_perssion = 0x7f110d1c ;
	public static final int single_choice = 0x7f110d1d ;
	public static final int start_new_discuss = 0x7f110d1e ;
	/**
	 * status_bar_notification_info_overflow sits at 0x7f110d1f between start_new_discuss and
	 * submit, because "sta" sorts below "sub".
	 */
	public static final int status_bar_notification_info_overflow = 0x7f110d1f ;
	public static final int submit = 0x7f110d20 ;
	public static final int success = 0x7f110d21 ;
	/**
	 * sunday at 0x7f110d22 is one of three separate Sunday-style ids, alongside td_sunday
	 * (0x7f110d6a) and td_week_sunday (0x7f110d9f).
	 */
	public static final int sunday = 0x7f110d22 ;
	public static final int tang_conf_has_begin = 0x7f110d23 ;
	public static final int tang_conf_has_end = 0x7f110d24 ;
	public static final int tang_install_instruct_msg = 0x7f110d25 ;
	public static final int tang_install_subtitle = 0x7f110d26 ;
	public static final int tang_install_title = 0x7f110d27 ;
	/**
	 * The td_ names run from 0x7f110d28 to 0x7f110da2, which is 0x7a = 122 steps, so 123
	 * constants.
	 */
	public static final int td_a11y_contributor_avatar = 0x7f110d28 ;
	public static final int td_a11y_user_name = 0x7f110d29 ;
	public static final int td_a11y_user_photo = 0x7f110d2a ;
	public static final int td_cancel = 0x7f110d2b ;
	public static final int td_clear = 0x7f110d2c ;
	public static final int td_complete = 0x7f110d2d ;
	public static final int td_confirm = 0x7f110d2e ;
	public static final int td_create = 0x7f110d2f ;
	/**
	 * The four date pattern names are 0x7f110d30 to 0x7f110d33. "simple_format" precedes
	 * "simple_year_format", and the plain "format" precedes "year_format", all in character order.
	 */
	public static final int td_data_pattern_format = 0x7f110d30 ;
	public static final int td_data_pattern_simple_format = 0x7f110d31 ;
	public static final int td_data_pattern_simple_year_format = 0x7f110d32 ;
	public static final int td_data_pattern_year_format = 0x7f110d33 ;
	public static final int td_date_pattern = 0x7f110d34 ;
	public static final int td_day_push_event = 0x7f110d35 ;
	public static final int td_empty_search_result = 0x7f110d36 ;
	public static final int td_error_message = 0x7f110d37 ;
	public static final int td_executor_list = 0x7f110d38 ;
	public static final int td_expire = 0x7f110d39 ;
	public static final int td_folder_delete = 0x7f110d3a ;
	public static final int td_folder_delete_confirm = 0x7f110d3b ;
	/**
	 * The td_ weekday names are spread out: td_friday is 0x7f110d3c, td_monday 0x7f110d43,
	 * td_saturday 0x7f110d59 and td_sunday 0x7f110d6a. An id for one day cannot be reached by
	 * adding a day offset to another.
	 */
	public static final int td_friday = 0x7f110d3c ;
	public static final int td_from = 0x7f110d3d ;
	public static final int td_item_delete = 0x7f110d3e ;
	public static final int td_known = 0x7f110d3f ;
	public static final int td_me = 0x7f110d40 ;
	public static final int td_menu_create_folder = 0x7f110d41 ;
	public static final int td_menu_create_task = 0x7f110d42 ;
	public static final int td_monday = 0x7f110d43 ;
	/**
	 * The td_month_push variants (push, push_en, push_event, push_last_en, push_this,
	 * push_this_en) are six adjacent ids, 0x7f110d44 to 0x7f110d49.
	 */
	public static final int td_month_push = 0x7f110d44 ;
	public static final int td_month_push_en = 0x7f110d45 ;
	public static final int td_month_push_event = 0x7f110d46 ;
	public static final int td_month_push_last_en = 0x7f110d47 ;
	public static final int td_month_push_this = 0x7f110d48 ;
	public static final int td_month_push_this_en = 0x7f110d49 ;
	public static final int td_move_to = 0x7f110d4a ;
	public static final int td_new_folder = 0x7f110d4b ;
	public static final int td_new_folder_hint = 0x7f110d4c ;
	public static final int td_not_support_msg = 0x7f110d4d ;
	public static final int td_not_support_notify_content = 0x7f110d4e ;
	public static final int td_not_support_notify_upgrade = 0x7f110d4f ;
	public static final int td_notification = 0x7f110d50 ;
	public static final int td_notification_empty = 0x7f110d51 ;
	public static final int td_notify_task_delete = 0x7f110d52 ;
	public static final int td_notify_task_new = 0x7f110d53 ;
	public static final int td_notify_task_update = 0x7f110d54 ;
	public static final int td_rename = 0x7f110d55 ;
	public static final int td_rename_folder = 0x7f110d56 ;
	public static final int td_repo_full_name = 0x7f110d57 ;
	public static final int td_retry = 0x7f110d58 ;
	public static final int td_saturday = 0x7f110d59 ;
	public static final int td_save = 0x7f110d5a ;
	public static final int td_save_to = 0x7f110d5b ;
	public static final int td_search = 0x7f110d5c ;
	public static final int td_search_empty = 0x7f110d5d ;
	public static final int td_search_hint = 0x7f110d5e ;
	public static final int td_search_num = 0x7f110d5f ;
	public static final int td_search_tag = 0x7f110d60 ;
	public static final int td_search_task = 0x7f110d61 ;
	public static final int td_share = 0x7f110d62 ;
	public static final int td_sort = 0x7f110d63 ;
	public static final int td_sort_by_create_time = 0x7f110d64 ;
	public static final int td_sort_by_deadline = 0x7f110d65 ;
	/**
	 * The four td_status_ names are 0x7f110d66 to 0x7f110d69. overdue_complete follows overdue
	 * because it extends that name.
	 */
	public static final int td_status_complete = 0x7f110d66 ;
	public static final int td_status_going = 0x7f110d67 ;
	public static final int td_status_overdue = 0x7f110d68 ;
	public static final int td_status_overdue_complete = 0x7f110d69 ;
	public static final int td_sunday = 0x7f110d6a ;
	public static final int td_task = 0x7f110d6b ;
	public static final int td_task_belong = 0x7f110d6c ;
	public static final int td_task_complete_empty = 0x7f110d6d ;
	public static final int td_task_complete_hide = 0x7f110d6e ;
	public static final int td_task_complete_show = 0x7f110d6f ;
	public static final int td_task_deadline = 0x7f110d70 ;
	public static final int td_task_deadline_default = 0x7f110d71 ;
	public static final int td_task_deadline_emppty = 0x7f110d72 ;
	public static final int td_task_delete = 0x7f110d73 ;
	public static final int td_task_delete_confirm = 0x7f110d74 ;
	public static final int td_task_delete_notify = 0x7f110d75 ;
	public static final int td_task_empty = 0x7f110d76 ;
	public static final int td_task_executor = 0x7f110d77 ;
	public static final int td_task_executor_more = 0x7f110d78 ;
	/**
	 * The expire_before, expire_before_empty, expire_today and expire_today_empty names are
	 * adjacent, 0x7f110d79 to 0x7f110d7c. Each "_empty" name follows its base.
	 */
	public static final int td_task_expire_before = 0x7f110d79 ;
	public static final int td_task_expire_before_empty = 0x7f110d7a ;
	public static final int td_task_expire_today = 0x7f110d7b ;
	public static final int td_task_expire_today_empty = 0x7f110d7c ;
	public static final int td_task_from = 0x7f110d7d ;
	public static final int td_task_list_empty = 0x7f110d7e ;
	public static final int td_task_list_exprie_empty = 0x7f110d7f ;
	public static final int td_task_log_delete = 0x7f110d80 ;
	public static final int td_task_log_update = 0x7f110d81 ;
	public static final int td_task_log_update_deadline = 0x7f110d82 ;
	public static final int td_task_log_update_executor = 0x7f110d83 ;
	public static final int td_task_log_update_name = 0x7f110d84 ;
	public static final int td_task_name_hint = 0x7f110d85 ;
	public static final int td_task_remark = 0x7f110d86 ;
	public static final int td_task_remark_default = 0x7f110d87 ;
	public static final int td_task_remark_empty = 0x7f110d88 ;
	public static final int td_task_tracker_share_create_tip = 0x7f110d89 ;
	public static final int td_task_tracker_share_delete_tip = 0x7f110d8a ;
	public static final int td_tasktrack = 0x7f110d8b ;
	public static final int td_tasktrack_empty = 0x7f110d8c ;
	public static final int td_tasktrack_empty_next = 0x7f110d8d ;
	public static final int td_tasktrack_list_empty = 0x7f110d8e ;
	public static final int td_thursday = 0x7f110d8f ;
	public static final int td_toast_create_task = 0x7f110d90 ;
	public static final int td_toast_delete_task = 0x7f110d91 ;
	public static final int td_toast_move_task = 0x7f110d92 ;
	public static final int td_toast_remove_task = 0x7f110d93 ;
	public static final int td_today = 0x7f110d94 ;
	public static final int td_todo = 0x7f110d95 ;
	public static final int td_tuesday = 0x7f110d96 ;
	public static final int td_unknown_error = 0x7f110d97 ;
	public static final int td_usernotify_title = 0x7f110d98 ;
	public static final int td_wednesday = 0x7f110d99 ;
	/**
	 * The td_week_ weekdays are not a contiguous block. td_week_monday is 0x7f110d9b, but
	 * td_week_push (0x7f110d9c) and td_week_push_event (0x7f110d9d) come before td_week_saturday
	 * at 0x7f110d9e.
	 */
	public static final int td_week_friday = 0x7f110d9a ;
	public static final int td_week_monday = 0x7f110d9b ;
	public static final int td_week_push = 0x7f110d9c ;
	public static final int td_week_push_event = 0x7f110d9d ;
	public static final int td_week_saturday = 0x7f110d9e ;
	public static final int td_week_sunday = 0x7f110d9f ;
	public static final int td_week_thursday = 0x7f110da0 ;
	public static final int td_week_tuesday = 0x7f110da1 ;
	public static final int td_week_wednesday = 0x7f110da2 ;
	public static final int team_topic_new_reply_tip = 0x7f110da3 ;
	public static final int tel_phone_format_error = 0x7f110da4 ;
	public static final int tel_phone_length_error = 0x7f110da5 ;
	public static final int tel_phone_length_none = 0x7f110da6 ;
	public static final int thursday = 0x7f110da7 ;
	public static final int time_divider = 0x7f110da8 ;
	public static final int tmr = 0x7f110da9 ;
	public static final int today = 0x7f110daa ;
	/**
	 * The double underscore is part of the constant name, so references must use it exactly.
	 */
	public static final int todo_task__auth_error = 0x7f110dab ;
	public static final int tomorrow = 0x7f110dac ;
	public static final int traditional_open = 0x7f110dad ;
	public static final int transfer_group = 0x7f110dae ;
	public static final int tudou_achieve_title = 0x7f110daf ;
	public static final int tuesday = 0x7f110db0 ;
	/**
	 * The uc_ names run from 0x7f110db1 to the last constant, 0x7f110e28, which is 0x77 = 119
	 * steps, so 120 constants.
	 */
	public static final int uc_add_conference_device_tag = 0x7f110db1 ;
	public static final int uc_add_picture = 0x7f110db2 ;
	public static final int uc_addmember_system_alert_add = 0x7f110db3 ;
	public static final int uc_addmember_system_alert_remove = 0x7f110db4 ;
	public static final int uc_adfs_login_email_not_found = 0x7f110db5 ;
	public static final int uc_adfs_login_title = 0x7f110db6 ;
	public static final int uc_app_tudou_title = 0x7f110db7 ;
	public static final int uc_apply_account = 0x7f110db8 ;
	public static final int uc_apply_account_error_tip = 0x7f110db9 ;
	public static final int uc_baidu_app_uninstall = 0x7f110dba ;
	/**
	 * The thirty uc_bbs_ names span 0x7f110dbb to 0x7f110dd8, which is 0x1d = 29 steps.
	 */
	public static final int uc_bbs_content = 0x7f110dbb ;
	public static final int uc_bbs_location_setting_guide_tip = 0x7f110dbc ;
	public static final int uc_bbs_msg_deleted_failed_alert = 0x7f110dbd ;
	public static final int uc_bbs_msg_not_exist_or_deleted_alert = 0x7f110dbe ;
	public static final int uc_bbs_name = 0x7f110dbf ;
	public static final int uc_bbs_record_max_time_limit = 0x7f110dc0 ;
	public static final int uc_bbs_see_detail = 0x7f110dc1 ;
	public static final int uc_bbs_task_audit_status = 0x7f110dc2 ;
	public static final int uc_bbs_task_cancelled_alert = 0x7f110dc3 ;
	public static final int uc_bbs_task_close_failed = 0x7f110dc4 ;
	public static final int uc_bbs_task_deleted_alert = 0x7f110dc5 ;
	public static final int uc_bbs_task_expired = 0x7f110dc6 ;
	public static final int uc_bbs_task_feed_cannot_edit = 0x7f110dc7 ;
	public static final int uc_bbs_task_feed_failed = 0x7f110dc8 ;
	public static final int uc_bbs_task_feed_handled = 0x7f110dc9 ;
	public static final int uc_bbs_task_feed_not_exist = 0x7f110dca ;
	public static final int uc_bbs_task_feed_not_exist_cannot_edit = 0x7f110dcb ;
	public static final int uc_bbs_task_feed_repeat = 0x7f110dcc ;
	public static final int uc_bbs_task_forbid_feedback = 0x7f110dcd ;
	public static final int uc_bbs_task_incorrect_data = 0x7f110dce ;
	public static final int uc_bbs_task_is_audited = 0x7f110dcf ;
	public static final int uc_bbs_task_is_sbummited = 0x7f110dd0 ;
	public static final int uc_bbs_task_no_data = 0x7f110dd1 ;
	public static final int uc_bbs_task_no_img_desc = 0x7f110dd2 ;
	public static final int uc_bbs_task_not_exist = 0x7f110dd3 ;
	public static final int uc_bbs_task_num_incorrect = 0x7f110dd4 ;
	public static final int uc_bbs_task_submmit_failed = 0x7f110dd5 ;
	public static final int uc_bbs_task_subtask_not_exist = 0x7f110dd6 ;
	public static final int uc_bbs_task_subtask_save_failed = 0x7f110dd7 ;
	public static final int uc_bbs_task_txt_num = 0x7f110dd8 ;
	public static final int uc_calendar_setting_default_duration = 0x7f110dd9 ;
	public static final int uc_call_my_number_msg = 0x7f110dda ;
	public static final int uc_call_search_contact_bar_title = 0x7f110ddb ;
	public static final int uc_call_search_number_title = 0x7f110ddc ;
	public static final int uc_call_search_phoneaddr_title = 0x7f110ddd ;
	public static final int uc_call_user_mobile_label = 0x7f110dde ;
	public static final int uc_camera_shoot_no_record_permission = 0x7f110ddf ;
	public static final int uc_camera_shoot_start_failed = 0x7f110de0 ;
	public static final int uc_can_not_dialout = 0x7f110de1 ;
	public static final int uc_chat_conf_report_msg = 0x7f110de2 ;
	public static final int uc_chat_linkshare_msg = 0x7f110de3 ;
	public static final int uc_chat_receive_file_net_msg = 0x7f110de4 ;
	public static final int uc_chat_report_msg = 0x7f110de5 ;
	public static final int uc_chat_report_title = 0x7f110de6 ;
	public static final int uc_chat_transfer_group_and_quit_msg = 0x7f110de7 ;
	public static final int uc_chat_transfer_group_end_msg = 0x7f110de8 ;
	public static final int uc_chat_transfer_group_fail_msg = 0x7f110de9 ;
	public static final int uc_chat_transfer_group_msg = 0x7f110dea ;
	public static final int uc_chat_transfer_group_notify_msg = 0x7f110deb ;
	/**
	 * The four uc_chat_translate_ names (fail, loading, redo, success) are 0x7f110dec to
	 * 0x7f110def. The four uc_chat_voice2txt_ names use the same suffix order four ids later, so
	 * voice2txt_fail is 0x7f110dec + 4 = 0x7f110df0.
	 */
	public static final int uc_chat_translate_fail = 0x7f110dec ;
	public static final int uc_chat_translate_loading = 0x7f110ded ;
	public static final int uc_chat_translate_redo = 0x7f110dee ;
	public static final int uc_chat_translate_success = 0x7f110def ;
	public static final int uc_chat_voice2txt_fail = 0x7f110df0 ;
	public static final int uc_chat_voice2txt_loading = 0x7f110df1 ;
	public static final int uc_chat_voice2txt_redo = 0x7f110df2 ;
	public static final int uc_chat_voice2txt_success = 0x7f110df3 ;
	public static final int uc_cloud_dial_number_in_call = 0x7f110df4 ;
	public static final int uc_cloud_join_conf_by_tel = 0x7f110df5 ;
	public static final int uc_common_all_select = 0x7f110df6 ;
	public static final int uc_common_all_unselect = 0x7f110df7 ;
	public static final int uc_common_click_to_see = 0x7f110df8 ;
	public static final int uc_common_edit = 0x7f110df9 ;
	/**
	 * uc_common_man (0x7f110dfa) and uc_common_woman (0x7f110e01) are seven ids apart, since the
	 * other uc_common_ names sort between them.
	 */
	public static final int uc_common_man = 0x7f110dfa ;
	public static final int uc_common_new_msg_type = 0x7f110dfb ;
	public static final int uc_common_new_msg_upgrade = 0x7f110dfc ;
	public static final int uc_common_ok = 0x7f110dfd ;
	public static final int uc_common_save = 0x7f110dfe ;
	public static final int uc_common_setting_title = 0x7f110dff ;
	public static final int uc_common_unset = 0x7f110e00 ;
	public static final int uc_common_woman = 0x7f110e01 ;
	public static final int uc_conf_add_attendee_item = 0x7f110e02 ;
	public static final int uc_conf_add_room_item = 0x7f110e03 ;
	public static final int uc_conf_authorized_cancel_msg = 0x7f110e04 ;
	public static final int uc_conf_authorized_confirm_msg = 0x7f110e05 ;
	/**
	 * The spelling "reminbd" in the two uc_conf_cancel_ names is part of the identifiers, at
	 * 0x7f110e06 and 0x7f110e07.
	 */
	public static final int uc_conf_cancel_reminbd_alert = 0x7f110e06 ;
	public static final int uc_conf_cancel_reminbd_title = 0x7f110e07 ;
	public static final int uc_conf_cancel_trip_remind = 0x7f110e08 ;
	public static final int uc_conf_check_join_meeting_link = 0x7f110e09 ;
	public static final int uc_conf_check_join_not_today_meeting = 0x7f110e0a ;
	public static final int uc_conf_conf_room_free_remote_video = 0x7f110e0b ;
	public static final int uc_conf_conf_room_no_free_remote_video = 0x7f110e0c ;
	public static final int uc_conf_conf_room_no_free_remote_video_message = 0x7f110e0d ;
	public static final int uc_conf_conf_room_no_normal_remote_video = 0x7f110e0e ;
	public static final int uc_conf_conf_room_normal_remote_video = 0x7f110e0f ;
	public static final int uc_conf_conf_room_show_all_label = 0x7f110e10 ;
	public static final int uc_conf_conf_room_use_free_remote_video_message = 0x7f110e11 ;
	/**
	 * The three uc_conf_conflict_mode_ suffixes (participant, room, time) are adjacent ids,
	 * 0x7f110e12 to 0x7f110e14.
	 */
	public static final int uc_conf_conflict_mode_participant = 0x7f110e12 ;
	public static final int uc_conf_conflict_mode_room = 0x7f110e13 ;
	public static final int uc_conf_conflict_mode_time = 0x7f110e14 ;
	public static final int uc_conf_conflict_on_more_room = 0x7f110e15 ;
	public static final int uc_conf_conflict_show_all = 0x7f110e16 ;
	public static final int uc_conf_contact_member_limit_count_msg = 0x7f110e17 ;
	public static final int uc_conf_copy_video_link = 0x7f110e18 ;
	public static final int uc_conf_create_big_group_tip = 0x7f110e19 ;
	public static final int uc_conf_create_normal_tip = 0x7f110e1a ;
	public static final int uc_conf_create_safe_tip = 0x7f110e1b ;
	public static final int uc_conf_dst_address = 0x7f110e1c ;
	public static final int uc_conf_duration_label = 0x7f110e1d ;
	public static final int uc_conf_edit_btn = 0x7f110e1e ;
	public static final int uc_conf_error_conf_started = 0x7f110e1f ;
	public static final int uc_conf_feedback_auto_reply_template = 0x7f110e20 ;
	public static final int uc_conf_go_to_map = 0x7f110e21 ;
	public static final int uc_conf_ignore = 0x7f110e22 ;
	public static final int uc_conf_input_start_location_label = 0x7f110e23 ;
	public static final int uc_conf_join_server_down_err = 0x7f110e24 ;
	public static final int uc_conf_loading_server_data_unfinished = 0x7f110e25 ;
	public static final int uc_conf_meeting_room_feedback_label = 0x7f110e26 ;
	public static final int uc_conf_more_minor_join_conf = 0x7f110e27 ;
	/**
	 * uc_conf_msg_shared_check_detail at 0x7f110e28 is the highest id in the third run. Across all
	 * three runs, no two constants share a value.
	 */
	public static final int uc_conf_msg_shared_check_detail = 0x7f110e28 ;
}
