/*
 * Declares 349 named int constants, each marked as a dimension by its trailing comment, and gives
 * them no behavior: there are no methods, no mutable state and no order of calls to keep. Every
 * value has the form 0x7f07xxxx, and the values rise strictly in declaration order, so no two
 * constants share a number. The fields are static final primitives with constant initializers, so
 * javac copies their values into any class that reads them, and they can be used as switch case
 * labels. Each value is a lookup key for a dimension entry, not a size in pixels or any other
 * unit.
 */
package com.sellelor.module.message;

/**
 * The class is final and its only constructor is private, so nothing can subclass or instantiate
 * it. The fields are read statically as R$dimen.name from this package or through an import.
 * Because readers receive inlined copies of the numbers, editing a value here changes nothing in
 * classes compiled earlier until they are rebuilt. This is why every entry should be treated as
 * fixed once other code depends on it.
 */
public final class R$dimen {
    /**
     * These abc_ entries run from 0x7f070020 to 0x7f07006d with no gaps, one id per line: 0x6d -
     * 0x20 + 1 = 78 values across 78 declarations. In decimal the first is 0x7f070000 + 0x20 =
     * 2131165184 + 32 = 2131165216. The top byte, 0x7f, is below 0x80, so the sign bit is clear
     * and every id in the class stays a positive int.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070020; // dimension
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070021; // dimension
    public static final int abc_action_bar_default_height_material = 0x7f070022; // dimension
    public static final int abc_action_bar_default_padding_end_material = 0x7f070023; // dimension
    public static final int abc_action_bar_default_padding_start_material = 0x7f070024; // dimension
    public static final int abc_action_bar_elevation_material = 0x7f070025; // dimension
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070026; // dimension
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070027; // dimension
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070028; // dimension
    public static final int abc_action_bar_stacked_max_height = 0x7f070029; // dimension
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07002a; // dimension
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07002b; // dimension
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07002c; // dimension
    public static final int abc_action_button_min_height_material = 0x7f07002d; // dimension
    public static final int abc_action_button_min_width_material = 0x7f07002e; // dimension
    public static final int abc_action_button_min_width_overflow_material = 0x7f07002f; // dimension
    public static final int abc_alert_dialog_button_bar_height = 0x7f070030; // dimension
    public static final int abc_alert_dialog_button_dimen = 0x7f070031; // dimension
    public static final int abc_button_inset_horizontal_material = 0x7f070032; // dimension
    public static final int abc_button_inset_vertical_material = 0x7f070033; // dimension
    public static final int abc_button_padding_horizontal_material = 0x7f070034; // dimension
    public static final int abc_button_padding_vertical_material = 0x7f070035; // dimension
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070036; // dimension
    public static final int abc_config_prefDialogWidth = 0x7f070037; // dimension
    public static final int abc_control_corner_material = 0x7f070038; // dimension
    public static final int abc_control_inset_material = 0x7f070039; // dimension
    public static final int abc_control_padding_material = 0x7f07003a; // dimension
    public static final int abc_dialog_corner_radius_material = 0x7f07003b; // dimension
    public static final int abc_dialog_fixed_height_major = 0x7f07003c; // dimension
    public static final int abc_dialog_fixed_height_minor = 0x7f07003d; // dimension
    public static final int abc_dialog_fixed_width_major = 0x7f07003e; // dimension
    public static final int abc_dialog_fixed_width_minor = 0x7f07003f; // dimension
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070040; // dimension
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070041; // dimension
    public static final int abc_dialog_min_width_major = 0x7f070042; // dimension
    public static final int abc_dialog_min_width_minor = 0x7f070043; // dimension
    public static final int abc_dialog_padding_material = 0x7f070044; // dimension
    public static final int abc_dialog_padding_top_material = 0x7f070045; // dimension
    public static final int abc_dialog_title_divider_material = 0x7f070046; // dimension
    /**
     * This pair, 0x7f070047 and 0x7f070048, is a different pair of ids from
     * disabled_alpha_material_dark and _light further down (0x7f0700c3 and 0x7f0700c4). Names that
     * differ only by their abc_ prefix still resolve to different entries, so replacing one with
     * the other changes which value is looked up.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070047; // dimension
    public static final int abc_disabled_alpha_material_light = 0x7f070048; // dimension
    public static final int abc_dropdownitem_icon_width = 0x7f070049; // dimension
    public static final int abc_dropdownitem_text_padding_left = 0x7f07004a; // dimension
    public static final int abc_dropdownitem_text_padding_right = 0x7f07004b; // dimension
    public static final int abc_edit_text_inset_bottom_material = 0x7f07004c; // dimension
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07004d; // dimension
    public static final int abc_edit_text_inset_top_material = 0x7f07004e; // dimension
    public static final int abc_floating_window_z = 0x7f07004f; // dimension
    public static final int abc_list_item_height_large_material = 0x7f070050; // dimension
    public static final int abc_list_item_height_material = 0x7f070051; // dimension
    public static final int abc_list_item_height_small_material = 0x7f070052; // dimension
    public static final int abc_list_item_padding_horizontal_material = 0x7f070053; // dimension
    public static final int abc_panel_menu_list_width = 0x7f070054; // dimension
    public static final int abc_progress_bar_height_material = 0x7f070055; // dimension
    public static final int abc_search_view_preferred_height = 0x7f070056; // dimension
    public static final int abc_search_view_preferred_width = 0x7f070057; // dimension
    public static final int abc_seekbar_track_background_height_material = 0x7f070058; // dimension
    public static final int abc_seekbar_track_progress_height_material = 0x7f070059; // dimension
    public static final int abc_select_dialog_padding_start_material = 0x7f07005a; // dimension
    public static final int abc_switch_padding = 0x7f07005b; // dimension
    /**
     * The text-size entries run in order from 0x7f07005c to 0x7f07006d, 18 consecutive ids.
     * Because each id is exactly one more than the line above it, an id such as 0x7f070066 is the
     * medium entry and not one of its neighbours: 0x5c + 10 = 0x66, the eleventh line of this run.
     */
    public static final int abc_text_size_body_1_material = 0x7f07005c; // dimension
    public static final int abc_text_size_body_2_material = 0x7f07005d; // dimension
    public static final int abc_text_size_button_material = 0x7f07005e; // dimension
    public static final int abc_text_size_caption_material = 0x7f07005f; // dimension
    public static final int abc_text_size_display_1_material = 0x7f070060; // dimension
    public static final int abc_text_size_display_2_material = 0x7f070061; // dimension
    public static final int abc_text_size_display_3_material = 0x7f070062; // dimension
    public static final int abc_text_size_display_4_material = 0x7f070063; // dimension
    public static final int abc_text_size_headline_material = 0x7f070064; // dimension
    public static final int abc_text_size_large_material = 0x7f070065; // dimension
    public static final int abc_text_size_medium_material = 0x7f070066; // dimension
    public static final int abc_text_size_menu_header_material = 0x7f070067; // dimension
    public static final int abc_text_size_menu_material = 0x7f070068; // dimension
    public static final int abc_text_size_small_material = 0x7f070069; // dimension
    public static final int abc_text_size_subhead_material = 0x7f07006a; // dimension
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07006b; // dimension
    public static final int abc_text_size_title_material = 0x7f07006c; // dimension
    public static final int abc_text_size_title_material_toolbar = 0x7f07006d; // dimension
    /**
     * action_bar_size is 0x7f07006e, one past the last abc_ value, 0x7f07006d. It is a separate
     * entry from abc_action_bar_default_height_material (0x7f070022) even though the two names are
     * alike, so code that reads one does not see changes made to the other.
     */
    public static final int action_bar_size = 0x7f07006e; // dimension
    /**
     * A single entry with id 0x7f070071. Like every field here, it is a compile-time constant, so
     * a lookup written with this name compiles to the literal 2131165184 + 0x71 = 2131165297.
     */
    public static final int appcompat_dialog_background_inset = 0x7f070071; // dimension
    /**
     * A single entry with id 0x7f070072, one above the entry before it. This keeps the order in
     * which values rise across the file.
     */
    public static final int bl_largertextsize = 0x7f070072; // dimension
    /**
     * The cardview_ entries take three consecutive ids, 0x7f070081 through 0x7f070083. Their
     * values are unrelated to any similarly named mtrl_card_ entry below; mtrl_card_elevation, for
     * example, is 0x7f070192.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070081; // dimension
    public static final int cardview_default_elevation = 0x7f070082; // dimension
    public static final int cardview_default_radius = 0x7f070083; // dimension
    /**
     * The compat_ entries fill 0x7f07008c through 0x7f070092, seven ids on seven lines. The four
     * button entries repeat the suffixes of abc_button_inset_horizontal_material and its siblings,
     * yet their ids differ (0x7f07008c against 0x7f070032). Code has to name whichever of the two
     * it means.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07008c; // dimension
    public static final int compat_button_inset_vertical_material = 0x7f07008d; // dimension
    public static final int compat_button_padding_horizontal_material = 0x7f07008e; // dimension
    public static final int compat_button_padding_vertical_material = 0x7f07008f; // dimension
    public static final int compat_control_corner_material = 0x7f070090; // dimension
    public static final int compat_notification_large_icon_max_height = 0x7f070091; // dimension
    public static final int compat_notification_large_icon_max_width = 0x7f070092; // dimension
    /**
     * default_dimension is 0x7f070094, the value just below the first design_ id, 0x7f070095. It
     * is an ordinary key like the others, and code given this id gets no special fallback behavior
     * from anything in this class.
     */
    public static final int default_dimension = 0x7f070094; // dimension
    /**
     * The design_ entries form one unbroken run from 0x7f070095 to 0x7f0700c2. That is 0xc2 - 0x95
     * + 1 = 194 - 149 + 1 = 46 ids on the 46 lines down to design_textinput_caption_translate_y.
     * Within the bottom-navigation block, the active_item and plain item widths are four distinct
     * entries: 0x96, 0x97, 0x9c and 0x9d in the low byte.
     */
    public static final int design_appbar_elevation = 0x7f070095; // dimension
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070096; // dimension
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070097; // dimension
    public static final int design_bottom_navigation_active_text_size = 0x7f070098; // dimension
    public static final int design_bottom_navigation_elevation = 0x7f070099; // dimension
    public static final int design_bottom_navigation_height = 0x7f07009a; // dimension
    public static final int design_bottom_navigation_icon_size = 0x7f07009b; // dimension
    public static final int design_bottom_navigation_item_max_width = 0x7f07009c; // dimension
    public static final int design_bottom_navigation_item_min_width = 0x7f07009d; // dimension
    public static final int design_bottom_navigation_margin = 0x7f07009e; // dimension
    public static final int design_bottom_navigation_shadow_height = 0x7f07009f; // dimension
    public static final int design_bottom_navigation_text_size = 0x7f0700a0; // dimension
    public static final int design_bottom_sheet_elevation = 0x7f0700a1; // dimension
    public static final int design_bottom_sheet_modal_elevation = 0x7f0700a2; // dimension
    public static final int design_bottom_sheet_peek_height_min = 0x7f0700a3; // dimension
    public static final int design_fab_border_width = 0x7f0700a4; // dimension
    public static final int design_fab_elevation = 0x7f0700a5; // dimension
    public static final int design_fab_image_size = 0x7f0700a6; // dimension
    public static final int design_fab_size_mini = 0x7f0700a7; // dimension
    public static final int design_fab_size_normal = 0x7f0700a8; // dimension
    public static final int design_fab_translation_z_hovered_focused = 0x7f0700a9; // dimension
    public static final int design_fab_translation_z_pressed = 0x7f0700aa; // dimension
    public static final int design_navigation_elevation = 0x7f0700ab; // dimension
    public static final int design_navigation_icon_padding = 0x7f0700ac; // dimension
    public static final int design_navigation_icon_size = 0x7f0700ad; // dimension
    public static final int design_navigation_item_horizontal_padding = 0x7f0700ae; // dimension
    public static final int design_navigation_item_icon_padding = 0x7f0700af; // dimension
    public static final int design_navigation_max_width = 0x7f0700b0; // dimension
    public static final int design_navigation_padding_bottom = 0x7f0700b1; // dimension
    public static final int design_navigation_separator_vertical_padding = 0x7f0700b2; // dimension
    /**
     * The design_snackbar_ entries occupy 0x7f0700b3 through 0x7f0700bd. Several share their
     * suffix with mtrl_snackbar_ entries, for example action_text_color_alpha at 0x7f0700b4 here
     * and 0x7f0701cc there. Choosing the prefix therefore chooses the entry that is read.
     */
    public static final int design_snackbar_action_inline_max_width = 0x7f0700b3; // dimension
    public static final int design_snackbar_action_text_color_alpha = 0x7f0700b4; // dimension
    public static final int design_snackbar_background_corner_radius = 0x7f0700b5; // dimension
    public static final int design_snackbar_elevation = 0x7f0700b6; // dimension
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700b7; // dimension
    public static final int design_snackbar_max_width = 0x7f0700b8; // dimension
    public static final int design_snackbar_min_width = 0x7f0700b9; // dimension
    public static final int design_snackbar_padding_horizontal = 0x7f0700ba; // dimension
    public static final int design_snackbar_padding_vertical = 0x7f0700bb; // dimension
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700bc; // dimension
    public static final int design_snackbar_text_size = 0x7f0700bd; // dimension
    public static final int design_tab_max_width = 0x7f0700be; // dimension
    public static final int design_tab_scrollable_min_width = 0x7f0700bf; // dimension
    public static final int design_tab_text_size = 0x7f0700c0; // dimension
    public static final int design_tab_text_size_2line = 0x7f0700c1; // dimension
    public static final int design_textinput_caption_translate_y = 0x7f0700c2; // dimension
    /**
     * This pair holds 0x7f0700c3 and 0x7f0700c4, directly after the design_ run. These are the
     * unprefixed counterparts of the abc_disabled_alpha pair, with their own ids.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700c3; // dimension
    public static final int disabled_alpha_material_light = 0x7f0700c4; // dimension
    /**
     * The fastscroll_ entries are three consecutive ids, 0x7f0700cc to 0x7f0700ce. Anything that
     * switches on these ids can list them as case labels, because each is a constant variable.
     */
    public static final int fastscroll_default_thickness = 0x7f0700cc; // dimension
    public static final int fastscroll_margin = 0x7f0700cd; // dimension
    public static final int fastscroll_minimum_range = 0x7f0700ce; // dimension
    /**
     * The highlight_ and hint_ entries form one run, 0x7f070128 through 0x7f07012e. The three
     * highlight values come first and the four hint values follow immediately, starting at
     * 0x7f07012b.
     */
    public static final int highlight_alpha_material_colored = 0x7f070128; // dimension
    public static final int highlight_alpha_material_dark = 0x7f070129; // dimension
    public static final int highlight_alpha_material_light = 0x7f07012a; // dimension
    public static final int hint_alpha_material_dark = 0x7f07012b; // dimension
    public static final int hint_alpha_material_light = 0x7f07012c; // dimension
    public static final int hint_pressed_alpha_material_dark = 0x7f07012d; // dimension
    public static final int hint_pressed_alpha_material_light = 0x7f07012e; // dimension
    /**
     * The item_touch_helper_ entries take ids 0x7f070132, 0x7f070133 and 0x7f070134, in the same
     * order as the declarations.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070132; // dimension
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070133; // dimension
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070134; // dimension
    /**
     * The material_ entries run from 0x7f070136 to 0x7f07013a, five ids. They include two
     * test_line_height names that are ordinary constants like every other field in the class.
     */
    public static final int material_emphasis_disabled = 0x7f070136; // dimension
    public static final int material_emphasis_high_type = 0x7f070137; // dimension
    public static final int material_emphasis_medium = 0x7f070138; // dimension
    public static final int material_text_view_test_line_height = 0x7f070139; // dimension
    public static final int material_text_view_test_line_height_override = 0x7f07013a; // dimension
    /**
     * The mtrl_ entries are the longest run, with no gaps from 0x7f07013e to 0x7f0701e0. That is
     * 0x1e0 - 0x13e + 1 = 480 - 318 + 1 = 163 ids on the 163 lines ending at
     * mtrl_transition_shared_axis_slide_distance. Names mixing camelCase and underscores, such as
     * mtrl_bottomappbar_fabOffsetEndMode, are still ordinary field names. The numbering does not
     * depend on them.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f07013e; // dimension
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f07013f; // dimension
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f070140; // dimension
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f070141; // dimension
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070142; // dimension
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f070143; // dimension
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070144; // dimension
    public static final int mtrl_badge_radius = 0x7f070145; // dimension
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070146; // dimension
    public static final int mtrl_badge_text_size = 0x7f070147; // dimension
    public static final int mtrl_badge_with_text_radius = 0x7f070148; // dimension
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070149; // dimension
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f07014a; // dimension
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07014b; // dimension
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07014c; // dimension
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07014d; // dimension
    public static final int mtrl_bottomappbar_height = 0x7f07014e; // dimension
    /**
     * The mtrl_btn_ entries span 0x7f07014f to 0x7f070164, 22 ids. The z, elevation and
     * translation-style names are separate keys: mtrl_btn_elevation is 0x7f070153 and mtrl_btn_z
     * is 0x7f070164, so one cannot stand in for the other.
     */
    public static final int mtrl_btn_corner_radius = 0x7f07014f; // dimension
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f070150; // dimension
    public static final int mtrl_btn_disabled_elevation = 0x7f070151; // dimension
    public static final int mtrl_btn_disabled_z = 0x7f070152; // dimension
    public static final int mtrl_btn_elevation = 0x7f070153; // dimension
    public static final int mtrl_btn_focused_z = 0x7f070154; // dimension
    public static final int mtrl_btn_hovered_z = 0x7f070155; // dimension
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f070156; // dimension
    public static final int mtrl_btn_icon_padding = 0x7f070157; // dimension
    public static final int mtrl_btn_inset = 0x7f070158; // dimension
    public static final int mtrl_btn_letter_spacing = 0x7f070159; // dimension
    public static final int mtrl_btn_padding_bottom = 0x7f07015a; // dimension
    public static final int mtrl_btn_padding_left = 0x7f07015b; // dimension
    public static final int mtrl_btn_padding_right = 0x7f07015c; // dimension
    public static final int mtrl_btn_padding_top = 0x7f07015d; // dimension
    public static final int mtrl_btn_pressed_z = 0x7f07015e; // dimension
    public static final int mtrl_btn_stroke_size = 0x7f07015f; // dimension
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070160; // dimension
    public static final int mtrl_btn_text_btn_padding_left = 0x7f070161; // dimension
    public static final int mtrl_btn_text_btn_padding_right = 0x7f070162; // dimension
    public static final int mtrl_btn_text_size = 0x7f070163; // dimension
    public static final int mtrl_btn_z = 0x7f070164; // dimension
    /**
     * The mtrl_calendar_ entries span 0x7f070165 to 0x7f07018d. That is 0x18d - 0x165 + 1 = 397 -
     * 357 + 1 = 41 consecutive ids. Both day_ and days_of_week_ names sit in this block, day_width
     * at 0x7f07016e and days_of_week_height right after at 0x7f07016f.
     */
    public static final int mtrl_calendar_action_height = 0x7f070165; // dimension
    public static final int mtrl_calendar_action_padding = 0x7f070166; // dimension
    public static final int mtrl_calendar_bottom_padding = 0x7f070167; // dimension
    public static final int mtrl_calendar_content_padding = 0x7f070168; // dimension
    public static final int mtrl_calendar_day_corner = 0x7f070169; // dimension
    public static final int mtrl_calendar_day_height = 0x7f07016a; // dimension
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f07016b; // dimension
    public static final int mtrl_calendar_day_today_stroke = 0x7f07016c; // dimension
    public static final int mtrl_calendar_day_vertical_padding = 0x7f07016d; // dimension
    public static final int mtrl_calendar_day_width = 0x7f07016e; // dimension
    public static final int mtrl_calendar_days_of_week_height = 0x7f07016f; // dimension
    public static final int mtrl_calendar_dialog_background_inset = 0x7f070170; // dimension
    public static final int mtrl_calendar_header_content_padding = 0x7f070171; // dimension
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070172; // dimension
    public static final int mtrl_calendar_header_divider_thickness = 0x7f070173; // dimension
    public static final int mtrl_calendar_header_height = 0x7f070174; // dimension
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f070175; // dimension
    public static final int mtrl_calendar_header_selection_line_height = 0x7f070176; // dimension
    public static final int mtrl_calendar_header_text_padding = 0x7f070177; // dimension
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070178; // dimension
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070179; // dimension
    public static final int mtrl_calendar_landscape_header_width = 0x7f07017a; // dimension
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f07017b; // dimension
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f07017c; // dimension
    public static final int mtrl_calendar_month_vertical_padding = 0x7f07017d; // dimension
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f07017e; // dimension
    public static final int mtrl_calendar_navigation_height = 0x7f07017f; // dimension
    public static final int mtrl_calendar_navigation_top_padding = 0x7f070180; // dimension
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070181; // dimension
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070182; // dimension
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070183; // dimension
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070184; // dimension
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070185; // dimension
    public static final int mtrl_calendar_text_input_padding_top = 0x7f070186; // dimension
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f070187; // dimension
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070188; // dimension
    public static final int mtrl_calendar_year_corner = 0x7f070189; // dimension
    public static final int mtrl_calendar_year_height = 0x7f07018a; // dimension
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f07018b; // dimension
    public static final int mtrl_calendar_year_vertical_padding = 0x7f07018c; // dimension
    public static final int mtrl_calendar_year_width = 0x7f07018d; // dimension
    public static final int mtrl_card_checked_icon_margin = 0x7f07018e; // dimension
    public static final int mtrl_card_checked_icon_size = 0x7f07018f; // dimension
    public static final int mtrl_card_corner_radius = 0x7f070190; // dimension
    public static final int mtrl_card_dragged_z = 0x7f070191; // dimension
    public static final int mtrl_card_elevation = 0x7f070192; // dimension
    public static final int mtrl_card_spacing = 0x7f070193; // dimension
    public static final int mtrl_chip_pressed_translation_z = 0x7f070194; // dimension
    public static final int mtrl_chip_text_size = 0x7f070195; // dimension
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f070196; // dimension
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070197; // dimension
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070198; // dimension
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070199; // dimension
    /**
     * The mtrl_extended_fab_ entries run from 0x7f07019a to 0x7f0701aa, 17 ids. Start and end
     * paddings each come in two forms, with and without _icon, for four distinct ids: 0x1a5,
     * 0x1a6, 0x19f and 0x1a0 in the low bits.
     */
    public static final int mtrl_extended_fab_bottom_padding = 0x7f07019a; // dimension
    public static final int mtrl_extended_fab_corner_radius = 0x7f07019b; // dimension
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f07019c; // dimension
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f07019d; // dimension
    public static final int mtrl_extended_fab_elevation = 0x7f07019e; // dimension
    public static final int mtrl_extended_fab_end_padding = 0x7f07019f; // dimension
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0701a0; // dimension
    public static final int mtrl_extended_fab_icon_size = 0x7f0701a1; // dimension
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0701a2; // dimension
    public static final int mtrl_extended_fab_min_height = 0x7f0701a3; // dimension
    public static final int mtrl_extended_fab_min_width = 0x7f0701a4; // dimension
    public static final int mtrl_extended_fab_start_padding = 0x7f0701a5; // dimension
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f0701a6; // dimension
    public static final int mtrl_extended_fab_top_padding = 0x7f0701a7; // dimension
    public static final int mtrl_extended_fab_translation_z_base = 0x7f0701a8; // dimension
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0701a9; // dimension
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0701aa; // dimension
    public static final int mtrl_fab_elevation = 0x7f0701ab; // dimension
    public static final int mtrl_fab_min_touch_target = 0x7f0701ac; // dimension
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0701ad; // dimension
    public static final int mtrl_fab_translation_z_pressed = 0x7f0701ae; // dimension
    /**
     * The high and low ripple entries are two blocks of four, 0x7f0701af to 0x7f0701b2 and
     * 0x7f0701b4 to 0x7f0701b7. mtrl_large_touch_target, at 0x7f0701b3, sits between them. Each
     * state (default, focused, hovered, pressed) therefore has two ids, one per block.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f0701af; // dimension
    public static final int mtrl_high_ripple_focused_alpha = 0x7f0701b0; // dimension
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0701b1; // dimension
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0701b2; // dimension
    public static final int mtrl_large_touch_target = 0x7f0701b3; // dimension
    public static final int mtrl_low_ripple_default_alpha = 0x7f0701b4; // dimension
    public static final int mtrl_low_ripple_focused_alpha = 0x7f0701b5; // dimension
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f0701b6; // dimension
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f0701b7; // dimension
    public static final int mtrl_min_touch_target_size = 0x7f0701b8; // dimension
    public static final int mtrl_navigation_elevation = 0x7f0701b9; // dimension
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0701ba; // dimension
    public static final int mtrl_navigation_item_icon_padding = 0x7f0701bb; // dimension
    public static final int mtrl_navigation_item_icon_size = 0x7f0701bc; // dimension
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0701bd; // dimension
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0701be; // dimension
    public static final int mtrl_shape_corner_size_large_component = 0x7f0701bf; // dimension
    public static final int mtrl_shape_corner_size_medium_component = 0x7f0701c0; // dimension
    public static final int mtrl_shape_corner_size_small_component = 0x7f0701c1; // dimension
    public static final int mtrl_slider_halo_radius = 0x7f0701c2; // dimension
    public static final int mtrl_slider_label_padding = 0x7f0701c3; // dimension
    public static final int mtrl_slider_label_radius = 0x7f0701c4; // dimension
    public static final int mtrl_slider_label_square_side = 0x7f0701c5; // dimension
    public static final int mtrl_slider_thumb_elevation = 0x7f0701c6; // dimension
    public static final int mtrl_slider_thumb_radius = 0x7f0701c7; // dimension
    public static final int mtrl_slider_track_height = 0x7f0701c8; // dimension
    public static final int mtrl_slider_track_side_padding = 0x7f0701c9; // dimension
    public static final int mtrl_slider_track_top = 0x7f0701ca; // dimension
    public static final int mtrl_slider_widget_height = 0x7f0701cb; // dimension
    /**
     * The mtrl_snackbar_ entries occupy 0x7f0701cc to 0x7f0701cf. These are separate from the
     * design_snackbar_ ids above even where the suffixes match.
     */
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0701cc; // dimension
    public static final int mtrl_snackbar_background_corner_radius = 0x7f0701cd; // dimension
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0701ce; // dimension
    public static final int mtrl_snackbar_margin = 0x7f0701cf; // dimension
    public static final int mtrl_switch_thumb_elevation = 0x7f0701d0; // dimension
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0701d1; // dimension
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0701d2; // dimension
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0701d3; // dimension
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f0701d4; // dimension
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0701d5; // dimension
    public static final int mtrl_textinput_counter_margin_start = 0x7f0701d6; // dimension
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f0701d7; // dimension
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0701d8; // dimension
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f0701d9; // dimension
    public static final int mtrl_toolbar_default_height = 0x7f0701da; // dimension
    public static final int mtrl_tooltip_arrowSize = 0x7f0701db; // dimension
    public static final int mtrl_tooltip_cornerSize = 0x7f0701dc; // dimension
    public static final int mtrl_tooltip_minHeight = 0x7f0701dd; // dimension
    public static final int mtrl_tooltip_minWidth = 0x7f0701de; // dimension
    public static final int mtrl_tooltip_padding = 0x7f0701df; // dimension
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f0701e0; // dimension
    /**
     * The notification_ entries continue straight on from the last mtrl_ id. 0x7f0701e1 to
     * 0x7f0701ef gives 0x1ef - 0x1e1 + 1 = 15 ids on 15 lines. They are distinct from
     * compat_notification_large_icon_max_height and _width at 0x7f070091 and 0x7f070092.
     */
    public static final int notification_action_icon_size = 0x7f0701e1; // dimension
    public static final int notification_action_text_size = 0x7f0701e2; // dimension
    public static final int notification_big_circle_margin = 0x7f0701e3; // dimension
    public static final int notification_content_margin_start = 0x7f0701e4; // dimension
    public static final int notification_large_icon_height = 0x7f0701e5; // dimension
    public static final int notification_large_icon_width = 0x7f0701e6; // dimension
    public static final int notification_main_column_padding_top = 0x7f0701e7; // dimension
    public static final int notification_media_narrow_margin = 0x7f0701e8; // dimension
    public static final int notification_right_icon_size = 0x7f0701e9; // dimension
    public static final int notification_right_side_padding_top = 0x7f0701ea; // dimension
    public static final int notification_small_icon_background_padding = 0x7f0701eb; // dimension
    public static final int notification_small_icon_size_as_large = 0x7f0701ec; // dimension
    public static final int notification_subtext_size = 0x7f0701ed; // dimension
    public static final int notification_top_pad = 0x7f0701ee; // dimension
    public static final int notification_top_pad_large_text = 0x7f0701ef; // dimension
    /**
     * The subtitle_ entries are four consecutive ids, 0x7f0701fc through 0x7f0701ff.
     */
    public static final int subtitle_corner_radius = 0x7f0701fc; // dimension
    public static final int subtitle_outline_width = 0x7f0701fd; // dimension
    public static final int subtitle_shadow_offset = 0x7f0701fe; // dimension
    public static final int subtitle_shadow_radius = 0x7f0701ff; // dimension
    /**
     * A single entry at 0x7f070209, declared and typed like every other field. It is also inlined
     * into callers like the rest.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070209; // dimension
    /**
     * The tooltip_ entries close the class with eight consecutive ids, 0x7f07020e to 0x7f070215.
     * The last, 0x7f070215, is 2131165184 + 533 = 2131165717 in decimal, the largest value here
     * and still well inside the positive int range. These are separate from the mtrl_tooltip_ ids
     * at 0x7f0701db to 0x7f0701df.
     */
    public static final int tooltip_corner_radius = 0x7f07020e; // dimension
    public static final int tooltip_horizontal_padding = 0x7f07020f; // dimension
    public static final int tooltip_margin = 0x7f070210; // dimension
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070211; // dimension
    public static final int tooltip_precise_anchor_threshold = 0x7f070212; // dimension
    public static final int tooltip_vertical_padding = 0x7f070213; // dimension
    public static final int tooltip_y_offset_non_touch = 0x7f070214; // dimension
    public static final int tooltip_y_offset_touch = 0x7f070215; // dimension

    /**
     * A private no-argument constructor stops the compiler from adding a public default one. No
     * code in the class calls it, so the class is never instantiated and its fields are only
     * reached statically.
     */
    private R$dimen() {}
}
