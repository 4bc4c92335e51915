/*
 * Holds integer identifiers for dimension resources as static int fields; the class has no methods
 * that read or use them. Every value shares the high half 0x7f07, and the fields appear in
 * strictly ascending value order, which also matches the ASCII order of their names. All but two
 * fields are compile-time constants, so their values are copied into any class that reads them.
 * The two res_emoji spacing fields are blank finals set in the static initializer, so readers
 * fetch them from this class at run time.
 */
package com.sellelor.emoji;

/**
 * Final, with only static members, so no subclass can add instance state and every field is
 * reached as R$dimen.name. The $ is a legal identifier character, so the class is referred to by
 * exactly this name.
 */
public final class R$dimen {
    /**
     * Worked value: 0x7f070020 is 2131165216 in decimal (0x7f000000 = 2130706432, plus 0x70000 =
     * 458752, plus 0x20 = 32). The top byte 0x7f leaves the sign bit clear, so this id and every
     * other one here is a positive int.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070020;
    /**
     * Like its neighbours, this is a constant variable, so Java copies the literal into each class
     * that reads it at compile time. Editing a value here changes nothing in already-built readers
     * until they are compiled again.
     */
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070021;
    public static final int abc_action_bar_default_height_material = 0x7f070022;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070023;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070024;
    public static final int abc_action_bar_elevation_material = 0x7f070025;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070026;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070027;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070028;
    public static final int abc_action_bar_stacked_max_height = 0x7f070029;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07002a;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07002b;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07002c;
    public static final int abc_action_button_min_height_material = 0x7f07002d;
    public static final int abc_action_button_min_width_material = 0x7f07002e;
    public static final int abc_action_button_min_width_overflow_material = 0x7f07002f;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070030;
    public static final int abc_alert_dialog_button_dimen = 0x7f070031;
    public static final int abc_button_inset_horizontal_material = 0x7f070032;
    public static final int abc_button_inset_vertical_material = 0x7f070033;
    public static final int abc_button_padding_horizontal_material = 0x7f070034;
    public static final int abc_button_padding_vertical_material = 0x7f070035;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070036;
    public static final int abc_config_prefDialogWidth = 0x7f070037;
    public static final int abc_control_corner_material = 0x7f070038;
    public static final int abc_control_inset_material = 0x7f070039;
    public static final int abc_control_padding_material = 0x7f07003a;
    public static final int abc_dialog_corner_radius_material = 0x7f07003b;
    /**
     * No two fields share a value, which follows from the strictly ascending listing. Java would
     * accept a duplicate without complaint, so keeping the values distinct is up to whoever edits
     * the list.
     */
    public static final int abc_dialog_fixed_height_major = 0x7f07003c;
    public static final int abc_dialog_fixed_height_minor = 0x7f07003d;
    public static final int abc_dialog_fixed_width_major = 0x7f07003e;
    public static final int abc_dialog_fixed_width_minor = 0x7f07003f;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070040;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070041;
    public static final int abc_dialog_min_width_major = 0x7f070042;
    public static final int abc_dialog_min_width_minor = 0x7f070043;
    public static final int abc_dialog_padding_material = 0x7f070044;
    public static final int abc_dialog_padding_top_material = 0x7f070045;
    public static final int abc_dialog_title_divider_material = 0x7f070046;
    /**
     * Although the name speaks of an alpha, the field is still just an int id like its neighbours.
     * Nothing in this class carries a unit or a dimension value, only the identifier.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070047;
    public static final int abc_disabled_alpha_material_light = 0x7f070048;
    public static final int abc_dropdownitem_icon_width = 0x7f070049;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07004a;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07004b;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07004c;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07004d;
    public static final int abc_edit_text_inset_top_material = 0x7f07004e;
    public static final int abc_floating_window_z = 0x7f07004f;
    public static final int abc_list_item_height_large_material = 0x7f070050;
    public static final int abc_list_item_height_material = 0x7f070051;
    public static final int abc_list_item_height_small_material = 0x7f070052;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070053;
    public static final int abc_panel_menu_list_width = 0x7f070054;
    public static final int abc_progress_bar_height_material = 0x7f070055;
    public static final int abc_search_view_preferred_height = 0x7f070056;
    public static final int abc_search_view_preferred_width = 0x7f070057;
    public static final int abc_seekbar_track_background_height_material = 0x7f070058;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070059;
    public static final int abc_select_dialog_padding_start_material = 0x7f07005a;
    public static final int abc_switch_padding = 0x7f07005b;
    public static final int abc_text_size_body_1_material = 0x7f07005c;
    public static final int abc_text_size_body_2_material = 0x7f07005d;
    public static final int abc_text_size_button_material = 0x7f07005e;
    public static final int abc_text_size_caption_material = 0x7f07005f;
    public static final int abc_text_size_display_1_material = 0x7f070060;
    public static final int abc_text_size_display_2_material = 0x7f070061;
    public static final int abc_text_size_display_3_material = 0x7f070062;
    public static final int abc_text_size_display_4_material = 0x7f070063;
    public static final int abc_text_size_headline_material = 0x7f070064;
    public static final int abc_text_size_large_material = 0x7f070065;
    public static final int abc_text_size_medium_material = 0x7f070066;
    public static final int abc_text_size_menu_header_material = 0x7f070067;
    public static final int abc_text_size_menu_material = 0x7f070068;
    public static final int abc_text_size_small_material = 0x7f070069;
    public static final int abc_text_size_subhead_material = 0x7f07006a;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07006b;
    public static final int abc_text_size_title_material = 0x7f07006c;
    public static final int abc_text_size_title_material_toolbar = 0x7f07006d;
    /**
     * Closes the first unbroken run, which starts at abc_action_bar_content_inset_material. The
     * ids go from 0x7f070020 to 0x7f07006e, which is 0x4e + 1 = 79 values for the 79 fields, each
     * exactly one more than the field above.
     */
    public static final int action_bar_size = 0x7f07006e;
    /**
     * The value here is 0x7f070071, while action_bar_size above holds 0x7f07006e, so no field
     * holds 0x7f07006f or 0x7f070070. Ids are therefore not contiguous, and code must not reach a
     * neighbour's id by adding or subtracting one.
     */
    public static final int appcompat_dialog_background_inset = 0x7f070071;
    /**
     * Jumps to 0x7f070081, sixteen above 0x7f070071; the three cardview_ ids then run
     * consecutively to 0x7f070083.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070081;
    public static final int cardview_default_elevation = 0x7f070082;
    public static final int cardview_default_radius = 0x7f070083;
    /**
     * The compat_ run goes from 0x7f07008c to 0x7f070092: seven consecutive ids for the seven
     * compat_ fields below.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07008c;
    public static final int compat_button_inset_vertical_material = 0x7f07008d;
    public static final int compat_button_padding_horizontal_material = 0x7f07008e;
    public static final int compat_button_padding_vertical_material = 0x7f07008f;
    public static final int compat_control_corner_material = 0x7f070090;
    public static final int compat_notification_large_icon_max_height = 0x7f070091;
    public static final int compat_notification_large_icon_max_width = 0x7f070092;
    /**
     * Holds 0x7f070094, skipping 0x7f070093; design_appbar_elevation below continues from it at
     * 0x7f070095 without a gap.
     */
    public static final int default_dimension = 0x7f070094;
    /**
     * From here to disabled_alpha_material_light the ids run unbroken from 0x7f070095 to
     * 0x7f0700c4, which is 0x2f + 1 = 48 values for the 48 fields in between.
     */
    public static final int design_appbar_elevation = 0x7f070095;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070096;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070097;
    public static final int design_bottom_navigation_active_text_size = 0x7f070098;
    public static final int design_bottom_navigation_elevation = 0x7f070099;
    public static final int design_bottom_navigation_height = 0x7f07009a;
    public static final int design_bottom_navigation_icon_size = 0x7f07009b;
    public static final int design_bottom_navigation_item_max_width = 0x7f07009c;
    public static final int design_bottom_navigation_item_min_width = 0x7f07009d;
    public static final int design_bottom_navigation_margin = 0x7f07009e;
    public static final int design_bottom_navigation_shadow_height = 0x7f07009f;
    public static final int design_bottom_navigation_text_size = 0x7f0700a0;
    public static final int design_bottom_sheet_elevation = 0x7f0700a1;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0700a2;
    public static final int design_bottom_sheet_peek_height_min = 0x7f0700a3;
    public static final int design_fab_border_width = 0x7f0700a4;
    public static final int design_fab_elevation = 0x7f0700a5;
    public static final int design_fab_image_size = 0x7f0700a6;
    public static final int design_fab_size_mini = 0x7f0700a7;
    public static final int design_fab_size_normal = 0x7f0700a8;
    public static final int design_fab_translation_z_hovered_focused = 0x7f0700a9;
    public static final int design_fab_translation_z_pressed = 0x7f0700aa;
    public static final int design_navigation_elevation = 0x7f0700ab;
    public static final int design_navigation_icon_padding = 0x7f0700ac;
    public static final int design_navigation_icon_size = 0x7f0700ad;
    public static final int design_navigation_item_horizontal_padding = 0x7f0700ae;
    public static final int design_navigation_item_icon_padding = 0x7f0700af;
    public static final int design_navigation_max_width = 0x7f0700b0;
    public static final int design_navigation_padding_bottom = 0x7f0700b1;
    public static final int design_navigation_separator_vertical_padding = 0x7f0700b2;
    public static final int design_snackbar_action_inline_max_width = 0x7f0700b3;
    public static final int design_snackbar_action_text_color_alpha = 0x7f0700b4;
    public static final int design_snackbar_background_corner_radius = 0x7f0700b5;
    public static final int design_snackbar_elevation = 0x7f0700b6;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700b7;
    public static final int design_snackbar_max_width = 0x7f0700b8;
    public static final int design_snackbar_min_width = 0x7f0700b9;
    public static final int design_snackbar_padding_horizontal = 0x7f0700ba;
    public static final int design_snackbar_padding_vertical = 0x7f0700bb;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700bc;
    public static final int design_snackbar_text_size = 0x7f0700bd;
    public static final int design_tab_max_width = 0x7f0700be;
    public static final int design_tab_scrollable_min_width = 0x7f0700bf;
    public static final int design_tab_text_size = 0x7f0700c0;
    public static final int design_tab_text_size_2line = 0x7f0700c1;
    public static final int design_textinput_caption_translate_y = 0x7f0700c2;
    /**
     * Reading a constant field such as this one does not cause R$dimen to be initialized, because
     * the value is already inlined in the reader. Reading either res_emoji spacing field does
     * cause it, and the static block runs first.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700c3;
    public static final int disabled_alpha_material_light = 0x7f0700c4;
    /**
     * Resumes at 0x7f0700cc, eight above 0x7f0700c4; the three fastscroll_ ids are consecutive.
     */
    public static final int fastscroll_default_thickness = 0x7f0700cc;
    public static final int fastscroll_margin = 0x7f0700cd;
    public static final int fastscroll_minimum_range = 0x7f0700ce;
    /**
     * This is the largest jump in the class: from 0x7f0700ce to 0x7f070128 is 0x5a, or 90. The
     * seven highlight_ and hint_ ids that follow are consecutive up to 0x7f07012e.
     */
    public static final int highlight_alpha_material_colored = 0x7f070128;
    public static final int highlight_alpha_material_dark = 0x7f070129;
    public static final int highlight_alpha_material_light = 0x7f07012a;
    public static final int hint_alpha_material_dark = 0x7f07012b;
    public static final int hint_alpha_material_light = 0x7f07012c;
    public static final int hint_pressed_alpha_material_dark = 0x7f07012d;
    public static final int hint_pressed_alpha_material_light = 0x7f07012e;
    /**
     * Resumes at 0x7f070132 after 0x7f07012e; the three item_touch_helper_ ids are consecutive.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070132;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070133;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070134;
    /**
     * Starts at 0x7f070136, skipping only 0x7f070135; the five material_emphasis_ and
     * material_text_view_ ids then run to 0x7f07013a.
     */
    public static final int material_emphasis_disabled = 0x7f070136;
    public static final int material_emphasis_high_type = 0x7f070137;
    public static final int material_emphasis_medium = 0x7f070138;
    public static final int material_text_view_test_line_height = 0x7f070139;
    public static final int material_text_view_test_line_height_override = 0x7f07013a;
    /**
     * Opens the longest unbroken run: every field from here through
     * notification_top_pad_large_text takes the next id. The run goes from 0x7f07013e to
     * 0x7f0701ef, which is 0xb1 + 1 = 178 fields.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f07013e;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f07013f;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f070140;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f070141;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070142;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f070143;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070144;
    public static final int mtrl_badge_radius = 0x7f070145;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070146;
    public static final int mtrl_badge_text_size = 0x7f070147;
    public static final int mtrl_badge_with_text_radius = 0x7f070148;
    /**
     * Mixed case still follows ASCII order: uppercase O (0x4f) sorts before underscore (0x5f).
     * That is why this field, with value 0x7f070149, comes before
     * mtrl_bottomappbar_fab_bottom_margin at 0x7f07014a.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070149;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f07014a;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07014b;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07014c;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07014d;
    public static final int mtrl_bottomappbar_height = 0x7f07014e;
    public static final int mtrl_btn_corner_radius = 0x7f07014f;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f070150;
    public static final int mtrl_btn_disabled_elevation = 0x7f070151;
    public static final int mtrl_btn_disabled_z = 0x7f070152;
    public static final int mtrl_btn_elevation = 0x7f070153;
    public static final int mtrl_btn_focused_z = 0x7f070154;
    public static final int mtrl_btn_hovered_z = 0x7f070155;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f070156;
    public static final int mtrl_btn_icon_padding = 0x7f070157;
    public static final int mtrl_btn_inset = 0x7f070158;
    public static final int mtrl_btn_letter_spacing = 0x7f070159;
    public static final int mtrl_btn_padding_bottom = 0x7f07015a;
    public static final int mtrl_btn_padding_left = 0x7f07015b;
    public static final int mtrl_btn_padding_right = 0x7f07015c;
    public static final int mtrl_btn_padding_top = 0x7f07015d;
    public static final int mtrl_btn_pressed_z = 0x7f07015e;
    public static final int mtrl_btn_stroke_size = 0x7f07015f;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070160;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f070161;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f070162;
    public static final int mtrl_btn_text_size = 0x7f070163;
    public static final int mtrl_btn_z = 0x7f070164;
    /**
     * Because these fields are constant expressions, they may serve as switch case labels or
     * annotation element values. The two res_emoji spacing fields, which are not constants, may
     * not.
     */
    public static final int mtrl_calendar_action_height = 0x7f070165;
    public static final int mtrl_calendar_action_padding = 0x7f070166;
    public static final int mtrl_calendar_bottom_padding = 0x7f070167;
    public static final int mtrl_calendar_content_padding = 0x7f070168;
    public static final int mtrl_calendar_day_corner = 0x7f070169;
    public static final int mtrl_calendar_day_height = 0x7f07016a;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f07016b;
    public static final int mtrl_calendar_day_today_stroke = 0x7f07016c;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f07016d;
    public static final int mtrl_calendar_day_width = 0x7f07016e;
    /**
     * Follows every mtrl_calendar_day_ field because underscore (0x5f) sorts before s (0x73); its
     * value, 0x7f07016f, is one above mtrl_calendar_day_width.
     */
    public static final int mtrl_calendar_days_of_week_height = 0x7f07016f;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f070170;
    public static final int mtrl_calendar_header_content_padding = 0x7f070171;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070172;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f070173;
    public static final int mtrl_calendar_header_height = 0x7f070174;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f070175;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f070176;
    public static final int mtrl_calendar_header_text_padding = 0x7f070177;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070178;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070179;
    public static final int mtrl_calendar_landscape_header_width = 0x7f07017a;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f07017b;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f07017c;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f07017d;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f07017e;
    public static final int mtrl_calendar_navigation_height = 0x7f07017f;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f070180;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070181;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070182;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070183;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070184;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070185;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f070186;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f070187;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070188;
    public static final int mtrl_calendar_year_corner = 0x7f070189;
    public static final int mtrl_calendar_year_height = 0x7f07018a;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f07018b;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f07018c;
    public static final int mtrl_calendar_year_width = 0x7f07018d;
    public static final int mtrl_card_checked_icon_margin = 0x7f07018e;
    public static final int mtrl_card_checked_icon_size = 0x7f07018f;
    public static final int mtrl_card_corner_radius = 0x7f070190;
    public static final int mtrl_card_dragged_z = 0x7f070191;
    public static final int mtrl_card_elevation = 0x7f070192;
    public static final int mtrl_card_spacing = 0x7f070193;
    public static final int mtrl_chip_pressed_translation_z = 0x7f070194;
    public static final int mtrl_chip_text_size = 0x7f070195;
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f070196;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070197;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070198;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070199;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f07019a;
    public static final int mtrl_extended_fab_corner_radius = 0x7f07019b;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f07019c;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f07019d;
    public static final int mtrl_extended_fab_elevation = 0x7f07019e;
    public static final int mtrl_extended_fab_end_padding = 0x7f07019f;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0701a0;
    public static final int mtrl_extended_fab_icon_size = 0x7f0701a1;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0701a2;
    public static final int mtrl_extended_fab_min_height = 0x7f0701a3;
    public static final int mtrl_extended_fab_min_width = 0x7f0701a4;
    public static final int mtrl_extended_fab_start_padding = 0x7f0701a5;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f0701a6;
    public static final int mtrl_extended_fab_top_padding = 0x7f0701a7;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f0701a8;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0701a9;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0701aa;
    public static final int mtrl_fab_elevation = 0x7f0701ab;
    public static final int mtrl_fab_min_touch_target = 0x7f0701ac;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0701ad;
    public static final int mtrl_fab_translation_z_pressed = 0x7f0701ae;
    public static final int mtrl_high_ripple_default_alpha = 0x7f0701af;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f0701b0;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0701b1;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0701b2;
    public static final int mtrl_large_touch_target = 0x7f0701b3;
    public static final int mtrl_low_ripple_default_alpha = 0x7f0701b4;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f0701b5;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f0701b6;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f0701b7;
    public static final int mtrl_min_touch_target_size = 0x7f0701b8;
    public static final int mtrl_navigation_elevation = 0x7f0701b9;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0701ba;
    public static final int mtrl_navigation_item_icon_padding = 0x7f0701bb;
    public static final int mtrl_navigation_item_icon_size = 0x7f0701bc;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0701bd;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0701be;
    public static final int mtrl_shape_corner_size_large_component = 0x7f0701bf;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f0701c0;
    public static final int mtrl_shape_corner_size_small_component = 0x7f0701c1;
    public static final int mtrl_slider_halo_radius = 0x7f0701c2;
    public static final int mtrl_slider_label_padding = 0x7f0701c3;
    public static final int mtrl_slider_label_radius = 0x7f0701c4;
    public static final int mtrl_slider_label_square_side = 0x7f0701c5;
    public static final int mtrl_slider_thumb_elevation = 0x7f0701c6;
    public static final int mtrl_slider_thumb_radius = 0x7f0701c7;
    public static final int mtrl_slider_track_height = 0x7f0701c8;
    public static final int mtrl_slider_track_side_padding = 0x7f0701c9;
    public static final int mtrl_slider_track_top = 0x7f0701ca;
    public static final int mtrl_slider_widget_height = 0x7f0701cb;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0701cc;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f0701cd;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0701ce;
    public static final int mtrl_snackbar_margin = 0x7f0701cf;
    public static final int mtrl_switch_thumb_elevation = 0x7f0701d0;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0701d1;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0701d2;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0701d3;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f0701d4;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0701d5;
    public static final int mtrl_textinput_counter_margin_start = 0x7f0701d6;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f0701d7;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0701d8;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f0701d9;
    public static final int mtrl_toolbar_default_height = 0x7f0701da;
    /**
     * The camel-case suffixes here sort the same way as the rest: arrowSize, cornerSize,
     * minHeight, minWidth, padding. Their ids ascend one by one from 0x7f0701db to 0x7f0701df.
     */
    public static final int mtrl_tooltip_arrowSize = 0x7f0701db;
    public static final int mtrl_tooltip_cornerSize = 0x7f0701dc;
    public static final int mtrl_tooltip_minHeight = 0x7f0701dd;
    public static final int mtrl_tooltip_minWidth = 0x7f0701de;
    public static final int mtrl_tooltip_padding = 0x7f0701df;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f0701e0;
    public static final int notification_action_icon_size = 0x7f0701e1;
    public static final int notification_action_text_size = 0x7f0701e2;
    public static final int notification_big_circle_margin = 0x7f0701e3;
    public static final int notification_content_margin_start = 0x7f0701e4;
    public static final int notification_large_icon_height = 0x7f0701e5;
    public static final int notification_large_icon_width = 0x7f0701e6;
    public static final int notification_main_column_padding_top = 0x7f0701e7;
    public static final int notification_media_narrow_margin = 0x7f0701e8;
    public static final int notification_right_icon_size = 0x7f0701e9;
    public static final int notification_right_side_padding_top = 0x7f0701ea;
    public static final int notification_small_icon_background_padding = 0x7f0701eb;
    public static final int notification_small_icon_size_as_large = 0x7f0701ec;
    public static final int notification_subtext_size = 0x7f0701ed;
    public static final int notification_top_pad = 0x7f0701ee;
    /**
     * Last field of the long run that began at mtrl_alert_dialog_background_inset_bottom;
     * 0x7f0701ef is its final value.
     */
    public static final int notification_top_pad_large_text = 0x7f0701ef;
    /**
     * Declared without an initializer, so this is a blank final rather than a constant variable.
     * Java requires exactly one assignment to it in a static initializer, and it cannot be used as
     * a switch case label, unlike the fields around it.
     */
    public static final int res_emoji_horizontal_spacing;
    /**
     * Same kind of blank final as the field above. Its value, 0x7f0701f3, is one more than that
     * field's and sits between 0x7f0701ef and 0x7f070209, so the ascending order still holds.
     */
    public static final int res_emoji_vertical_spacing;
    /**
     * Resumes at 0x7f070209, which is 0x209 − 0x1f3 = 0x16, or 22, above
     * res_emoji_vertical_spacing.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070209;
    /**
     * 0x7f07020e skips the four values after 0x7f070209; the tooltip_ ids then run consecutively
     * to 0x7f070215, eight fields in all.
     */
    public static final int tooltip_corner_radius = 0x7f07020e;
    public static final int tooltip_horizontal_padding = 0x7f07020f;
    public static final int tooltip_margin = 0x7f070210;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070211;
    public static final int tooltip_precise_anchor_threshold = 0x7f070212;
    public static final int tooltip_vertical_padding = 0x7f070213;
    public static final int tooltip_y_offset_non_touch = 0x7f070214;
    /**
     * Highest id in the class: 0x7f070215 is 2131165717 in decimal (2131165184 + 0x215 = 533). A
     * new field with a larger value would go after it to keep the ascending order.
     */
    public static final int tooltip_y_offset_touch = 0x7f070215;

    // Assigned at class init so that other classes read these ids instead of inlining them.
    static {
        // Each blank final must be assigned exactly once here. Deleting either assignment, or
        // adding a second one anywhere, is a compile error.
        res_emoji_horizontal_spacing = 0x7f0701f2;
        // The order of the two assignments does not matter, since neither reads the other. The
        // value 0x7f0701f3 is one above the value set just before it.
        res_emoji_vertical_spacing = 0x7f0701f3;
    }

    /**
     * Private and empty, so no code outside the class can create an instance, and no code inside
     * creates one either. With the final class and all-static fields, R$dimen is used only through
     * its fields.
     */
    private R$dimen() {
    }
}
