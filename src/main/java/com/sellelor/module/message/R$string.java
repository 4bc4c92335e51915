/*
 * Holds int ids of string resources, one public constant per entry, for passing to Android lookups
 * such as Context.getString or TextView.setText. No text is stored here; each value is a handle
 * that the framework resolves against the app's resource table at run time, picking the variant
 * for the current locale. The class keeps no state and has no methods, so no call order applies.
 */
package com.sellelor.module.message;

public final class R$string {
  /**
   * Each id follows the usual Android layout of package byte, type byte and a 16-bit entry index:
   * 0x7f110009 splits into 0x7f, 0x11 and 0x0009. All fields in this class share the 0x7f11
   * prefix, so only the entry part tells them apart.
   */
  public static final int abc_action_bar_home_description = 0x7f110009;

  /**
   * Every field is a static final int set from a literal, which Java treats as a constant and
   * copies into each class that reads it at build time; if a value here changes, classes built
   * against the old number keep using it until they are rebuilt.
   */
  public static final int abc_action_bar_up_description = 0x7f11000a;

  public static final int abc_action_menu_overflow_description = 0x7f11000b;

  public static final int abc_action_mode_done = 0x7f11000c;

  public static final int abc_activity_chooser_view_see_all = 0x7f11000d;

  public static final int abc_activitychooserview_choose_application = 0x7f11000e;

  public static final int abc_capital_off = 0x7f11000f;

  public static final int abc_capital_on = 0x7f110010;

  public static final int abc_menu_alt_shortcut_label = 0x7f110011;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110012;

  public static final int abc_menu_delete_shortcut_label = 0x7f110013;

  public static final int abc_menu_enter_shortcut_label = 0x7f110014;

  public static final int abc_menu_function_shortcut_label = 0x7f110015;

  public static final int abc_menu_meta_shortcut_label = 0x7f110016;

  public static final int abc_menu_shift_shortcut_label = 0x7f110017;

  public static final int abc_menu_space_shortcut_label = 0x7f110018;

  public static final int abc_menu_sym_shortcut_label = 0x7f110019;

  public static final int abc_prepend_shortcut_label = 0x7f11001a;

  public static final int abc_search_hint = 0x7f11001b;

  public static final int abc_searchview_description_clear = 0x7f11001c;

  public static final int abc_searchview_description_query = 0x7f11001d;

  public static final int abc_searchview_description_search = 0x7f11001e;

  public static final int abc_searchview_description_submit = 0x7f11001f;

  public static final int abc_searchview_description_voice = 0x7f110020;

  public static final int abc_shareactionprovider_share_with = 0x7f110021;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110022;

  public static final int abc_toolbar_collapse_description = 0x7f110023;

  /**
   * Ids are not contiguous: the entry index jumps from 0x0023 on the field above to 0x0070 here,
   * so an id can't be found by adding one to a neighbour; refer to each by name.
   */
  public static final int app_name = 0x7f110070;

  public static final int appbar_scrolling_view_behavior = 0x7f11007a;

  /**
   * Field names run in alphabetical order and the ids rise strictly in the same order, from
   * 0x7f110009 at the top to 0x7f110ec8 at the end, so no two fields share a value.
   */
  public static final int bl_base_cancel = 0x7f110084;

  public static final int bl_base_confirm = 0x7f110085;

  public static final int bl_base_know = 0x7f110086;

  public static final int bl_loading = 0x7f110088;

  public static final int bottom_sheet_behavior = 0x7f11008a;

  public static final int character_counter_content_description = 0x7f110099;

  public static final int character_counter_overflowed_content_description = 0x7f11009a;

  public static final int character_counter_pattern = 0x7f11009b;

  public static final int chat_media_no_calendar_permission = 0x7f1100db;

  public static final int chat_media_no_camera_permission_title = 0x7f1100dc;

  public static final int chat_media_no_contacts_permission = 0x7f1100dd;

  public static final int chat_media_no_phone_permission = 0x7f1100de;

  public static final int chip_text = 0x7f110142;

  public static final int clear_text_end_icon_content_description = 0x7f110146;

  public static final int common_disk_notenough_msg = 0x7f11016f;

  public static final int error_icon_content_description = 0x7f1103af;

  public static final int exposed_dropdown_menu_content_description = 0x7f1103b1;

  public static final int fab_transformation_scrim_behavior = 0x7f1103b4;

  public static final int fab_transformation_sheet_behavior = 0x7f1103b5;

  /**
   * Another gap: the index goes from 0x03b5 to 0x0a87, so the distance between two ids says
   * nothing about how many fields lie between them.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110a87;

  public static final int icon_content_description = 0x7f110a8f;

  public static final int item_view_role_description = 0x7f110a94;

  public static final int material_slider_range_end = 0x7f110b06;

  public static final int material_slider_range_start = 0x7f110b07;

  public static final int mtrl_badge_numberless_content_description = 0x7f110baa;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110bab;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110bac;

  /**
   * Because these values are constant expressions, they may be used as case labels in a switch
   * over a resource id.
   */
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110bad;

  public static final int mtrl_picker_a11y_next_month = 0x7f110bae;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110baf;

  public static final int mtrl_picker_announce_current_selection = 0x7f110bb0;

  public static final int mtrl_picker_cancel = 0x7f110bb1;

  public static final int mtrl_picker_confirm = 0x7f110bb2;

  public static final int mtrl_picker_date_header_selected = 0x7f110bb3;

  public static final int mtrl_picker_date_header_title = 0x7f110bb4;

  public static final int mtrl_picker_date_header_unselected = 0x7f110bb5;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110bb6;

  public static final int mtrl_picker_invalid_format = 0x7f110bb7;

  public static final int mtrl_picker_invalid_format_example = 0x7f110bb8;

  public static final int mtrl_picker_invalid_format_use = 0x7f110bb9;

  public static final int mtrl_picker_invalid_range = 0x7f110bba;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110bbb;

  public static final int mtrl_picker_out_of_range = 0x7f110bbc;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110bbd;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110bbe;

  public static final int mtrl_picker_range_header_selected = 0x7f110bbf;

  public static final int mtrl_picker_range_header_title = 0x7f110bc0;

  public static final int mtrl_picker_range_header_unselected = 0x7f110bc1;

  public static final int mtrl_picker_save = 0x7f110bc2;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110bc3;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110bc4;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110bc5;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110bc6;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110bc7;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110bc8;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110bc9;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110bca;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110bcb;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110bcc;

  public static final int new_guide_play_video = 0x7f110bdd;

  public static final int no_location_window_permission_prompt = 0x7f110be5;

  public static final int password_toggle_content_description = 0x7f110c06;

  public static final int path_password_eye = 0x7f110c08;

  public static final int path_password_eye_mask_strike_through = 0x7f110c09;

  public static final int path_password_eye_mask_visible = 0x7f110c0a;

  public static final int path_password_strike_through = 0x7f110c0b;

  /**
   * A lookup with an id that the loaded resource table does not contain throws
   * Resources.NotFoundException rather than returning null, so callers get a string or an
   * exception, never an empty result.
   */
  public static final int search_menu_title = 0x7f110ca9;

  public static final int status_bar_notification_info_overflow = 0x7f110d1f;

  public static final int uc_camera_shoot_no_record_permission = 0x7f110ddf;

  public static final int uc_permission_storage_disable = 0x7f110ec8;

  /**
   * The private constructor, together with the final modifier, leaves the class usable only
   * through its static fields; it cannot be instantiated or subclassed from outside.
   */
  private R$string() {}
}
