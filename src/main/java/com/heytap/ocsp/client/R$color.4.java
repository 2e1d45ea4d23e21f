/*
 * Holds color resource identifiers as named int constants. The class has no state or behavior:
 * each field is a fixed value that other code can pass wherever a color resource id is expected.
 * The values run upward by exactly one per field, in the order the names sort. The private
 * constructor means the class is only ever used through its static fields.
 */
package com.heytap.ocsp.client;

/**
 * The class is final and has only a private constructor, so it can't be subclassed or
 * instantiated. Callers reach every member statically, for example R$color.transparent.
 */
public final class R$color {
    /**
     * The sequence starts here at 0x7f060c34, and every later field adds one. For example,
     * nx_numeric_keyboard_dark_line_color is 0x7f060c35 and the field after it is 0x7f060c36.
     * Because each field is static final with a literal initializer, it is a compile-time
     * constant. Java copies such values into the classes that use them, so if a value here
     * changes, those callers must be recompiled to see the new number.
     */
    public static final int nx_numeric_keyboard_dark_letter_dark_color = 0x7f060c34;
    public static final int nx_numeric_keyboard_dark_line_color = 0x7f060c35;
    public static final int nx_numeric_keyboard_dark_line_dark_color = 0x7f060c36;
    public static final int nx_numeric_keyboard_dark_number_color = 0x7f060c37;
    public static final int nx_numeric_keyboard_dark_number_dark_color = 0x7f060c38;
    public static final int nx_numeric_keyboard_dark_number_press_color = 0x7f060c39;
    public static final int nx_numeric_keyboard_dark_number_press_dark_color = 0x7f060c3a;
    public static final int nx_numeric_keyboard_dark_word_text_normal_color = 0x7f060c3b;
    public static final int nx_numeric_keyboard_dark_word_text_press_color = 0x7f060c3c;
    public static final int nx_numeric_keyboard_dark_word_text_press_dark_color = 0x7f060c3d;
    /**
     * The ordering is by character code, not by meaning, so plain keyboard names come after all
     * the dark ones. nx_numeric_keyboard_letter_color follows the dark group because the letter
     * 'd' of "dark" sorts before 'l' of "letter". Its value, 0x7f060c3e, is simply the next number
     * after 0x7f060c3d.
     */
    public static final int nx_numeric_keyboard_letter_color = 0x7f060c3e;
    public static final int nx_numeric_keyboard_line_color = 0x7f060c3f;
    public static final int nx_numeric_keyboard_number_color = 0x7f060c40;
    public static final int nx_numeric_keyboard_number_press_color = 0x7f060c41;
    public static final int nx_numeric_keyboard_word_text_normal_color = 0x7f060c42;
    public static final int nx_numeric_keyboard_word_text_press_color = 0x7f060c43;
    public static final int nx_op_btn_colored_raised_text_material_light = 0x7f060c44;
    public static final int nx_op_btn_colored_text_material_dark = 0x7f060c45;
    public static final int nx_op_btn_ripple_material_light = 0x7f060c46;
    public static final int nx_oppo_green = 0x7f060c47;
    public static final int nx_outline_button_background_color = 0x7f060c48;
    public static final int nx_outline_button_line_color = 0x7f060c49;
    public static final int nx_page_indicator_dot_color = 0x7f060c4a;
    public static final int nx_page_indicator_dot_dark_color = 0x7f060c4b;
    public static final int nx_page_indicator_trace_dot_color = 0x7f060c4c;
    public static final int nx_page_indicator_trace_dot_dark_color = 0x7f060c4d;
    public static final int nx_panel_card_background = 0x7f060c4e;
    public static final int nx_panel_card_item_background = 0x7f060c4f;
    public static final int nx_panel_card_item_first_content_color = 0x7f060c50;
    public static final int nx_panel_card_item_second_content_color = 0x7f060c51;
    public static final int nx_panel_collapsible_dialog_view_color = 0x7f060c52;
    public static final int nx_panel_divider_background_color = 0x7f060c53;
    public static final int nx_panel_drag_view_color = 0x7f060c54;
    public static final int nx_panel_drag_view_new_color = 0x7f060c55;
    public static final int nx_panel_layout_tint = 0x7f060c56;
    public static final int nx_panel_layout_tint_dark = 0x7f060c57;
    public static final int nx_panel_navigation_bar_color = 0x7f060c58;
    public static final int nx_panel_ordinary_first_level_content_text_color = 0x7f060c59;
    public static final int nx_panel_ordinary_first_level_content_title_color = 0x7f060c5a;
    public static final int nx_popup_list_selector_color_disable = 0x7f060c5b;
    public static final int nx_popup_list_selector_color_normal = 0x7f060c5c;
    public static final int nx_popup_list_selector_color_pressed = 0x7f060c5d;
    /**
     * The names in this popup list group show how digits and letters sort.
     * nx_popup_list_window_text_color_19_selector comes before
     * nx_popup_list_window_text_color_disabled because the digit '1' sorts before any lowercase
     * letter. Each still takes the next id, 0x7f060c5e and then 0x7f060c5f.
     */
    public static final int nx_popup_list_window_text_color_19_selector = 0x7f060c5e;
    public static final int nx_popup_list_window_text_color_disabled = 0x7f060c5f;
    public static final int nx_popup_list_window_text_color_light = 0x7f060c60;
    public static final int nx_popup_list_window_text_color_normal = 0x7f060c61;
    public static final int nx_popup_list_window_text_color_selector = 0x7f060c62;
    public static final int nx_popup_list_window_text_disable_color = 0x7f060c63;
    public static final int nx_popup_list_window_text_normal_color = 0x7f060c64;
    public static final int nx_popup_list_window_text_pressed_color = 0x7f060c65;
    public static final int nx_preference_category_divider_color = 0x7f060c66;
    public static final int nx_preference_disable_color = 0x7f060c67;
    public static final int nx_preference_divider = 0x7f060c68;
    public static final int nx_preference_red = 0x7f060c69;
    public static final int nx_preference_secondary_text_color = 0x7f060c6a;
    public static final int nx_preference_secondary_text_color_theme = 0x7f060c6b;
    public static final int nx_preference_secondary_text_color_theme2 = 0x7f060c6c;
    public static final int nx_preference_sub_summary_text_color = 0x7f060c6d;
    public static final int nx_preference_summary_enable_color = 0x7f060c6e;
    public static final int nx_preference_title_enable_color = 0x7f060c6f;
    public static final int nx_preference_warning_title_text_color = 0x7f060c70;
    public static final int nx_primary_text_dark = 0x7f060c71;
    public static final int nx_primary_text_disable_only = 0x7f060c72;
    public static final int nx_progress_background = 0x7f060c73;
    public static final int nx_progress_bar_selector = 0x7f060c74;
    public static final int nx_search_cursor_v19_low_color = 0x7f060c75;
    public static final int nx_search_cursor_v21_high_color = 0x7f060c76;
    public static final int nx_search_view_hint_text_color = 0x7f060c77;
    /**
     * Underscores sort before lowercase letters. So nx_search_view_linear_divider (0x7f060c78)
     * comes ahead of nx_searchview_cancel_text_color (0x7f060c79). In the same way, the
     * nx_seek_bar_ names come before the nx_seekbar_ names further down.
     */
    public static final int nx_search_view_linear_divider = 0x7f060c78;
    public static final int nx_searchview_cancel_text_color = 0x7f060c79;
    public static final int nx_security_keyboard_bg_bottom_color = 0x7f060c7a;
    public static final int nx_security_keyboard_bg_bottom_color_dark = 0x7f060c7b;
    public static final int nx_security_keyboard_bg_middle_color = 0x7f060c7c;
    public static final int nx_security_keyboard_bg_middle_color_dark = 0x7f060c7d;
    public static final int nx_security_keyboard_bg_top_color = 0x7f060c7e;
    public static final int nx_security_keyboard_go_label_text_color_normal = 0x7f060c7f;
    public static final int nx_security_keyboard_go_label_text_color_pressed = 0x7f060c80;
    public static final int nx_security_keyboard_special_key_bg_color = 0x7f060c81;
    public static final int nx_security_keyboard_special_key_bg_color_dark = 0x7f060c82;
    public static final int nx_seek_bar_background_color_theme2 = 0x7f060c83;
    public static final int nx_seek_bar_background_disable_color = 0x7f060c84;
    public static final int nx_seek_bar_background_highlight_color = 0x7f060c85;
    public static final int nx_seek_bar_background_normal_color = 0x7f060c86;
    public static final int nx_seek_bar_progress_color_normal = 0x7f060c87;
    public static final int nx_seek_bar_progress_dark_color_disabled = 0x7f060c88;
    public static final int nx_seek_bar_progress_disable_color = 0x7f060c89;
    public static final int nx_seek_bar_secondary_progress_color = 0x7f060c8a;
    public static final int nx_seek_bar_thumb_color = 0x7f060c8b;
    public static final int nx_seek_bar_thumb_color_disabled = 0x7f060c8c;
    public static final int nx_seek_bar_thumb_shadow_color = 0x7f060c8d;
    public static final int nx_seek_bar_tick_mark_color = 0x7f060c8e;
    /**
     * Here the nx_seekbar_ names begin, at 0x7f060c8f, right after the last nx_seek_bar_ name at
     * 0x7f060c8e. The underscore after "seek" sorts before the 'b' of "seekbar", so the two
     * spellings form separate runs instead of interleaving.
     */
    public static final int nx_seekbar_background_selector = 0x7f060c8f;
    public static final int nx_seekbar_progress_selector = 0x7f060c90;
    public static final int nx_seekbar_progress_selector5 = 0x7f060c91;
    public static final int nx_seekbar_thumb_color_selector = 0x7f060c92;
    public static final int nx_selected_background_color = 0x7f060c93;
    public static final int nx_selected_background_dark_color = 0x7f060c94;
    public static final int nx_shape_btn_check_fill_color_off_normal = 0x7f060c95;
    public static final int nx_simple_lock_filled_rectangle_icon_color = 0x7f060c96;
    public static final int nx_simple_lock_filled_rectangle_icon_dark_color = 0x7f060c97;
    public static final int nx_simple_lock_outlined_rectangle_icon_color = 0x7f060c98;
    public static final int nx_simple_lock_outlined_rectangle_icon_dark_color = 0x7f060c99;
    public static final int nx_simple_lock_transparent_filled_rectangle_icon_color = 0x7f060c9a;
    public static final int nx_simple_lock_transparent_outlined_rectangle_icon_color = 0x7f060c9b;
    public static final int nx_slide_view_item_background_color = 0x7f060c9c;
    public static final int nx_snack_bar_action_text_color = 0x7f060c9d;
    public static final int nx_snack_bar_action_text_disable = 0x7f060c9e;
    public static final int nx_snack_bar_action_text_enable = 0x7f060c9f;
    public static final int nx_snack_bar_action_text_selector = 0x7f060ca0;
    public static final int nx_snack_bar_background_color = 0x7f060ca1;
    public static final int nx_snack_bar_content_text_color = 0x7f060ca2;
    public static final int nx_snack_bar_sub_text_color = 0x7f060ca3;
    public static final int nx_snack_bar_title_text_color = 0x7f060ca4;
    public static final int nx_statement_text_color = 0x7f060ca5;
    public static final int nx_status_bar_color = 0x7f060ca6;
    public static final int nx_summary_color_theme2 = 0x7f060ca7;
    public static final int nx_support_abc_background_cache_hint_selector_material_light = 0x7f060ca8;
    public static final int nx_support_abc_primary_text_disable_only_material_dark = 0x7f060ca9;
    public static final int nx_support_abc_primary_text_disable_only_material_light = 0x7f060caa;
    public static final int nx_support_abc_primary_text_material_dark = 0x7f060cab;
    public static final int nx_support_abc_primary_text_material_light = 0x7f060cac;
    public static final int nx_support_abc_search_url_text = 0x7f060cad;
    public static final int nx_support_abc_search_url_text_normal = 0x7f060cae;
    public static final int nx_support_abc_search_url_text_pressed = 0x7f060caf;
    public static final int nx_support_abc_search_url_text_selected = 0x7f060cb0;
    public static final int nx_support_abc_secondary_text_material_dark = 0x7f060cb1;
    public static final int nx_support_abc_secondary_text_material_light = 0x7f060cb2;
    public static final int nx_support_menu_text_color_normal = 0x7f060cb3;
    public static final int nx_support_menu_text_color_select = 0x7f060cb4;
    public static final int nx_support_switch_thumb_material_dark = 0x7f060cb5;
    public static final int nx_support_switch_thumb_material_light = 0x7f060cb6;
    public static final int nx_sym_keyboard_label_text_color_normal = 0x7f060cb7;
    public static final int nx_sym_keyboard_label_text_color_pressed = 0x7f060cb8;
    public static final int nx_tab_indicator_disable_color = 0x7f060cb9;
    public static final int nx_tab_layout_background = 0x7f060cba;
    public static final int nx_tab_layout_background_center = 0x7f060cbb;
    public static final int nx_tab_layout_indicator_background = 0x7f060cbc;
    public static final int nx_tab_layout_small_tab_text_color = 0x7f060cbd;
    public static final int nx_tab_text_color_normal = 0x7f060cbe;
    public static final int nx_tab_text_color_selected = 0x7f060cbf;
    public static final int nx_tab_text_color_theme4 = 0x7f060cc0;
    public static final int nx_tab_text_disable_color = 0x7f060cc1;
    public static final int nx_tab_text_hint_color = 0x7f060cc2;
    public static final int nx_tab_text_indicator_color = 0x7f060cc3;
    public static final int nx_tab_text_selected_color = 0x7f060cc4;
    public static final int nx_tab_tv_select_theme4 = 0x7f060cc5;
    public static final int nx_tab_tv_unselect_theme4 = 0x7f060cc6;
    public static final int nx_tablayout_indicator_background = 0x7f060cc7;
    public static final int nx_text_black = 0x7f060cc8;
    public static final int nx_text_button_color_disable = 0x7f060cc9;
    public static final int nx_text_input_stroke_color_default = 0x7f060cca;
    public static final int nx_text_input_stroke_color_disabled = 0x7f060ccb;
    public static final int nx_text_ripple_bg_color = 0x7f060ccc;
    public static final int nx_text_view_content_text_color = 0x7f060ccd;
    public static final int nx_text_view_default_disable = 0x7f060cce;
    public static final int nx_text_view_default_normal = 0x7f060ccf;
    public static final int nx_text_view_default_selected = 0x7f060cd0;
    public static final int nx_text_view_title_text_color = 0x7f060cd1;
    public static final int nx_textinput_stroke_color_default = 0x7f060cd2;
    public static final int nx_textinput_stroke_color_disabled = 0x7f060cd3;
    public static final int nx_theme1_option_menu_bar_text_color_selector = 0x7f060cd4;
    public static final int nx_theme2_btn_gray_color = 0x7f060cd5;
    public static final int nx_theme2_seekbar_progress_selector = 0x7f060cd6;
    public static final int nx_theme3_edit_text_color = 0x7f060cd7;
    public static final int nx_tint_selector = 0x7f060cd8;
    public static final int nx_tip_view_stroke_color = 0x7f060cd9;
    public static final int nx_title_color_theme2 = 0x7f060cda;
    public static final int nx_title_text_color_black_alpha_100 = 0x7f060cdb;
    public static final int nx_tool_navigation_item_bg = 0x7f060cdc;
    public static final int nx_tool_tips_delete_icon_bg_color = 0x7f060cdd;
    public static final int nx_tool_tips_delete_icon_color = 0x7f060cde;
    public static final int nx_tool_tips_text_color = 0x7f060cdf;
    public static final int nx_toolbar_background = 0x7f060ce0;
    public static final int nx_toolbar_divider_color = 0x7f060ce1;
    public static final int nx_toolbar_menu_bg_color = 0x7f060ce2;
    public static final int nx_toolbar_menu_icon_color = 0x7f060ce3;
    public static final int nx_toolbar_navigation_color = 0x7f060ce4;
    public static final int nx_toolbar_popup_window_color = 0x7f060ce5;
    public static final int nx_toolbar_popup_window_color_theme2 = 0x7f060ce6;
    public static final int nx_toolbar_subtitle_text_color = 0x7f060ce7;
    public static final int nx_toolbar_title_text_color = 0x7f060ce8;
    public static final int nx_touchsearch_popup_text_color = 0x7f060ce9;
    public static final int nx_touchsearch_popupwin_main_textcolor = 0x7f060cea;
    public static final int nx_touchsearch_popupwin_sub_textcolor = 0x7f060ceb;
    public static final int nx_touchsearchview_key_text_dark_color_unpressed = 0x7f060cec;
    public static final int nx_touchsearchview_key_text_unpressed_color = 0x7f060ced;
    public static final int nx_touchsearchview_text_color = 0x7f060cee;
    public static final int nx_unlock_keyboard_item_text_color = 0x7f060cef;
    public static final int nx_unlock_keyboard_label_text_color = 0x7f060cf0;
    public static final int nx_unlock_keyboard_label_text_color_normal = 0x7f060cf1;
    public static final int nx_unlock_keyboard_label_text_color_pressed = 0x7f060cf2;
    public static final int nx_upload_or_download_paint_color = 0x7f060cf3;
    public static final int nx_window_background_color = 0x7f060cf4;
    public static final int nx_window_background_color_theme2 = 0x7f060cf5;
    /**
     * Once the nx_ prefix ends, the sequence carries on without a gap into names with other
     * prefixes. This name gets 0x7f060cf6, one above nx_window_background_color_theme2 at
     * 0x7f060cf5. Nothing in the class separates the groups; only the names and the rising values
     * do.
     */
    public static final int ocsp_selector_color = 0x7f060cf6;
    public static final int on_light_is_black = 0x7f060cf7;
    public static final int preference_fallback_accent_color = 0x7f060cf8;
    public static final int primary_dark_material_dark = 0x7f060cf9;
    public static final int primary_dark_material_light = 0x7f060cfa;
    public static final int primary_material_dark = 0x7f060cfb;
    public static final int primary_material_light = 0x7f060cfc;
    public static final int primary_text_default_material_dark = 0x7f060cfd;
    public static final int primary_text_default_material_light = 0x7f060cfe;
    public static final int primary_text_disabled_material_dark = 0x7f060cff;
    public static final int primary_text_disabled_material_light = 0x7f060d00;
    public static final int radiobutton_themeable_attribute_color = 0x7f060d01;
    public static final int responsive_ui_column_container_color = 0x7f060d02;
    public static final int responsive_ui_column_hint_column = 0x7f060d03;
    public static final int responsive_ui_column_hint_margin = 0x7f060d04;
    public static final int ripple_material_dark = 0x7f060d05;
    public static final int ripple_material_light = 0x7f060d06;
    public static final int search_background = 0x7f060d07;
    public static final int search_view_window_mask = 0x7f060d08;
    public static final int secondary_text_default_material_dark = 0x7f060d09;
    public static final int secondary_text_default_material_light = 0x7f060d0a;
    public static final int secondary_text_disabled_material_dark = 0x7f060d0b;
    public static final int secondary_text_disabled_material_light = 0x7f060d0c;
    public static final int subtitle_text_color_black_alpha_50 = 0x7f060d0d;
    public static final int support_background_material_light = 0x7f060d0e;
    public static final int support_bright_foreground_disabled_material_dark = 0x7f060d0f;
    public static final int support_bright_foreground_disabled_material_light = 0x7f060d10;
    public static final int support_bright_foreground_material_dark = 0x7f060d11;
    public static final int support_bright_foreground_material_light = 0x7f060d12;
    public static final int support_button_material_dark = 0x7f060d13;
    public static final int support_button_material_light = 0x7f060d14;
    public static final int support_highlighted_text_material_light = 0x7f060d15;
    public static final int support_hint_foreground_material_dark = 0x7f060d16;
    public static final int support_hint_foreground_material_light = 0x7f060d17;
    public static final int support_link_text_material_light = 0x7f060d18;
    public static final int support_material_deep_teal_500 = 0x7f060d19;
    public static final int support_primary_dark_material_light = 0x7f060d1a;
    public static final int support_primary_text_default_material_dark = 0x7f060d1b;
    public static final int support_primary_text_default_material_light = 0x7f060d1c;
    public static final int support_primary_text_disabled_material_dark = 0x7f060d1d;
    public static final int support_primary_text_disabled_material_light = 0x7f060d1e;
    public static final int support_ripple_material_dark = 0x7f060d1f;
    public static final int support_ripple_material_light = 0x7f060d20;
    public static final int support_secondary_text_default_material_dark = 0x7f060d21;
    public static final int support_secondary_text_default_material_light = 0x7f060d22;
    public static final int support_secondary_text_disabled_material_dark = 0x7f060d23;
    public static final int support_secondary_text_disabled_material_light = 0x7f060d24;
    public static final int support_switch_thumb_disabled_material_dark = 0x7f060d25;
    public static final int support_switch_thumb_disabled_material_light = 0x7f060d26;
    public static final int support_switch_thumb_material_dark = 0x7f060d27;
    public static final int support_switch_thumb_material_light = 0x7f060d28;
    public static final int support_switch_thumb_normal_material_dark = 0x7f060d29;
    public static final int support_switch_thumb_normal_material_light = 0x7f060d2a;
    /**
     * These camelCase switch names sort before the switch_ names below them. That is because the
     * uppercase 'C' in switchChecked has a lower character code than the underscore in switch_.
     * The twelve fields in this run take 0x7f060d2b through 0x7f060d36.
     */
    public static final int switchCheckedBlueBarDisabledColor = 0x7f060d2b;
    public static final int switchCheckedBlueInnerCircleDisabledColor = 0x7f060d2c;
    public static final int switchCheckedGreenBarDisabledColor = 0x7f060d2d;
    public static final int switchCheckedGreenInnerCircleDisabledColor = 0x7f060d2e;
    public static final int switchCheckedOrangeBarDisabledColor = 0x7f060d2f;
    public static final int switchCheckedOrangeInnerCircleDisabledColor = 0x7f060d30;
    public static final int switchCheckedRedBarDisabledColor = 0x7f060d31;
    public static final int switchCheckedRedInnerCircleDisabledColor = 0x7f060d32;
    public static final int switchCheckedSkyblueBarDisabledColor = 0x7f060d33;
    public static final int switchCheckedSkyblueInnerCircleDisabledColor = 0x7f060d34;
    public static final int switchCheckedYellowBarDisabledColor = 0x7f060d35;
    public static final int switchCheckedYellowInnerCircleDisabledColor = 0x7f060d36;
    /**
     * The underscore-separated switch names continue the count at 0x7f060d37, right after the last
     * camelCase entry at 0x7f060d36.
     */
    public static final int switch_outer_circle_check_disable_color = 0x7f060d37;
    public static final int switch_outer_circle_color = 0x7f060d38;
    public static final int switch_outer_circle_disable_color = 0x7f060d39;
    public static final int switch_outer_circle_disable_dark_color = 0x7f060d3a;
    public static final int switch_outer_circle_disable_light_color = 0x7f060d3b;
    public static final int switch_thumb_disabled_material_dark = 0x7f060d3c;
    public static final int switch_thumb_disabled_material_light = 0x7f060d3d;
    public static final int switch_thumb_material_dark = 0x7f060d3e;
    public static final int switch_thumb_material_light = 0x7f060d3f;
    public static final int switch_thumb_normal_material_dark = 0x7f060d40;
    public static final int switch_thumb_normal_material_light = 0x7f060d41;
    public static final int switch_unchecked_bar_color = 0x7f060d42;
    public static final int switch_unchecked_bar_dark_color = 0x7f060d43;
    public static final int switch_unchecked_bar_disabled_color = 0x7f060d44;
    public static final int switch_unchecked_bar_disabled_dark_color = 0x7f060d45;
    public static final int switch_unchecked_bar_disabled_light_color = 0x7f060d46;
    public static final int switch_unchecked_bar_light_color = 0x7f060d47;
    public static final int switch_unchecked_inner_circle_disabled_color = 0x7f060d48;
    public static final int tablayout_indicator_background = 0x7f060d49;
    public static final int tablayout_small_tabtext_color = 0x7f060d4a;
    public static final int test_color = 0x7f060d4b;
    public static final int test_mtrl_calendar_day = 0x7f060d4c;
    public static final int test_mtrl_calendar_day_selected = 0x7f060d4d;
    public static final int text_black_alpha_55 = 0x7f060d4e;
    public static final int text_ripple_bg_solid_color = 0x7f060d4f;
    public static final int theme3_background_yellow = 0x7f060d50;
    public static final int theme3_black = 0x7f060d51;
    /**
     * In the theme_ names, digits sort before letters. So theme_1e1e1e, theme_201f1f and
     * theme_642410 (0x7f060d52 to 0x7f060d54) come before theme_black at 0x7f060d55.
     */
    public static final int theme_1e1e1e = 0x7f060d52;
    public static final int theme_201f1f = 0x7f060d53;
    public static final int theme_642410 = 0x7f060d54;
    public static final int theme_black = 0x7f060d55;
    public static final int theme_black_70 = 0x7f060d56;
    /**
     * theme_black_FF383838 follows theme_black_70 because the digit '7' sorts before the uppercase
     * 'F'. Mixed case in a name affects where it falls in the sequence, but the value is still
     * just the next id, 0x7f060d57.
     */
    public static final int theme_black_FF383838 = 0x7f060d57;
    public static final int theme_blue = 0x7f060d58;
    public static final int theme_blue_alpha = 0x7f060d59;
    public static final int theme_blue_sky = 0x7f060d5a;
    public static final int theme_brown = 0x7f060d5b;
    public static final int theme_brown_alpha = 0x7f060d5c;
    public static final int theme_dark_red = 0x7f060d5d;
    public static final int theme_dark_red_alpha = 0x7f060d5e;
    public static final int theme_divider = 0x7f060d5f;
    public static final int theme_divider_night = 0x7f060d60;
    public static final int theme_f88a6c = 0x7f060d61;
    public static final int theme_gold = 0x7f060d62;
    public static final int theme_gray = 0x7f060d63;
    public static final int theme_gray_FF808080 = 0x7f060d64;
    public static final int theme_gray_alpha = 0x7f060d65;
    public static final int theme_green = 0x7f060d66;
    public static final int theme_green_alpha = 0x7f060d67;
    public static final int theme_green_deep = 0x7f060d68;
    public static final int theme_green_ink = 0x7f060d69;
    public static final int theme_not_tips = 0x7f060d6a;
    public static final int theme_orange = 0x7f060d6b;
    public static final int theme_orange_alpha = 0x7f060d6c;
    public static final int theme_orange_alpha2 = 0x7f060d6d;
    public static final int theme_red = 0x7f060d6e;
    public static final int theme_red_alpha = 0x7f060d6f;
    public static final int theme_red_full = 0x7f060d70;
    public static final int theme_red_side = 0x7f060d71;
    public static final int theme_silver = 0x7f060d72;
    public static final int theme_smoke = 0x7f060d73;
    public static final int theme_smoke_alpha = 0x7f060d74;
    public static final int theme_white = 0x7f060d75;
    public static final int theme_yellow = 0x7f060d76;
    public static final int theme_yellow_alpha = 0x7f060d77;
    public static final int theme_yellow_light = 0x7f060d78;
    public static final int title_text_color_black_alpha_100 = 0x7f060d79;
    public static final int toolbar_menu_icon_color = 0x7f060d7a;
    public static final int toolbar_menu_icon_color_dark = 0x7f060d7b;
    public static final int toolbar_menu_icon_color_light = 0x7f060d7c;
    public static final int tooltip_background_dark = 0x7f060d7d;
    public static final int tooltip_background_light = 0x7f060d7e;
    /**
     * Names that differ only by a suffix take adjacent ids. transparent, transparent_60 and
     * transparent_80 are 0x7f060d7f, 0x7f060d80 and 0x7f060d81. The shortest name comes first
     * because a name sorts before any longer name that starts with it.
     */
    public static final int transparent = 0x7f060d7f;
    public static final int transparent_60 = 0x7f060d80;
    public static final int transparent_80 = 0x7f060d81;
    public static final int upgrade_dialg_bg_color = 0x7f060d82;
    public static final int white_ffffff = 0x7f060d83;
    public static final int zxing_custom_possible_result_points = 0x7f060d84;
    public static final int zxing_custom_result_view = 0x7f060d85;
    public static final int zxing_custom_viewfinder_laser = 0x7f060d86;
    public static final int zxing_custom_viewfinder_mask = 0x7f060d87;
    public static final int zxing_possible_result_points = 0x7f060d88;
    public static final int zxing_result_view = 0x7f060d89;
    public static final int zxing_status_text = 0x7f060d8a;
    public static final int zxing_transparent = 0x7f060d8b;
    public static final int zxing_viewfinder_laser = 0x7f060d8c;
    /**
     * This last field holds 0x7f060d8d. That is 0x159, or 345, above the first value 0x7f060c34,
     * so the class declares 346 color constants with no gaps and no duplicate values. If a field
     * is inserted or removed in the middle, every later value shifts by one.
     */
    public static final int zxing_viewfinder_mask = 0x7f060d8d;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance.
     * The class exists only to hold its static constants.
     */
    private R$color() {
    }
}
