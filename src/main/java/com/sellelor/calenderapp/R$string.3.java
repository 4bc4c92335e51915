package com.sellelor.calenderapp;

/**
 * Each field gives the integer id of the string resource with the same name. The ids run one
 * apart, with no gaps, in name order. The first is 0x7f110cac for send_email_text and the last is
 * 0x7f110e28 for uc_conf_msg_shared_check_detail, so there are 381 entries (0xe28 - 0xcac = 0x17c
 * = 380, plus one). Because position follows the name, adding or removing one string shifts the id
 * of every later name. Code should therefore refer to these fields and never hold the numbers
 * themselves. An id written into a file, preference or database would point at a different string
 * once the set of names changes.
 */
public final class R$string {
	/**
	 * These are static final int constants, so Java copies their values into every class that
	 * reads them when that class is compiled. A class built against different values keeps its old
	 * numbers until it is rebuilt together with this one.
	 */
	public static final int send_email_text = 0x7f110cac ;
	public static final int send_packet_success = 0x7f110cad ;
	public static final int send_packet_to_all = 0x7f110cae ;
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
	/**
	 * A name that is a prefix of another sorts first. This entry therefore gets 0x7f110cbb and the
	 * "4english" variant right after it gets 0x7f110cbc.
	 */
	public static final int setting_base_about_cydelix_version_company = 0x7f110cbb ;
	public static final int setting_base_about_cydelix_version_company4english = 0x7f110cbc ;
	public static final int setting_base_about_cydelix_version_copyright = 0x7f110cbd ;
	public static final int setting_base_access_type = 0x7f110cbe ;
	public static final int setting_base_cache_clear_operation_label = 0x7f110cbf ;
	/**
	 * The bare name and each "_bind", "_desc" and similar extension are separate strings with
	 * their own ids. The shorter name always takes the lower id.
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
	/**
	 * Order is by character code, and '_' sorts before lowercase letters. That is why this entry
	 * comes ahead of setting_chatsetting_ear, and why setting_pwd_modify_prompt comes ahead of
	 * setting_pwdmodify_oldpwd_error_msg.
	 */
	public static final int setting_chat_record = 0x7f110cf6 ;
	public static final int setting_chatsetting_ear = 0x7f110cf7 ;
	public static final int setting_chatsetting_font = 0x7f110cf8 ;
	public static final int setting_chatsetting_fontsize_big = 0x7f110cf9 ;
	public static final int setting_chatsetting_fontsize_middle = 0x7f110cfa ;
	public static final int setting_chatsetting_fontsize_small = 0x7f110cfb ;
	/**
	 * setting_choose_4_album and setting_sel_4_album, like the matching takepic pair, are four
	 * distinct ids. Replacing one with its look-alike shows a different resource.
	 */
	public static final int setting_choose_4_album = 0x7f110cfc ;
	public static final int setting_choose_4_takepic = 0x7f110cfd ;
	public static final int setting_choose_avatar = 0x7f110cfe ;
	public static final int setting_clear_menu1 = 0x7f110cff ;
	/**
	 * Worked check of the one-step rule: this entry is 84 places after send_email_text, and 0xcac
	 * + 84 (0x54) = 0xd00.
	 */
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
	public static final int status_bar_notification_info_overflow = 0x7f110d1f ;
	public static final int submit = 0x7f110d20 ;
	public static final int success = 0x7f110d21 ;
	/**
	 * sunday, td_sunday (0x7f110d6a) and td_week_sunday (0x7f110d9f) are three separate ids. The
	 * same holds for the other weekday names, for today and td_today, and for the other
	 * near-duplicate pairs. Swapping one for another selects a different string even where the
	 * names look interchangeable.
	 */
	public static final int sunday = 0x7f110d22 ;
	public static final int tang_conf_has_begin = 0x7f110d23 ;
	public static final int tang_conf_has_end = 0x7f110d24 ;
	public static final int tang_install_instruct_msg = 0x7f110d25 ;
	public static final int tang_install_subtitle = 0x7f110d26 ;
	public static final int tang_install_title = 0x7f110d27 ;
	public static final int td_a11y_contributor_avatar = 0x7f110d28 ;
	public static final int td_a11y_user_name = 0x7f110d29 ;
	public static final int td_a11y_user_photo = 0x7f110d2a ;
	public static final int td_cancel = 0x7f110d2b ;
	public static final int td_clear = 0x7f110d2c ;
	public static final int td_complete = 0x7f110d2d ;
	public static final int td_confirm = 0x7f110d2e ;
	public static final int td_create = 0x7f110d2f ;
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
	public static final int td_friday = 0x7f110d3c ;
	public static final int td_from = 0x7f110d3d ;
	public static final int td_item_delete = 0x7f110d3e ;
	public static final int td_known = 0x7f110d3f ;
	public static final int td_me = 0x7f110d40 ;
	public static final int td_menu_create_folder = 0x7f110d41 ;
	public static final int td_menu_create_task = 0x7f110d42 ;
	public static final int td_monday = 0x7f110d43 ;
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
	/**
	 * tmr sorts ahead of today because 'm' comes before 'o' at the second character.
	 */
	public static final int tmr = 0x7f110da9 ;
	public static final int today = 0x7f110daa ;
	public static final int todo_task__auth_error = 0x7f110dab ;
	public static final int tomorrow = 0x7f110dac ;
	public static final int traditional_open = 0x7f110dad ;
	public static final int transfer_group = 0x7f110dae ;
	public static final int tudou_achieve_title = 0x7f110daf ;
	public static final int tuesday = 0x7f110db0 ;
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
	public static final int uc_conf_cancel_reminbd_alert = 0x7f110e06 ;
	public static final int uc_conf_cancel_reminbd_title = 0x7f110e07 ;
	public static final int uc_conf_cancel_trip_remind = 0x7f110e08 ;
	public static final int uc_conf_check_join_meeting_link = 0x7f110e09 ;
	public static final int uc_conf_check_join_not_today_meeting = 0x7f110e0a ;
	/**
	 * The uc_conf_conf_room_* names sort ahead of uc_conf_conflict_* because '_' comes before 'l'.
	 * The whole room group therefore takes the lower ids, 0x7f110e0b through 0x7f110e11.
	 */
	public static final int uc_conf_conf_room_free_remote_video = 0x7f110e0b ;
	public static final int uc_conf_conf_room_no_free_remote_video = 0x7f110e0c ;
	public static final int uc_conf_conf_room_no_free_remote_video_message = 0x7f110e0d ;
	public static final int uc_conf_conf_room_no_normal_remote_video = 0x7f110e0e ;
	public static final int uc_conf_conf_room_normal_remote_video = 0x7f110e0f ;
	public static final int uc_conf_conf_room_show_all_label = 0x7f110e10 ;
	public static final int uc_conf_conf_room_use_free_remote_video_message = 0x7f110e11 ;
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
	public static final int uc_conf_msg_shared_check_detail = 0x7f110e28 ;
}
