/*
 * Declares a fixed table of named int constants and no methods, state that changes, or required
 * call order. Its 330 constants run in ascending name order, and their values climb by exactly one
 * per line from 0x7f06070a to 0x7f060853, so each value equals the first value plus the constant's
 * position in the table. Many names come as a base name plus _dark and _light siblings, though not
 * every name has all three. Because each field is a compile-time constant, code in other classes
 * that reads one gets the number copied in when that code is compiled.
 */
package com.heytap.ocsp.client;

/**
 * Declared final, so no subclass can add or hide constants under this type, and every member is
 * static, so code reads them as R$color.name without an instance. Each field is public static
 * final int with a constant initializer, which makes it a constant variable under the Java
 * language rules. Other classes embed the number at compile time instead of reading this field at
 * run time, so if a value here changes and those classes are not recompiled, they keep using the
 * old number. Constant variables can also appear as switch case labels.
 */
public final class R$color {

    /**
     * First and lowest value in the table. Every later constant is this value plus its distance
     * from here. For example, the on_popup_blue entry two lines down is 0x7f06070a + 2 =
     * 0x7f06070c. If a line is inserted or removed and the one-step spacing is kept, every
     * constant below it must be renumbered. Every class using those constants must then be
     * recompiled.
     */
    public static final int coui_color_primary_neutral_dark = 0x7f06070a;
    public static final int coui_color_primary_neutral_light = 0x7f06070b;
    /**
     * The five on_popup hues share one shape: base name, then _dark, then _light, each one apart
     * in value. Within a triple the base sorts first because it is a prefix of the other two, and
     * _dark sorts before _light, which is why the three appear in that order.
     */
    public static final int coui_color_primary_on_popup_blue = 0x7f06070c;
    public static final int coui_color_primary_on_popup_blue_dark = 0x7f06070d;
    public static final int coui_color_primary_on_popup_blue_light = 0x7f06070e;
    public static final int coui_color_primary_on_popup_green = 0x7f06070f;
    public static final int coui_color_primary_on_popup_green_dark = 0x7f060710;
    public static final int coui_color_primary_on_popup_green_light = 0x7f060711;
    public static final int coui_color_primary_on_popup_orange = 0x7f060712;
    public static final int coui_color_primary_on_popup_orange_dark = 0x7f060713;
    public static final int coui_color_primary_on_popup_orange_light = 0x7f060714;
    public static final int coui_color_primary_on_popup_red = 0x7f060715;
    public static final int coui_color_primary_on_popup_red_dark = 0x7f060716;
    public static final int coui_color_primary_on_popup_red_light = 0x7f060717;
    public static final int coui_color_primary_on_popup_yellow = 0x7f060718;
    public static final int coui_color_primary_on_popup_yellow_dark = 0x7f060719;
    public static final int coui_color_primary_on_popup_yellow_light = 0x7f06071a;
    /**
     * The plain primary hues keep the same three-step shape. For orange, the base, _dark and
     * _light entries hold 0x7f06071b, 0x7f06071c and 0x7f06071d, one apart and in name order.
     */
    public static final int coui_color_primary_orange = 0x7f06071b;
    public static final int coui_color_primary_orange_dark = 0x7f06071c;
    public static final int coui_color_primary_orange_light = 0x7f06071d;
    public static final int coui_color_primary_purple = 0x7f06071e;
    public static final int coui_color_primary_purple_dark = 0x7f06071f;
    public static final int coui_color_primary_purple_light = 0x7f060720;
    public static final int coui_color_primary_red = 0x7f060721;
    public static final int coui_color_primary_red_dark = 0x7f060722;
    public static final int coui_color_primary_red_light = 0x7f060723;
    /**
     * The text variants of the primary hues cover blue, green, orange, red and yellow, each a full
     * triple. They come after the red entries because text sorts after red. They come before
     * yellow because text sorts before yellow.
     */
    public static final int coui_color_primary_text_blue = 0x7f060724;
    public static final int coui_color_primary_text_blue_dark = 0x7f060725;
    public static final int coui_color_primary_text_blue_light = 0x7f060726;
    public static final int coui_color_primary_text_green = 0x7f060727;
    public static final int coui_color_primary_text_green_dark = 0x7f060728;
    public static final int coui_color_primary_text_green_light = 0x7f060729;
    public static final int coui_color_primary_text_orange = 0x7f06072a;
    public static final int coui_color_primary_text_orange_dark = 0x7f06072b;
    public static final int coui_color_primary_text_orange_light = 0x7f06072c;
    public static final int coui_color_primary_text_red = 0x7f06072d;
    public static final int coui_color_primary_text_red_dark = 0x7f06072e;
    public static final int coui_color_primary_text_red_light = 0x7f06072f;
    public static final int coui_color_primary_text_yellow = 0x7f060730;
    public static final int coui_color_primary_text_yellow_dark = 0x7f060731;
    public static final int coui_color_primary_text_yellow_light = 0x7f060732;
    public static final int coui_color_primary_yellow = 0x7f060733;
    public static final int coui_color_primary_yellow_dark = 0x7f060734;
    public static final int coui_color_primary_yellow_light = 0x7f060735;
    /**
     * Worked check of the position rule. This line sits 44 places after the first constant, and
     * 0x7f06070a + 0x2c = 0x7f060736, which is the value shown.
     */
    public static final int coui_color_ripple_press_background = 0x7f060736;
    public static final int coui_color_ripple_press_background_dark = 0x7f060737;
    public static final int coui_color_ripple_press_background_light = 0x7f060738;
    public static final int coui_color_secondary_blue = 0x7f060739;
    public static final int coui_color_secondary_blue_dark = 0x7f06073a;
    public static final int coui_color_secondary_blue_light = 0x7f06073b;
    public static final int coui_color_secondary_green = 0x7f06073c;
    public static final int coui_color_secondary_green_dark = 0x7f06073d;
    public static final int coui_color_secondary_green_light = 0x7f06073e;
    public static final int coui_color_secondary_neutral = 0x7f06073f;
    public static final int coui_color_secondary_neutral_dark = 0x7f060740;
    public static final int coui_color_secondary_neutral_light = 0x7f060741;
    public static final int coui_color_secondary_orange = 0x7f060742;
    public static final int coui_color_secondary_orange_dark = 0x7f060743;
    public static final int coui_color_secondary_orange_light = 0x7f060744;
    public static final int coui_color_secondary_purple = 0x7f060745;
    public static final int coui_color_secondary_purple_dark = 0x7f060746;
    public static final int coui_color_secondary_purple_light = 0x7f060747;
    public static final int coui_color_secondary_red = 0x7f060748;
    public static final int coui_color_secondary_red_dark = 0x7f060749;
    public static final int coui_color_secondary_red_light = 0x7f06074a;
    public static final int coui_color_secondary_yellow = 0x7f06074b;
    public static final int coui_color_secondary_yellow_dark = 0x7f06074c;
    public static final int coui_color_secondary_yellow_light = 0x7f06074d;
    /**
     * The success, surface, tips and white groups end the colour-named run, and each is a full
     * base, _dark, _light triple. Surface, surface_top and surface_with_card sort in that order
     * because a name that is a prefix of a longer one comes first, and t sorts before w.
     */
    public static final int coui_color_success = 0x7f06074e;
    public static final int coui_color_success_dark = 0x7f06074f;
    public static final int coui_color_success_light = 0x7f060750;
    public static final int coui_color_surface = 0x7f060751;
    public static final int coui_color_surface_dark = 0x7f060752;
    public static final int coui_color_surface_light = 0x7f060753;
    public static final int coui_color_surface_top = 0x7f060754;
    public static final int coui_color_surface_top_dark = 0x7f060755;
    public static final int coui_color_surface_top_light = 0x7f060756;
    public static final int coui_color_surface_with_card = 0x7f060757;
    public static final int coui_color_surface_with_card_dark = 0x7f060758;
    public static final int coui_color_surface_with_card_light = 0x7f060759;
    public static final int coui_color_tips = 0x7f06075a;
    public static final int coui_color_tips_dark = 0x7f06075b;
    public static final int coui_color_tips_light = 0x7f06075c;
    public static final int coui_color_white = 0x7f06075d;
    public static final int coui_color_white_dark = 0x7f06075e;
    public static final int coui_color_white_light = 0x7f06075f;
    /**
     * Name order carries on past the colour-prefixed run. The dark_btn, delete_, dialog_ and
     * divider_ entries follow by plain character comparison, so the values climb by one with no
     * gap between groups. The last white entry holds 0x7f06075f and this one holds 0x7f060760.
     */
    public static final int coui_dark_btn_drawable_color_disabled = 0x7f060760;
    public static final int coui_delete_alert_dialog_button_focused_color = 0x7f060761;
    public static final int coui_dialog_button_text_color_center = 0x7f060762;
    public static final int coui_dialog_content_text_color_large = 0x7f060763;
    public static final int coui_dialog_content_text_color_small = 0x7f060764;
    public static final int coui_dialog_follow_hand_spot_shadow_color = 0x7f060765;
    public static final int coui_dialog_title_text_color = 0x7f060766;
    public static final int coui_divider_background_color = 0x7f060767;
    /**
     * Another worked value. This entry is 94 places after the first, and 0x7f06070a + 0x5e =
     * 0x7f060768, matching the constant. If an entry broke this sum, the one-step spacing would no
     * longer hold from that point on.
     */
    public static final int coui_edit_text_color = 0x7f060768;
    public static final int coui_edit_text_color_focused_black = 0x7f060769;
    public static final int coui_edit_text_color_hint = 0x7f06076a;
    public static final int coui_edit_text_color_hint_black = 0x7f06076b;
    public static final int coui_edit_text_color_unfocused_black = 0x7f06076c;
    /**
     * Not every base name here is followed by both _dark and _light siblings. The delete-button
     * pressed background is listed with a _dark entry next to a normal triple. Code that picks a
     * name by adding a suffix needs each resulting name to be declared, or the Java compiler
     * rejects the reference.
     */
    public static final int coui_edit_text_delete_bg_color_normal = 0x7f06076d;
    public static final int coui_edit_text_delete_bg_color_normal_dark = 0x7f06076e;
    public static final int coui_edit_text_delete_bg_color_normal_light = 0x7f06076f;
    public static final int coui_edit_text_delete_bg_color_pressed_dark = 0x7f060770;
    public static final int coui_edit_text_delete_icon_color_normal = 0x7f060771;
    public static final int coui_edit_text_delete_icon_color_pressed = 0x7f060772;
    public static final int coui_floating_button_disabled_color = 0x7f060773;
    public static final int coui_floating_button_elevation_color = 0x7f060774;
    public static final int coui_floating_button_label_broader_color = 0x7f060775;
    public static final int coui_floating_button_label_ripple_color = 0x7f060776;
    public static final int coui_floating_button_label_text_color = 0x7f060777;
    public static final int coui_floating_button_label_text_color_disable = 0x7f060778;
    public static final int coui_floating_button_label_text_color_enable = 0x7f060779;
    public static final int coui_floating_button_main_button_color_selector = 0x7f06077a;
    public static final int coui_floating_button_secondary_button_color_selector = 0x7f06077b;
    public static final int coui_floating_button_text_color_selector = 0x7f06077c;
    public static final int coui_floating_button_translate_button_color_selector = 0x7f06077d;
    public static final int coui_focus_text_color = 0x7f06077e;
    public static final int coui_full_page_statement_divider_line_color = 0x7f06077f;
    public static final int coui_full_page_statement_divider_line_dark_color = 0x7f060780;
    public static final int coui_full_page_statement_privacy_icon_color = 0x7f060781;
    public static final int coui_full_page_statement_privacy_icon_light_color = 0x7f060782;
    public static final int coui_full_page_statement_privacy_icon_light_dark_color = 0x7f060783;
    public static final int coui_hint_red_dot_text_color = 0x7f060784;
    /**
     * A name that is a prefix of others sorts first. So the bare icon_seekbar_background comes
     * before its _color_normal and _color_normal_dark forms and holds the lower value, 0x7f060785,
     * against 0x7f060786 and 0x7f060787.
     */
    public static final int coui_icon_seekbar_background = 0x7f060785;
    public static final int coui_icon_seekbar_background_color_normal = 0x7f060786;
    public static final int coui_icon_seekbar_background_color_normal_dark = 0x7f060787;
    public static final int coui_icon_seekbar_def_progress_color = 0x7f060788;
    public static final int coui_icon_seekbar_progress_color_disabled = 0x7f060789;
    public static final int coui_icon_seekbar_progress_color_normal = 0x7f06078a;
    public static final int coui_icon_seekbar_thumb_shadow_color = 0x7f06078b;
    public static final int coui_input_title_color = 0x7f06078c;
    public static final int coui_install_load_progress_circle_color_pause = 0x7f06078d;
    public static final int coui_install_load_progress_circle_color_reload = 0x7f06078e;
    public static final int coui_install_load_progress_text_color_in_progress = 0x7f06078f;
    public static final int coui_jump_preference_btn_next_bg_color = 0x7f060790;
    public static final int coui_jump_preference_btn_next_color = 0x7f060791;
    public static final int coui_jump_preference_normal_color = 0x7f060792;
    public static final int coui_light_btn_drawable_color_disabled = 0x7f060793;
    /**
     * The large list text colours use state words as suffixes after the bare large name: disabled,
     * normal, pressed and selected, in alphabetical order. The small entries follow the large ones
     * because s comes after l.
     */
    public static final int coui_list_color_pressed = 0x7f060794;
    public static final int coui_list_overscroll_background_color = 0x7f060795;
    public static final int coui_list_selector_color_disabled = 0x7f060796;
    public static final int coui_list_selector_color_pressed = 0x7f060797;
    public static final int coui_list_selector_color_pressed_dark = 0x7f060798;
    public static final int coui_list_separator_text_color = 0x7f060799;
    public static final int coui_list_text_color_large = 0x7f06079a;
    public static final int coui_list_text_color_large_disabled = 0x7f06079b;
    public static final int coui_list_text_color_large_normal = 0x7f06079c;
    public static final int coui_list_text_color_large_pressed = 0x7f06079d;
    public static final int coui_list_text_color_large_selected = 0x7f06079e;
    public static final int coui_list_text_color_small = 0x7f06079f;
    public static final int coui_list_text_color_small_disabled = 0x7f0607a0;
    public static final int coui_loading_view_backgroud_circle__default_color = 0x7f0607a1;
    public static final int coui_loading_view_default_color = 0x7f0607a2;
    /**
     * In the lock-pattern names the dark and light marks sit in the middle of the name, not at the
     * end, as in dot_dark_color. So they sort after dot_color, because color comes before dark,
     * and before the error entries. The launcher entries form their own run between the error and
     * path groups.
     */
    public static final int coui_lock_pattern_dot_color = 0x7f0607a3;
    public static final int coui_lock_pattern_dot_dark_color = 0x7f0607a4;
    public static final int coui_lock_pattern_dot_light_color = 0x7f0607a5;
    public static final int coui_lock_pattern_error_color = 0x7f0607a6;
    public static final int coui_lock_pattern_error_dark_color = 0x7f0607a7;
    public static final int coui_lock_pattern_error_light_color = 0x7f0607a8;
    public static final int coui_lock_pattern_launcher_dot_color = 0x7f0607a9;
    public static final int coui_lock_pattern_launcher_error_color = 0x7f0607aa;
    public static final int coui_lock_pattern_launcher_path_color = 0x7f0607ab;
    public static final int coui_lock_pattern_launcher_success_color = 0x7f0607ac;
    public static final int coui_lock_pattern_path_color = 0x7f0607ad;
    public static final int coui_lock_pattern_path_dark_color = 0x7f0607ae;
    public static final int coui_lock_pattern_path_light_color = 0x7f0607af;
    public static final int coui_lock_pattern_success_color = 0x7f0607b0;
    public static final int coui_lock_pattern_success_dark_color = 0x7f0607b1;
    public static final int coui_lock_pattern_success_light_color = 0x7f0607b2;
    public static final int coui_main_button_text_color_normal = 0x7f0607b3;
    public static final int coui_main_button_text_color_pressed = 0x7f0607b4;
    public static final int coui_menu_btn_text_color_selector = 0x7f0607b5;
    public static final int coui_menu_icon_color = 0x7f0607b6;
    public static final int coui_menu_text_color_selector = 0x7f0607b7;
    /**
     * The navigation names mix suffix styles. Rail icon entries use a trailing _light, tool
     * entries a trailing _dark, and the remaining entries carry no such suffix. Each name
     * therefore has to be written out as declared, not built from a base.
     */
    public static final int coui_navigation_default_bg = 0x7f0607b8;
    public static final int coui_navigation_divider_color = 0x7f0607b9;
    public static final int coui_navigation_enlarge_default_bg = 0x7f0607ba;
    public static final int coui_navigation_enlarge_item_color = 0x7f0607bb;
    public static final int coui_navigation_item_icon_color = 0x7f0607bc;
    public static final int coui_navigation_rail_icon_tint_color_selector = 0x7f0607bd;
    public static final int coui_navigation_rail_icon_tint_color_selector_light = 0x7f0607be;
    public static final int coui_navigation_rail_icon_unselected_color = 0x7f0607bf;
    public static final int coui_navigation_rail_icon_unselected_color_light = 0x7f0607c0;
    public static final int coui_navigation_rail_label_tint_color_selector = 0x7f0607c1;
    public static final int coui_navigation_tab_color = 0x7f0607c2;
    public static final int coui_navigation_tool_color_disabled = 0x7f0607c3;
    public static final int coui_navigation_tool_color_disabled_dark = 0x7f0607c4;
    public static final int coui_navigation_tool_color_normal = 0x7f0607c5;
    public static final int coui_navigation_tool_color_normal_dark = 0x7f0607c6;
    /**
     * The numeric keyboard entries come in two runs. Names with dark_ after keyboard_ sort first,
     * since d comes before l, n and w, and they hold 15 values from 0x7f0607c7 to 0x7f0607d5. The
     * six plain names follow, from 0x7f0607d6 to 0x7f0607db.
     */
    public static final int coui_numeric_keyboard_dark_letter_color = 0x7f0607c7;
    public static final int coui_numeric_keyboard_dark_letter_dark_color = 0x7f0607c8;
    public static final int coui_numeric_keyboard_dark_letter_light_color = 0x7f0607c9;
    public static final int coui_numeric_keyboard_dark_line_color = 0x7f0607ca;
    public static final int coui_numeric_keyboard_dark_line_dark_color = 0x7f0607cb;
    public static final int coui_numeric_keyboard_dark_line_light_color = 0x7f0607cc;
    public static final int coui_numeric_keyboard_dark_number_color = 0x7f0607cd;
    public static final int coui_numeric_keyboard_dark_number_dark_color = 0x7f0607ce;
    public static final int coui_numeric_keyboard_dark_number_light_color = 0x7f0607cf;
    public static final int coui_numeric_keyboard_dark_number_press_color = 0x7f0607d0;
    public static final int coui_numeric_keyboard_dark_number_press_dark_color = 0x7f0607d1;
    public static final int coui_numeric_keyboard_dark_number_press_light_color = 0x7f0607d2;
    public static final int coui_numeric_keyboard_dark_word_text_normal_color = 0x7f0607d3;
    public static final int coui_numeric_keyboard_dark_word_text_normal_light_color = 0x7f0607d4;
    public static final int coui_numeric_keyboard_dark_word_text_press_dark_color = 0x7f0607d5;
    public static final int coui_numeric_keyboard_letter_color = 0x7f0607d6;
    public static final int coui_numeric_keyboard_line_color = 0x7f0607d7;
    public static final int coui_numeric_keyboard_number_color = 0x7f0607d8;
    public static final int coui_numeric_keyboard_number_press_color = 0x7f0607d9;
    public static final int coui_numeric_keyboard_word_text_normal_color = 0x7f0607da;
    public static final int coui_numeric_keyboard_word_text_press_color = 0x7f0607db;
    /**
     * Both the dot and trace_dot entries list an in_dark_bg form and a _light form after their
     * base, in that order. trace_dot_dark_color comes last in the group because dark sorts after
     * color.
     */
    public static final int coui_page_indicator_dot_color = 0x7f0607dc;
    public static final int coui_page_indicator_dot_color_in_dark_bg = 0x7f0607dd;
    public static final int coui_page_indicator_dot_color_light = 0x7f0607de;
    public static final int coui_page_indicator_trace_dot_color = 0x7f0607df;
    public static final int coui_page_indicator_trace_dot_color_in_dark_bg = 0x7f0607e0;
    public static final int coui_page_indicator_trace_dot_color_light = 0x7f0607e1;
    public static final int coui_page_indicator_trace_dot_dark_color = 0x7f0607e2;
    public static final int coui_pane_icon_bg_color = 0x7f0607e3;
    public static final int coui_pane_icon_fill_color = 0x7f0607e4;
    /**
     * The pane_ entries sort before the panel_ entries because the underscore character, 0x5f, is
     * lower than the letter l, 0x6c. The table follows this character-by-character ordering.
     */
    public static final int coui_panel_bar_view_color = 0x7f0607e5;
    public static final int coui_panel_drag_view_color = 0x7f0607e6;
    public static final int coui_panel_drag_view_color_dark = 0x7f0607e7;
    public static final int coui_panel_drag_view_color_light = 0x7f0607e8;
    public static final int coui_panel_follow_hand_spot_shadow_color = 0x7f0607e9;
    public static final int coui_panel_layout_tint_dark = 0x7f0607ea;
    public static final int coui_panel_layout_with_shadow_tint = 0x7f0607eb;
    public static final int coui_panel_layout_with_shadow_tint_dark = 0x7f0607ec;
    public static final int coui_panel_layout_with_shadow_tint_light = 0x7f0607ed;
    public static final int coui_panel_navigation_bar_color = 0x7f0607ee;
    public static final int coui_panel_navigation_bar_color_dark = 0x7f0607ef;
    /**
     * The popup list window text names mix orders. The disabled and normal forms each carry _dark
     * and _light. The bare text_color_light sorts between text_color_disabled_light and
     * text_color_normal because l falls between d and n.
     */
    public static final int coui_popup_list_background_color = 0x7f0607f0;
    public static final int coui_popup_list_selected_text_color = 0x7f0607f1;
    public static final int coui_popup_list_selector_color_disable = 0x7f0607f2;
    public static final int coui_popup_list_selector_color_normal = 0x7f0607f3;
    public static final int coui_popup_list_selector_color_pressed = 0x7f0607f4;
    public static final int coui_popup_list_selector_color_pressed_dark = 0x7f0607f5;
    public static final int coui_popup_list_selector_color_pressed_light = 0x7f0607f6;
    public static final int coui_popup_list_window_text_color_disabled = 0x7f0607f7;
    public static final int coui_popup_list_window_text_color_disabled_dark = 0x7f0607f8;
    public static final int coui_popup_list_window_text_color_disabled_light = 0x7f0607f9;
    public static final int coui_popup_list_window_text_color_light = 0x7f0607fa;
    public static final int coui_popup_list_window_text_color_normal = 0x7f0607fb;
    public static final int coui_popup_list_window_text_color_normal_dark = 0x7f0607fc;
    public static final int coui_popup_list_window_text_color_normal_light = 0x7f0607fd;
    public static final int coui_popup_list_window_text_color_selector = 0x7f0607fe;
    public static final int coui_popup_list_window_text_pressed_color = 0x7f0607ff;
    /**
     * Here the hex digits after 0x7f06 roll over from 07ff to 0800, but the step is still one, so
     * reading the values in sequence needs no special case. This line is 246 places after the
     * first constant: 0x7f06070a + 0xf6 = 0x7f060800.
     */
    public static final int coui_popup_outline_spot_shadow_color = 0x7f060800;
    /**
     * The preference title names use the same state-suffix form as the list entries. The bare
     * title_color comes first, then disabled, normal, pressed and selected, at 0x7f060809 through
     * 0x7f06080d.
     */
    public static final int coui_preference_assignment_text_color = 0x7f060801;
    public static final int coui_preference_category_divider_color = 0x7f060802;
    public static final int coui_preference_category_focus = 0x7f060803;
    public static final int coui_preference_focus_title_text_color = 0x7f060804;
    public static final int coui_preference_radio_vertical_divider_color = 0x7f060805;
    public static final int coui_preference_red = 0x7f060806;
    public static final int coui_preference_secondary_text_color = 0x7f060807;
    public static final int coui_preference_secondary_text_color_disabled = 0x7f060808;
    public static final int coui_preference_title_color = 0x7f060809;
    public static final int coui_preference_title_color_disabled = 0x7f06080a;
    public static final int coui_preference_title_color_normal = 0x7f06080b;
    public static final int coui_preference_title_color_pressed = 0x7f06080c;
    public static final int coui_preference_title_color_selected = 0x7f06080d;
    public static final int coui_preference_warning_title_text_color = 0x7f06080e;
    public static final int coui_primary_text_color = 0x7f06080f;
    public static final int coui_primary_text_color_dark = 0x7f060810;
    public static final int coui_primary_text_color_light = 0x7f060811;
    public static final int coui_primary_text_dark = 0x7f060812;
    public static final int coui_primary_text_disable_only = 0x7f060813;
    public static final int coui_primary_text_inverse_when_activated_material_light = 0x7f060814;
    public static final int coui_progress_spinner_background_color = 0x7f060815;
    /**
     * progress_spinner sorts before the progressbar_ entries because underscore, 0x5f, is lower
     * than b, 0x62. A new progress-related name has to be placed by the same character comparison
     * to keep the one-step order.
     */
    public static final int coui_progressbar_background_color_disabled = 0x7f060816;
    public static final int coui_progressbar_background_color_normal = 0x7f060817;
    public static final int coui_progressbar_background_dark_color_disabled = 0x7f060818;
    public static final int coui_progressbar_background_dark_color_normal = 0x7f060819;
    public static final int coui_progressbar_background_light_color_disabled = 0x7f06081a;
    public static final int coui_progressbar_background_light_color_normal = 0x7f06081b;
    public static final int coui_progressbar_background_selector = 0x7f06081c;
    public static final int coui_progressbar_color_disabled = 0x7f06081d;
    public static final int coui_progressbar_dark_color_disabled = 0x7f06081e;
    public static final int coui_progressbar_light_color_disabled = 0x7f06081f;
    public static final int coui_progressbar_progress_color_disabled = 0x7f060820;
    public static final int coui_progressbar_progress_dark_color_disabled = 0x7f060821;
    public static final int coui_progressbar_progress_light_color_disabled = 0x7f060822;
    public static final int coui_progressbar_progress_selector = 0x7f060823;
    /**
     * The round image view has both outcircle_color_dark and outcircle_dark_color. They are
     * separate constants with distinct values, 0x7f060825 and 0x7f060826, so a caller must use the
     * exact spelling it means and not treat the two as interchangeable.
     */
    public static final int coui_roundimageview_outcircle_color = 0x7f060824;
    public static final int coui_roundimageview_outcircle_color_dark = 0x7f060825;
    public static final int coui_roundimageview_outcircle_dark_color = 0x7f060826;
    public static final int coui_scrollbar_color = 0x7f060827;
    public static final int coui_search_icon_color = 0x7f060828;
    public static final int coui_search_view_bg_color = 0x7f060829;
    public static final int coui_search_view_cancel_button_color_disabled = 0x7f06082a;
    public static final int coui_search_view_cancel_button_solid_color = 0x7f06082b;
    public static final int coui_search_view_hint_color = 0x7f06082c;
    public static final int coui_search_view_hint_color_dark = 0x7f06082d;
    public static final int coui_search_view_hint_color_light = 0x7f06082e;
    public static final int coui_search_view_hint_color_selector = 0x7f06082f;
    public static final int coui_search_view_input_text_color = 0x7f060830;
    public static final int coui_search_view_input_text_color_dark = 0x7f060831;
    public static final int coui_search_view_input_text_color_light = 0x7f060832;
    public static final int coui_search_view_linear_divider_color = 0x7f060833;
    public static final int coui_search_view_linear_divider_color_dark = 0x7f060834;
    public static final int coui_search_view_linear_divider_color_light = 0x7f060835;
    public static final int coui_search_view_normal_hint_color_disable = 0x7f060836;
    public static final int coui_search_view_normal_hint_color_disable_dark = 0x7f060837;
    public static final int coui_search_view_normal_hint_color_disable_light = 0x7f060838;
    public static final int coui_search_view_search_background = 0x7f060839;
    public static final int coui_search_view_search_background_dark = 0x7f06083a;
    public static final int coui_search_view_search_background_light = 0x7f06083b;
    public static final int coui_search_view_selector_color_normal = 0x7f06083c;
    public static final int coui_search_view_selector_color_pressed = 0x7f06083d;
    public static final int coui_search_view_text_color = 0x7f06083e;
    /**
     * The search_view_ entries end before the searchview_ entries begin, again because underscore
     * sorts below v. The two spellings are different names with different values, so
     * search_view_hint_color, 0x7f06082c, never shares a value with any searchview_ name.
     */
    public static final int coui_searchview_cancel_button_color = 0x7f06083f;
    public static final int coui_searchview_cancel_text_color = 0x7f060840;
    public static final int coui_searchview_cancel_text_color_dark = 0x7f060841;
    public static final int coui_searchview_cancel_text_color_light = 0x7f060842;
    public static final int coui_searchview_hint_background = 0x7f060843;
    public static final int coui_searchview_hint_bg_color_disabled = 0x7f060844;
    public static final int coui_searchview_hint_bg_color_disabled_dark = 0x7f060845;
    public static final int coui_searchview_hint_bg_color_disabled_light = 0x7f060846;
    public static final int coui_searchview_hint_bg_color_normal = 0x7f060847;
    public static final int coui_searchview_hint_bg_color_normal_dark = 0x7f060848;
    public static final int coui_searchview_hint_bg_color_normal_light = 0x7f060849;
    /**
     * Each seekbar background colour, normal and disabled, has a _dark form, and the selector
     * entries have _dark and _light forms. Like every entry above, each value is one more than the
     * line before it.
     */
    public static final int coui_seekbar_background_color_disabled = 0x7f06084a;
    public static final int coui_seekbar_background_color_disabled_dark = 0x7f06084b;
    public static final int coui_seekbar_background_color_normal = 0x7f06084c;
    public static final int coui_seekbar_background_color_normal_dark = 0x7f06084d;
    public static final int coui_seekbar_background_highlight_color = 0x7f06084e;
    public static final int coui_seekbar_background_selector = 0x7f06084f;
    public static final int coui_seekbar_background_selector_dark = 0x7f060850;
    public static final int coui_seekbar_background_selector_light = 0x7f060851;
    public static final int coui_seekbar_mark_active_anim_end = 0x7f060852;
    /**
     * Last and highest value. With the first at 0x7f06070a, the span is 0x853 - 0x70a = 0x149 =
     * 329 steps, giving 330 constants in all. Each is distinct because the values strictly
     * increase; a duplicate value would let two names stand for the same identifier.
     */
    public static final int coui_seekbar_mark_inactive_anim_end = 0x7f060853;

}
