/*
 * Binds 361 public static final int fields, each to a different number. Together they fill the
 * range 2131820544 through 2131820904 with no gaps, and there are no methods, no instance state
 * and nothing computed at run time. Each field is a compile-time constant, so javac copies its
 * number into every class that reads it, and a changed value reaches only code compiled again
 * afterwards. In code-point order of the names, the values rise by one per name, but the source
 * lists the upper part of the range first and the lower part after it.
 */
package com.heytap.ocsp.client;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one, but an instance would carry nothing because every field is static. The '$' in the name is
 * an ordinary identifier character in Java source.
 */
public final class R$string {

    /**
     * Begins the upper run of 245 fields, which climbs by exactly one per field from 2131820660
     * here to 2131820904 at NXrefreshing. For example, the next field gets 2131820661 and the one
     * after it 2131820662.
     */
    public static final int NXcolor_tool_tip1 = 2131820660;

    public static final int NXcolor_tool_tip2 = 2131820661;

    /**
     * Sorts after NXcolor_tool_tip2 because names compare character by character: at the first
     * difference '2' (code 50) precedes 's' (code 115), so this name gets 2131820662.
     */
    public static final int NXcolor_tool_tips = 2131820662;

    public static final int NXcolor_unclickble = 2131820663;

    public static final int NXcolor_value_key = 2131820664;

    public static final int NXcolor_year = 2131820665;

    /**
     * Follows NXcolor_year even though the words look alike: the seventh characters differ, 'r' in
     * color against 'u' here, and 'r' comes first. This name therefore takes the next value,
     * 2131820666.
     */
    public static final int NXcolour_label = 2131820666;

    /**
     * Placed after NXcolour_label because at the fifth character 'l' precedes 'm', which gives
     * this name 2131820667.
     */
    public static final int NXcompany = 2131820667;

    public static final int NXconfirm_delete = 2131820668;

    public static final int NXcopy = 2131820669;

    public static final int NXcopy_writing = 2131820670;

    public static final int NXcut = 2131820671;

    public static final int NXdandu = 2131820672;

    public static final int NXdays_ago = 2131820673;

    public static final int NXdelete = 2131820674;

    public static final int NXdelete_toast_text = 2131820675;

    public static final int NXdemo_sau_dialog_desc = 2131820676;

    public static final int NXdemo_sau_dialog_size = 2131820677;

    public static final int NXdemo_sau_dialog_version = 2131820678;

    /**
     * The NXdescribe_by_ group runs from 2131820679 to 2131820689 in character order of the
     * digits. Here every size has two digits, so character order and numeric order agree: 10sp,
     * 12sp, 14sp and so on.
     */
    public static final int NXdescribe_by_10sp_45px_1_3 = 2131820679;

    public static final int NXdescribe_by_12sp_51px_1_2 = 2131820680;

    public static final int NXdescribe_by_12sp_60px_1_4 = 2131820681;

    public static final int NXdescribe_by_14sp_57px_1_2 = 2131820682;

    public static final int NXdescribe_by_14sp_69px_1_4 = 2131820683;

    public static final int NXdescribe_by_16sp_63px_1_2 = 2131820684;

    public static final int NXdescribe_by_16sp_81px_1_4 = 2131820685;

    public static final int NXdescribe_by_18sp_69px_1_1 = 2131820686;

    public static final int NXdescribe_by_20sp_81px_1_1 = 2131820687;

    public static final int NXdescribe_by_22sp_87px_1_1 = 2131820688;

    public static final int NXdescribe_by_24sp_93px_1_1 = 2131820689;

    /**
     * Comes after the whole NXdescribe_by_ group because the two names first differ at the eighth
     * character, where 'b' (98) precedes 'p' (112).
     */
    public static final int NXdescription_text = 2131820690;

    public static final int NXdetail_floating_layer = 2131820691;

    public static final int NXdialog_checkbox_button_text = 2131820692;

    public static final int NXdismiss = 2131820693;

    public static final int NXdouble_line_Snackbar = 2131820694;

    public static final int NXdouble_line_Toast = 2131820695;

    public static final int NXdouble_line_with_button_Snackbar = 2131820696;

    public static final int NXdouble_row_list_summary = 2131820697;

    public static final int NXdouble_row_list_title = 2131820698;

    public static final int NXdownload = 2131820699;

    public static final int NXdrag_select_recycler_view = 2131820700;

    /**
     * A name that is a prefix of another sorts first, so NXedit gets 2131820701 and NXeditText
     * gets 2131820702.
     */
    public static final int NXedit = 2131820701;

    public static final int NXeditText = 2131820702;

    public static final int NXempty_message = 2131820703;

    public static final int NXempty_message_theme2 = 2131820704;

    public static final int NXempty_page = 2131820705;

    public static final int NXenlarge = 2131820706;

    public static final int NXexit = 2131820707;

    public static final int NXextreme_condition = 2131820708;

    public static final int NXfalse_color_button = 2131820709;

    public static final int NXfalse_switch_preference = 2131820710;

    public static final int NXfast_choose = 2131820711;

    public static final int NXfirst_level_tab = 2131820712;

    public static final int NXfixble_double_long_Snackbar = 2131820713;

    public static final int NXfixble_single_long_Snackbar = 2131820714;

    public static final int NXflow_circle = 2131820715;

    public static final int NXflow_small = 2131820716;

    public static final int NXfocus_color_title = 2131820717;

    public static final int NXfollow = 2131820718;

    public static final int NXfont = 2131820719;

    public static final int NXfour_long_tabs = 2131820720;

    public static final int NXfour_tabs = 2131820721;

    public static final int NXfragment_is_loading = 2131820722;

    public static final int NXfragment_loading_message = 2131820723;

    public static final int NXfragment_loading_message_no_btn = 2131820724;

    public static final int NXfragment_loading_toast = 2131820725;

    public static final int NXframe_edit_text = 2131820726;

    public static final int NXframe_edit_text_custom_quick_delete_icon = 2131820727;

    public static final int NXframe_line_edit_text_custom_quick_delete_icon = 2131820728;

    public static final int NXframe_line_edit_text_default_content_quick_delete = 2131820729;

    public static final int NXframe_password = 2131820730;

    public static final int NXfresh_air = 2131820731;

    public static final int NXgaode = 2131820732;

    public static final int NXhas_close_btn = 2131820733;

    public static final int NXhas_close_btn_no_img = 2131820734;

    public static final int NXhas_img_title = 2131820735;

    public static final int NXhome = 2131820736;

    public static final int NXhorizontal_drag_locate_recycler = 2131820737;

    public static final int NXhot_word_b612 = 2131820738;

    public static final int NXhot_word_change_text = 2131820739;

    public static final int NXhot_word_cloud_music = 2131820740;

    public static final int NXhot_word_didi = 2131820741;

    public static final int NXhot_word_meitu = 2131820742;

    public static final int NXhot_word_qutoutiao = 2131820743;

    public static final int NXhot_word_search = 2131820744;

    public static final int NXhot_word_search_view_text = 2131820745;

    public static final int NXhot_word_text_view = 2131820746;

    public static final int NXhot_word_thunder = 2131820747;

    public static final int NXhot_word_yingshi = 2131820748;

    public static final int NXhot_word_zuoye = 2131820749;

    public static final int NXhours_ago = 2131820750;

    /**
     * Digits compare as characters, not as numbers, so the _192_ names (2131820751, 2131820752)
     * come before the _66_ name (2131820753), since '1' precedes '6'.
     */
    public static final int NXic_preference_size_192_summary = 2131820751;

    public static final int NXic_preference_size_192_title = 2131820752;

    public static final int NXic_preference_size_66_summary = 2131820753;

    /**
     * Follows the NXic_ fields because '_' (95) precedes 'o' (111). Those three names take
     * 2131820751 to 2131820753, and this name then gets 2131820754.
     */
    public static final int NXicon = 2131820754;

    public static final int NXicon_activity = 2131820755;

    /**
     * The _close_text name precedes the _open_text name because 'c' precedes 'o', so they hold
     * 2131820756 and 2131820757.
     */
    public static final int NXicon_activity_menu_item_close_text = 2131820756;

    public static final int NXicon_activity_menu_item_open_text = 2131820757;

    public static final int NXicon_activity_top_text = 2131820758;

    public static final int NXicon_add = 2131820759;

    public static final int NXicon_delete = 2131820760;

    public static final int NXicon_free = 2131820761;

    public static final int NXicon_gift = 2131820762;

    public static final int NXicon_hot = 2131820763;

    public static final int NXicon_list = 2131820764;

    public static final int NXicon_mark = 2131820765;

    public static final int NXicon_month = 2131820766;

    public static final int NXicon_multi_choice = 2131820767;

    public static final int NXicon_score = 2131820768;

    public static final int NXicon_service = 2131820769;

    public static final int NXicon_store = 2131820770;

    public static final int NXicon_top = 2131820771;

    public static final int NXimg_content_toast_text = 2131820772;

    public static final int NXimg_dialog_content = 2131820773;

    public static final int NXimg_dialog_img_title = 2131820774;

    public static final int NXimg_dialog_loading = 2131820775;

    public static final int NXimg_dialog_negative_btn_content = 2131820776;

    public static final int NXimg_dialog_positive_btn_content = 2131820777;

    public static final int NXimg_dialog_title = 2131820778;

    public static final int NXimg_only_btn = 2131820779;

    public static final int NXimg_title_btn = 2131820780;

    public static final int NXinformation_title = 2131820781;

    public static final int NXinput_dialog = 2131820782;

    public static final int NXinput_text = 2131820783;

    public static final int NXinstall = 2131820784;

    public static final int NXinsure_dialog_text = 2131820785;

    public static final int NXjingdong = 2131820786;

    public static final int NXjust_now = 2131820787;

    public static final int NXkeep = 2131820788;

    public static final int NXlabel = 2131820789;

    public static final int NXlarge_tab_behavior = 2131820790;

    public static final int NXleft_slide_delete = 2131820791;

    /**
     * The five NXlinear_edit_text_ names take 2131820792 to 2131820796. with_prompt comes before
     * without_prompt because '_' (95) precedes 'o' (111).
     */
    public static final int NXlinear_edit_text_auto_competed = 2131820792;

    public static final int NXlinear_edit_text_default_style = 2131820793;

    public static final int NXlinear_edit_text_with_limited_words = 2131820794;

    public static final int NXlinear_edit_text_with_prompt = 2131820795;

    public static final int NXlinear_edit_text_without_prompt = 2131820796;

    /**
     * An uppercase letter sorts before '_', so NXlistView_editText (2131820797) comes ahead of
     * every NXlist_ name, starting with NXlist_bottom_recommended_title at 2131820798.
     */
    public static final int NXlistView_editText = 2131820797;

    public static final int NXlist_bottom_recommended_title = 2131820798;

    public static final int NXlist_bottom_slide_title = 2131820799;

    public static final int NXlist_card_delay_animation = 2131820800;

    public static final int NXlist_control_title = 2131820801;

    public static final int NXlist_loading_text = 2131820802;

    public static final int NXlist_scroll_speed_pic = 2131820803;

    public static final int NXlist_scroll_speed_text = 2131820804;

    public static final int NXlist_text_long_text1 = 2131820805;

    public static final int NXlist_text_long_text2 = 2131820806;

    public static final int NXlist_text_long_title = 2131820807;

    public static final int NXlist_text_mul_tab = 2131820808;

    public static final int NXlist_text_single_list = 2131820809;

    public static final int NXlist_text_single_tab = 2131820810;

    public static final int NXlist_view_impl = 2131820811;

    public static final int NXlist_view_scale_impl = 2131820812;

    public static final int NXloading_start = 2131820813;

    public static final int NXloading_switch_preferecn = 2131820814;

    /**
     * The _off_disable name precedes _on_disable because 'f' (102) precedes 'n' (110), which gives
     * 2131820815 and 2131820816.
     */
    public static final int NXloading_switch_preferecn_off_disable = 2131820815;

    public static final int NXloading_switch_preferecn_on_disable = 2131820816;

    public static final int NXlockpattern_confirm_button_text = 2131820817;

    public static final int NXlockpattern_confirmed_ok_header = 2131820818;

    public static final int NXlockpattern_confirmed_wrong_header = 2131820819;

    public static final int NXlockpattern_need_to_confirm_header = 2131820820;

    public static final int NXlockpattern_recording_intro_header = 2131820821;

    public static final int NXlockpattern_restart_button_text = 2131820822;

    public static final int NXlong_button = 2131820823;

    public static final int NXlong_tab_name = 2131820824;

    public static final int NXmain_activity_search_hint = 2131820825;

    public static final int NXmain_activity_toolbar_text = 2131820826;

    public static final int NXmain_color_button = 2131820827;

    public static final int NXmany_tabs = 2131820828;

    public static final int NXmeitu = 2131820829;

    public static final int NXmine = 2131820830;

    public static final int NXminutes_ago = 2131820831;

    public static final int NXmonths_ago = 2131820832;

    public static final int NXmore = 2131820833;

    public static final int NXmore_menu = 2131820834;

    /**
     * NXmul_line and NXmul_paragraph (2131820835, 2131820836) precede NXmulti_choice (2131820837)
     * because '_' precedes 't' at the sixth character.
     */
    public static final int NXmul_line = 2131820835;

    public static final int NXmul_paragraph = 2131820836;

    public static final int NXmulti_choice = 2131820837;

    public static final int NXmulti_scroll_info = 2131820838;

    public static final int NXname = 2131820839;

    public static final int NXnavi_home = 2131820840;

    public static final int NXnear_progress_init_value = 2131820841;

    public static final int NXnew_folder = 2131820842;

    public static final int NXnice = 2131820843;

    /**
     * Shorter names first again: NXno_btn holds 2131820844 and NXno_btn_with_long_title holds
     * 2131820845, ahead of NXno_info because 'b' precedes 'i'.
     */
    public static final int NXno_btn = 2131820844;

    public static final int NXno_btn_with_long_title = 2131820845;

    public static final int NXno_info = 2131820846;

    public static final int NXno_message = 2131820847;

    public static final int NXno_search = 2131820848;

    public static final int NXno_tonglan_banner = 2131820849;

    public static final int NXnumeric_keyboard_calling_activity = 2131820850;

    public static final int NXnumeric_keyboard_launcher_activity = 2131820851;

    public static final int NXon_clipboard = 2131820852;

    public static final int NXonline_color_like = 2131820853;

    public static final int NXonline_color_rating_bar = 2131820854;

    public static final int NXonline_icon = 2131820855;

    public static final int NXonly_neutral_button = 2131820856;

    public static final int NXonly_search_view = 2131820857;

    public static final int NXoppo_date_picker = 2131820858;

    public static final int NXoppo_lunar_date_picker = 2131820859;

    public static final int NXoppo_number_picker = 2131820860;

    public static final int NXoppo_time_picker = 2131820861;

    public static final int NXoppo_transfer = 2131820862;

    public static final int NXoption_scroll_text = 2131820863;

    public static final int NXoption_toast_text = 2131820864;

    public static final int NXother = 2131820865;

    public static final int NXpage_indicator = 2131820866;

    public static final int NXparagraph = 2131820867;

    public static final int NXpassword = 2131820868;

    public static final int NXpermission = 2131820869;

    public static final int NXpermission_no_message = 2131820870;

    public static final int NXpermission_rule = 2131820871;

    public static final int NXpermission_rule1 = 2131820872;

    public static final int NXpersonal = 2131820873;

    public static final int NXphone = 2131820874;

    public static final int NXphone_number = 2131820875;

    public static final int NXplease_input_name = 2131820876;

    public static final int NXplease_input_password = 2131820877;

    public static final int NXplease_input_text = 2131820878;

    public static final int NXpopup = 2131820879;

    public static final int NXpopup_tool = 2131820880;

    public static final int NXpreference_big_icon_list = 2131820881;

    public static final int NXpreference_description = 2131820882;

    public static final int NXpreference_double_description = 2131820883;

    public static final int NXpreference_double_line_title = 2131820884;

    public static final int NXpreference_key_detail_summary = 2131820885;

    public static final int NXpreference_long_summary = 2131820886;

    public static final int NXpreference_long_title = 2131820887;

    public static final int NXpreference_mul_line_list = 2131820888;

    public static final int NXpreference_other_list = 2131820889;

    public static final int NXpreference_small_icon_list = 2131820890;

    public static final int NXpreference_sub_summary = 2131820891;

    public static final int NXprogress = 2131820892;

    public static final int NXprogress_btn = 2131820893;

    public static final int NXprogress_btn_with_long_title = 2131820894;

    public static final int NXprogress_dialog_title = 2131820895;

    public static final int NXpull_refresh = 2131820896;

    public static final int NXpull_to_refresh = 2131820897;

    public static final int NXrecycler_view_impl = 2131820898;

    public static final int NXrecycler_view_scale_impl = 2131820899;

    public static final int NXrefresh_tips_keep_drop_down = 2131820900;

    public static final int NXrefresh_tips_loose_and_refresh = 2131820901;

    public static final int NXrefresh_tips_refresh_success = 2131820902;

    public static final int NXrefresh_tips_refreshing = 2131820903;

    /**
     * Holds the largest value in the file, 2131820904, which ends the upper run. It follows the
     * NXrefresh_tips_ names because '_' precedes 'i' at the first point where the names differ.
     * The value stays positive, 15662743 below Integer.MAX_VALUE, so it fits in an int.
     */
    public static final int NXrefreshing = 2131820904;

    /**
     * Begins the lower run of 116 fields with the smallest value in the file, 2131820544. This
     * name sorts first overall because uppercase letters (65 to 90) precede '_' (95) and lowercase
     * letters (97 to 122).
     */
    public static final int NXColorActivityDialogPreference = 2131820544;

    public static final int NXColorActivityDialogPreference_custom_right_icon = 2131820545;

    /**
     * The two names with '_' right after the NX prefix come between the uppercase name and all
     * lowercase names. They take 2131820546 and 2131820547, and NXadd follows at 2131820548.
     */
    public static final int NX_multi_choice = 2131820546;

    public static final int NX_single_choice = 2131820547;

    /**
     * Shorter names sort first within this group too: NXadd, NXadd_email and NXadd_phone_number
     * hold 2131820548, 2131820549 and 2131820550.
     */
    public static final int NXadd = 2131820548;

    public static final int NXadd_email = 2131820549;

    public static final int NXadd_phone_number = 2131820550;

    public static final int NXagree = 2131820551;

    public static final int NXalert_dialog_loading_long_title = 2131820552;

    public static final int NXalert_dialog_loading_title = 2131820553;

    public static final int NXalert_dialog_long_message = 2131820554;

    public static final int NXalert_dialog_long_title = 2131820555;

    public static final int NXalert_dialog_message_long = 2131820556;

    public static final int NXalert_dialog_message_short = 2131820557;

    /**
     * NXalert_dialog_neg_button (2131820558) precedes the neutral button name (2131820559) because
     * at the first difference 'g' precedes 'u'.
     */
    public static final int NXalert_dialog_neg_button = 2131820558;

    public static final int NXalert_dialog_neutral_button = 2131820559;

    public static final int NXalert_dialog_no_message_checkbox_string = 2131820560;

    public static final int NXalert_dialog_no_message_title = 2131820561;

    public static final int NXalert_dialog_pos_button = 2131820562;

    public static final int NXalert_dialog_single_input_tip = 2131820563;

    public static final int NXalert_dialog_software_update_mmessage = 2131820564;

    public static final int NXalert_dialog_title = 2131820565;

    public static final int NXalert_dialog_title_new_file = 2131820566;

    public static final int NXalert_dialog_title_software_update = 2131820567;

    public static final int NXalert_dialog_two_buttons2ultra_msg = 2131820568;

    public static final int NXalert_dialog_vertical_pos_button = 2131820569;

    public static final int NXappbar_scale_behavior = 2131820570;

    public static final int NXappbar_scale_recylerview = 2131820571;

    public static final int NXappbar_scale_recylerview_scale_behavior = 2131820572;

    public static final int NXappbar_scale_scrollview = 2131820573;

    public static final int NXappbar_scale_with_listview_behavior = 2131820574;

    public static final int NXappbar_scale_with_listview_scale_behavior = 2131820575;

    public static final int NXappbar_scale_with_search_behavior = 2131820576;

    /**
     * From here the names move past the NXalert_dialog_ and NXappbar_scale_ groups to other
     * lowercase prefixes. Values keep rising by one per field: 2131820577 here, 2131820578 for
     * NXbasic_tab.
     */
    public static final int NXbanner_search_view_hint = 2131820577;

    public static final int NXbasic_tab = 2131820578;

    public static final int NXbottom_alert_dialog_neutral_button_text = 2131820579;

    public static final int NXbottom_alert_dialog_option_tip = 2131820580;

    public static final int NXbottom_alert_dialog_text1 = 2131820581;

    public static final int NXbottom_double_button = 2131820582;

    public static final int NXbottom_toast = 2131820583;

    public static final int NXcamera = 2131820584;

    public static final int NXcancel = 2131820585;

    public static final int NXcancel_delete = 2131820586;

    public static final int NXcancel_select = 2131820587;

    public static final int NXcategory_input_from_left = 2131820588;

    public static final int NXcategory_input_from_right = 2131820589;

    /**
     * NXcenter_tab (2131820590) precedes NXcentral_toast (2131820591) because the two names first
     * differ at the sixth character, where 'e' precedes 'r'.
     */
    public static final int NXcenter_tab = 2131820590;

    public static final int NXcentral_toast = 2131820591;

    public static final int NXclear_text = 2131820592;

    public static final int NXclick_Snackbar = 2131820593;

    public static final int NXclick_toast = 2131820594;

    public static final int NXclick_tool_tips = 2131820595;

    public static final int NXclick_tool_tips_hide = 2131820596;

    public static final int NXclick_tool_tips_hide_arrow = 2131820597;

    public static final int NXclick_tool_tips_left = 2131820598;

    public static final int NXclick_tool_tips_right = 2131820599;

    /**
     * The bare NXcolor name takes 2131820600 ahead of the NXcolor_ names that follow. Those fields
     * continue without a break until NXcolor_time_picker_today at 2131820659.
     */
    public static final int NXcolor = 2131820600;

    public static final int NXcolor_actionbar_back_title_default_text = 2131820601;

    public static final int NXcolor_allow_text = 2131820602;

    public static final int NXcolor_big_tag = 2131820603;

    public static final int NXcolor_button = 2131820604;

    public static final int NXcolor_choice = 2131820605;

    public static final int NXcolor_date_picker = 2131820606;

    public static final int NXcolor_day = 2131820607;

    public static final int NXcolor_download = 2131820608;

    public static final int NXcolor_fast_scroll = 2131820609;

    public static final int NXcolor_floating_toolbar_popup_cut = 2131820610;

    public static final int NXcolor_floating_toolbar_popup_indent_to_right = 2131820611;

    /**
     * The five numbered popup items are consecutive, 2131820612 through 2131820616, because '1'
     * through '5' sort in numeric order as single characters.
     */
    public static final int NXcolor_floating_toolbar_popup_item_1 = 2131820612;

    public static final int NXcolor_floating_toolbar_popup_item_2 = 2131820613;

    public static final int NXcolor_floating_toolbar_popup_item_3 = 2131820614;

    public static final int NXcolor_floating_toolbar_popup_item_4 = 2131820615;

    public static final int NXcolor_floating_toolbar_popup_item_5 = 2131820616;

    public static final int NXcolor_hour = 2131820617;

    public static final int NXcolor_icon_option = 2131820618;

    public static final int NXcolor_install_download_progress_textview = 2131820619;

    public static final int NXcolor_list_add_delete = 2131820620;

    public static final int NXcolor_list_sort = 2131820621;

    public static final int NXcolor_loading_view_access_string = 2131820622;

    public static final int NXcolor_lunar_date_picker = 2131820623;

    public static final int NXcolor_minute = 2131820624;

    public static final int NXcolor_month = 2131820625;

    public static final int NXcolor_name_key = 2131820626;

    public static final int NXcolor_number_picker = 2131820627;

    public static final int NXcolor_overlay = 2131820628;

    public static final int NXcolor_preference_mark_preference = 2131820629;

    public static final int NXcolor_rating_bar_edit_hint = 2131820630;

    public static final int NXcolor_rating_bar_text = 2131820631;

    public static final int NXcolor_red_point = 2131820632;

    /**
     * NXcolor_red_point, NXcolor_reject_text and NXcolor_resolver_more take 2131820632, 2131820633
     * and 2131820634, ordered by the third letter of the second word: 'd', 'j', 's'.
     */
    public static final int NXcolor_reject_text = 2131820633;

    public static final int NXcolor_resolver_more = 2131820634;

    public static final int NXcolor_sau_dialog_description_head = 2131820635;

    public static final int NXcolor_sau_dialog_downloaded_prompt = 2131820636;

    public static final int NXcolor_sau_dialog_install_later = 2131820637;

    public static final int NXcolor_sau_dialog_install_now = 2131820638;

    public static final int NXcolor_sau_dialog_mobile_propmt = 2131820639;

    public static final int NXcolor_sau_dialog_new_version = 2131820640;

    public static final int NXcolor_sau_dialog_size = 2131820641;

    public static final int NXcolor_sau_dialog_upgrade_exit = 2131820642;

    public static final int NXcolor_sau_dialog_upgrade_later = 2131820643;

    public static final int NXcolor_sau_dialog_upgrade_now = 2131820644;

    public static final int NXcolor_sau_dialog_vername = 2131820645;

    public static final int NXcolor_search_view_text = 2131820646;

    public static final int NXcolor_security_alertdailog_privacy = 2131820647;

    public static final int NXcolor_security_alertdailog_statement = 2131820648;

    public static final int NXcolor_security_alertdialog_checkbox_msg = 2131820649;

    public static final int NXcolor_seek_bar = 2131820650;

    public static final int NXcolor_slide_delete = 2131820651;

    public static final int NXcolor_spinner = 2131820652;

    public static final int NXcolor_support_value = 2131820653;

    public static final int NXcolor_switch = 2131820654;

    public static final int NXcolor_tag = 2131820655;

    public static final int NXcolor_text_edit = 2131820656;

    public static final int NXcolor_time_picker = 2131820657;

    public static final int NXcolor_time_picker_day = 2131820658;

    /**
     * Ends the lower run at 2131820659, exactly one below the 2131820660 held by
     * NXcolor_tool_tip1. The two runs therefore meet with no gap and no repeated value, and the
     * range has no free number between its ends. Each field is a constant variable, so it can
     * serve as a switch case label. Two fields with the same value would fail to compile as labels
     * in one switch and could not be told apart by code that compares the ints.
     */
    public static final int NXcolor_time_picker_today = 2131820659;
}
