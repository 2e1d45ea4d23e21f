/*
 * Holds 332 named int constants, one per line, and nothing else: no methods, no instance fields
 * and no logic. The values run without gaps from 0x7f060854 to 0x7f06099f, rising by one per
 * field, and the fields appear in character-code order of their names. Because every field is
 * static, final and set from a literal, Java treats each one as a constant variable, so a reader
 * elsewhere gets the number copied into its own class when it is compiled. Changing a value here
 * therefore has no effect on already-built callers until they are rebuilt as well.
 */
package com.heytap.ocsp.client;

/**
 * Final, so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry no state. Callers read the fields statically, for
 * example R$color.draw_red. Since each field is a constant variable, it can also appear as a case
 * label in a switch over an int. All 332 values are distinct, so no two labels would clash.
 */
public final class R$color {

    /**
     * First and lowest value in the class: 0x7f060854, which is 2131101780 in decimal, as it would
     * appear in a log of the raw int. Each later field is one more than the line above, so a
     * field's value is this base plus its position. The last field, at position 331, gets
     * 0x7f060854 + 0x14b = 0x7f06099f.
     */
    public static final int coui_seekbar_popup_text_color = 0x7f060854;
    /**
     * The disabled, disabled_dark and disabled_light names sort in that order because the shorter
     * name is a prefix of the longer ones. As a result, the base entry sits directly before its
     * variants: 0x7f060855, 0x7f060856, 0x7f060857.
     */
    public static final int coui_seekbar_progress_color_disabled = 0x7f060855;
    public static final int coui_seekbar_progress_color_disabled_dark = 0x7f060856;
    public static final int coui_seekbar_progress_color_disabled_light = 0x7f060857;
    public static final int coui_seekbar_progress_color_normal = 0x7f060858;
    public static final int coui_seekbar_progress_color_normal_dark = 0x7f060859;
    /**
     * This name sorts after progress_color_normal_dark because the character after "progress_" is
     * 'c' there and 'd' here. So the disabled colours are spread across two runs of values,
     * 0x855–0x857 and 0x85a–0x85b. Code should find a variant by its name, never by stepping from
     * a neighbouring value.
     */
    public static final int coui_seekbar_progress_dark_color_disabled = 0x7f06085a;
    public static final int coui_seekbar_progress_light_color_disabled = 0x7f06085b;
    /**
     * The selector, selector_dark and selector_light trio occupies 0x85c–0x85e. This follows the
     * same prefix rule as the disabled entries above: the plain name first, then "_dark", then
     * "_light", since 'd' sorts before 'l'.
     */
    public static final int coui_seekbar_progress_selector = 0x7f06085c;
    public static final int coui_seekbar_progress_selector_dark = 0x7f06085d;
    public static final int coui_seekbar_progress_selector_light = 0x7f06085e;
    public static final int coui_seekbar_secondary_progress_color = 0x7f06085f;
    public static final int coui_seekbar_shadow_color = 0x7f060860;
    public static final int coui_seekbar_thumb_color = 0x7f060861;
    public static final int coui_seekbar_thumb_color_disabled = 0x7f060862;
    public static final int coui_seekbar_thumb_color_disabled_dark = 0x7f060863;
    public static final int coui_seekbar_thumb_color_selector = 0x7f060864;
    public static final int coui_seekbar_thumb_color_selector_dark = 0x7f060865;
    public static final int coui_seekbar_thumb_shadow_color = 0x7f060866;
    public static final int coui_seekbar_thumb_shadow_color_dark = 0x7f060867;
    public static final int coui_seekbar_thumb_shadow_color_light = 0x7f060868;
    public static final int coui_seekbar_tick_mark_color = 0x7f060869;
    public static final int coui_seekbar_tick_mark_color_dark = 0x7f06086a;
    /**
     * "coui_selected" follows every "coui_seekbar" name because the names first differ at their
     * fourth letter after "coui_s", and 'e' sorts before 'l'. That is why this entry takes
     * 0x7f06086b, right after the last seekbar value 0x86a.
     */
    public static final int coui_selected_background_color = 0x7f06086b;
    public static final int coui_selected_background_dark_color = 0x7f06086c;
    public static final int coui_shadow_card_view_shadow_color = 0x7f06086d;
    public static final int coui_shadow_card_view_shadow_color_dark = 0x7f06086e;
    public static final int coui_shadow_card_view_shadow_color_light = 0x7f06086f;
    public static final int coui_shape_btn_check_fill_color_off_disabled = 0x7f060870;
    public static final int coui_shape_btn_check_fill_color_off_normal = 0x7f060871;
    public static final int coui_shape_btn_check_stroke_color_off_disabled = 0x7f060872;
    public static final int coui_shape_btn_check_stroke_color_off_normal = 0x7f060873;
    public static final int coui_simple_lock_filled_rectangle_icon_color = 0x7f060874;
    public static final int coui_simple_lock_filled_rectangle_icon_dark_color = 0x7f060875;
    public static final int coui_simple_lock_filled_rectangle_icon_light_color = 0x7f060876;
    public static final int coui_simple_lock_outlined_rectangle_icon_color = 0x7f060877;
    public static final int coui_simple_lock_outlined_rectangle_icon_dark_color = 0x7f060878;
    public static final int coui_simple_lock_outlined_rectangle_icon_light_color = 0x7f060879;
    public static final int coui_simple_lock_transparent_filled_rectangle_icon_color = 0x7f06087a;
    public static final int coui_simple_lock_transparent_outlined_rectangle_icon_color = 0x7f06087b;
    /**
     * Underscore is character 0x5F and 'v' is 0x76, so "slide_view" sorts before "slideview". The
     * two slide_view_item entries take 0x87c–0x87d, and the five slideview entries take
     * 0x87e–0x882. The two spellings are separate fields with separate values.
     */
    public static final int coui_slide_view_item_background_color = 0x7f06087c;
    public static final int coui_slide_view_item_background_color_dark = 0x7f06087d;
    public static final int coui_slideview_backcolor = 0x7f06087e;
    public static final int coui_slideview_copy_background = 0x7f06087f;
    public static final int coui_slideview_delete_divider_color = 0x7f060880;
    public static final int coui_slideview_rename_background = 0x7f060881;
    public static final int coui_slideview_textcolor = 0x7f060882;
    /**
     * The same underscore rule splits the snack bar names. The seven "snack_bar" entries get
     * 0x883–0x889, then the four "snackbar" entries get 0x88a–0x88d. A search for one spelling
     * will not find fields that use the other.
     */
    public static final int coui_snack_bar_action_text_color = 0x7f060883;
    public static final int coui_snack_bar_action_text_disable = 0x7f060884;
    public static final int coui_snack_bar_action_text_enable = 0x7f060885;
    public static final int coui_snack_bar_action_text_selector = 0x7f060886;
    public static final int coui_snack_bar_background = 0x7f060887;
    public static final int coui_snack_bar_background_color = 0x7f060888;
    public static final int coui_snack_bar_background_shadow_color = 0x7f060889;
    public static final int coui_snackbar_subtitle_color_float = 0x7f06088a;
    public static final int coui_snackbar_subtitle_text_color = 0x7f06088b;
    public static final int coui_snackbar_title_color_float = 0x7f06088c;
    public static final int coui_snackbar_title_text_color = 0x7f06088d;
    public static final int coui_status_bar_color = 0x7f06088e;
    public static final int coui_stepper_text_color_select = 0x7f06088f;
    public static final int coui_stroke_button_fill_color = 0x7f060890;
    public static final int coui_support_menu_textcolor_normal = 0x7f060891;
    public static final int coui_support_menu_textcolor_select = 0x7f060892;
    public static final int coui_tab_background_dark = 0x7f060893;
    public static final int coui_tab_default_color = 0x7f060894;
    public static final int coui_tab_large_resize_default_color = 0x7f060895;
    /**
     * "text_button" sorts before "textinput" because '_' (0x5F) is below 'i' (0x69). The three
     * text_button entries therefore take 0x896–0x898, before the textinput stroke colours at
     * 0x899–0x89d.
     */
    public static final int coui_text_button_color = 0x7f060896;
    public static final int coui_text_button_color_disable = 0x7f060897;
    public static final int coui_text_button_dark_color = 0x7f060898;
    public static final int coui_textinput_stroke_color_default = 0x7f060899;
    public static final int coui_textinput_stroke_color_default_dark = 0x7f06089a;
    public static final int coui_textinput_stroke_color_disabled = 0x7f06089b;
    public static final int coui_textinput_stroke_color_disabled_dark = 0x7f06089c;
    public static final int coui_textinput_stroke_color_disabled_light = 0x7f06089d;
    public static final int coui_textview_content_text_color = 0x7f06089e;
    public static final int coui_textview_default_disable = 0x7f06089f;
    public static final int coui_textview_default_normal = 0x7f0608a0;
    public static final int coui_textview_default_selected = 0x7f0608a1;
    public static final int coui_textview_title_text_color = 0x7f0608a2;
    public static final int coui_theme_primary_color = 0x7f0608a3;
    public static final int coui_tint_selector = 0x7f0608a4;
    public static final int coui_title_text_color_large = 0x7f0608a5;
    public static final int coui_tool_navigation_item_bg_color_dark = 0x7f0608a6;
    /**
     * "tool_tips" sorts before "toolbar" because '_' is below 'b'. So the four tool_tips entries
     * at 0x8a7–0x8aa come between tool_navigation (0x8a6) and toolbar (0x8ab), not after toolbar.
     */
    public static final int coui_tool_tips_background_color = 0x7f0608a7;
    public static final int coui_tool_tips_delete_icon_bg_color = 0x7f0608a8;
    public static final int coui_tool_tips_delete_icon_color = 0x7f0608a9;
    public static final int coui_tool_tips_shadow_color = 0x7f0608aa;
    public static final int coui_toolbar_text_menu_bg_color = 0x7f0608ab;
    public static final int coui_toptips_background = 0x7f0608ac;
    public static final int coui_touchsearch_popup_text_color = 0x7f0608ad;
    public static final int coui_touchsearch_popupwin_sub_textcolor = 0x7f0608ae;
    public static final int coui_touchsearchview_key_text_color_unpressed = 0x7f0608af;
    public static final int coui_touchsearchview_key_text_dark_color_unpressed = 0x7f0608b0;
    public static final int coui_touchsearchview_popup_bg_color = 0x7f0608b1;
    public static final int coui_touchsearchview_text_color = 0x7f0608b2;
    public static final int coui_transparence = 0x7f0608b3;
    public static final int coui_upload_or_download_paintcolor = 0x7f0608b4;
    public static final int coui_userfollow_default_image_bg = 0x7f0608b5;
    public static final int coui_userfollow_default_image_stroke_bg = 0x7f0608b6;
    /**
     * The coui entries end at 0x8b6, and the design entries begin here. This is position 99 in the
     * class, so the value is 0x7f060854 + 99 = 0x7f060854 + 0x63 = 0x7f0608b7, matching the
     * literal.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f0608b7;
    public static final int design_box_stroke_color = 0x7f0608b8;
    /**
     * Thirteen design_dark_default names take 0x8b9–0x8c5, and the same thirteen suffixes under
     * design_default take 0x8c6–0x8d2. A dark field is therefore exactly 13 below its counterpart,
     * for example primary at 0x8c0 against 0x8cd. That offset holds only while both lists keep the
     * same suffixes, so code should not compute one from the other.
     */
    public static final int design_dark_default_color_background = 0x7f0608b9;
    public static final int design_dark_default_color_error = 0x7f0608ba;
    public static final int design_dark_default_color_on_background = 0x7f0608bb;
    public static final int design_dark_default_color_on_error = 0x7f0608bc;
    public static final int design_dark_default_color_on_primary = 0x7f0608bd;
    public static final int design_dark_default_color_on_secondary = 0x7f0608be;
    public static final int design_dark_default_color_on_surface = 0x7f0608bf;
    public static final int design_dark_default_color_primary = 0x7f0608c0;
    public static final int design_dark_default_color_primary_dark = 0x7f0608c1;
    public static final int design_dark_default_color_primary_variant = 0x7f0608c2;
    public static final int design_dark_default_color_secondary = 0x7f0608c3;
    public static final int design_dark_default_color_secondary_variant = 0x7f0608c4;
    public static final int design_dark_default_color_surface = 0x7f0608c5;
    public static final int design_default_color_background = 0x7f0608c6;
    public static final int design_default_color_error = 0x7f0608c7;
    public static final int design_default_color_on_background = 0x7f0608c8;
    public static final int design_default_color_on_error = 0x7f0608c9;
    public static final int design_default_color_on_primary = 0x7f0608ca;
    public static final int design_default_color_on_secondary = 0x7f0608cb;
    public static final int design_default_color_on_surface = 0x7f0608cc;
    public static final int design_default_color_primary = 0x7f0608cd;
    public static final int design_default_color_primary_dark = 0x7f0608ce;
    public static final int design_default_color_primary_variant = 0x7f0608cf;
    public static final int design_default_color_secondary = 0x7f0608d0;
    public static final int design_default_color_secondary_variant = 0x7f0608d1;
    public static final int design_default_color_surface = 0x7f0608d2;
    public static final int design_error = 0x7f0608d3;
    public static final int design_fab_shadow_end_color = 0x7f0608d4;
    public static final int design_fab_shadow_mid_color = 0x7f0608d5;
    public static final int design_fab_shadow_start_color = 0x7f0608d6;
    public static final int design_fab_stroke_end_inner_color = 0x7f0608d7;
    public static final int design_fab_stroke_end_outer_color = 0x7f0608d8;
    public static final int design_fab_stroke_top_inner_color = 0x7f0608d9;
    public static final int design_fab_stroke_top_outer_color = 0x7f0608da;
    public static final int design_icon_tint = 0x7f0608db;
    public static final int design_snackbar_background_color = 0x7f0608dc;
    /**
     * The four dim_foreground names sort with "disabled" before plain "material" and "dark" before
     * "light". That gives 0x8dd disabled_dark, 0x8de disabled_light, 0x8df dark and 0x8e0 light.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f0608dd;
    public static final int dim_foreground_disabled_material_light = 0x7f0608de;
    public static final int dim_foreground_material_dark = 0x7f0608df;
    public static final int dim_foreground_material_light = 0x7f0608e0;
    public static final int draw_black = 0x7f0608e1;
    public static final int draw_blue = 0x7f0608e2;
    public static final int draw_red = 0x7f0608e3;
    public static final int error_color_material_dark = 0x7f0608e4;
    public static final int error_color_material_light = 0x7f0608e5;
    public static final int foreground_material_dark = 0x7f0608e6;
    public static final int foreground_material_light = 0x7f0608e7;
    /**
     * Names are compared as plain text here too. "gray_8C" precedes "green_" because 'a' is below
     * 'e', and "green_34D387" follows "green_2ad181" because '3' is above '2'. Each field's value
     * comes from its place in this order alone, never from the characters in its name.
     */
    public static final int gray_8C = 0x7f0608e8;
    public static final int green_2ad181 = 0x7f0608e9;
    public static final int green_34D387 = 0x7f0608ea;
    public static final int green_dff8ec = 0x7f0608eb;
    public static final int highlighted_text_material_dark = 0x7f0608ec;
    public static final int highlighted_text_material_light = 0x7f0608ed;
    /**
     * The on/off pairs sort "_off" before "_on", since 'f' is below 'n'. For example,
     * ic_font_inner_text_color_off is 0x8ee and the _on entry is 0x8ef. ic_home and ic_theme pair
     * up the same way.
     */
    public static final int ic_font_inner_text_color_off = 0x7f0608ee;
    public static final int ic_font_inner_text_color_on = 0x7f0608ef;
    public static final int ic_font_inner_text_shadow_color = 0x7f0608f0;
    public static final int ic_font_outer_line_color = 0x7f0608f1;
    public static final int ic_home_inner_fill_color = 0x7f0608f2;
    public static final int ic_home_inner_line_color_off = 0x7f0608f3;
    public static final int ic_home_inner_line_color_on = 0x7f0608f4;
    public static final int ic_home_outer_line_color = 0x7f0608f5;
    public static final int ic_my_outer_line_color = 0x7f0608f6;
    public static final int ic_ring_downer_line_color = 0x7f0608f7;
    public static final int ic_ring_upper_line_color = 0x7f0608f8;
    public static final int ic_theme_inner_line_color_off = 0x7f0608f9;
    public static final int ic_theme_inner_line_color_on = 0x7f0608fa;
    public static final int ic_theme_outer_line_color = 0x7f0608fb;
    /**
     * "icon_" names come after every "ic_" name because '_' (0x5F) is below 'o' (0x6F). So the
     * three icon entries take 0x8fc–0x8fe, after ic_theme_outer_line_color at 0x8fb.
     */
    public static final int icon_black = 0x7f0608fc;
    public static final int icon_color_gray = 0x7f0608fd;
    public static final int icon_tint = 0x7f0608fe;
    /**
     * The m3 entries start here at 0x8ff and run to the last field. Names inside this block follow
     * the same character-code order as the rest of the class.
     */
    public static final int m3_appbar_overlay_color = 0x7f0608ff;
    public static final int m3_assist_chip_icon_tint_color = 0x7f060900;
    public static final int m3_assist_chip_stroke_color = 0x7f060901;
    public static final int m3_button_background_color_selector = 0x7f060902;
    public static final int m3_button_foreground_color_selector = 0x7f060903;
    public static final int m3_button_outline_color_selector = 0x7f060904;
    public static final int m3_button_ripple_color = 0x7f060905;
    public static final int m3_button_ripple_color_selector = 0x7f060906;
    public static final int m3_calendar_item_disabled_text = 0x7f060907;
    public static final int m3_calendar_item_stroke_color = 0x7f060908;
    public static final int m3_card_foreground_color = 0x7f060909;
    public static final int m3_card_ripple_color = 0x7f06090a;
    public static final int m3_card_stroke_color = 0x7f06090b;
    public static final int m3_chip_assist_text_color = 0x7f06090c;
    public static final int m3_chip_background_color = 0x7f06090d;
    public static final int m3_chip_ripple_color = 0x7f06090e;
    public static final int m3_chip_stroke_color = 0x7f06090f;
    public static final int m3_chip_text_color = 0x7f060910;
    /**
     * "m3_dark" sorts before "m3_default" because 'a' is below 'e' at the second letter. Both sort
     * before "m3_dynamic", whose own dark group (0x918–0x91c) again precedes its default group
     * (0x91d–0x921).
     */
    public static final int m3_dark_default_color_primary_text = 0x7f060911;
    public static final int m3_dark_default_color_secondary_text = 0x7f060912;
    public static final int m3_dark_highlighted_text = 0x7f060913;
    public static final int m3_dark_hint_foreground = 0x7f060914;
    public static final int m3_dark_primary_text_disable_only = 0x7f060915;
    public static final int m3_default_color_primary_text = 0x7f060916;
    public static final int m3_default_color_secondary_text = 0x7f060917;
    public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060918;
    public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060919;
    public static final int m3_dynamic_dark_highlighted_text = 0x7f06091a;
    public static final int m3_dynamic_dark_hint_foreground = 0x7f06091b;
    public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f06091c;
    public static final int m3_dynamic_default_color_primary_text = 0x7f06091d;
    public static final int m3_dynamic_default_color_secondary_text = 0x7f06091e;
    public static final int m3_dynamic_highlighted_text = 0x7f06091f;
    public static final int m3_dynamic_hint_foreground = 0x7f060920;
    public static final int m3_dynamic_primary_text_disable_only = 0x7f060921;
    public static final int m3_elevated_chip_background_color = 0x7f060922;
    public static final int m3_highlighted_text = 0x7f060923;
    public static final int m3_hint_foreground = 0x7f060924;
    /**
     * navigation_bar entries at 0x925–0x927 come before navigation_item entries at 0x928–0x92b,
     * because 'b' is below 'i'.
     */
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060925;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060926;
    public static final int m3_navigation_bar_ripple_color_selector = 0x7f060927;
    public static final int m3_navigation_item_background_color = 0x7f060928;
    public static final int m3_navigation_item_icon_tint = 0x7f060929;
    public static final int m3_navigation_item_ripple_color = 0x7f06092a;
    public static final int m3_navigation_item_text_color = 0x7f06092b;
    public static final int m3_popupmenu_overlay_color = 0x7f06092c;
    public static final int m3_primary_text_disable_only = 0x7f06092d;
    public static final int m3_radiobutton_ripple_tint = 0x7f06092e;
    public static final int m3_ref_palette_black = 0x7f06092f;
    /**
     * Tone suffixes sort as text, not as numbers. Here 0, 10, 100, 20, … 99 give neutral10 =
     * 0x931, neutral100 = 0x932 and neutral20 = 0x933. Code that loops over tones must list them
     * by name rather than add one per tone step.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060930;
    public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060931;
    public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060932;
    public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060933;
    public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060934;
    public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060935;
    public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060936;
    public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060937;
    public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060938;
    public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060939;
    public static final int m3_ref_palette_dynamic_neutral90 = 0x7f06093a;
    public static final int m3_ref_palette_dynamic_neutral95 = 0x7f06093b;
    public static final int m3_ref_palette_dynamic_neutral99 = 0x7f06093c;
    /**
     * neutral99 comes before neutral_variant0 because '9' (0x39) is below '_' (0x5F). Each dynamic
     * family holds 13 tones, so the family starts are 13 apart: 0x930, 0x93d, 0x94a, 0x957 and
     * 0x964.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06093d;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06093e;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06093f;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060940;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060941;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060942;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060943;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060944;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060945;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060946;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060947;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060948;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060949;
    public static final int m3_ref_palette_dynamic_primary0 = 0x7f06094a;
    public static final int m3_ref_palette_dynamic_primary10 = 0x7f06094b;
    public static final int m3_ref_palette_dynamic_primary100 = 0x7f06094c;
    public static final int m3_ref_palette_dynamic_primary20 = 0x7f06094d;
    public static final int m3_ref_palette_dynamic_primary30 = 0x7f06094e;
    public static final int m3_ref_palette_dynamic_primary40 = 0x7f06094f;
    public static final int m3_ref_palette_dynamic_primary50 = 0x7f060950;
    public static final int m3_ref_palette_dynamic_primary60 = 0x7f060951;
    public static final int m3_ref_palette_dynamic_primary70 = 0x7f060952;
    public static final int m3_ref_palette_dynamic_primary80 = 0x7f060953;
    public static final int m3_ref_palette_dynamic_primary90 = 0x7f060954;
    public static final int m3_ref_palette_dynamic_primary95 = 0x7f060955;
    public static final int m3_ref_palette_dynamic_primary99 = 0x7f060956;
    public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060957;
    public static final int m3_ref_palette_dynamic_secondary10 = 0x7f060958;
    public static final int m3_ref_palette_dynamic_secondary100 = 0x7f060959;
    public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06095a;
    public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06095b;
    public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06095c;
    public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06095d;
    public static final int m3_ref_palette_dynamic_secondary60 = 0x7f06095e;
    public static final int m3_ref_palette_dynamic_secondary70 = 0x7f06095f;
    public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060960;
    public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060961;
    public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060962;
    public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060963;
    public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060964;
    public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060965;
    public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060966;
    public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060967;
    public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f060968;
    public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f060969;
    public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f06096a;
    public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f06096b;
    public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06096c;
    public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06096d;
    public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f06096e;
    public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f06096f;
    public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060970;
    /**
     * The error family begins at 0x971, one past dynamic_tertiary99 at 0x970. Like the families
     * above, it has 13 tones in text order, ending at error99 with 0x97d.
     */
    public static final int m3_ref_palette_error0 = 0x7f060971;
    public static final int m3_ref_palette_error10 = 0x7f060972;
    public static final int m3_ref_palette_error100 = 0x7f060973;
    public static final int m3_ref_palette_error20 = 0x7f060974;
    public static final int m3_ref_palette_error30 = 0x7f060975;
    public static final int m3_ref_palette_error40 = 0x7f060976;
    public static final int m3_ref_palette_error50 = 0x7f060977;
    public static final int m3_ref_palette_error60 = 0x7f060978;
    public static final int m3_ref_palette_error70 = 0x7f060979;
    public static final int m3_ref_palette_error80 = 0x7f06097a;
    public static final int m3_ref_palette_error90 = 0x7f06097b;
    public static final int m3_ref_palette_error95 = 0x7f06097c;
    public static final int m3_ref_palette_error99 = 0x7f06097d;
    /**
     * Each non-dynamic family sits 78 (0x4e, six families of 13) above the dynamic family with the
     * same name. For example, dynamic_neutral0 is 0x930 and neutral0 is 0x97e, and
     * dynamic_neutral_variant0 is 0x93d and neutral_variant0 is 0x98b. This is a result of the
     * sort order, not a rule callers can rely on.
     */
    public static final int m3_ref_palette_neutral0 = 0x7f06097e;
    public static final int m3_ref_palette_neutral10 = 0x7f06097f;
    public static final int m3_ref_palette_neutral100 = 0x7f060980;
    public static final int m3_ref_palette_neutral20 = 0x7f060981;
    public static final int m3_ref_palette_neutral30 = 0x7f060982;
    public static final int m3_ref_palette_neutral40 = 0x7f060983;
    public static final int m3_ref_palette_neutral50 = 0x7f060984;
    public static final int m3_ref_palette_neutral60 = 0x7f060985;
    public static final int m3_ref_palette_neutral70 = 0x7f060986;
    public static final int m3_ref_palette_neutral80 = 0x7f060987;
    public static final int m3_ref_palette_neutral90 = 0x7f060988;
    public static final int m3_ref_palette_neutral95 = 0x7f060989;
    public static final int m3_ref_palette_neutral99 = 0x7f06098a;
    public static final int m3_ref_palette_neutral_variant0 = 0x7f06098b;
    public static final int m3_ref_palette_neutral_variant10 = 0x7f06098c;
    public static final int m3_ref_palette_neutral_variant100 = 0x7f06098d;
    public static final int m3_ref_palette_neutral_variant20 = 0x7f06098e;
    public static final int m3_ref_palette_neutral_variant30 = 0x7f06098f;
    public static final int m3_ref_palette_neutral_variant40 = 0x7f060990;
    public static final int m3_ref_palette_neutral_variant50 = 0x7f060991;
    public static final int m3_ref_palette_neutral_variant60 = 0x7f060992;
    public static final int m3_ref_palette_neutral_variant70 = 0x7f060993;
    public static final int m3_ref_palette_neutral_variant80 = 0x7f060994;
    public static final int m3_ref_palette_neutral_variant90 = 0x7f060995;
    public static final int m3_ref_palette_neutral_variant95 = 0x7f060996;
    public static final int m3_ref_palette_neutral_variant99 = 0x7f060997;
    /**
     * The primary tones here run 0, 10, 100, 20 through 60, so the numeric suffix does not match
     * the order of the values. primary0 is 0x998 and primary60 ends the class at 0x99f.
     */
    public static final int m3_ref_palette_primary0 = 0x7f060998;
    public static final int m3_ref_palette_primary10 = 0x7f060999;
    public static final int m3_ref_palette_primary100 = 0x7f06099a;
    public static final int m3_ref_palette_primary20 = 0x7f06099b;
    public static final int m3_ref_palette_primary30 = 0x7f06099c;
    public static final int m3_ref_palette_primary40 = 0x7f06099d;
    public static final int m3_ref_palette_primary50 = 0x7f06099e;
    /**
     * This is the last and highest value, 0x7f06099f, or 2131102111 in decimal. It is still below
     * 0x7fffffff, so every field in the class is a positive int.
     */
    public static final int m3_ref_palette_primary60 = 0x7f06099f;

}
