/*
 * Holds one int identifier per drawable name, as public static final fields of a class that cannot
 * be instantiated or extended, so the only thing other code can do with it is read these values.
 * Every value shares the upper half 0x7f08, and through the field list the lower half mostly rises
 * with the alphabetical order of the names, with gaps. Most fields get their value in the
 * declaration and are compile-time constants. The rest are declared blank and receive their value
 * exactly once in the static block near the end, which runs when the class is initialized, before
 * other classes can read those fields.
 */
package com.heytap.nearx.uikit;

/**
 * Under the Java language rules, a field initialized in its declaration with a literal is a
 * constant variable, so a class that reads it gets the number copied into its own compiled code.
 * After a value here changes, such readers keep the old number until they are compiled again. The
 * blank fields filled in the static block are not copied that way and are read from this class
 * each time they are used.
 */
public final class R$drawable {
    /**
     * Lowest value in the class. Through this opening run the values step by one per field:
     * 0x7f0804b9 here, 0x7f0804ba on the next line, 0x7f0804bb after it. Each name in the run
     * therefore has its own number, and the order of the ids matches the order of the lines.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0804b9;
    public static final int abc_action_bar_item_background_material = 0x7f0804ba;
    public static final int abc_btn_borderless_material = 0x7f0804bb;
    public static final int abc_btn_check_material = 0x7f0804bc;
    public static final int abc_btn_check_material_anim = 0x7f0804bd;
    /**
     * The suffixes 000 and 015 belong to the names only. This field is 0x7f0804be and the next is
     * 0x7f0804bf, a step of one, so arithmetic cannot derive a frame number from the id or an id
     * from the frame number. The same holds for the radio pair at 0x7f0804c4 and 0x7f0804c5 and
     * for the switch pair with suffixes 00001 and 00012.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0804be;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0804bf;
    public static final int abc_btn_colored_material = 0x7f0804c0;
    public static final int abc_btn_default_mtrl_shape = 0x7f0804c1;
    public static final int abc_btn_radio_material = 0x7f0804c2;
    public static final int abc_btn_radio_material_anim = 0x7f0804c3;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0804c4;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0804c5;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0804c6;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0804c7;
    public static final int abc_cab_background_internal_bg = 0x7f0804c8;
    public static final int abc_cab_background_top_material = 0x7f0804c9;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f0804ca;
    public static final int abc_control_background_material = 0x7f0804cb;
    public static final int abc_dialog_material_background = 0x7f0804cc;
    public static final int abc_edit_text_material = 0x7f0804cd;
    public static final int abc_ic_ab_back_material = 0x7f0804ce;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0804cf;
    public static final int abc_ic_clear_material = 0x7f0804d0;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0804d1;
    public static final int abc_ic_go_search_api_material = 0x7f0804d2;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0804d3;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0804d4;
    public static final int abc_ic_menu_overflow_material = 0x7f0804d5;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0804d6;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0804d7;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0804d8;
    public static final int abc_ic_search_api_material = 0x7f0804d9;
    public static final int abc_ic_voice_search_api_material = 0x7f0804da;
    public static final int abc_item_background_holo_dark = 0x7f0804db;
    public static final int abc_item_background_holo_light = 0x7f0804dc;
    public static final int abc_list_divider_material = 0x7f0804dd;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0804de;
    public static final int abc_list_focused_holo = 0x7f0804df;
    public static final int abc_list_longpressed_holo = 0x7f0804e0;
    public static final int abc_list_pressed_holo_dark = 0x7f0804e1;
    public static final int abc_list_pressed_holo_light = 0x7f0804e2;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0804e3;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0804e4;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0804e5;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0804e6;
    public static final int abc_list_selector_holo_dark = 0x7f0804e7;
    public static final int abc_list_selector_holo_light = 0x7f0804e8;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0804e9;
    public static final int abc_popup_background_mtrl_mult = 0x7f0804ea;
    public static final int abc_ratingbar_indicator_material = 0x7f0804eb;
    public static final int abc_ratingbar_material = 0x7f0804ec;
    public static final int abc_ratingbar_small_material = 0x7f0804ed;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0804ee;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0804ef;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0804f0;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0804f1;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0804f2;
    public static final int abc_seekbar_thumb_material = 0x7f0804f3;
    public static final int abc_seekbar_tick_mark_material = 0x7f0804f4;
    public static final int abc_seekbar_track_material = 0x7f0804f5;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0804f6;
    public static final int abc_spinner_textfield_background_material = 0x7f0804f7;
    /**
     * The run breaks here. The field above is 0x7f0804f7 and this one is 0x7f0804fa, so no field
     * in this class holds 0x7f0804f8 or 0x7f0804f9. Code that finds an id by adding one to a
     * neighbour's value would land on a number that no field names.
     */
    public static final int abc_switch_thumb_material = 0x7f0804fa;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0804fb;
    public static final int abc_tab_indicator_material = 0x7f0804fc;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0804fd;
    public static final int abc_text_cursor_material = 0x7f0804fe;
    /**
     * Another break: 0x7f0804fe on the line above, then 0x7f080502 here. That leaves three values,
     * 0x7f0804ff through 0x7f080501, with no field in this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080502;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080503;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080504;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080505;
    public static final int abc_textfield_search_material = 0x7f080506;
    public static final int abc_vector_test = 0x7f080507;
    /**
     * A wider break. From 0x7f080507 to 0x7f080524 the difference is 0x1d, that is 29, so 28
     * values in between have no field here. The two password names on this line and the next hold
     * ids exactly one apart, 0x7f080524 and 0x7f080525.
     */
    public static final int avd_hide_password = 0x7f080524;
    public static final int avd_show_password = 0x7f080525;
    /**
     * From 0x7f080525 to 0x7f080544 the step is 0x1f, that is 31, leaving 30 values unused. The
     * four checkbox names that follow are consecutive, 0x7f080544 through 0x7f080547. The radio
     * group then starts at 0x7f080549, skipping 0x7f080548.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080544;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080545;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080546;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080547;
    public static final int btn_radio_off_mtrl = 0x7f080549;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08054a;
    public static final int btn_radio_on_mtrl = 0x7f08054b;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08054c;
    /**
     * The largest break before the nx names: 0x7f08054c to 0x7f080682 is a step of 0x136, that is
     * 310. The five design names that follow sit at 0x7f080682 through 0x7f080686.
     */
    public static final int design_fab_background = 0x7f080682;
    public static final int design_ic_visibility = 0x7f080683;
    public static final int design_ic_visibility_off = 0x7f080684;
    public static final int design_password_eye = 0x7f080685;
    public static final int design_snackbar_background = 0x7f080686;
    /**
     * Blank final. It has no value on this line and gets 0x7f080688 in the static block, just
     * after design_snackbar_background at 0x7f080686, with 0x7f080687 left unused. Because it is
     * not a constant expression, a Java switch cannot use it as a case label and an annotation
     * element cannot take it as a value. The constant fields around it can be used in both places.
     */
    public static final int divider_horizontal_default;
    /**
     * 0x7f0806b6 is 46 above the 0x7f080688 given to the blank field on the line above.
     * Declaration order and numeric order therefore agree here, even though that neighbour is
     * assigned elsewhere.
     */
    public static final int ic_arrow_down_24dp = 0x7f0806b6;
    public static final int ic_clock_black_24dp = 0x7f0806ba;
    public static final int ic_keyboard_black_24dp = 0x7f0806c5;
    public static final int ic_mtrl_checked_circle = 0x7f0806ce;
    public static final int ic_mtrl_chip_checked_black = 0x7f0806cf;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0806d0;
    public static final int ic_mtrl_chip_close_circle = 0x7f0806d1;
    public static final int material_cursor_drawable = 0x7f080742;
    public static final int material_ic_calendar_black_24dp = 0x7f080743;
    public static final int material_ic_clear_black_24dp = 0x7f080744;
    public static final int material_ic_edit_black_24dp = 0x7f080745;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080746;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080747;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080748;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080749;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08074a;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08074b;
    /**
     * The ids jump from 0x7f08074b to 0x7f080771. Down to navigation_empty_icon the steps are
     * uneven: 0x7f080776 to 0x7f080778 skips one value, 0x7f080778 to 0x7f08077a skips one, and
     * 0x7f08077a to 0x7f08077d skips two.
     */
    public static final int mtrl_dialog_background = 0x7f080771;
    public static final int mtrl_dropdown_arrow = 0x7f080772;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080773;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080774;
    public static final int mtrl_ic_cancel = 0x7f080775;
    public static final int mtrl_ic_error = 0x7f080776;
    public static final int mtrl_popupmenu_background = 0x7f080778;
    public static final int mtrl_tabs_default_indicator = 0x7f08077a;
    public static final int navigation_empty_icon = 0x7f08077d;
    /**
     * The notification run is contiguous from 0x7f080781 to 0x7f08078c, twelve ids for twelve
     * names. The first nx name after it continues directly at 0x7f08078d.
     */
    public static final int notification_action_background = 0x7f080781;
    public static final int notification_bg = 0x7f080782;
    public static final int notification_bg_low = 0x7f080783;
    public static final int notification_bg_low_normal = 0x7f080784;
    public static final int notification_bg_low_pressed = 0x7f080785;
    public static final int notification_bg_normal = 0x7f080786;
    public static final int notification_bg_normal_pressed = 0x7f080787;
    public static final int notification_icon_background = 0x7f080788;
    public static final int notification_template_icon_bg = 0x7f080789;
    public static final int notification_template_icon_low_bg = 0x7f08078a;
    public static final int notification_tile_bg = 0x7f08078b;
    public static final int notify_panel_notification_icon_bg = 0x7f08078c;
    public static final int nx_activity_content_foreground = 0x7f08078d;
    public static final int nx_activity_title_bar = 0x7f08078e;
    /**
     * Blank final, set to 0x7f08078f in the static block. That is one above 0x7f08078e on the line
     * before and one below the 0x7f080790 of its normal variant on the next line, so its value
     * follows the same ordering as its constant neighbours. Only the moment of assignment differs.
     * That matters because this field cannot appear where Java requires a constant expression,
     * while its _normal and _pressed variants can.
     */
    public static final int nx_alert_bottom_dialog_corner_button_background;
    public static final int nx_alert_bottom_dialog_corner_button_background_normal = 0x7f080790;
    public static final int nx_alert_bottom_dialog_corner_button_background_pressed = 0x7f080791;
    public static final int nx_alert_dialog_button = 0x7f080792;
    public static final int nx_alert_dialog_item_background = 0x7f080793;
    public static final int nx_alert_dialog_item_background_bottom_pressed = 0x7f080794;
    public static final int nx_alert_dialog_item_background_center_pressed = 0x7f080795;
    public static final int nx_alert_dialog_item_background_left_pressed = 0x7f080796;
    public static final int nx_alert_dialog_item_background_normal = 0x7f080797;
    public static final int nx_alert_dialog_item_background_pressed = 0x7f080798;
    public static final int nx_alert_dialog_item_background_right_pressed = 0x7f080799;
    public static final int nx_alert_dialog_item_bottom_background = 0x7f08079a;
    public static final int nx_alert_dialog_item_center_background = 0x7f08079b;
    public static final int nx_alert_dialog_item_left_background = 0x7f08079c;
    public static final int nx_alert_dialog_item_right_background = 0x7f08079d;
    public static final int nx_alertdialog_button_disable = 0x7f08079e;
    public static final int nx_alertdialog_button_normal = 0x7f08079f;
    public static final int nx_alertdialog_button_pressed = 0x7f0807a0;
    public static final int nx_app_expander_close = 0x7f0807a1;
    public static final int nx_app_expander_close_default = 0x7f0807a2;
    public static final int nx_app_expander_open = 0x7f0807a3;
    public static final int nx_app_expander_open_default = 0x7f0807a4;
    public static final int nx_back_arrow_disabled = 0x7f0807a5;
    public static final int nx_back_arrow_normal = 0x7f0807a6;
    public static final int nx_back_arrow_pressed = 0x7f0807a7;
    public static final int nx_back_theme2 = 0x7f0807a8;
    /**
     * This field and the next are blank finals, given 0x7f0807a9 and 0x7f0807aa. They fill exactly
     * the two values between nx_back_theme2 at 0x7f0807a8 and nx_bottom_alert_dialog_bg at
     * 0x7f0807ab, so the run has no gap across them.
     */
    public static final int nx_bg_panel;
    public static final int nx_bg_ripple;
    public static final int nx_bottom_alert_dialog_bg = 0x7f0807ab;
    public static final int nx_bottom_dialog_btn_shape_normal = 0x7f0807ac;
    public static final int nx_bottom_dialog_btn_shape_pressed = 0x7f0807ad;
    public static final int nx_btn_add_row_theme2 = 0x7f0807ae;
    public static final int nx_btn_app_expander_open_theme2 = 0x7f0807af;
    /**
     * The check group steps by one from 0x7f0807b0 to 0x7f0807b9. Each name with a trailing 5 sits
     * directly after its counterpart without it: nx_btn_check_off_disabled is 0x7f0807b1 and
     * nx_btn_check_off_disabled5 is 0x7f0807b2. They are two separate ids, not one id with a flag.
     */
    public static final int nx_btn_check = 0x7f0807b0;
    public static final int nx_btn_check_off_disabled = 0x7f0807b1;
    public static final int nx_btn_check_off_disabled5 = 0x7f0807b2;
    public static final int nx_btn_check_off_normal = 0x7f0807b3;
    public static final int nx_btn_check_off_normal5 = 0x7f0807b4;
    public static final int nx_btn_check_on_disabled = 0x7f0807b5;
    public static final int nx_btn_check_on_disabled5 = 0x7f0807b6;
    public static final int nx_btn_check_on_normal = 0x7f0807b7;
    public static final int nx_btn_check_on_normal5 = 0x7f0807b8;
    public static final int nx_btn_check_on_normal_tint = 0x7f0807b9;
    /**
     * Six frame ids, 000 through 005, at 0x7f0807ba through 0x7f0807bf. Here the frame suffix and
     * the id offset agree: frame 003 is 0x7f0807ba plus 3, which is 0x7f0807bd. That agreement
     * holds only inside plain runs like this one and breaks wherever extra variants are
     * interleaved.
     */
    public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_000 = 0x7f0807ba;
    public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_001 = 0x7f0807bb;
    public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_002 = 0x7f0807bc;
    public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_003 = 0x7f0807bd;
    public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_004 = 0x7f0807be;
    public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_005 = 0x7f0807bf;
    public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_000 = 0x7f0807c0;
    public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_001 = 0x7f0807c1;
    public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_002 = 0x7f0807c2;
    public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_003 = 0x7f0807c3;
    public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_004 = 0x7f0807c4;
    public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_005 = 0x7f0807c5;
    public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_000 = 0x7f0807c6;
    public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_001 = 0x7f0807c7;
    public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_002 = 0x7f0807c8;
    public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_003 = 0x7f0807c9;
    public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_004 = 0x7f0807ca;
    public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_005 = 0x7f0807cb;
    /**
     * The _disable variant takes the next id after frame 005: 0x7f0807cc follows 0x7f0807cb. The
     * theme2 variant comes after it at 0x7f0807cd, so this sequence, which starts at 0x7f0807c6,
     * holds eight ids for six frames.
     */
    public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_005_disable = 0x7f0807cc;
    public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_005_theme2_disable = 0x7f0807cd;
    public static final int nx_btn_checkbox_to_on_mtrl_000 = 0x7f0807ce;
    public static final int nx_btn_checkbox_to_on_mtrl_001 = 0x7f0807cf;
    public static final int nx_btn_checkbox_to_on_mtrl_002 = 0x7f0807d0;
    public static final int nx_btn_checkbox_to_on_mtrl_003 = 0x7f0807d1;
    public static final int nx_btn_checkbox_to_on_mtrl_004 = 0x7f0807d2;
    public static final int nx_btn_checkbox_to_on_mtrl_005 = 0x7f0807d3;
    /**
     * The _005_disable variant sits at 0x7f0807d4, directly after frame 005 at 0x7f0807d3. The
     * _disable name without a frame number follows at 0x7f0807d5, and the next sequence starts at
     * 0x7f0807d6.
     */
    public static final int nx_btn_checkbox_to_on_mtrl_005_disable = 0x7f0807d4;
    public static final int nx_btn_checkbox_to_on_mtrl_disable = 0x7f0807d5;
    public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_000 = 0x7f0807d6;
    public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_001 = 0x7f0807d7;
    public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_002 = 0x7f0807d8;
    public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_003 = 0x7f0807d9;
    public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_004 = 0x7f0807da;
    public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_005 = 0x7f0807db;
    public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_005_disable = 0x7f0807dc;
    public static final int nx_btn_circle_checkbox_to_on_mtrl_000 = 0x7f0807dd;
    /**
     * Frame 000 at 0x7f0807dd is followed by this _disable variant at 0x7f0807de, so frame 001 is
     * 0x7f0807df, two above frame 000 rather than one. Computing an offset from frame 000 would
     * give the wrong id for every later frame in this run.
     */
    public static final int nx_btn_circle_checkbox_to_on_mtrl_000_disable = 0x7f0807de;
    public static final int nx_btn_circle_checkbox_to_on_mtrl_001 = 0x7f0807df;
    public static final int nx_btn_circle_checkbox_to_on_mtrl_002 = 0x7f0807e0;
    public static final int nx_btn_circle_checkbox_to_on_mtrl_003 = 0x7f0807e1;
    public static final int nx_btn_circle_checkbox_to_on_mtrl_004 = 0x7f0807e2;
    public static final int nx_btn_circle_checkbox_to_on_mtrl_005 = 0x7f0807e3;
    public static final int nx_btn_circle_checkbox_to_on_mtrl_005_disable = 0x7f0807e4;
    public static final int nx_btn_default = 0x7f0807e5;
    public static final int nx_btn_default_disabled = 0x7f0807e6;
    public static final int nx_btn_default_material_theme2 = 0x7f0807e7;
    public static final int nx_btn_default_normal = 0x7f0807e8;
    public static final int nx_btn_default_pressed = 0x7f0807e9;
    public static final int nx_btn_delete_row_theme2 = 0x7f0807ea;
    public static final int nx_btn_detail_theme2 = 0x7f0807eb;
    public static final int nx_btn_dropdown = 0x7f0807ec;
    public static final int nx_btn_dropdown_disabled = 0x7f0807ed;
    public static final int nx_btn_dropdown_normal = 0x7f0807ee;
    public static final int nx_btn_dropdown_pressed = 0x7f0807ef;
    public static final int nx_btn_list_theme2 = 0x7f0807f0;
    public static final int nx_btn_low_shape_normal = 0x7f0807f1;
    public static final int nx_btn_low_shape_pressed = 0x7f0807f2;
    public static final int nx_btn_more_theme2 = 0x7f0807f3;
    public static final int nx_btn_next_focus = 0x7f0807f4;
    public static final int nx_btn_part_check_on_disabled = 0x7f0807f5;
    public static final int nx_btn_part_check_on_disabled5 = 0x7f0807f6;
    public static final int nx_btn_part_check_on_normal = 0x7f0807f7;
    public static final int nx_btn_part_check_on_normal5 = 0x7f0807f8;
    public static final int nx_btn_radio = 0x7f0807f9;
    /**
     * Eleven frame ids, 000 through 010, at 0x7f0807fa through 0x7f080804, since 0xfa plus 10 is
     * 0x104. The two disable variants after frame 010 take 0x7f080805 and 0x7f080806.
     */
    public static final int nx_btn_radio_to_on_mtrl_000 = 0x7f0807fa;
    public static final int nx_btn_radio_to_on_mtrl_001 = 0x7f0807fb;
    public static final int nx_btn_radio_to_on_mtrl_002 = 0x7f0807fc;
    public static final int nx_btn_radio_to_on_mtrl_003 = 0x7f0807fd;
    public static final int nx_btn_radio_to_on_mtrl_004 = 0x7f0807fe;
    public static final int nx_btn_radio_to_on_mtrl_005 = 0x7f0807ff;
    public static final int nx_btn_radio_to_on_mtrl_006 = 0x7f080800;
    public static final int nx_btn_radio_to_on_mtrl_007 = 0x7f080801;
    public static final int nx_btn_radio_to_on_mtrl_008 = 0x7f080802;
    public static final int nx_btn_radio_to_on_mtrl_009 = 0x7f080803;
    public static final int nx_btn_radio_to_on_mtrl_010 = 0x7f080804;
    public static final int nx_btn_radio_to_on_mtrl_checked_disable = 0x7f080805;
    public static final int nx_btn_radio_to_on_mtrl_disable = 0x7f080806;
    /**
     * Frame 000 here is 0x7f080807, but its _disable and _theme2 variants take 0x7f080808 and
     * 0x7f080809, so frame 001 starts at 0x7f08080a, three above frame 000. Frame 009 is
     * 0x7f080812, and its own _disable and _theme2 variants follow at 0x7f080813 and 0x7f080814.
     */
    public static final int nx_btn_special_checkbox_to_on_mtrl_000 = 0x7f080807;
    public static final int nx_btn_special_checkbox_to_on_mtrl_000_disable = 0x7f080808;
    public static final int nx_btn_special_checkbox_to_on_mtrl_000_theme2 = 0x7f080809;
    public static final int nx_btn_special_checkbox_to_on_mtrl_001 = 0x7f08080a;
    public static final int nx_btn_special_checkbox_to_on_mtrl_002 = 0x7f08080b;
    public static final int nx_btn_special_checkbox_to_on_mtrl_003 = 0x7f08080c;
    public static final int nx_btn_special_checkbox_to_on_mtrl_004 = 0x7f08080d;
    public static final int nx_btn_special_checkbox_to_on_mtrl_005 = 0x7f08080e;
    public static final int nx_btn_special_checkbox_to_on_mtrl_006 = 0x7f08080f;
    public static final int nx_btn_special_checkbox_to_on_mtrl_007 = 0x7f080810;
    public static final int nx_btn_special_checkbox_to_on_mtrl_008 = 0x7f080811;
    public static final int nx_btn_special_checkbox_to_on_mtrl_009 = 0x7f080812;
    public static final int nx_btn_special_checkbox_to_on_mtrl_009_disable = 0x7f080813;
    public static final int nx_btn_special_checkbox_to_on_mtrl_009_theme2 = 0x7f080814;
    public static final int nx_btn_theme2_add_row = 0x7f080815;
    public static final int nx_btn_theme2_delete_ripple = 0x7f080816;
    public static final int nx_btn_theme2_delete_row = 0x7f080817;
    public static final int nx_button_state_anim_material = 0x7f080818;
    public static final int nx_button_state_list_anim_material = 0x7f080819;
    public static final int nx_center_alert_dialog_bg = 0x7f08081a;
    public static final int nx_center_alert_dialog_bg5 = 0x7f08081b;
    /**
     * Skips one value. The line above is 0x7f08081b and this one is 0x7f08081d, so no field here
     * holds 0x7f08081c.
     */
    public static final int nx_check_box_disable_indeterminate = 0x7f08081d;
    public static final int nx_check_box_disable_off = 0x7f08081e;
    public static final int nx_check_box_disable_on = 0x7f08081f;
    public static final int nx_check_box_indeterminate = 0x7f080820;
    public static final int nx_check_box_off = 0x7f080821;
    public static final int nx_check_box_on = 0x7f080822;
    public static final int nx_checkbox_part_to_selected = 0x7f080823;
    public static final int nx_checkbox_selected_to_part = 0x7f080824;
    public static final int nx_checkbox_state = 0x7f080825;
    public static final int nx_checkbox_state5 = 0x7f080826;
    /**
     * Skips 0x7f080827, since nx_checkbox_state5 above is 0x7f080826. The color alert names that
     * follow step by one from 0x7f080828.
     */
    public static final int nx_close_only_image_icon = 0x7f080828;
    public static final int nx_color_alert_btn_colorful_white_middle_disable = 0x7f080829;
    public static final int nx_color_alert_btn_colorful_white_middle_normal = 0x7f08082a;
    public static final int nx_color_alert_btn_colorful_white_middle_pressed = 0x7f08082b;
    public static final int nx_color_alert_button_bottom_background = 0x7f08082c;
    public static final int nx_color_alert_button_left = 0x7f08082d;
    public static final int nx_color_alert_button_right = 0x7f08082e;
    public static final int nx_color_alert_dialog_bg_with_shadow = 0x7f08082f;
    public static final int nx_color_alert_dialog_bg_with_shadow_54 = 0x7f080830;
    /**
     * Blank final, given 0x7f080831 in the static block, between the _54 field at 0x7f080830 and
     * the _78 field at 0x7f080832. The number in each of these names is part of the name, not of
     * the id: the three ids differ by one each.
     */
    public static final int nx_color_alert_dialog_bg_with_shadow_66;
    public static final int nx_color_alert_dialog_bg_with_shadow_78 = 0x7f080832;
    public static final int nx_color_alert_dialog_button = 0x7f080833;
    public static final int nx_color_alertdialog_button_background = 0x7f080834;
    public static final int nx_color_alertdialog_content_background = 0x7f080835;
    public static final int nx_color_alertdialog_content_full_background = 0x7f080836;
    public static final int nx_color_alertdialog_list_area = 0x7f080837;
    public static final int nx_color_alertdialog_title_bar = 0x7f080838;
    public static final int nx_color_back_arrow = 0x7f080839;
    public static final int nx_color_back_arrow_disabled = 0x7f08083a;
    public static final int nx_color_back_arrow_inverse_normal = 0x7f08083b;
    public static final int nx_color_back_arrow_inverse_pressed = 0x7f08083c;
    public static final int nx_color_back_arrow_inverse_selector = 0x7f08083d;
    public static final int nx_color_back_arrow_normal = 0x7f08083e;
    public static final int nx_color_back_arrow_pressed = 0x7f08083f;
    /**
     * Blank final, given 0x7f080843 in the static block. The field above is 0x7f08083f, so
     * 0x7f080840 through 0x7f080842 have no field here. The field below follows at 0x7f080844.
     */
    public static final int nx_color_bottom_tool_navigation_item_bg;
    public static final int nx_color_btn_check_mark = 0x7f080844;
    public static final int nx_color_btn_colorful_white_disabled = 0x7f080845;
    public static final int nx_color_btn_colorful_white_middle = 0x7f080846;
    public static final int nx_color_btn_colorful_white_normal = 0x7f080847;
    public static final int nx_color_btn_colorful_white_pressed = 0x7f080848;
    public static final int nx_color_btn_delete = 0x7f080849;
    public static final int nx_color_btn_delete_disabled = 0x7f08084a;
    public static final int nx_color_btn_delete_normal = 0x7f08084b;
    public static final int nx_color_btn_delete_pressed = 0x7f08084c;
    public static final int nx_color_btn_detail = 0x7f08084d;
    public static final int nx_color_btn_eye_off = 0x7f08084e;
    public static final int nx_color_btn_eye_off_anim = 0x7f08084f;
    public static final int nx_color_btn_eye_on = 0x7f080850;
    public static final int nx_color_btn_eye_on_anim = 0x7f080851;
    public static final int nx_color_btn_large = 0x7f080852;
    public static final int nx_color_btn_large_light = 0x7f080853;
    public static final int nx_color_btn_large_solid = 0x7f080854;
    /**
     * Blank final, given 0x7f080855, one below its _disabled variant at 0x7f080856. The same
     * pattern holds for nx_color_btn_next below it, given 0x7f080859 ahead of 0x7f08085a. In both
     * groups the plain name is the only one that cannot serve as a switch case label.
     */
    public static final int nx_color_btn_more;
    public static final int nx_color_btn_more_disabled = 0x7f080856;
    public static final int nx_color_btn_more_normal = 0x7f080857;
    public static final int nx_color_btn_more_pressed = 0x7f080858;
    public static final int nx_color_btn_next;
    public static final int nx_color_btn_next_disabled = 0x7f08085a;
    public static final int nx_color_btn_next_focus = 0x7f08085b;
    public static final int nx_color_btn_next_normal = 0x7f08085c;
    public static final int nx_color_btn_next_pressed = 0x7f08085d;
    public static final int nx_color_btn_radio_off = 0x7f08085e;
    public static final int nx_color_btn_radio_off_disable = 0x7f08085f;
    public static final int nx_color_btn_radio_off_to_on_animation = 0x7f080860;
    public static final int nx_color_btn_radio_on = 0x7f080861;
    public static final int nx_color_btn_radio_on_disable = 0x7f080862;
    public static final int nx_color_btn_radio_on_to_off_animation = 0x7f080863;
    public static final int nx_color_btn_select = 0x7f080864;
    public static final int nx_color_btn_select_disable = 0x7f080865;
    public static final int nx_color_btn_select_normal = 0x7f080866;
    public static final int nx_color_btn_select_pressed = 0x7f080867;
    public static final int nx_color_btn_small = 0x7f080868;
    public static final int nx_color_btn_small_light = 0x7f080869;
    public static final int nx_color_btn_stress = 0x7f08086a;
    public static final int nx_color_btn_stress_disabled = 0x7f08086b;
    public static final int nx_color_btn_stress_normal = 0x7f08086c;
    public static final int nx_color_btn_stress_pressed = 0x7f08086d;
    public static final int nx_color_btn_theme_next = 0x7f08086e;
    public static final int nx_color_btn_theme_radius_next = 0x7f08086f;
    public static final int nx_color_checkbox_part_to_selected = 0x7f080870;
    public static final int nx_color_checkbox_part_to_selected5 = 0x7f080871;
    public static final int nx_color_checkbox_part_to_unselected = 0x7f080872;
    public static final int nx_color_checkbox_part_to_unselected5 = 0x7f080873;
    public static final int nx_color_checkbox_selected_to_part = 0x7f080874;
    public static final int nx_color_checkbox_selected_to_part5 = 0x7f080875;
    public static final int nx_color_checkbox_selected_to_unselected = 0x7f080876;
    public static final int nx_color_checkbox_selected_to_unselected5 = 0x7f080877;
    public static final int nx_color_checkbox_unselected_to_part = 0x7f080878;
    public static final int nx_color_checkbox_unselected_to_part5 = 0x7f080879;
    public static final int nx_color_checkbox_unselected_to_selected = 0x7f08087a;
    public static final int nx_color_checkbox_unselected_to_selected5 = 0x7f08087b;
    public static final int nx_color_delete_alert_dialog_bottom = 0x7f08087c;
    public static final int nx_color_delete_alert_dialog_bottom_pressed = 0x7f08087d;
    /**
     * This field and the _list_top, _middle and _top fields below it are blank finals, given
     * 0x7f08087e, 0x7f080881, 0x7f080883 and 0x7f080885 in the static block. They alternate with
     * constant neighbours, yet the whole span from 0x7f08087c to 0x7f08088b still steps by one per
     * line. Sixteen lines hold sixteen values, set in two different places.
     */
    public static final int nx_color_delete_alert_dialog_default;
    public static final int nx_color_delete_alert_dialog_list_bottom = 0x7f08087f;
    public static final int nx_color_delete_alert_dialog_list_middle = 0x7f080880;
    public static final int nx_color_delete_alert_dialog_list_top;
    public static final int nx_color_delete_alert_dialog_list_top_low_press = 0x7f080882;
    public static final int nx_color_delete_alert_dialog_middle;
    public static final int nx_color_delete_alert_dialog_middle_pressed = 0x7f080884;
    public static final int nx_color_delete_alert_dialog_top;
    public static final int nx_color_delete_alert_dialog_top_no_divider = 0x7f080886;
    public static final int nx_color_delete_alert_dialog_top_no_divider_pressed = 0x7f080887;
    public static final int nx_color_delete_alert_dialog_top_pressed = 0x7f080888;
    public static final int nx_color_delete_alert_middle_shape_pressed = 0x7f080889;
    public static final int nx_color_delete_alert_shape_normal = 0x7f08088a;
    public static final int nx_color_delete_alert_shape_pressed = 0x7f08088b;
    public static final int nx_color_divider_horizontal_default = 0x7f08088c;
    public static final int nx_color_divider_horizontal_without_padding = 0x7f08088d;
    public static final int nx_color_divider_preference_default = 0x7f08088e;
    public static final int nx_color_divider_preference_group = 0x7f08088f;
    /**
     * Blank final, given 0x7f080890. That is one above nx_color_divider_preference_group at
     * 0x7f08088f and one below its _pressed variant at 0x7f080891.
     */
    public static final int nx_color_edit_text_delete_icon_normal;
    public static final int nx_color_edit_text_delete_icon_pressed = 0x7f080891;
    public static final int nx_color_edittext_default_background = 0x7f080892;
    public static final int nx_color_edittext_default_background_focus = 0x7f080893;
    public static final int nx_color_edittext_default_background_normal = 0x7f080894;
    public static final int nx_color_edittext_password_icon = 0x7f080895;
    public static final int nx_color_edittext_warning_background = 0x7f080896;
    public static final int nx_color_edittext_warning_background_normal = 0x7f080897;
    public static final int nx_color_full_page_statement_privacy_icon = 0x7f080898;
    public static final int nx_color_internet_label_white_button = 0x7f080899;
    public static final int nx_color_internet_label_white_button_normal = 0x7f08089a;
    public static final int nx_color_internet_label_white_button_pressed = 0x7f08089b;
    /**
     * From 0x7f08089b above to 0x7f0808a1 here the step is six. Five values, 0x7f08089c through
     * 0x7f0808a0, therefore have no field in this class.
     */
    public static final int nx_color_list_preference_bg = 0x7f0808a1;
    public static final int nx_color_list_statusbar_bg = 0x7f0808a2;
    public static final int nx_color_listitem_backgroud_full_normal = 0x7f0808a3;
    public static final int nx_color_listitem_backgroud_full_pressed = 0x7f0808a4;
    public static final int nx_color_listitem_backgroud_head_normal = 0x7f0808a5;
    public static final int nx_color_listitem_backgroud_head_pressed = 0x7f0808a6;
    public static final int nx_color_listitem_backgroud_middle_normal = 0x7f0808a7;
    public static final int nx_color_listitem_backgroud_middle_pressed = 0x7f0808a8;
    public static final int nx_color_listitem_backgroud_tail_normal = 0x7f0808a9;
    public static final int nx_color_listitem_backgroud_tail_pressed = 0x7f0808aa;
    public static final int nx_color_lock_pattern_inner_circle = 0x7f0808ab;
    public static final int nx_color_lock_pattern_outer_circle = 0x7f0808ac;
    public static final int nx_color_menu_ic_cancel = 0x7f0808ad;
    public static final int nx_color_menu_ic_expand_normal = 0x7f0808ae;
    /**
     * The menu icons skip twice. The jump from 0x7f0808ae to 0x7f0808b1 leaves out two values, and
     * the jump from 0x7f0808b2 to 0x7f0808b5 two lines below leaves out two more.
     */
    public static final int nx_color_menu_ic_more = 0x7f0808b1;
    public static final int nx_color_menu_ic_save = 0x7f0808b2;
    public static final int nx_color_menu_icon_cancel = 0x7f0808b5;
    public static final int nx_color_menu_icon_cancel_disable = 0x7f0808b6;
    public static final int nx_color_menu_icon_cancel_normal = 0x7f0808b7;
    public static final int nx_color_menu_icon_save = 0x7f0808b8;
    public static final int nx_color_menu_icon_save_disable = 0x7f0808b9;
    public static final int nx_color_menu_icon_save_normal = 0x7f0808ba;
    public static final int nx_color_navigation_popup_bg = 0x7f0808bb;
    public static final int nx_color_number_keyboard_blur_circle = 0x7f0808bc;
    public static final int nx_color_number_keyboard_delete = 0x7f0808bd;
    public static final int nx_color_number_keyboard_normal_circle = 0x7f0808be;
    /**
     * Blank final, given 0x7f0808bf, directly before the nine_patch variant at 0x7f0808c0.
     */
    public static final int nx_color_panel_bg_with_shadow;
    public static final int nx_color_panel_nine_patch_bg_with_shadow = 0x7f0808c0;
    public static final int nx_color_popup_list_bottom_normal = 0x7f0808c1;
    public static final int nx_color_popup_list_bottom_pressed = 0x7f0808c2;
    public static final int nx_color_popup_list_bottom_selector = 0x7f0808c3;
    public static final int nx_color_popup_list_center_normal = 0x7f0808c4;
    public static final int nx_color_popup_list_center_pressed = 0x7f0808c5;
    public static final int nx_color_popup_list_center_selector = 0x7f0808c6;
    public static final int nx_color_popup_list_top_normal = 0x7f0808c7;
    public static final int nx_color_popup_list_top_pressed = 0x7f0808c8;
    public static final int nx_color_popup_list_top_selector = 0x7f0808c9;
    public static final int nx_color_preference_bg = 0x7f0808ca;
    public static final int nx_color_preference_bg_selector = 0x7f0808cb;
    /**
     * Skips 0x7f0808cc, since the selector above is 0x7f0808cb. The six star ids then run from
     * 0x7f0808cd through 0x7f0808d2, with the half, off and on names of each size next to each
     * other.
     */
    public static final int nx_color_rate_star_big_half = 0x7f0808cd;
    public static final int nx_color_rate_star_big_off = 0x7f0808ce;
    public static final int nx_color_rate_star_big_on = 0x7f0808cf;
    public static final int nx_color_rate_star_small_half = 0x7f0808d0;
    public static final int nx_color_rate_star_small_off = 0x7f0808d1;
    public static final int nx_color_rate_star_small_on = 0x7f0808d2;
    public static final int nx_color_ratingbar_drawable_big = 0x7f0808d3;
    public static final int nx_color_ratingbar_drawable_small = 0x7f0808d4;
    public static final int nx_color_rotate_expander = 0x7f0808d5;
    public static final int nx_color_scrollbar_handle_vertical = 0x7f0808d6;
    public static final int nx_color_scrollbar_thumb = 0x7f0808d7;
    public static final int nx_color_scrolling_tabview_bg = 0x7f0808d8;
    public static final int nx_color_search_view_cursor = 0x7f0808d9;
    public static final int nx_color_search_view_icon = 0x7f0808da;
    /**
     * Blank final, given 0x7f0808db. With nx_color_search_view_icon at 0x7f0808da above and the
     * simple lock icon at 0x7f0808dc below, no value is skipped around it.
     */
    public static final int nx_color_searchview_ex_background;
    public static final int nx_color_simple_lock_filled_rectangle_icon = 0x7f0808dc;
    public static final int nx_color_simple_lock_outlined_rectangle_icon = 0x7f0808dd;
    public static final int nx_color_simple_lock_transparent_filled_rectangle_icon = 0x7f0808de;
    public static final int nx_color_simple_lock_transparent_outlined_rectangle_icon = 0x7f0808df;
    public static final int nx_color_slide_copy_background = 0x7f0808e0;
    public static final int nx_color_slide_delete_background = 0x7f0808e1;
    public static final int nx_color_slide_rename_background = 0x7f0808e2;
    public static final int nx_color_slide_view_delete = 0x7f0808e3;
    public static final int nx_color_spinner_rotate_icon = 0x7f0808e4;
    /**
     * Blank final, given 0x7f0808e5, between 0x7f0808e4 above and 0x7f0808e6 below.
     */
    public static final int nx_color_support_menu_item_cover;
    public static final int nx_color_tablayout_bg = 0x7f0808e6;
    public static final int nx_color_text_cursor_default = 0x7f0808e7;
    public static final int nx_color_tool_navigation_view_bg = 0x7f0808e8;
    public static final int nx_color_toolbar_menu_bg = 0x7f0808e9;
    /**
     * Skips 0x7f0808ea, since the line above is 0x7f0808e9.
     */
    public static final int nx_color_vertical_alert_dialog_bottom = 0x7f0808eb;
    public static final int nx_color_vertical_alert_dialog_middle = 0x7f0808ec;
    public static final int nx_control_background_30dp_material = 0x7f0808ed;
    public static final int nx_control_background_40dp_material = 0x7f0808ee;
    /**
     * Blank final, given 0x7f0808ef, one below its _4_4 variant at 0x7f0808f0.
     * nx_custom_snack_background just below is also blank and gets 0x7f0808f1. The field after it
     * starts at 0x7f0808f5, so 0x7f0808f2 through 0x7f0808f4 have no field here.
     */
    public static final int nx_cursor_default;
    public static final int nx_cursor_default_4_4 = 0x7f0808f0;
    public static final int nx_custom_snack_background;
    public static final int nx_design_bottom_navigation_item_background = 0x7f0808f5;
    public static final int nx_detail_floating_arrow_down = 0x7f0808f6;
    public static final int nx_detail_floating_arrow_up = 0x7f0808f7;
    public static final int nx_detail_floating_background = 0x7f0808f8;
    public static final int nx_detail_floating_background5 = 0x7f0808f9;
    public static final int nx_dialog_btn_left_shape_normal = 0x7f0808fa;
    public static final int nx_dialog_btn_left_shape_pressed = 0x7f0808fb;
    public static final int nx_dialog_btn_right_shape_normal = 0x7f0808fc;
    public static final int nx_dialog_btn_right_shape_pressed = 0x7f0808fd;
    public static final int nx_dialog_close = 0x7f0808fe;
    public static final int nx_dialog_img_cancel = 0x7f0808ff;
    public static final int nx_dialog_img_close = 0x7f080900;
    public static final int nx_dialog_img_confirm = 0x7f080901;
    public static final int nx_dialog_item_selected = 0x7f080902;
    public static final int nx_discrete_seekbar_tick_mark_material_theme2 = 0x7f080903;
    public static final int nx_divider_horizontal_default = 0x7f080904;
    public static final int nx_edit_text_display = 0x7f080905;
    public static final int nx_edit_text_hide = 0x7f080906;
    public static final int nx_expand_rotate_icon_theme2 = 0x7f080908;
    public static final int nx_expander_group = 0x7f080909;
    public static final int nx_fast_scroller_message_background = 0x7f08090a;
    public static final int nx_fast_scroller_slide_bar_background = 0x7f08090b;
    public static final int nx_fast_scroller_union = 0x7f08090c;
    public static final int nx_font_size_cut = 0x7f08090d;
    public static final int nx_font_size_progress = 0x7f08090e;
    public static final int nx_grid_selector_background = 0x7f080912;
    public static final int nx_grid_selector_background_focus = 0x7f080913;
    public static final int nx_grid_selector_background_pressed = 0x7f080914;
    public static final int nx_group_list_selector_item = 0x7f080915;
    public static final int nx_group_list_selector_item_select = 0x7f080916;
    public static final int nx_ic_add_theme2 = 0x7f080917;
    public static final int nx_ic_btn_next = 0x7f080918;
    public static final int nx_ic_btn_next_focus_title_normal = 0x7f080919;
    public static final int nx_ic_button_loading = 0x7f08091a;
    public static final int nx_ic_color_btn_next_focus_title_normal = 0x7f08091b;
    /**
     * Blank final, given 0x7f080921. The field above is 0x7f08091b and the one below is
     * 0x7f080923, so 0x7f08091c through 0x7f080920, and 0x7f080922, have no field in this class.
     */
    public static final int nx_ic_contact_picture;
    public static final int nx_ic_edit_text_delete = 0x7f080923;
    public static final int nx_ic_info = 0x7f080929;
    public static final int nx_ic_more_vert = 0x7f08092b;
    /**
     * Blank final, given 0x7f080939, inside the wide span between its constant neighbours at
     * 0x7f08092b and 0x7f080942.
     */
    public static final int nx_ic_search;
    public static final int nx_ic_titlebar_back = 0x7f080942;
    public static final int nx_icon_btn_check = 0x7f080944;
    public static final int nx_icon_btn_check_off_normal = 0x7f080945;
    public static final int nx_icon_btn_check_on_normal = 0x7f080946;
    public static final int nx_icon_btn_selected_to_unselected = 0x7f080947;
    public static final int nx_icon_btn_unselected_to_selected = 0x7f080948;
    public static final int nx_icon_fast_scroll = 0x7f080951;
    /**
     * This field and the next two are blank finals with three consecutive ids: 0x7f080972,
     * 0x7f080973 and 0x7f080974. nx_item_bg continues at 0x7f080975. None of the three is a
     * constant expression, so code that tells load, pause and reload apart by id must compare with
     * if and else rather than use switch case labels.
     */
    public static final int nx_install_load_progress_circle_load;
    public static final int nx_install_load_progress_circle_pause;
    public static final int nx_install_load_progress_circle_reload;
    public static final int nx_item_bg = 0x7f080975;
    public static final int nx_keyboard_view_top_close = 0x7f080976;
    public static final int nx_keyboard_view_top_close_normal = 0x7f080977;
    public static final int nx_keyboard_view_top_close_pressed = 0x7f080978;
    public static final int nx_keyboard_view_top_detail = 0x7f080979;
    public static final int nx_keyboard_view_top_detail_normal = 0x7f08097a;
    public static final int nx_keyboard_view_top_detail_pressed = 0x7f08097b;
    public static final int nx_keybord_view_top_bg = 0x7f08097c;
    public static final int nx_like_icon = 0x7f08097e;
    public static final int nx_like_icon_normal = 0x7f08097f;
    public static final int nx_like_icon_pressed = 0x7f080980;
    public static final int nx_list_popupwindow_selector_background = 0x7f080981;
    public static final int nx_list_selector_background = 0x7f080982;
    public static final int nx_list_selector_background_disabled = 0x7f080983;
    public static final int nx_list_selector_background_transition = 0x7f080984;
    public static final int nx_listitem_backgroud_full = 0x7f080985;
    public static final int nx_listitem_backgroud_head = 0x7f080986;
    public static final int nx_listitem_backgroud_middle = 0x7f080987;
    public static final int nx_listitem_backgroud_tail = 0x7f080988;
    /**
     * This field and the next are blank finals, given 0x7f080989 and 0x7f08098a. They sit between
     * nx_listitem_backgroud_tail at 0x7f080988 and nx_menu_background at 0x7f08098b without
     * skipping a value.
     */
    public static final int nx_lock_pattern_inner_circle;
    public static final int nx_lock_pattern_outer_circle;
    public static final int nx_menu_background = 0x7f08098b;
    public static final int nx_menu_dropdown_panel = 0x7f08098c;
    public static final int nx_menu_ic_checkbox = 0x7f08098d;
    public static final int nx_menu_ic_checkbox_19_selected = 0x7f08098e;
    public static final int nx_menu_ic_checkbox_selected = 0x7f08098f;
    public static final int nx_navigation_default_ripple = 0x7f080994;
    public static final int nx_navigation_linear_divider = 0x7f080996;
    public static final int nx_near_alert_button_progress_background = 0x7f080998;
    /**
     * Three blank finals in a row, given 0x7f080999, 0x7f08099a and 0x7f08099b.
     * nx_near_alert_button_progress_background above is 0x7f080998 and
     * nx_op_btn_checkbox_material_anim below is 0x7f08099c, so this span is contiguous.
     */
    public static final int nx_number_keyboard_blur_circle;
    public static final int nx_number_keyboard_delete;
    public static final int nx_number_keyboard_normal_circle;
    public static final int nx_op_btn_checkbox_material_anim = 0x7f08099c;
    public static final int nx_op_btn_checkbox_special_material_anim = 0x7f08099d;
    public static final int nx_op_btn_default_mtrl_shape = 0x7f08099e;
    public static final int nx_op_btn_radio_material_anim = 0x7f08099f;
    /**
     * Four blank finals in a row, given 0x7f0809a0 through 0x7f0809a3. The constant after them is
     * 0x7f0809a5, so 0x7f0809a4 has no field here. nx_picker_full_bg, also blank, takes
     * 0x7f0809a6.
     */
    public static final int nx_page_indicator_dot;
    public static final int nx_page_indicator_dot_stroke;
    public static final int nx_panel_bg_without_shadow;
    public static final int nx_panel_drag_view;
    public static final int nx_panel_new_drag_view = 0x7f0809a5;
    public static final int nx_picker_full_bg;
    public static final int nx_popup_bg = 0x7f0809a7;
    public static final int nx_popup_list_selector = 0x7f0809a8;
    /**
     * Blank final, given 0x7f0809a9. It sits directly ahead of its 5, theme2 and theme3 variants
     * at 0x7f0809aa, 0x7f0809ab and 0x7f0809ac, which are all constants.
     */
    public static final int nx_popup_list_window_bg;
    public static final int nx_popup_list_window_bg5 = 0x7f0809aa;
    public static final int nx_popup_list_window_bg_theme2 = 0x7f0809ab;
    public static final int nx_popup_list_window_bg_theme3 = 0x7f0809ac;
    /**
     * From 0x7f0809ac to 0x7f0809b2 the step is six, leaving five values unused. The next line
     * then skips 0x7f0809b3.
     */
    public static final int nx_presee_state = 0x7f0809b2;
    public static final int nx_progress_horizontal = 0x7f0809b4;
    public static final int nx_progress_indeterminate_horizontal = 0x7f0809b5;
    public static final int nx_progressbar_bg_full = 0x7f0809b6;
    public static final int nx_progressbar_indeterminate1 = 0x7f0809b7;
    public static final int nx_progressbar_indeterminate2 = 0x7f0809b8;
    public static final int nx_progressbar_indeterminate3 = 0x7f0809b9;
    public static final int nx_progressbar_progress_full = 0x7f0809ba;
    public static final int nx_radio_button_disable_off = 0x7f0809bb;
    public static final int nx_radio_button_disable_on = 0x7f0809bc;
    public static final int nx_radio_button_off = 0x7f0809bd;
    public static final int nx_radio_button_on = 0x7f0809be;
    public static final int nx_recommended_last_bg = 0x7f0809bf;
    /**
     * Blank final, given 0x7f0809c0. nx_round_image_view_shadow below is also blank, at
     * 0x7f0809c2. 0x7f0809c3 is skipped before the horizontal scrollbar handle at 0x7f0809c4.
     */
    public static final int nx_red_dot_stroke_circle;
    public static final int nx_round_cancel = 0x7f0809c1;
    public static final int nx_round_image_view_shadow;
    public static final int nx_scrollbar_handle_horizontal = 0x7f0809c4;
    public static final int nx_scrollbar_handle_vertical = 0x7f0809c5;
    /**
     * Blank final, given 0x7f0809c7. The vertical handle above is 0x7f0809c5, so no field here
     * holds 0x7f0809c6.
     */
    public static final int nx_search_clear_selector;
    public static final int nx_search_linear_divider = 0x7f0809c8;
    public static final int nx_search_view_back_theme1 = 0x7f0809c9;
    public static final int nx_search_view_back_theme2 = 0x7f0809ca;
    public static final int nx_search_view_bg = 0x7f0809cb;
    public static final int nx_search_view_close_theme2 = 0x7f0809cc;
    public static final int nx_search_view_icon_theme2 = 0x7f0809cd;
    public static final int nx_searchview_edit_background = 0x7f0809ce;
    public static final int nx_searchview_textfield_default = 0x7f0809cf;
    public static final int nx_searchview_textfield_disable = 0x7f0809d0;
    public static final int nx_searchview_voice = 0x7f0809d1;
    public static final int nx_searchview_voice_normal = 0x7f0809d2;
    public static final int nx_searchview_voice_pressed = 0x7f0809d3;
    public static final int nx_security_password_bg = 0x7f0809d4;
    public static final int nx_security_password_bg_dark = 0x7f0809d5;
    public static final int nx_security_password_end_key_bg = 0x7f0809d6;
    public static final int nx_security_password_end_key_default = 0x7f0809d7;
    public static final int nx_security_password_end_key_next = 0x7f0809d8;
    public static final int nx_security_password_end_key_normal = 0x7f0809d9;
    public static final int nx_security_password_end_key_pressed = 0x7f0809da;
    public static final int nx_security_password_end_key_previous = 0x7f0809db;
    public static final int nx_security_password_end_key_search = 0x7f0809dc;
    public static final int nx_security_password_key_normal = 0x7f0809dd;
    public static final int nx_security_password_key_pressed = 0x7f0809de;
    public static final int nx_security_password_normal_key_bg = 0x7f0809df;
    public static final int nx_security_password_popup_bg = 0x7f0809e0;
    public static final int nx_security_password_special_item_bg = 0x7f0809e1;
    public static final int nx_security_password_special_item_bg_dark = 0x7f0809e2;
    public static final int nx_security_password_special_key_bg = 0x7f0809e3;
    public static final int nx_security_password_special_key_bg_dark = 0x7f0809e4;
    public static final int nx_security_password_special_key_normal = 0x7f0809e5;
    public static final int nx_security_password_special_key_normal_dark = 0x7f0809e6;
    public static final int nx_security_password_special_key_pressed = 0x7f0809e7;
    public static final int nx_security_password_symbol_key_bg = 0x7f0809e8;
    public static final int nx_security_password_symbol_key_normal = 0x7f0809e9;
    public static final int nx_security_password_symbol_key_pressed = 0x7f0809ea;
    public static final int nx_seek_thumb = 0x7f0809eb;
    public static final int nx_seek_thumb_disable = 0x7f0809ec;
    public static final int nx_seek_thumb_normal = 0x7f0809ed;
    public static final int nx_seekbar_thumb_meterial_anim_theme2 = 0x7f0809ee;
    public static final int nx_seekbar_thumb_pressed_to_unpressed_animation_theme2 = 0x7f0809ef;
    public static final int nx_seekbar_thumb_pressed_to_unpressed_theme2 = 0x7f0809f0;
    public static final int nx_seekbar_thumb_unpressed_to_pressed_animation_theme2 = 0x7f0809f1;
    public static final int nx_seekbar_thumb_unpressed_to_pressed_theme2 = 0x7f0809f2;
    public static final int nx_seekbar_tick_mark = 0x7f0809f3;
    public static final int nx_seekbar_track_material_theme2 = 0x7f0809f4;
    public static final int nx_shape_btn_check = 0x7f0809f5;
    public static final int nx_shape_btn_check5 = 0x7f0809f6;
    public static final int nx_shape_btn_check_off_disabled = 0x7f0809f7;
    public static final int nx_shape_btn_check_off_disabled5 = 0x7f0809f8;
    public static final int nx_shape_btn_check_off_normal = 0x7f0809f9;
    public static final int nx_shape_btn_check_off_normal5 = 0x7f0809fa;
    public static final int nx_shape_checkbox_part_to_unselected = 0x7f0809fb;
    public static final int nx_shape_checkbox_selected_to_unselected = 0x7f0809fc;
    public static final int nx_shape_checkbox_selected_to_unselected5 = 0x7f0809fd;
    public static final int nx_shape_checkbox_state = 0x7f0809fe;
    public static final int nx_shape_checkbox_unselected_to_part = 0x7f0809ff;
    public static final int nx_shape_checkbox_unselected_to_selected = 0x7f080a00;
    public static final int nx_shape_checkbox_unselected_to_selected5 = 0x7f080a01;
    public static final int nx_shape_snackbar_background = 0x7f080a02;
    public static final int nx_simple_lock_filled_rectangle_icon = 0x7f080a03;
    public static final int nx_simple_lock_outlined_rectangle_icon = 0x7f080a04;
    public static final int nx_simple_lock_transparent_filled_rectangle_icon = 0x7f080a05;
    public static final int nx_simple_lock_transparent_outlined_rectangle_icon = 0x7f080a06;
    /**
     * Blank final, given 0x7f080a07. It sits between the transparent outlined rectangle icon at
     * 0x7f080a06 and nx_snack_bar_background at 0x7f080a08.
     */
    public static final int nx_slide_view_delete;
    public static final int nx_snack_bar_background = 0x7f080a08;
    public static final int nx_spinner_dropdown_background = 0x7f080a09;
    public static final int nx_spinner_dropdown_background_down = 0x7f080a0a;
    public static final int nx_spinner_dropdown_background_up = 0x7f080a0b;
    /**
     * Skips 0x7f080a0c, since the upward spinner background above is 0x7f080a0b.
     */
    public static final int nx_stepless_progress_cut = 0x7f080a0d;
    public static final int nx_stepless_progress_default = 0x7f080a0e;
    public static final int nx_stepless_progress_thumb = 0x7f080a0f;
    public static final int nx_stepless_progress_thumb_disabled = 0x7f080a10;
    public static final int nx_stepless_progress_thumb_normal = 0x7f080a11;
    /**
     * These nx_support_abc names repeat names from the opening abc run, but each is a separate
     * field with its own id. This one is 0x7f080a12, while abc_btn_switch_to_on_mtrl_00001 is
     * 0x7f0804c6. Changing or removing one field of such a pair leaves the other as it is.
     */
    public static final int nx_support_abc_btn_switch_to_on_mtrl_00001 = 0x7f080a12;
    public static final int nx_support_abc_btn_switch_to_on_mtrl_00012 = 0x7f080a13;
    public static final int nx_support_abc_cab_background_internal_bg = 0x7f080a14;
    public static final int nx_support_abc_cab_background_top_material = 0x7f080a15;
    public static final int nx_support_abc_cab_background_top_mtrl_alpha = 0x7f080a16;
    public static final int nx_support_abc_edit_text_material = 0x7f080a17;
    public static final int nx_support_abc_ic_ab_back_mtrl_am_alpha = 0x7f080a18;
    public static final int nx_support_abc_ic_commit_search_api_mtrl_alpha = 0x7f080a19;
    public static final int nx_support_abc_ic_go_search_api_mtrl_alpha = 0x7f080a1a;
    public static final int nx_support_abc_ic_search_api_mtrl_alpha = 0x7f080a1b;
    public static final int nx_support_abc_item_background_holo_light = 0x7f080a1c;
    public static final int nx_support_abc_list_divider_mtrl_alpha = 0x7f080a1d;
    public static final int nx_support_abc_list_focused_holo = 0x7f080a1e;
    public static final int nx_support_abc_list_longpressed_holo = 0x7f080a1f;
    public static final int nx_support_abc_list_pressed_holo_light = 0x7f080a20;
    public static final int nx_support_abc_list_selector_background_transition_holo_light = 0x7f080a21;
    public static final int nx_support_abc_list_selector_disabled_holo_light = 0x7f080a22;
    public static final int nx_support_abc_list_selector_holo_light = 0x7f080a23;
    public static final int nx_support_abc_menu_hardkey_panel_mtrl_mult = 0x7f080a24;
    public static final int nx_support_abc_switch_thumb_material = 0x7f080a25;
    public static final int nx_support_abc_textfield_activated_mtrl_alpha = 0x7f080a26;
    public static final int nx_support_abc_textfield_default_mtrl_alpha = 0x7f080a27;
    public static final int nx_switch_loading = 0x7f080a28;
    public static final int nx_switch_themed_checked_drawable = 0x7f080a29;
    public static final int nx_switch_themed_loading_checked_background = 0x7f080a2a;
    public static final int nx_switch_themed_loading_drawable = 0x7f080a2b;
    public static final int nx_switch_themed_loading_unchecked_background = 0x7f080a2c;
    public static final int nx_switch_themed_unchecked_drawable = 0x7f080a2d;
    public static final int nx_sym_keyboard_delete = 0x7f080a2e;
    public static final int nx_sym_keyboard_delete_normal = 0x7f080a2f;
    public static final int nx_sym_keyboard_delete_pressed = 0x7f080a30;
    public static final int nx_sym_keyboard_shift = 0x7f080a31;
    public static final int nx_sym_keyboard_shift_locked = 0x7f080a32;
    public static final int nx_sym_keyboard_shift_locked_normal = 0x7f080a33;
    public static final int nx_sym_keyboard_shift_locked_pressed = 0x7f080a34;
    public static final int nx_sym_keyboard_shift_normal = 0x7f080a35;
    public static final int nx_sym_keyboard_shift_pressed = 0x7f080a36;
    public static final int nx_sym_keyboard_shift_shifted = 0x7f080a37;
    public static final int nx_sym_keyboard_shift_shifted_normal = 0x7f080a38;
    public static final int nx_sym_keyboard_shift_shifted_pressed = 0x7f080a39;
    public static final int nx_sym_keyboard_small_space = 0x7f080a3a;
    public static final int nx_sym_keyboard_small_space_normal = 0x7f080a3b;
    public static final int nx_sym_keyboard_small_space_pressed = 0x7f080a3c;
    public static final int nx_sym_keyboard_space = 0x7f080a3d;
    public static final int nx_sym_keyboard_space_normal = 0x7f080a3e;
    public static final int nx_sym_keyboard_space_pressed = 0x7f080a3f;
    public static final int nx_tab_navigation_view_bg = 0x7f080a40;
    public static final int nx_tab_selected = 0x7f080a41;
    public static final int nx_tablayout_bg = 0x7f080a42;
    public static final int nx_text_ripple_bg = 0x7f080a43;
    public static final int nx_text_select_left_default = 0x7f080a44;
    public static final int nx_text_select_left_tint = 0x7f080a45;
    public static final int nx_text_select_middle_default = 0x7f080a46;
    public static final int nx_text_select_middle_tint = 0x7f080a47;
    public static final int nx_text_select_right_default = 0x7f080a48;
    public static final int nx_text_select_right_tint = 0x7f080a49;
    /**
     * Skips two values. The tint handle above is 0x7f080a49 and this field is 0x7f080a4c.
     */
    public static final int nx_theme2_btn_check_off_disabled = 0x7f080a4c;
    public static final int nx_theme2_btn_check_off_normal = 0x7f080a4d;
    public static final int nx_theme2_btn_check_on_disabled = 0x7f080a4e;
    public static final int nx_theme2_btn_check_on_normal = 0x7f080a4f;
    public static final int nx_theme2_btn_next = 0x7f080a50;
    public static final int nx_theme2_btn_next_disabled = 0x7f080a51;
    public static final int nx_theme2_btn_next_normal = 0x7f080a52;
    public static final int nx_theme2_btn_next_pressed = 0x7f080a53;
    public static final int nx_theme2_btn_part_check_on_disabled = 0x7f080a54;
    public static final int nx_theme2_btn_part_check_on_normal = 0x7f080a55;
    public static final int nx_theme2_loading_dialog_button_bg = 0x7f080a56;
    /**
     * Skips two values. The loading dialog button background above is 0x7f080a56 and this field is
     * 0x7f080a59.
     */
    public static final int nx_tool_tips_arrow_down = 0x7f080a59;
    public static final int nx_tool_tips_arrow_down_theme1 = 0x7f080a5a;
    public static final int nx_tool_tips_arrow_down_vector = 0x7f080a5b;
    public static final int nx_tool_tips_arrow_left = 0x7f080a5c;
    public static final int nx_tool_tips_arrow_left_theme1 = 0x7f080a5d;
    public static final int nx_tool_tips_arrow_right = 0x7f080a5e;
    public static final int nx_tool_tips_arrow_right_theme1 = 0x7f080a5f;
    public static final int nx_tool_tips_arrow_up = 0x7f080a60;
    public static final int nx_tool_tips_arrow_up_theme1 = 0x7f080a61;
    public static final int nx_tool_tips_arrow_up_vector = 0x7f080a62;
    public static final int nx_tool_tips_background = 0x7f080a63;
    public static final int nx_tool_tips_background5 = 0x7f080a64;
    public static final int nx_tool_tips_background_theme1 = 0x7f080a65;
    public static final int nx_tool_tips_delete_icon = 0x7f080a66;
    public static final int nx_tool_tips_dismiss_background = 0x7f080a67;
    public static final int nx_tool_tips_dismiss_src = 0x7f080a68;
    public static final int nx_tool_tips_icon = 0x7f080a69;
    /**
     * Blank final, given 0x7f080a6a. The toolbar text menu background and the top tip background
     * below are also blank, at 0x7f080a6f and 0x7f080a72. Constant variants follow each of them at
     * once, for example the _normal text menu background at 0x7f080a70.
     */
    public static final int nx_toolbar_menu_bg;
    public static final int nx_toolbar_menu_icon_more = 0x7f080a6b;
    public static final int nx_toolbar_menu_icon_more_disable = 0x7f080a6c;
    public static final int nx_toolbar_menu_icon_more_normal = 0x7f080a6d;
    public static final int nx_toolbar_menu_icon_more_pressed = 0x7f080a6e;
    public static final int nx_toolbar_text_menu_bg;
    public static final int nx_toolbar_text_menu_bg_normal = 0x7f080a70;
    public static final int nx_toolbar_text_menu_bg_pressed = 0x7f080a71;
    public static final int nx_top_tip_bg;
    public static final int nx_top_tip_icon = 0x7f080a73;
    public static final int nx_touchsearch_collect_normal = 0x7f080a74;
    /**
     * Blank final, given 0x7f080a75. The single top popup background two lines below is also
     * blank, at 0x7f080a77. They alternate with constants at 0x7f080a74, 0x7f080a76 and
     * 0x7f080a78, so this span has no gap.
     */
    public static final int nx_touchsearch_point;
    public static final int nx_touchsearch_popup_bottom_bg = 0x7f080a76;
    public static final int nx_touchsearch_popup_top_bg_single;
    public static final int nx_touchsearch_second_name_background = 0x7f080a78;
    public static final int nx_touchsearch_second_name_bg = 0x7f080a79;
    public static final int nx_unlock_keyboard_end_key_bg = 0x7f080a7a;
    public static final int nx_unlock_keyboard_end_key_normal = 0x7f080a7b;
    public static final int nx_unlock_keyboard_end_key_normal_pressed = 0x7f080a7c;
    public static final int nx_unlock_keyboard_key_bg = 0x7f080a7d;
    public static final int nx_unlock_keyboard_key_normal = 0x7f080a7e;
    public static final int nx_unlock_keyboard_key_normal_pressed = 0x7f080a7f;
    public static final int nx_unlock_keyboard_popup_bg = 0x7f080a80;
    public static final int nx_unlock_keyboard_special_key_bg = 0x7f080a81;
    public static final int nx_unlock_keyboard_special_key_normal = 0x7f080a82;
    public static final int nx_unlock_keyboard_special_key_pressed = 0x7f080a83;
    public static final int nx_unlock_password_bg = 0x7f080a84;
    public static final int nx_unlock_password_special_item_bg = 0x7f080a85;
    public static final int nx_unlock_password_symbol_key_bg = 0x7f080a86;
    public static final int nx_unlock_password_symbol_key_normal = 0x7f080a87;
    public static final int nx_unlock_password_symbol_key_pressed = 0x7f080a88;
    public static final int nx_upload_or_dowload_default = 0x7f080a89;
    public static final int nx_window_background_selector = 0x7f080a8a;
    /**
     * nxtext_select_middle_default is a field of its own, 0x7f080a8c, distinct from
     * nx_text_select_middle_default at 0x7f080a46. The two names differ by one underscore and a
     * reference to either compiles, so the spelling alone decides which id is used. The step from
     * 0x7f080a8a above skips 0x7f080a8b.
     */
    public static final int nxtext_select_middle_default = 0x7f080a8c;
    /**
     * From 0x7f080a8c above to 0x7f080aa5 here the step is 0x19, that is 25, so 24 values have no
     * field in this class.
     */
    public static final int preference_list_divider_material = 0x7f080aa5;
    public static final int preference_list_loading = 0x7f080aa6;
    /**
     * From 0x7f080aa6 above to 0x7f080b4b here the step is 0xa5, that is 165, so 164 values have
     * no field in this class. The lines below then skip 0x7f080b4c through 0x7f080b4f, and
     * 0x7f080b51.
     */
    public static final int test_custom_background = 0x7f080b4b;
    public static final int text_ripple_bg = 0x7f080b50;
    public static final int tooltip_frame_dark = 0x7f080b52;
    /**
     * Highest value in the class. Every id, including those set in the static block, lies between
     * 0x7f0804b9 and 0x7f080b53.
     */
    public static final int tooltip_frame_light = 0x7f080b53;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final above must be assigned exactly once by the static initialization, or
        // the class does not compile. Adding a blank field therefore needs a line here, and a
        // second assignment to the same field is rejected. The assignments run in textual order
        // when the class is initialized. A read of one of these fields during that initialization,
        // before its line has run, would see the int default rather than the value given here.
        divider_horizontal_default = 0x7f080688;
        // The assignments appear in the same order as their declarations, so each value can be
        // checked against its neighbours in the field list. For example, 0x7f08078f here sits
        // between 0x7f08078e and 0x7f080790.
        nx_alert_bottom_dialog_corner_button_background = 0x7f08078f;
        nx_bg_panel = 0x7f0807a9;
        nx_bg_ripple = 0x7f0807aa;
        nx_color_alert_dialog_bg_with_shadow_66 = 0x7f080831;
        nx_color_bottom_tool_navigation_item_bg = 0x7f080843;
        nx_color_btn_more = 0x7f080855;
        nx_color_btn_next = 0x7f080859;
        nx_color_delete_alert_dialog_default = 0x7f08087e;
        nx_color_delete_alert_dialog_list_top = 0x7f080881;
        nx_color_delete_alert_dialog_middle = 0x7f080883;
        nx_color_delete_alert_dialog_top = 0x7f080885;
        nx_color_edit_text_delete_icon_normal = 0x7f080890;
        nx_color_panel_bg_with_shadow = 0x7f0808bf;
        nx_color_searchview_ex_background = 0x7f0808db;
        nx_color_support_menu_item_cover = 0x7f0808e5;
        nx_cursor_default = 0x7f0808ef;
        nx_custom_snack_background = 0x7f0808f1;
        nx_ic_contact_picture = 0x7f080921;
        nx_ic_search = 0x7f080939;
        nx_install_load_progress_circle_load = 0x7f080972;
        nx_install_load_progress_circle_pause = 0x7f080973;
        nx_install_load_progress_circle_reload = 0x7f080974;
        nx_lock_pattern_inner_circle = 0x7f080989;
        nx_lock_pattern_outer_circle = 0x7f08098a;
        nx_number_keyboard_blur_circle = 0x7f080999;
        nx_number_keyboard_delete = 0x7f08099a;
        nx_number_keyboard_normal_circle = 0x7f08099b;
        nx_page_indicator_dot = 0x7f0809a0;
        nx_page_indicator_dot_stroke = 0x7f0809a1;
        nx_panel_bg_without_shadow = 0x7f0809a2;
        nx_panel_drag_view = 0x7f0809a3;
        nx_picker_full_bg = 0x7f0809a6;
        nx_popup_list_window_bg = 0x7f0809a9;
        nx_red_dot_stroke_circle = 0x7f0809c0;
        nx_round_image_view_shadow = 0x7f0809c2;
        nx_search_clear_selector = 0x7f0809c7;
        nx_slide_view_delete = 0x7f080a07;
        nx_toolbar_menu_bg = 0x7f080a6a;
        nx_toolbar_text_menu_bg = 0x7f080a6f;
        nx_top_tip_bg = 0x7f080a72;
        nx_touchsearch_point = 0x7f080a75;
        nx_touchsearch_popup_top_bg_single = 0x7f080a77;
    }

    /**
     * Private and empty. Together with the final class modifier it means no instance or subclass
     * of this class exists, and the fields are reached only through the class name.
     */
    private R$drawable() {
    }
}
