/*
 * Holds 549 named int constants, each an identifier for a dimension entry in the app's resources,
 * from 2131165184 at the top to 2131165741 at the bottom. A value is meant to be resolved through
 * a resource lookup such as Resources.getDimensionPixelSize, not used as a size: even the
 * smallest, 2131165184, is far beyond any pixel or text measure. Entries are listed in character
 * order of their names, and their values rise by one per entry, with a single jump near the end.
 * The class keeps no state and needs no call order; it cannot be instantiated and offers only
 * compile-time constants.
 */
package com.sellelor.uc;

/**
 * Declared final with only public static final int fields, so there is nothing to override or set
 * up. Each field is a constant variable that javac copies into every class that reads it. A
 * changed value here therefore reaches those classes only once they are recompiled.
 */
public final class R$dimen {
    /**
     * First and lowest id. Every value down to subtitle_shadow_radius equals 2131165184 plus the
     * entry's zero-based position. For example, abc_action_bar_content_inset_material has 32
     * entries before it, giving 2131165184 + 32 = 2131165216.
     */
    public static final int ActionBarHeight = 2131165184;
    public static final int BaseWaveViewHeight = 2131165185;
    public static final int BasicTextSize = 2131165186;
    public static final int ButtonTextSize = 2131165187;
    public static final int ChatFooterBarHeight = 2131165188;
    public static final int ChatLargeTextSize = 2131165189;
    public static final int ChatMiddleTextSize = 2131165190;
    public static final int ChatSmallTextSize = 2131165191;
    public static final int CommonDotsHeight = 2131165192;
    public static final int CommonMediaHeight = 2131165193;
    public static final int CommonMediaWidth = 2131165194;
    public static final int CommonRemarkHeight = 2131165195;
    public static final int CustomViewMargin = 2131165196;
    public static final int DialogHeight = 2131165197;
    public static final int DialogWidth = 2131165198;
    public static final int DropDownItemHeight = 2131165199;
    /**
     * LargeTextSize precedes LargerTextSize because the names are compared character by character
     * and 'T' sorts before 'r'. Their ids, 2131165200 and 2131165201, follow that order and not
     * any notion of which size is larger.
     */
    public static final int LargeTextSize = 2131165200;
    public static final int LargerTextSize = 2131165201;
    public static final int MinMediaHeight = 2131165202;
    public static final int MinMediaWidth = 2131165203;
    public static final int OaLargeTextSize = 2131165204;
    public static final int SelectBarHeight = 2131165205;
    public static final int SmallTextSize = 2131165206;
    public static final int SmallerTextSize = 2131165207;
    public static final int SmallestTextSize = 2131165208;
    public static final int TitleTextSize = 2131165209;
    public static final int XLargeTextSize = 2131165210;
    public static final int XSmallestTextSize = 2131165211;
    public static final int XXLargeTextSize = 2131165212;
    public static final int XXSmallestTextSize = 2131165213;
    public static final int XXXLargeTextSize = 2131165214;
    public static final int XXXXXLargeTextSize = 2131165215;
    /**
     * Lowercase names begin here, after every capitalised one. The ordering compares character
     * codes, and every uppercase letter sorts before every lowercase one.
     */
    public static final int abc_action_bar_content_inset_material = 2131165216;
    public static final int abc_action_bar_content_inset_with_nav = 2131165217;
    public static final int abc_action_bar_default_height_material = 2131165218;
    public static final int abc_action_bar_default_padding_end_material = 2131165219;
    public static final int abc_action_bar_default_padding_start_material = 2131165220;
    public static final int abc_action_bar_elevation_material = 2131165221;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165222;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165223;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165224;
    public static final int abc_action_bar_stacked_max_height = 2131165225;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165226;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165227;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165228;
    public static final int abc_action_button_min_height_material = 2131165229;
    public static final int abc_action_button_min_width_material = 2131165230;
    public static final int abc_action_button_min_width_overflow_material = 2131165231;
    public static final int abc_alert_dialog_button_bar_height = 2131165232;
    public static final int abc_alert_dialog_button_dimen = 2131165233;
    public static final int abc_button_inset_horizontal_material = 2131165234;
    public static final int abc_button_inset_vertical_material = 2131165235;
    public static final int abc_button_padding_horizontal_material = 2131165236;
    public static final int abc_button_padding_vertical_material = 2131165237;
    public static final int abc_cascading_menus_min_smallest_width = 2131165238;
    public static final int abc_config_prefDialogWidth = 2131165239;
    public static final int abc_control_corner_material = 2131165240;
    public static final int abc_control_inset_material = 2131165241;
    public static final int abc_control_padding_material = 2131165242;
    public static final int abc_dialog_corner_radius_material = 2131165243;
    public static final int abc_dialog_fixed_height_major = 2131165244;
    public static final int abc_dialog_fixed_height_minor = 2131165245;
    public static final int abc_dialog_fixed_width_major = 2131165246;
    public static final int abc_dialog_fixed_width_minor = 2131165247;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165248;
    public static final int abc_dialog_list_padding_top_no_title = 2131165249;
    public static final int abc_dialog_min_width_major = 2131165250;
    public static final int abc_dialog_min_width_minor = 2131165251;
    public static final int abc_dialog_padding_material = 2131165252;
    public static final int abc_dialog_padding_top_material = 2131165253;
    public static final int abc_dialog_title_divider_material = 2131165254;
    /**
     * The id is the same kind of int whatever the entry stores. Nothing in this table records a
     * unit, or whether an entry like this one holds a fraction rather than a length. The lookup a
     * caller picks must match the resource itself, not this constant.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165255;
    public static final int abc_disabled_alpha_material_light = 2131165256;
    public static final int abc_dropdownitem_icon_width = 2131165257;
    public static final int abc_dropdownitem_text_padding_left = 2131165258;
    public static final int abc_dropdownitem_text_padding_right = 2131165259;
    public static final int abc_edit_text_inset_bottom_material = 2131165260;
    public static final int abc_edit_text_inset_horizontal_material = 2131165261;
    public static final int abc_edit_text_inset_top_material = 2131165262;
    public static final int abc_floating_window_z = 2131165263;
    public static final int abc_list_item_height_large_material = 2131165264;
    public static final int abc_list_item_height_material = 2131165265;
    public static final int abc_list_item_height_small_material = 2131165266;
    public static final int abc_list_item_padding_horizontal_material = 2131165267;
    public static final int abc_panel_menu_list_width = 2131165268;
    public static final int abc_progress_bar_height_material = 2131165269;
    public static final int abc_search_view_preferred_height = 2131165270;
    public static final int abc_search_view_preferred_width = 2131165271;
    public static final int abc_seekbar_track_background_height_material = 2131165272;
    public static final int abc_seekbar_track_progress_height_material = 2131165273;
    public static final int abc_select_dialog_padding_start_material = 2131165274;
    public static final int abc_switch_padding = 2131165275;
    public static final int abc_text_size_body_1_material = 2131165276;
    public static final int abc_text_size_body_2_material = 2131165277;
    public static final int abc_text_size_button_material = 2131165278;
    public static final int abc_text_size_caption_material = 2131165279;
    public static final int abc_text_size_display_1_material = 2131165280;
    public static final int abc_text_size_display_2_material = 2131165281;
    public static final int abc_text_size_display_3_material = 2131165282;
    public static final int abc_text_size_display_4_material = 2131165283;
    public static final int abc_text_size_headline_material = 2131165284;
    public static final int abc_text_size_large_material = 2131165285;
    public static final int abc_text_size_medium_material = 2131165286;
    public static final int abc_text_size_menu_header_material = 2131165287;
    public static final int abc_text_size_menu_material = 2131165288;
    public static final int abc_text_size_small_material = 2131165289;
    public static final int abc_text_size_subhead_material = 2131165290;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165291;
    public static final int abc_text_size_title_material = 2131165292;
    public static final int abc_text_size_title_material_toolbar = 2131165293;
    public static final int action_bar_size = 2131165294;
    /**
     * activity_horizontal_margin (2131165295) and gnet_activity_horizontal_margin (2131165396) are
     * separate ids. Resolving one never yields the other's entry, even though the names differ
     * only by a prefix.
     */
    public static final int activity_horizontal_margin = 2131165295;
    public static final int activity_vertical_margin = 2131165296;
    public static final int appcompat_dialog_background_inset = 2131165297;
    public static final int bl_largertextsize = 2131165298;
    /**
     * Several bl_ names mirror gnet_ names further down, yet each carries its own id:
     * bl_margin_huge is 2131165299 and gnet_margin_huge is 2131165432. A caller must pick the
     * prefix whose resource it actually means.
     */
    public static final int bl_margin_huge = 2131165299;
    public static final int bl_margin_large = 2131165300;
    public static final int bl_margin_medium = 2131165301;
    public static final int bl_margin_normal = 2131165302;
    public static final int bl_margin_small = 2131165303;
    public static final int bl_text_size_button = 2131165304;
    public static final int bl_text_size_date_number = 2131165305;
    public static final int bl_text_size_func_title = 2131165306;
    public static final int bl_text_size_input = 2131165307;
    public static final int bl_text_size_list = 2131165308;
    public static final int bl_text_size_main = 2131165309;
    public static final int bl_text_size_menu_title = 2131165310;
    public static final int bl_text_size_nav = 2131165311;
    public static final int bl_text_size_title = 2131165312;
    public static final int cardview_compat_inset_shadow = 2131165313;
    public static final int cardview_default_elevation = 2131165314;
    public static final int cardview_default_radius = 2131165315;
    public static final int chat_common_left_margin = 2131165316;
    public static final int chat_receive_margin_left = 2131165317;
    public static final int chat_receive_split_bottom_height = 2131165318;
    public static final int chat_receive_split_height = 2131165319;
    public static final int chat_receive_split_top_height = 2131165320;
    public static final int chat_send_margin_right = 2131165321;
    public static final int chat_send_split_bottom_height = 2131165322;
    public static final int chat_send_split_top_height = 2131165323;
    public static final int compat_button_inset_horizontal_material = 2131165324;
    public static final int compat_button_inset_vertical_material = 2131165325;
    public static final int compat_button_padding_horizontal_material = 2131165326;
    public static final int compat_button_padding_vertical_material = 2131165327;
    public static final int compat_control_corner_material = 2131165328;
    public static final int compat_notification_large_icon_max_height = 2131165329;
    public static final int compat_notification_large_icon_max_width = 2131165330;
    public static final int def_height = 2131165331;
    public static final int default_dimension = 2131165332;
    public static final int design_appbar_elevation = 2131165333;
    public static final int design_bottom_navigation_active_item_max_width = 2131165334;
    public static final int design_bottom_navigation_active_item_min_width = 2131165335;
    public static final int design_bottom_navigation_active_text_size = 2131165336;
    public static final int design_bottom_navigation_elevation = 2131165337;
    public static final int design_bottom_navigation_height = 2131165338;
    public static final int design_bottom_navigation_icon_size = 2131165339;
    public static final int design_bottom_navigation_item_max_width = 2131165340;
    public static final int design_bottom_navigation_item_min_width = 2131165341;
    public static final int design_bottom_navigation_margin = 2131165342;
    public static final int design_bottom_navigation_shadow_height = 2131165343;
    public static final int design_bottom_navigation_text_size = 2131165344;
    public static final int design_bottom_sheet_elevation = 2131165345;
    public static final int design_bottom_sheet_modal_elevation = 2131165346;
    public static final int design_bottom_sheet_peek_height_min = 2131165347;
    public static final int design_fab_border_width = 2131165348;
    public static final int design_fab_elevation = 2131165349;
    public static final int design_fab_image_size = 2131165350;
    public static final int design_fab_size_mini = 2131165351;
    public static final int design_fab_size_normal = 2131165352;
    public static final int design_fab_translation_z_hovered_focused = 2131165353;
    public static final int design_fab_translation_z_pressed = 2131165354;
    public static final int design_navigation_elevation = 2131165355;
    public static final int design_navigation_icon_padding = 2131165356;
    public static final int design_navigation_icon_size = 2131165357;
    public static final int design_navigation_item_horizontal_padding = 2131165358;
    public static final int design_navigation_item_icon_padding = 2131165359;
    public static final int design_navigation_max_width = 2131165360;
    public static final int design_navigation_padding_bottom = 2131165361;
    public static final int design_navigation_separator_vertical_padding = 2131165362;
    public static final int design_snackbar_action_inline_max_width = 2131165363;
    public static final int design_snackbar_action_text_color_alpha = 2131165364;
    public static final int design_snackbar_background_corner_radius = 2131165365;
    public static final int design_snackbar_elevation = 2131165366;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165367;
    public static final int design_snackbar_max_width = 2131165368;
    public static final int design_snackbar_min_width = 2131165369;
    public static final int design_snackbar_padding_horizontal = 2131165370;
    public static final int design_snackbar_padding_vertical = 2131165371;
    public static final int design_snackbar_padding_vertical_2lines = 2131165372;
    public static final int design_snackbar_text_size = 2131165373;
    public static final int design_tab_max_width = 2131165374;
    public static final int design_tab_scrollable_min_width = 2131165375;
    public static final int design_tab_text_size = 2131165376;
    public static final int design_tab_text_size_2line = 2131165377;
    public static final int design_textinput_caption_translate_y = 2131165378;
    /**
     * disabled_alpha_material_dark is 2131165379, a different id from
     * abc_disabled_alpha_material_dark at 2131165255, so the two names cannot be swapped without
     * changing which entry is read.
     */
    public static final int disabled_alpha_material_dark = 2131165379;
    public static final int disabled_alpha_material_light = 2131165380;
    public static final int dividerHeight = 2131165381;
    /**
     * The digits in dp_10, dp_4, dp_40 and dp_72 are part of the name only; dp_10 is 2131165382.
     * They appear in the order 10, 4, 40, 72 because names compare as text, where "1" sorts before
     * "4" and "4" before "40".
     */
    public static final int dp_10 = 2131165382;
    public static final int dp_4 = 2131165383;
    public static final int dp_40 = 2131165384;
    public static final int dp_72 = 2131165385;
    /**
     * emojiIconSize (2131165386) and gnet_emojiIconSize (2131165424) are distinct ids, as are
     * emojiPanelIconSize and gnet_emojiPanelIconSize.
     */
    public static final int emojiIconSize = 2131165386;
    public static final int emojiPanelIconSize = 2131165387;
    public static final int fastscroll_default_thickness = 2131165388;
    public static final int fastscroll_margin = 2131165389;
    public static final int fastscroll_minimum_range = 2131165390;
    /**
     * gent_ and gnet_ are different prefixes and sort apart. gent_status_bar_height is 2131165391
     * while gnet_status_bar_height is 2131165441, so the two are not interchangeable.
     */
    public static final int gent_status_bar_height = 2131165391;
    public static final int gent_title_bar_height = 2131165392;
    public static final int gent_title_bar_title_text = 2131165393;
    /**
     * gnet_ChatFooterBarHeight sorts ahead of gnet_activity_horizontal_margin because 'C' comes
     * before 'a' in character order. Its id, 2131165394, is unrelated to ChatFooterBarHeight at
     * 2131165188.
     */
    public static final int gnet_ChatFooterBarHeight = 2131165394;
    public static final int gnet_ChattingContentMinHeight = 2131165395;
    public static final int gnet_activity_horizontal_margin = 2131165396;
    public static final int gnet_activity_vertical_margin = 2131165397;
    public static final int gnet_app_margin = 2131165398;
    public static final int gnet_calendat_height = 2131165399;
    public static final int gnet_chat_receive_margin_left = 2131165400;
    public static final int gnet_chat_receive_split_bottom_height = 2131165401;
    public static final int gnet_chat_receive_split_height = 2131165402;
    public static final int gnet_chat_receive_split_top_height = 2131165403;
    public static final int gnet_chat_send_margin_right = 2131165404;
    public static final int gnet_chat_send_split_bottom_height = 2131165405;
    public static final int gnet_chat_send_split_height = 2131165406;
    public static final int gnet_chat_send_split_top_height = 2131165407;
    public static final int gnet_circle_border_width_default = 2131165408;
    /**
     * The digit groups after gnet_comm_level_ order as text, so 001, 005, 01, 015 and 02 follow
     * one another. The ids rise by one along that order, from 2131165409 to 2131165419, and say
     * nothing about any magnitude the resources hold.
     */
    public static final int gnet_comm_level_001 = 2131165409;
    public static final int gnet_comm_level_005 = 2131165410;
    public static final int gnet_comm_level_01 = 2131165411;
    public static final int gnet_comm_level_015 = 2131165412;
    public static final int gnet_comm_level_02 = 2131165413;
    public static final int gnet_comm_level_025 = 2131165414;
    public static final int gnet_comm_level_03 = 2131165415;
    public static final int gnet_comm_level_035 = 2131165416;
    public static final int gnet_comm_level_04 = 2131165417;
    public static final int gnet_comm_level_045 = 2131165418;
    public static final int gnet_comm_level_05 = 2131165419;
    public static final int gnet_dialog_border_radius = 2131165420;
    public static final int gnet_dialog_border_radius_big = 2131165421;
    public static final int gnet_edittext_height = 2131165422;
    public static final int gnet_edittext_padding = 2131165423;
    public static final int gnet_emojiIconSize = 2131165424;
    public static final int gnet_emojiPanelIconSize = 2131165425;
    public static final int gnet_gap_height = 2131165426;
    public static final int gnet_height_app_bar = 2131165427;
    public static final int gnet_height_search_view = 2131165428;
    public static final int gnet_item_height = 2131165429;
    public static final int gnet_largertextsize = 2131165430;
    public static final int gnet_margin_2_top = 2131165431;
    public static final int gnet_margin_huge = 2131165432;
    public static final int gnet_margin_large = 2131165433;
    public static final int gnet_margin_medium = 2131165434;
    public static final int gnet_margin_normal = 2131165435;
    public static final int gnet_margin_small = 2131165436;
    public static final int gnet_navigation_drawer_width = 2131165437;
    public static final int gnet_padding_button = 2131165438;
    public static final int gnet_shadow_cornerRadius = 2131165439;
    public static final int gnet_shadow_limit = 2131165440;
    public static final int gnet_status_bar_height = 2131165441;
    public static final int gnet_text_size_button = 2131165442;
    public static final int gnet_text_size_count_number = 2131165443;
    public static final int gnet_text_size_date_number = 2131165444;
    public static final int gnet_text_size_func_title = 2131165445;
    public static final int gnet_text_size_input = 2131165446;
    public static final int gnet_text_size_list = 2131165447;
    public static final int gnet_text_size_list_btn = 2131165448;
    public static final int gnet_text_size_main = 2131165449;
    public static final int gnet_text_size_menu_title = 2131165450;
    public static final int gnet_text_size_nav = 2131165451;
    public static final int gnet_text_size_title = 2131165452;
    public static final int gnet_tip_border_radius = 2131165453;
    public static final int gnet_user_list_img_size = 2131165454;
    public static final int gnet_user_list_item_height = 2131165455;
    public static final int gnet_user_list_padding = 2131165456;
    /**
     * gsdk_control_DialogWidth (2131165457) is a different id from DialogWidth (2131165198).
     * Within the gsdk_control_ names the uppercase 'D' still sorts before every lowercase letter,
     * so it leads the group.
     */
    public static final int gsdk_control_DialogWidth = 2131165457;
    public static final int gsdk_control_app_margin = 2131165458;
    public static final int gsdk_control_common_margin_20 = 2131165459;
    public static final int gsdk_control_dial_key_font = 2131165460;
    public static final int gsdk_control_dialog_border_radius = 2131165461;
    public static final int gsdk_control_dialog_border_radius_big = 2131165462;
    public static final int gsdk_control_font_large = 2131165463;
    public static final int gsdk_control_font_larger = 2131165464;
    public static final int gsdk_control_font_middle = 2131165465;
    public static final int gsdk_control_font_small = 2131165466;
    public static final int gsdk_control_font_smaller = 2131165467;
    public static final int gsdk_control_item_height = 2131165468;
    public static final int gsdk_control_navigation_bar_height = 2131165469;
    public static final int gsdk_control_padding_button = 2131165470;
    public static final int gsdk_control_seekbar_progress_height = 2131165471;
    public static final int gsdk_control_setting_button_margin_bottom = 2131165472;
    public static final int gsdk_control_setting_button_padding = 2131165473;
    public static final int gsdk_control_setting_cell_height = 2131165474;
    public static final int gsdk_control_setting_padding_top = 2131165475;
    public static final int gsdk_control_user_list_padding = 2131165476;
    public static final int header_background_shadow_height = 2131165477;
    public static final int header_footer_left_right_padding = 2131165478;
    public static final int header_footer_top_bottom_padding = 2131165479;
    public static final int highlight_alpha_material_colored = 2131165480;
    public static final int highlight_alpha_material_dark = 2131165481;
    public static final int highlight_alpha_material_light = 2131165482;
    public static final int hint_alpha_material_dark = 2131165483;
    public static final int hint_alpha_material_light = 2131165484;
    public static final int hint_pressed_alpha_material_dark = 2131165485;
    public static final int hint_pressed_alpha_material_light = 2131165486;
    public static final int indicator_corner_radius = 2131165487;
    public static final int indicator_internal_padding = 2131165488;
    public static final int indicator_right_padding = 2131165489;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165490;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165491;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165492;
    /**
     * log_comm_level_03 is 2131165493, not the same id as gnet_comm_level_03 at 2131165415.
     * Sharing a suffix gives the two entries no link.
     */
    public static final int log_comm_level_03 = 2131165493;
    public static final int material_emphasis_disabled = 2131165494;
    public static final int material_emphasis_high_type = 2131165495;
    public static final int material_emphasis_medium = 2131165496;
    public static final int material_text_view_test_line_height = 2131165497;
    public static final int material_text_view_test_line_height_override = 2131165498;
    /**
     * max_panel_height comes before min_keyboard_height and min_panel_height only by spelling. The
     * ids carry no relation between a maximum and a minimum, so any such requirement can only be
     * checked on the resolved sizes.
     */
    public static final int max_panel_height = 2131165499;
    public static final int min_keyboard_height = 2131165500;
    public static final int min_panel_height = 2131165501;
    /**
     * The mtrl_ block is the longest run sharing one prefix: 163 entries from 2131165502 to
     * 2131165664. Its internal order is purely textual, for example the btn_ names before
     * calendar_.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165502;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165503;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165504;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165505;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131165506;
    public static final int mtrl_badge_horizontal_edge_offset = 2131165507;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131165508;
    public static final int mtrl_badge_radius = 2131165509;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165510;
    public static final int mtrl_badge_text_size = 2131165511;
    public static final int mtrl_badge_with_text_radius = 2131165512;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165513;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165514;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165515;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165516;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165517;
    public static final int mtrl_bottomappbar_height = 2131165518;
    public static final int mtrl_btn_corner_radius = 2131165519;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165520;
    public static final int mtrl_btn_disabled_elevation = 2131165521;
    public static final int mtrl_btn_disabled_z = 2131165522;
    public static final int mtrl_btn_elevation = 2131165523;
    public static final int mtrl_btn_focused_z = 2131165524;
    public static final int mtrl_btn_hovered_z = 2131165525;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165526;
    public static final int mtrl_btn_icon_padding = 2131165527;
    public static final int mtrl_btn_inset = 2131165528;
    public static final int mtrl_btn_letter_spacing = 2131165529;
    public static final int mtrl_btn_padding_bottom = 2131165530;
    public static final int mtrl_btn_padding_left = 2131165531;
    public static final int mtrl_btn_padding_right = 2131165532;
    public static final int mtrl_btn_padding_top = 2131165533;
    public static final int mtrl_btn_pressed_z = 2131165534;
    public static final int mtrl_btn_stroke_size = 2131165535;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165536;
    public static final int mtrl_btn_text_btn_padding_left = 2131165537;
    public static final int mtrl_btn_text_btn_padding_right = 2131165538;
    public static final int mtrl_btn_text_size = 2131165539;
    public static final int mtrl_btn_z = 2131165540;
    public static final int mtrl_calendar_action_height = 2131165541;
    public static final int mtrl_calendar_action_padding = 2131165542;
    public static final int mtrl_calendar_bottom_padding = 2131165543;
    public static final int mtrl_calendar_content_padding = 2131165544;
    public static final int mtrl_calendar_day_corner = 2131165545;
    public static final int mtrl_calendar_day_height = 2131165546;
    public static final int mtrl_calendar_day_horizontal_padding = 2131165547;
    public static final int mtrl_calendar_day_today_stroke = 2131165548;
    public static final int mtrl_calendar_day_vertical_padding = 2131165549;
    public static final int mtrl_calendar_day_width = 2131165550;
    public static final int mtrl_calendar_days_of_week_height = 2131165551;
    public static final int mtrl_calendar_dialog_background_inset = 2131165552;
    public static final int mtrl_calendar_header_content_padding = 2131165553;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165554;
    public static final int mtrl_calendar_header_divider_thickness = 2131165555;
    public static final int mtrl_calendar_header_height = 2131165556;
    public static final int mtrl_calendar_header_height_fullscreen = 2131165557;
    public static final int mtrl_calendar_header_selection_line_height = 2131165558;
    public static final int mtrl_calendar_header_text_padding = 2131165559;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165560;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131165561;
    public static final int mtrl_calendar_landscape_header_width = 2131165562;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165563;
    public static final int mtrl_calendar_month_horizontal_padding = 2131165564;
    public static final int mtrl_calendar_month_vertical_padding = 2131165565;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131165566;
    public static final int mtrl_calendar_navigation_height = 2131165567;
    public static final int mtrl_calendar_navigation_top_padding = 2131165568;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165569;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165570;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165571;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165572;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165573;
    public static final int mtrl_calendar_text_input_padding_top = 2131165574;
    public static final int mtrl_calendar_title_baseline_to_top = 2131165575;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165576;
    public static final int mtrl_calendar_year_corner = 2131165577;
    public static final int mtrl_calendar_year_height = 2131165578;
    public static final int mtrl_calendar_year_horizontal_padding = 2131165579;
    public static final int mtrl_calendar_year_vertical_padding = 2131165580;
    public static final int mtrl_calendar_year_width = 2131165581;
    public static final int mtrl_card_checked_icon_margin = 2131165582;
    public static final int mtrl_card_checked_icon_size = 2131165583;
    public static final int mtrl_card_corner_radius = 2131165584;
    public static final int mtrl_card_dragged_z = 2131165585;
    public static final int mtrl_card_elevation = 2131165586;
    public static final int mtrl_card_spacing = 2131165587;
    public static final int mtrl_chip_pressed_translation_z = 2131165588;
    public static final int mtrl_chip_text_size = 2131165589;
    public static final int mtrl_edittext_rectangle_top_offset = 2131165590;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165591;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165592;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165593;
    public static final int mtrl_extended_fab_bottom_padding = 2131165594;
    public static final int mtrl_extended_fab_corner_radius = 2131165595;
    public static final int mtrl_extended_fab_disabled_elevation = 2131165596;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131165597;
    public static final int mtrl_extended_fab_elevation = 2131165598;
    public static final int mtrl_extended_fab_end_padding = 2131165599;
    public static final int mtrl_extended_fab_end_padding_icon = 2131165600;
    public static final int mtrl_extended_fab_icon_size = 2131165601;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131165602;
    public static final int mtrl_extended_fab_min_height = 2131165603;
    public static final int mtrl_extended_fab_min_width = 2131165604;
    public static final int mtrl_extended_fab_start_padding = 2131165605;
    public static final int mtrl_extended_fab_start_padding_icon = 2131165606;
    public static final int mtrl_extended_fab_top_padding = 2131165607;
    public static final int mtrl_extended_fab_translation_z_base = 2131165608;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165609;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131165610;
    public static final int mtrl_fab_elevation = 2131165611;
    public static final int mtrl_fab_min_touch_target = 2131165612;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165613;
    public static final int mtrl_fab_translation_z_pressed = 2131165614;
    public static final int mtrl_high_ripple_default_alpha = 2131165615;
    public static final int mtrl_high_ripple_focused_alpha = 2131165616;
    public static final int mtrl_high_ripple_hovered_alpha = 2131165617;
    public static final int mtrl_high_ripple_pressed_alpha = 2131165618;
    public static final int mtrl_large_touch_target = 2131165619;
    public static final int mtrl_low_ripple_default_alpha = 2131165620;
    public static final int mtrl_low_ripple_focused_alpha = 2131165621;
    public static final int mtrl_low_ripple_hovered_alpha = 2131165622;
    public static final int mtrl_low_ripple_pressed_alpha = 2131165623;
    public static final int mtrl_min_touch_target_size = 2131165624;
    public static final int mtrl_navigation_elevation = 2131165625;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165626;
    public static final int mtrl_navigation_item_icon_padding = 2131165627;
    public static final int mtrl_navigation_item_icon_size = 2131165628;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165629;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165630;
    public static final int mtrl_shape_corner_size_large_component = 2131165631;
    public static final int mtrl_shape_corner_size_medium_component = 2131165632;
    public static final int mtrl_shape_corner_size_small_component = 2131165633;
    public static final int mtrl_slider_halo_radius = 2131165634;
    public static final int mtrl_slider_label_padding = 2131165635;
    public static final int mtrl_slider_label_radius = 2131165636;
    public static final int mtrl_slider_label_square_side = 2131165637;
    public static final int mtrl_slider_thumb_elevation = 2131165638;
    public static final int mtrl_slider_thumb_radius = 2131165639;
    public static final int mtrl_slider_track_height = 2131165640;
    public static final int mtrl_slider_track_side_padding = 2131165641;
    public static final int mtrl_slider_track_top = 2131165642;
    public static final int mtrl_slider_widget_height = 2131165643;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165644;
    public static final int mtrl_snackbar_background_corner_radius = 2131165645;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165646;
    public static final int mtrl_snackbar_margin = 2131165647;
    public static final int mtrl_switch_thumb_elevation = 2131165648;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165649;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165650;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165651;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165652;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165653;
    public static final int mtrl_textinput_counter_margin_start = 2131165654;
    public static final int mtrl_textinput_end_icon_margin_start = 2131165655;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165656;
    public static final int mtrl_textinput_start_icon_margin_end = 2131165657;
    public static final int mtrl_toolbar_default_height = 2131165658;
    public static final int mtrl_tooltip_arrowSize = 2131165659;
    public static final int mtrl_tooltip_cornerSize = 2131165660;
    public static final int mtrl_tooltip_minHeight = 2131165661;
    public static final int mtrl_tooltip_minWidth = 2131165662;
    public static final int mtrl_tooltip_padding = 2131165663;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165664;
    public static final int notification_action_icon_size = 2131165665;
    public static final int notification_action_text_size = 2131165666;
    public static final int notification_big_circle_margin = 2131165667;
    public static final int notification_content_margin_start = 2131165668;
    public static final int notification_large_icon_height = 2131165669;
    public static final int notification_large_icon_width = 2131165670;
    public static final int notification_main_column_padding_top = 2131165671;
    public static final int notification_media_narrow_margin = 2131165672;
    public static final int notification_right_icon_size = 2131165673;
    public static final int notification_right_side_padding_top = 2131165674;
    public static final int notification_small_icon_background_padding = 2131165675;
    public static final int notification_small_icon_size_as_large = 2131165676;
    public static final int notification_subtext_size = 2131165677;
    public static final int notification_top_pad = 2131165678;
    public static final int notification_top_pad_large_text = 2131165679;
    public static final int radio_button_conner_radius = 2131165680;
    public static final int radio_button_stroke_border = 2131165681;
    public static final int res_emoji_horizontal_spacing = 2131165682;
    public static final int res_emoji_vertical_spacing = 2131165683;
    /**
     * skin_dialog_list_padding_bottom_no_buttons is 2131165684, distinct from
     * abc_dialog_list_padding_bottom_no_buttons at 2131165248. The same holds for each skin_ name
     * that repeats an abc_ suffix.
     */
    public static final int skin_dialog_list_padding_bottom_no_buttons = 2131165684;
    public static final int skin_dialog_list_padding_top_no_title = 2131165685;
    public static final int skin_dialog_padding_top = 2131165686;
    public static final int skin_dialog_title_divider = 2131165687;
    public static final int skin_select_dialog_padding_start = 2131165688;
    /**
     * As with dp_, the number in sp_12, sp_14 and sp_16 is not the value; sp_12 is 2131165689, and
     * the three ids are consecutive.
     */
    public static final int sp_12 = 2131165689;
    public static final int sp_14 = 2131165690;
    public static final int sp_16 = 2131165691;
    public static final int subtitle_corner_radius = 2131165692;
    public static final int subtitle_outline_width = 2131165693;
    public static final int subtitle_shadow_offset = 2131165694;
    public static final int subtitle_shadow_radius = 2131165695;
    /**
     * Values jump here from 2131165695 to 2131165705, so no constant holds 2131165696 through
     * 2131165704. From this entry on, each id equals 2131165184 plus its zero-based position plus
     * 9; this one is 2131165184 + 512 + 9 = 2131165705. Arithmetic that assumes a gap-free run
     * gives wrong ids past this point.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131165705;
    public static final int text_large = 2131165706;
    public static final int text_medium = 2131165707;
    public static final int text_small = 2131165708;
    public static final int time_line_item_width = 2131165709;
    public static final int tooltip_corner_radius = 2131165710;
    public static final int tooltip_horizontal_padding = 2131165711;
    public static final int tooltip_margin = 2131165712;
    public static final int tooltip_precise_anchor_extra_offset = 2131165713;
    public static final int tooltip_precise_anchor_threshold = 2131165714;
    public static final int tooltip_vertical_padding = 2131165715;
    public static final int tooltip_y_offset_non_touch = 2131165716;
    public static final int tooltip_y_offset_touch = 2131165717;
    /**
     * The ucrop_ entries run from 2131165718 through 2131165739 in character order. Because of the
     * earlier jump, their values already include the offset of 9.
     */
    public static final int ucrop_default_crop_frame_stoke_width = 2131165718;
    public static final int ucrop_default_crop_grid_stoke_width = 2131165719;
    public static final int ucrop_default_crop_logo_size = 2131165720;
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131165721;
    public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131165722;
    public static final int ucrop_default_crop_rect_min_size = 2131165723;
    public static final int ucrop_height_crop_aspect_ratio_text = 2131165724;
    public static final int ucrop_height_divider_shadow = 2131165725;
    public static final int ucrop_height_horizontal_wheel_progress_line = 2131165726;
    public static final int ucrop_height_wrapper_controls = 2131165727;
    public static final int ucrop_height_wrapper_states = 2131165728;
    public static final int ucrop_margin_horizontal_wheel_progress_line = 2131165729;
    public static final int ucrop_margin_top_controls_text = 2131165730;
    public static final int ucrop_margin_top_widget_text = 2131165731;
    public static final int ucrop_padding_crop_frame = 2131165732;
    public static final int ucrop_progress_size = 2131165733;
    public static final int ucrop_size_dot_scale_text_view = 2131165734;
    public static final int ucrop_size_wrapper_rotate_button = 2131165735;
    public static final int ucrop_text_size_controls_text = 2131165736;
    public static final int ucrop_text_size_widget_text = 2131165737;
    public static final int ucrop_width_horizontal_wheel_progress_line = 2131165738;
    public static final int ucrop_width_middle_wheel_progress_line = 2131165739;
    public static final int video_mask_height = 2131165740;
    /**
     * Last and highest id. With 549 constants plus the nine-value jump, the table spans 558
     * values: 2131165741 − 2131165184 + 1 = 558.
     */
    public static final int video_mask_width = 2131165741;

    /**
     * The only constructor is private and empty, so no outside code can create an instance. Every
     * constant is reached through the class name, as in R$dimen.ActionBarHeight.
     */
    private R$dimen() {
    }
}
