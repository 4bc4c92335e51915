package com.sellelor.calenderapp;

/**
 * 字符串
 */
public final class R$string {
    /**
     * Each constant is an int handle into the app's string resources, passed to calls such as
     * Context.getString(int) or TextView.setText(int). The text itself lives in the resource table
     * packaged with the app, so each number here must match that table. A value that no longer
     * matches resolves to a different string, or throws Resources.NotFoundException where it is
     * used. From this field to the last, the names run in ascending alphabetical order and the
     * values rise by exactly one per field. That gives 333 fields from 0x7f12072e to 0x7f12087a, a
     * span of 0x14c, which is 332.
     */
    public static final int gnet_no_phone_number_display_tip=0x7f12072e;
    /**
     * Every field is a static final int set to a constant, so the Java compiler copies the value
     * into each class that reads it. Editing a number here leaves callers compiled earlier still
     * holding the old value, so this class and its callers must be rebuilt together.
     */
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
    public static final int gnet_not_installed_the_mailbox=0x7f12073d;
    public static final int gnet_not_received_red_packet=0x7f12073e;
    public static final int gnet_not_support_host=0x7f12073f;
    public static final int gnet_not_support_joint_host=0x7f120740;
    public static final int gnet_one_user_invite_btn=0x7f120741;
    public static final int gnet_one_user_invite_copied=0x7f120742;
    public static final int gnet_one_user_invite_msg=0x7f120743;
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
    public static final int gnet_qseye_connect=0x7f120776;
    public static final int gnet_qseye_connect_info_changed=0x7f120777;
    public static final int gnet_qseye_connect_limit_tip=0x7f120778;
    public static final int gnet_qseye_connect_new=0x7f120779;
    public static final int gnet_qseye_connect_next=0x7f12077a;
    public static final int gnet_qseye_connect_no_pwd_tip=0x7f12077b;
    public static final int gnet_qseye_connect_pwd_wifi_hint=0x7f12077c;
    public static final int gnet_qseye_connect_tip=0x7f12077d;
    /**
     * tip_1 to tip_3 have neighbouring values only because their names sort next to each other,
     * and tip_text follows at 0x7f120781. Refer to each field by name rather than deriving one id
     * from another with an offset. Any new name that sorts between them moves every later value by
     * one.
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
     * txt1 to txt5 run from 0x7f120790 to 0x7f120794 purely through name order. The same rule
     * applies: use the field, not a base id plus an index.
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
     * tip0 to tip3 take 0x7f1207a6 to 0x7f1207a9, directly after set_network at 0x7f1207a5. Code
     * that counts from tip0 would break as soon as a name sorting between "tip0" and "tip3" is
     * added.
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
     * These names sort as text, so msg_0 comes before msg_1_1 and msg_1_2 (0x7f1207c2, 0x7f1207c3,
     * 0x7f1207c4). The suffixes are not a two-level index that can be computed.
     */
    public static final int gnet_server_crash_msg_0=0x7f1207c2;
    public static final int gnet_server_crash_msg_1_1=0x7f1207c3;
    public static final int gnet_server_crash_msg_1_2=0x7f1207c4;
    public static final int gnet_set_user_voice_choose_type_failed=0x7f1207c5;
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
    public static final int gnet_setting_invite_duration=0x7f1207d1;
    /**
     * Ids follow text order, not time order: 1h is 0x7f1207d2, 2h is 0x7f1207d3, 30m is 0x7f1207d4
     * and 3h is 0x7f1207d5. Code mapping a duration to a string needs an explicit mapping. It
     * cannot assume a larger id means a longer time.
     */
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
    public static final int gnet_setting_meeting_in_barrage_position=0x7f1207ef;
    /**
     * left_bottom (0x7f1207f0) comes before top (0x7f1207f1) only by spelling. The values say
     * nothing about which position is a default or which comes first on screen.
     */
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
    public static final int gnet_setting_meeting_join_time=0x7f120800;
    public static final int gnet_setting_meeting_join_time_free=0x7f120801;
    public static final int gnet_setting_meeting_join_time_limit=0x7f120802;
    /**
     * limit_30 sorts directly after the bare limit name, so the two differ by one (0x7f120802 and
     * 0x7f120803). Do not read that as one being a variant of the other.
     */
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
    public static final int gnet_setting_video_definition=0x7f12082f;
    /**
     * hd, sd and uhd take 0x7f120830, 0x7f120831 and 0x7f120832 in alphabetical order. This is not
     * quality order, so any mapping from a definition level to its label must be written out
     * rather than taken from id order.
     */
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
     * The language entries cn through target run from 0x7f12084d to 0x7f120852 in name order. A
     * field's place in this run is not a language index and must not stand in for one.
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
    public static final int gnet_system_alert_permission_open=0x7f12087a;
}
