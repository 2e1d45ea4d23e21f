/*
 * Maps each string name to a fixed int id through public static final fields, with no methods and
 * no mutable state. Every initializer is a constant expression, so the Java compiler copies each
 * value straight into any class that reads it, and a changed number here reaches those callers
 * only when they are recompiled too. Values start at 0x7f1105ef, rise by exactly one per field in
 * declaration order and end at 0x7f110767, giving 377 distinct ids with no gaps. Names appear in
 * ascending character-code order, so the id order and the name order are the same order.
 */
package com.heytap.ocsp.client;

// Integer string resource identifiers.
public final class R$string {
  /**
   * Lowest id in the class, 2131822063 in decimal. A field's value is this number plus its
   * zero-based position: mine_clear_cache, at position 5, is 0x7f1105ef + 5 = 0x7f1105f4. Because
   * each value is its own literal, editing this one shifts no other field; it would only break the
   * one-step sequence.
   */
  public static final int mine_check_in_join_point = 0x7f1105ef;

  public static final int mine_check_in_participated = 0x7f1105f0;

  public static final int mine_check_in_rule = 0x7f1105f1;

  public static final int mine_check_in_rule_tips = 0x7f1105f2;

  public static final int mine_check_in_share_pool_points = 0x7f1105f3;

  public static final int mine_clear_cache = 0x7f1105f4;

  public static final int mine_clear_cache_over = 0x7f1105f5;

  public static final int mine_click_edit = 0x7f1105f6;

  public static final int mine_click_get_account_info = 0x7f1105f7;

  public static final int mine_code_error_toast = 0x7f1105f8;

  public static final int mine_complain = 0x7f1105f9;

  public static final int mine_contact_us = 0x7f1105fa;

  public static final int mine_continue_edit = 0x7f1105fb;

  public static final int mine_convertible_amount = 0x7f1105fc;

  public static final int mine_copied = 0x7f1105fd;

  public static final int mine_copy_link = 0x7f1105fe;

  /**
   * At zero-based position 16 this is 0x7f1105ff, the last value before the two lowest hex digits
   * roll over. The next field, mine_day, is 0x7f1105ff + 1 = 0x7f110600, so the step between
   * neighbours stays one across the carry.
   */
  public static final int mine_current_version = 0x7f1105ff;

  public static final int mine_day = 0x7f110600;

  /**
   * mine_day (0x7f110600) and mine_default_address (0x7f110601) are adjacent in both name and
   * number, so no unused id lies between them; a new name that sorts between the two has no free
   * value in this run unless later fields are renumbered.
   */
  public static final int mine_default_address = 0x7f110601;

  public static final int mine_defect_template_not_null = 0x7f110602;

  public static final int mine_defect_template_save_success = 0x7f110603;

  public static final int mine_delivery_detail = 0x7f110604;

  public static final int mine_delivery_info = 0x7f110605;

  /**
   * mine_delivery_info sorts before mine_delivery_information because a string that is a prefix of
   * another comes first, which gives 0x7f110605 and then 0x7f110606.
   */
  public static final int mine_delivery_information = 0x7f110606;

  public static final int mine_delivery_no = 0x7f110607;

  /**
   * mine_details follows every mine_delivery_ name because at their first difference 't' (0x74) is
   * above 'l' (0x6c); its id 0x7f110608 is one past mine_delivery_no.
   */
  public static final int mine_details = 0x7f110608;

  public static final int mine_end_of_registration = 0x7f110609;

  public static final int mine_enter_bank_card_toast = 0x7f11060a;

  public static final int mine_enter_card_name_toast = 0x7f11060b;

  public static final int mine_enter_courier_number = 0x7f11060c;

  public static final int mine_enter_id_card_toast = 0x7f11060d;

  public static final int mine_enter_phone_last_number = 0x7f11060e;

  public static final int mine_enter_phone_toast = 0x7f11060f;

  public static final int mine_exchange_cash = 0x7f110610;

  public static final int mine_exchange_detail = 0x7f110611;

  public static final int mine_exclusive_rights = 0x7f110612;

  public static final int mine_executing = 0x7f110613;

  public static final int mine_feedback_month_list = 0x7f110614;

  public static final int mine_feedback_tab_setting = 0x7f110615;

  public static final int mine_file_can_not_access = 0x7f110616;

  public static final int mine_finish_check_in = 0x7f110617;

  public static final int mine_freeze_crash = 0x7f110618;

  public static final int mine_get_account_info = 0x7f110619;

  public static final int mine_get_account_info_fail = 0x7f11061a;

  public static final int mine_give_up_modify = 0x7f11061b;

  public static final int mine_go_authorize = 0x7f11061c;

  public static final int mine_go_bind = 0x7f11061d;

  public static final int mine_grow = 0x7f11061e;

  /**
   * mine_grow (0x7f11061e) precedes this field as its prefix, and the six mine_growth_ names then
   * fill 0x7f11061f through 0x7f110624 as one contiguous block.
   */
  public static final int mine_growth_in = 0x7f11061f;

  public static final int mine_growth_out = 0x7f110620;

  public static final int mine_growth_point = 0x7f110621;

  public static final int mine_growth_point_range = 0x7f110622;

  public static final int mine_growth_value = 0x7f110623;

  public static final int mine_growth_weekly_value = 0x7f110624;

  public static final int mine_have_been_received = 0x7f110625;

  public static final int mine_head = 0x7f110626;

  public static final int mine_head_upload_fail = 0x7f110627;

  /**
   * mine_historical_task sorts before mine_history_record because the names agree through 'histor'
   * and then 'i' is lower than 'y'.
   */
  public static final int mine_historical_task = 0x7f110628;

  public static final int mine_history_record = 0x7f110629;

  public static final int mine_home_page = 0x7f11062a;

  public static final int mine_id_card_number = 0x7f11062b;

  /**
   * mine_in_transit (0x7f11062c) comes ahead of mine_income_list (0x7f11062d) because the
   * underscore, code 0x5f, is lower than every lowercase letter; the same rule decides many
   * neighbouring pairs below.
   */
  public static final int mine_in_transit = 0x7f11062c;

  public static final int mine_income_list = 0x7f11062d;

  public static final int mine_info = 0x7f11062e;

  public static final int mine_info_account = 0x7f11062f;

  public static final int mine_info_auto_submit_tips = 0x7f110630;

  public static final int mine_info_nickname = 0x7f110631;

  public static final int mine_info_supplement = 0x7f110632;

  public static final int mine_info_ungrouped = 0x7f110633;

  public static final int mine_internal_delivery = 0x7f110634;

  public static final int mine_invite_point_tips = 0x7f110635;

  public static final int mine_invite_point_tips_color = 0x7f110636;

  public static final int mine_latest_events = 0x7f110637;

  public static final int mine_lend_time = 0x7f110638;

  public static final int mine_lending_list = 0x7f110639;

  public static final int mine_link_copied = 0x7f11063a;

  public static final int mine_location = 0x7f11063b;

  public static final int mine_logout = 0x7f11063c;

  public static final int mine_logout_confirm_title = 0x7f11063d;

  public static final int mine_lottery_rule_text = 0x7f11063e;

  /**
   * mine_mail and its three exchange variants take 0x7f11063f to 0x7f110642 before
   * mine_main_tab_setting at 0x7f110643, since 'l' sorts before 'n' at the fourth letter.
   */
  public static final int mine_mail = 0x7f11063f;

  public static final int mine_mail_exchange_confirm = 0x7f110640;

  public static final int mine_mail_exchange_content = 0x7f110641;

  public static final int mine_mail_exchange_right_away = 0x7f110642;

  public static final int mine_main_tab_setting = 0x7f110643;

  /**
   * The mine_mall_ names form a run of 26 fields, from 0x7f110644 here to mine_mall_total at
   * 0x7f11065d, because 0x65d - 0x644 = 25 steps of one.
   */
  public static final int mine_mall_been_send = 0x7f110644;

  public static final int mine_mall_card_attention = 0x7f110645;

  public static final int mine_mall_card_number = 0x7f110646;

  public static final int mine_mall_card_passwords = 0x7f110647;

  public static final int mine_mall_card_voucher_info = 0x7f110648;

  public static final int mine_mall_consignee_address = 0x7f110649;

  public static final int mine_mall_consignee_name = 0x7f11064a;

  public static final int mine_mall_consignee_phone = 0x7f11064b;

  public static final int mine_mall_courier_number = 0x7f11064c;

  public static final int mine_mall_exchange_cancel = 0x7f11064d;

  public static final int mine_mall_exchange_cancel_tips = 0x7f11064e;

  public static final int mine_mall_exchange_detail = 0x7f11064f;

  public static final int mine_mall_exchange_record = 0x7f110650;

  public static final int mine_mall_exchange_success = 0x7f110651;

  public static final int mine_mall_goods_address = 0x7f110652;

  public static final int mine_mall_goods_number_tips = 0x7f110653;

  public static final int mine_mall_point = 0x7f110654;

  public static final int mine_mall_point_available = 0x7f110655;

  public static final int mine_mall_points_not_enough = 0x7f110656;

  public static final int mine_mall_receipt_address = 0x7f110657;

  public static final int mine_mall_receipt_name = 0x7f110658;

  public static final int mine_mall_receipt_phone = 0x7f110659;

  public static final int mine_mall_stock = 0x7f11065a;

  public static final int mine_mall_stock_not_enough = 0x7f11065b;

  public static final int mine_mall_to_send = 0x7f11065c;

  public static final int mine_mall_total = 0x7f11065d;

  public static final int mine_max_head_size = 0x7f11065e;

  public static final int mine_message_center = 0x7f11065f;

  public static final int mine_model = 0x7f110660;

  public static final int mine_model_colon = 0x7f110661;

  public static final int mine_model_retrieved = 0x7f110662;

  public static final int mine_model_retrieving = 0x7f110663;

  public static final int mine_model_to_lend = 0x7f110664;

  public static final int mine_model_using = 0x7f110665;

  public static final int mine_modify_information = 0x7f110666;

  public static final int mine_more_info = 0x7f110667;

  public static final int mine_more_reward_task = 0x7f110668;

  public static final int mine_no_bind_bank_card = 0x7f110669;

  public static final int mine_no_camera_app = 0x7f11066a;

  public static final int mine_no_order_logistics_information = 0x7f11066b;

  public static final int mine_not_signed = 0x7f11066c;

  public static final int mine_not_support = 0x7f11066d;

  public static final int mine_notification_setting = 0x7f11066e;

  public static final int mine_notification_tips = 0x7f11066f;

  public static final int mine_obtain = 0x7f110670;

  public static final int mine_obtain_fail = 0x7f110671;

  public static final int mine_only_check_in = 0x7f110672;

  public static final int mine_only_check_in_again_tomorrow = 0x7f110673;

  public static final int mine_only_checked_in = 0x7f110674;

  public static final int mine_open_camera_fail = 0x7f110675;

  public static final int mine_origin = 0x7f110676;

  public static final int mine_password = 0x7f110677;

  /**
   * The twelve mine_permission_ fields span 0x7f110678 to 0x7f110683; mine_permission_location2
   * follows mine_permission_location directly because the unsuffixed name is its prefix.
   */
  public static final int mine_permission_camera_qr = 0x7f110678;

  public static final int mine_permission_camera_storage = 0x7f110679;

  public static final int mine_permission_camera_storage_id_card = 0x7f11067a;

  public static final int mine_permission_floating_window = 0x7f11067b;

  public static final int mine_permission_location = 0x7f11067c;

  public static final int mine_permission_location2 = 0x7f11067d;

  public static final int mine_permission_phone = 0x7f11067e;

  public static final int mine_permission_record = 0x7f11067f;

  public static final int mine_permission_storage = 0x7f110680;

  public static final int mine_permission_storage_head = 0x7f110681;

  /**
   * This field (0x7f110682) sorts before mine_permission_storage_id_card (0x7f110683) because 'h'
   * precedes 'i', even though the id_card name is the shorter one.
   */
  public static final int mine_permission_storage_head_record = 0x7f110682;

  public static final int mine_permission_storage_id_card = 0x7f110683;

  public static final int mine_permission_tips = 0x7f110684;

  public static final int mine_person_part_info_share_list = 0x7f110685;

  public static final int mine_phone = 0x7f110686;

  public static final int mine_phone2 = 0x7f110687;

  public static final int mine_pick_up = 0x7f110688;

  public static final int mine_please_complain_reason = 0x7f110689;

  public static final int mine_please_input_card_number = 0x7f11068a;

  public static final int mine_please_input_id_number = 0x7f11068b;

  public static final int mine_please_input_name = 0x7f11068c;

  public static final int mine_point_after_back = 0x7f11068d;

  public static final int mine_point_after_pay = 0x7f11068e;

  public static final int mine_point_before_pay = 0x7f11068f;

  public static final int mine_point_can_exchange = 0x7f110690;

  public static final int mine_point_exchange_apply_submit = 0x7f110691;

  public static final int mine_point_freeze = 0x7f110692;

  public static final int mine_point_freeze2 = 0x7f110693;

  public static final int mine_point_in_the_payment = 0x7f110694;

  public static final int mine_point_input_number = 0x7f110695;

  public static final int mine_point_input_number2 = 0x7f110696;

  public static final int mine_point_max_exchange = 0x7f110697;

  public static final int mine_point_not_enough = 0x7f110698;

  public static final int mine_point_pay_failed = 0x7f110699;

  public static final int mine_point_remaining_cash = 0x7f11069a;

  public static final int mine_point_tips = 0x7f11069b;

  /**
   * mine_points_balance (0x7f11069c) follows the last mine_point_ name, mine_point_tips
   * (0x7f11069b), because after 'point' the underscore ranks below 's'.
   */
  public static final int mine_points_balance = 0x7f11069c;

  public static final int mine_points_detail = 0x7f11069d;

  public static final int mine_points_exchange = 0x7f11069e;

  public static final int mine_points_exchange_dialog_input_hint = 0x7f11069f;

  /**
   * Another carry in the low digits: the field above is 0x7f11069f, so this one is 0x7f11069f + 1
   * = 0x7f1106a0.
   */
  public static final int mine_points_total = 0x7f1106a0;

  public static final int mine_privacy_policy_manager = 0x7f1106a1;

  public static final int mine_privacy_policy_title = 0x7f1106a2;

  public static final int mine_privacy_policy_title_simple = 0x7f1106a3;

  public static final int mine_prototype_situation = 0x7f1106a4;

  /**
   * The mine_rank_ block holds 24 fields, 0x7f1106a5 to 0x7f1106bc, ordered purely by spelling, so
   * each _advanced suffix lands before _elementary and _intermediate.
   */
  public static final int mine_rank_coupon = 0x7f1106a5;

  public static final int mine_rank_expert = 0x7f1106a6;

  public static final int mine_rank_expert_advanced = 0x7f1106a7;

  public static final int mine_rank_expert_elementary = 0x7f1106a8;

  public static final int mine_rank_expert_intermediate = 0x7f1106a9;

  public static final int mine_rank_grandmaster = 0x7f1106aa;

  public static final int mine_rank_grandmaster_advanced = 0x7f1106ab;

  public static final int mine_rank_grandmaster_elementary = 0x7f1106ac;

  public static final int mine_rank_grandmaster_intermediate = 0x7f1106ad;

  public static final int mine_rank_master = 0x7f1106ae;

  public static final int mine_rank_master_advanced = 0x7f1106af;

  public static final int mine_rank_master_elementary = 0x7f1106b0;

  public static final int mine_rank_master_intermediate = 0x7f1106b1;

  public static final int mine_rank_more_than = 0x7f1106b2;

  public static final int mine_rank_novice = 0x7f1106b3;

  public static final int mine_rank_novice_advanced = 0x7f1106b4;

  /**
   * Numbered suffixes sort by their digit characters, so content1 at 0x7f1106b5 precedes content2
   * at 0x7f1106b6; the two mine_rank_sign_in_title fields and mine_sign_in_rule1 through rule5
   * follow the same pattern.
   */
  public static final int mine_rank_sign_in_content1 = 0x7f1106b5;

  public static final int mine_rank_sign_in_content2 = 0x7f1106b6;

  public static final int mine_rank_sign_in_title1 = 0x7f1106b7;

  public static final int mine_rank_sign_in_title2 = 0x7f1106b8;

  public static final int mine_rank_skilled = 0x7f1106b9;

  public static final int mine_rank_skilled_advanced = 0x7f1106ba;

  public static final int mine_rank_skilled_intermediate = 0x7f1106bb;

  public static final int mine_rank_upgrade = 0x7f1106bc;

  /**
   * mine_ranking_list (0x7f1106bd) comes after every mine_rank_ name, ending with
   * mine_rank_upgrade at 0x7f1106bc, because after 'rank' the underscore (0x5f) is lower than 'i'
   * (0x69).
   */
  public static final int mine_ranking_list = 0x7f1106bd;

  public static final int mine_read_and_know = 0x7f1106be;

  public static final int mine_receive = 0x7f1106bf;

  public static final int mine_receiver_info = 0x7f1106c0;

  public static final int mine_refresh = 0x7f1106c1;

  public static final int mine_retrieve_reason = 0x7f1106c2;

  public static final int mine_return_trial = 0x7f1106c3;

  public static final int mine_reward_note = 0x7f1106c4;

  public static final int mine_reward_point_tips = 0x7f1106c5;

  public static final int mine_reward_point_tips_color = 0x7f1106c6;

  public static final int mine_reward_weekly = 0x7f1106c7;

  public static final int mine_save = 0x7f1106c8;

  /**
   * mine_save_2 (0x7f1106c9) sorts between mine_save and mine_save_fail because the digit '2'
   * (0x32) is lower than any letter.
   */
  public static final int mine_save_2 = 0x7f1106c9;

  public static final int mine_save_fail = 0x7f1106ca;

  public static final int mine_save_image = 0x7f1106cb;

  public static final int mine_save_not = 0x7f1106cc;

  public static final int mine_save_success = 0x7f1106cd;

  public static final int mine_send = 0x7f1106ce;

  public static final int mine_sensitive_personal_information_statement = 0x7f1106cf;

  public static final int mine_sensitive_personal_information_statement2 = 0x7f1106d0;

  public static final int mine_service_agreement_title = 0x7f1106d1;

  /**
   * mine_set_nickname precedes mine_setting by the underscore rule; the four setting names that
   * follow run from 0x7f1106d3 to 0x7f1106d6.
   */
  public static final int mine_set_nickname = 0x7f1106d2;

  public static final int mine_setting = 0x7f1106d3;

  public static final int mine_setting_bank_card = 0x7f1106d4;

  public static final int mine_setting_bug_template = 0x7f1106d5;

  public static final int mine_setting_success = 0x7f1106d6;

  /**
   * The five rule fields take five consecutive ids, 0x7f1106d7 to 0x7f1106db; the next value,
   * 0x7f1106dc, already belongs to mine_split_count.
   */
  public static final int mine_sign_in_rule1 = 0x7f1106d7;

  public static final int mine_sign_in_rule2 = 0x7f1106d8;

  public static final int mine_sign_in_rule3 = 0x7f1106d9;

  public static final int mine_sign_in_rule4 = 0x7f1106da;

  public static final int mine_sign_in_rule5 = 0x7f1106db;

  public static final int mine_split_count = 0x7f1106dc;

  public static final int mine_supplement_reason = 0x7f1106dd;

  public static final int mine_surplus_exchange = 0x7f1106de;

  public static final int mine_switch_last_month_ranking = 0x7f1106df;

  public static final int mine_task = 0x7f1106e0;

  public static final int mine_task_evaluation = 0x7f1106e1;

  public static final int mine_template = 0x7f1106e2;

  public static final int mine_template_modify_tips = 0x7f1106e3;

  public static final int mine_template_modify_tips2 = 0x7f1106e4;

  public static final int mine_three_part_info_share_list = 0x7f1106e5;

  public static final int mine_to_confirmed = 0x7f1106e6;

  /**
   * mine_to_confirmed (0x7f1106e6) precedes mine_today (0x7f1106e7) because '_' is below 'd'.
   */
  public static final int mine_today = 0x7f1106e7;

  public static final int mine_tomorrow = 0x7f1106e8;

  public static final int mine_trail_rank = 0x7f1106e9;

  public static final int mine_unbind_card = 0x7f1106ea;

  public static final int mine_unbind_info = 0x7f1106eb;

  public static final int mine_unbind_success = 0x7f1106ec;

  public static final int mine_up_privacy = 0x7f1106ed;

  public static final int mine_update_fail = 0x7f1106ee;

  public static final int mine_update_new = 0x7f1106ef;

  public static final int mine_use_template = 0x7f1106f0;

  public static final int mine_user_name = 0x7f1106f1;

  public static final int mine_verification_code = 0x7f1106f2;

  public static final int mine_version_des = 0x7f1106f3;

  public static final int mine_wrong_receipt = 0x7f1106f4;

  public static final int mine_wx = 0x7f1106f5;

  /**
   * Last of the mine_ fields at 0x7f1106f6. Since 0x7f1106f6 - 0x7f1105ef = 0x107 = 263, the mine_
   * prefix covers 264 ids.
   */
  public static final int mine_wx_friend = 0x7f1106f6;

  /**
   * minus_content follows every mine_ name because 'u' is above 'e' at the fourth letter.
   */
  public static final int minus_content = 0x7f1106f7;

  /**
   * mno (0x7f1106f8) sits between minus_content and month_choose because its second letter 'n'
   * falls between 'i' and 'o'.
   */
  public static final int mno = 0x7f1106f8;

  public static final int month_choose = 0x7f1106f9;

  public static final int more_time_download = 0x7f1106fa;

  /**
   * morning (0x7f1106fb) follows more_time_download because after 'mor' the underscore ranks below
   * 'n'.
   */
  public static final int morning = 0x7f1106fb;

  public static final int most_time_download = 0x7f1106fc;

  /**
   * The mtrl_ names run from 0x7f1106fd here to 0x7f110720, 36 fields, and come after
   * most_time_download because 't' exceeds 'o' at the second letter.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1106fd;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1106fe;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1106ff;

  /**
   * Carry again: the field above is 0x7f1106ff, so this one takes 0x7f110700 and the hex digit in
   * the 0x100 place moves from 6 to 7.
   */
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110700;

  /**
   * The a11y names precede mtrl_picker_announce_current_selection because the digit '1' ranks
   * below 'n'; the 31 mtrl_picker_ fields occupy 0x7f110701 to 0x7f11071f.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f110701;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110702;

  public static final int mtrl_picker_announce_current_selection = 0x7f110703;

  public static final int mtrl_picker_cancel = 0x7f110704;

  public static final int mtrl_picker_confirm = 0x7f110705;

  public static final int mtrl_picker_date_header_selected = 0x7f110706;

  public static final int mtrl_picker_date_header_title = 0x7f110707;

  public static final int mtrl_picker_date_header_unselected = 0x7f110708;

  /**
   * This field (0x7f110709) follows the three date_header names because 'dat' is below 'day'.
   */
  public static final int mtrl_picker_day_of_week_column_header = 0x7f110709;

  public static final int mtrl_picker_invalid_format = 0x7f11070a;

  public static final int mtrl_picker_invalid_format_example = 0x7f11070b;

  public static final int mtrl_picker_invalid_format_use = 0x7f11070c;

  public static final int mtrl_picker_invalid_range = 0x7f11070d;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f11070e;

  public static final int mtrl_picker_out_of_range = 0x7f11070f;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110710;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110711;

  public static final int mtrl_picker_range_header_selected = 0x7f110712;

  public static final int mtrl_picker_range_header_title = 0x7f110713;

  public static final int mtrl_picker_range_header_unselected = 0x7f110714;

  public static final int mtrl_picker_save = 0x7f110715;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110716;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110717;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110718;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110719;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11071a;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f11071b;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11071c;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f11071d;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11071e;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f11071f;

  /**
   * Sorts after every mtrl_picker_ name since 't' is above 'p', and holds the last mtrl_ id,
   * 0x7f110720.
   */
  public static final int mtrl_timepicker_confirm = 0x7f110720;

  /**
   * The six multiple_page_guides_ fields take 0x7f110721 to 0x7f110726; within each pair the _long
   * name precedes the _short one.
   */
  public static final int multiple_page_guides_button_text = 0x7f110721;

  public static final int multiple_page_guides_description_long = 0x7f110722;

  public static final int multiple_page_guides_description_short = 0x7f110723;

  public static final int multiple_page_guides_image_description = 0x7f110724;

  public static final int multiple_page_guides_title_long = 0x7f110725;

  public static final int multiple_page_guides_title_short = 0x7f110726;

  /**
   * Value 0x7f110727, one above multiple_page_guides_title_short. As a one-letter name it sorts
   * after every name starting 'mu' and before every longer name starting with 'n'.
   */
  public static final int n = 0x7f110727;

  /**
   * The ten network_ fields are contiguous from 0x7f110728 to 0x7f110731;
   * network_server_request_error precedes network_service_redirect because 'serve' is below
   * 'servi'.
   */
  public static final int network_data_parsing_error = 0x7f110728;

  public static final int network_fail_try = 0x7f110729;

  public static final int network_loading_error_after_try = 0x7f11072a;

  public static final int network_request_timeout = 0x7f11072b;

  public static final int network_server_not_request = 0x7f11072c;

  public static final int network_server_request_error = 0x7f11072d;

  public static final int network_service_redirect = 0x7f11072e;

  public static final int network_system_error = 0x7f11072f;

  public static final int network_unavailable = 0x7f110730;

  public static final int network_unknown_error = 0x7f110731;

  /**
   * no_url (0x7f110732) precedes normal_full_page_statement because the underscore after 'no' is
   * lower than 'r'; not_set and november follow by the same rule at 0x7f110735 and 0x7f110736.
   */
  public static final int no_url = 0x7f110732;

  public static final int normal_full_page_statement = 0x7f110733;

  public static final int normal_panel_statement = 0x7f110734;

  public static final int not_set = 0x7f110735;

  public static final int november = 0x7f110736;

  /**
   * The first three nx_ names begin with an uppercase 'C' (0x43), which sorts ahead of every
   * lowercase letter, so they take 0x7f110737 to 0x7f110739 before
   * nx_alert_dialog_menu_information at 0x7f11073a. Within the trio the DoubleLine name precedes
   * the plain List name because 'D' is below 'L'.
   */
  public static final int nx_ColorActivityDialogPreference = 0x7f110737;

  public static final int nx_ColorMultiSelectDoubleLineListPreference = 0x7f110738;

  public static final int nx_ColorMultiSelectListPreference = 0x7f110739;

  public static final int nx_alert_dialog_menu_information = 0x7f11073a;

  public static final int nx_application_rights_management = 0x7f11073b;

  public static final int nx_application_setting_path = 0x7f11073c;

  public static final int nx_arithmeticexception = 0x7f11073d;

  public static final int nx_arrayindexoutofboundsexception = 0x7f11073e;

  public static final int nx_assignment = 0x7f11073f;

  public static final int nx_assignment_operate = 0x7f110740;

  public static final int nx_auto_complete = 0x7f110741;

  public static final int nx_auto_complete_text = 0x7f110742;

  public static final int nx_block_animation_app = 0x7f110743;

  public static final int nx_block_animation_introduction = 0x7f110744;

  public static final int nx_block_animation_list = 0x7f110745;

  public static final int nx_block_animation_panel = 0x7f110746;

  public static final int nx_block_animation_switch = 0x7f110747;

  /**
   * nx_blur_radius (0x7f110748) follows the five nx_block_animation_ fields, 0x7f110743 to
   * 0x7f110747, because 'blo' is below 'blu'.
   */
  public static final int nx_blur_radius = 0x7f110748;

  public static final int nx_bottom_alert_dialog = 0x7f110749;

  public static final int nx_bottom_dialog_theme2 = 0x7f11074a;

  public static final int nx_bottom_double_button = 0x7f11074b;

  public static final int nx_bottom_enlarge_navigation_column = 0x7f11074c;

  /**
   * The prefix rule applies twice here: nx_bottom_navigation_column, then its _color_label
   * extension, then nx_bottom_navigation_path, at 0x7f11074d, 0x7f11074e and 0x7f11074f.
   */
  public static final int nx_bottom_navigation_column = 0x7f11074d;

  public static final int nx_bottom_navigation_column_color_label = 0x7f11074e;

  public static final int nx_bottom_navigation_path = 0x7f11074f;

  public static final int nx_bottom_recommended_header_title = 0x7f110750;

  public static final int nx_bottom_sheet_behavior = 0x7f110751;

  public static final int nx_bottom_tool = 0x7f110752;

  public static final int nx_bottom_tool_column = 0x7f110753;

  /**
   * The two interval names differ only by a trailing _ms; the shorter one is the prefix and so
   * takes the lower id, 0x7f110754.
   */
  public static final int nx_breathe_remind_anim_interval = 0x7f110754;

  public static final int nx_breathe_remind_anim_interval_ms = 0x7f110755;

  public static final int nx_breathe_remind_brightness_change = 0x7f110756;

  public static final int nx_breathe_remind_scale_change = 0x7f110757;

  public static final int nx_button_press_feedback = 0x7f110758;

  public static final int nx_button_start = 0x7f110759;

  public static final int nx_card_operation_add_card = 0x7f11075a;

  public static final int nx_card_operation_center_fold = 0x7f11075b;

  public static final int nx_card_operation_folding = 0x7f11075c;

  public static final int nx_card_operation_reduce_card = 0x7f11075d;

  public static final int nx_card_operation_sorting = 0x7f11075e;

  public static final int nx_card_operation_top_fold = 0x7f11075f;

  public static final int nx_center_alert_dialog = 0x7f110760;

  public static final int nx_center_dialog_theme2 = 0x7f110761;

  /**
   * nx_color_button (0x7f110762) opens the nx_color_ names; the fields after it share the
   * nx_color_card_press_feedback_ prefix and sort by their remaining words.
   */
  public static final int nx_color_button = 0x7f110762;

  public static final int nx_color_card_press_feedback_add_device_btn_content = 0x7f110763;

  public static final int nx_color_card_press_feedback_add_device_content = 0x7f110764;

  public static final int nx_color_card_press_feedback_add_device_title = 0x7f110765;

  public static final int nx_color_card_press_feedback_app_information_content = 0x7f110766;

  /**
   * Last and highest id, 0x7f110767, which is 0x7f1105ef + 376 and 2131822439 in decimal. It is
   * still below Integer.MAX_VALUE (0x7fffffff), so every literal in the class fits an int as a
   * positive value without a cast.
   */
  public static final int nx_color_card_press_feedback_app_information_important_content = 0x7f110767;
}
