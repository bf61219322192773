/*
 * Lists the app's string resource IDs, all 0x7f11xxxx, for interface text, sign-in, purchase and
 * refund flows, notifications, permissions and configuration values. A field is only an ID: a
 * lookup such as getString returns the text for the current locale and throws
 * Resources.NotFoundException for an ID absent from the app's resources. Field names must be
 * written exactly, case included, so Others, gcm_defaultSenderId and vinyl_size_Large are used as
 * they stand.
 */
package com.solviria.mdvinyl_android;

public final class R$string {
  public static final int Others = 0x7f110000;

  public static final int account = 0x7f11001c;

  public static final int account_logout = 0x7f11001d;

  /**
   * account_protocol_mid has the lower ID, 0x7f11001e, and account_protocol_start follows at
   * 0x7f11001f, so code joining the parts must order them by name, start before mid, not by ID.
   */
  public static final int account_protocol_mid = 0x7f11001e;

  public static final int account_protocol_start = 0x7f11001f;

  public static final int account_purchase_notice = 0x7f110020;

  public static final int account_unregister = 0x7f110021;

  public static final int add_widget = 0x7f110022;

  public static final int add_widget_guide_add = 0x7f110023;

  public static final int add_widget_guide_resize = 0x7f110024;

  public static final int add_widget_guide_title = 0x7f110025;

  public static final int add_widget_guide_touch = 0x7f110026;

  public static final int agreement_action_agree = 0x7f110027;

  public static final int agreement_action_disagree = 0x7f110028;

  /**
   * The prefix and suffix are separate entries, 0x7f110029 and 0x7f11002a; no single entry holds
   * the whole message, so whatever goes between them is joined by the caller.
   */
  public static final int agreement_alert_message_prefix = 0x7f110029;

  public static final int agreement_alert_message_suffix = 0x7f11002a;

  public static final int agreement_alert_title = 0x7f11002b;

  public static final int agreement_link_privacy_policy = 0x7f11002c;

  public static final int agreement_link_terms_of_service = 0x7f11002d;

  /**
   * The alipay_fail_* entries and alipay_success carry no mapping to any result code; the caller
   * decides which ID to show for each outcome.
   */
  public static final int alipay_fail_cant_purchase = 0x7f11002e;

  public static final int alipay_fail_network_error = 0x7f11002f;

  public static final int alipay_fail_unknown_error = 0x7f110030;

  public static final int alipay_fail_user_cancelled = 0x7f110031;

  public static final int alipay_success = 0x7f110035;

  public static final int already_premium_hint_text = 0x7f110036;

  /**
   * The channel identifier is this string's text, not the int ID, so code that creates the channel
   * and code that posts to it must both resolve it with getString to get the same identifier.
   */
  public static final int app_default_notification_channel_id = 0x7f110038;

  public static final int app_name = 0x7f110039;

  public static final int app_widget_description = 0x7f11003a;

  public static final int apple_music_trial = 0x7f11003c;

  public static final int apple_music_trial_content = 0x7f11003d;

  public static final int apple_music_trial_title = 0x7f11003e;

  public static final int apple_music_try_now = 0x7f11003f;

  public static final int cancel = 0x7f110053;

  /**
   * Like google_api_key, google_app_id, gcm_defaultSenderId, project_id, google_storage_bucket and
   * default_web_client_id, these entries keep configuration text in string resources; only their
   * IDs appear here, and the values come through the usual string lookup.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f11005a;

  public static final int com_google_firebase_crashlytics_version_control_info = 0x7f11005b;

  public static final int contact_us = 0x7f11006e;

  public static final int custom_vinyl_background = 0x7f11006f;

  public static final int custom_vinyl_blur = 0x7f110070;

  public static final int custom_vinyl_color = 0x7f110071;

  public static final int custom_vinyl_color_picker_invalid = 0x7f110072;

  public static final int custom_vinyl_color_picker_invalid_content = 0x7f110073;

  public static final int custom_vinyl_create = 0x7f110074;

  public static final int custom_vinyl_create_discard_confirm = 0x7f110075;

  public static final int custom_vinyl_delete = 0x7f110076;

  public static final int custom_vinyl_delete_confirm = 0x7f110077;

  public static final int custom_vinyl_duplicate = 0x7f110078;

  public static final int custom_vinyl_duplicate_success = 0x7f110079;

  public static final int custom_vinyl_edit = 0x7f11007a;

  public static final int custom_vinyl_edit_discard = 0x7f11007b;

  public static final int custom_vinyl_edit_discard_confirm = 0x7f11007c;

  public static final int custom_vinyl_edit_short = 0x7f11007d;

  public static final int custom_vinyl_effect = 0x7f11007e;

  public static final int custom_vinyl_label = 0x7f11007f;

  public static final int custom_vinyl_label_auto = 0x7f110080;

  public static final int custom_vinyl_label_image = 0x7f110081;

  public static final int custom_vinyl_label_text = 0x7f110082;

  public static final int custom_vinyl_opacity = 0x7f110083;

  public static final int custom_vinyl_splatter_pattern1 = 0x7f110084;

  public static final int custom_vinyl_splatter_pattern2 = 0x7f110085;

  public static final int custom_vinyl_text = 0x7f110086;

  public static final int custom_vinyl_vinyl = 0x7f110087;

  public static final int custom_vinyl_vinyl_clear = 0x7f110088;

  public static final int custom_vinyl_vinyl_marble = 0x7f110089;

  public static final int custom_vinyl_vinyl_splatter = 0x7f11008a;

  /**
   * Titles and contents pair by their number suffix, not by position: for each N from 1 to 6,
   * daily_notification_title_N is six above daily_notification_content_N, for example 0x7f110091
   * against 0x7f11008b for N = 1.
   */
  public static final int daily_notification_content_1 = 0x7f11008b;

  public static final int daily_notification_content_2 = 0x7f11008c;

  public static final int daily_notification_content_3 = 0x7f11008d;

  public static final int daily_notification_content_4 = 0x7f11008e;

  public static final int daily_notification_content_5 = 0x7f11008f;

  public static final int daily_notification_content_6 = 0x7f110090;

  public static final int daily_notification_title_1 = 0x7f110091;

  public static final int daily_notification_title_2 = 0x7f110092;

  public static final int daily_notification_title_3 = 0x7f110093;

  public static final int daily_notification_title_4 = 0x7f110094;

  public static final int daily_notification_title_5 = 0x7f110095;

  public static final int daily_notification_title_6 = 0x7f110096;

  public static final int default_web_client_id = 0x7f11009a;

  public static final int delete_account_copy_email_message = 0x7f11009b;

  public static final int delete_account_email_body = 0x7f11009c;

  public static final int delete_account_email_title = 0x7f11009d;

  public static final int dtd_do_not_show_again = 0x7f1100a0;

  public static final int dtd_envelop_text = 0x7f1100a1;

  public static final int dtd_letter_content = 0x7f1100a2;

  public static final int dtd_letter_title = 0x7f1100a3;

  public static final int dtd_try_now = 0x7f1100a4;

  /**
   * fail_to_login, fail_to_reset and fail_to_signup pair by name with log_in_successfully,
   * reset_successfully and signup_successfully, each an independent ID, and the login success
   * entry is spelled log_in.
   */
  public static final int fail_to_login = 0x7f1100bb;

  public static final int fail_to_reset = 0x7f1100bc;

  public static final int fail_to_signup = 0x7f1100bd;

  public static final int feedback = 0x7f1100be;

  public static final int feedback_email = 0x7f1100bf;

  public static final int follow_us = 0x7f1100c0;

  public static final int forgot_password = 0x7f1100c1;

  public static final int free_trial_cancel_watch_ad = 0x7f1100c2;

  public static final int free_trial_confirm_watch_ad = 0x7f1100c3;

  public static final int free_trial_desc = 0x7f1100c4;

  public static final int free_trial_progress_hint = 0x7f1100c5;

  public static final int frequently_asked_questions = 0x7f1100c6;

  public static final int frequently_questions = 0x7f1100c7;

  public static final int gcm_defaultSenderId = 0x7f1100c8;

  public static final int general = 0x7f1100c9;

  public static final int get_app = 0x7f1100ca;

  public static final int get_premium_to_unlock_widgets = 0x7f1100cb;

  public static final int give_permission = 0x7f1100cc;

  public static final int give_review = 0x7f1100cd;

  public static final int go_to_settings = 0x7f1100ce;

  public static final int google_api_key = 0x7f1100cf;

  public static final int google_app_id = 0x7f1100d0;

  public static final int google_crash_reporting_api_key = 0x7f1100d1;

  public static final int google_storage_bucket = 0x7f1100d2;

  public static final int guide_allow_access = 0x7f1100d3;

  public static final int guide_continue = 0x7f1100d4;

  public static final int guide_not_allow_access = 0x7f1100d5;

  public static final int guide_permission_desc = 0x7f1100d6;

  public static final int guide_permission_desc_short = 0x7f1100d7;

  public static final int guide_permission_player = 0x7f1100d8;

  public static final int guide_permission_title = 0x7f1100d9;

  public static final int guide_welcome_desc = 0x7f1100da;

  public static final int guide_welcome_title = 0x7f1100db;

  public static final int log_in_successfully = 0x7f1100e1;

  public static final int login = 0x7f1100e2;

  public static final int login_status_expired = 0x7f1100e3;

  public static final int made_by_us = 0x7f110130;

  public static final int music_service = 0x7f11019b;

  public static final int next = 0x7f1101a1;

  public static final int not_available_now = 0x7f1101a2;

  public static final int not_connected = 0x7f1101a3;

  public static final int not_playing_now = 0x7f1101a4;

  public static final int notification_content = 0x7f1101a6;

  public static final int ok = 0x7f1101a7;

  public static final int onboarding_vinyl_artist = 0x7f1101a8;

  public static final int onboarding_vinyl_title = 0x7f1101a9;

  public static final int open_any_player = 0x7f1101aa;

  public static final int open_any_player_hint = 0x7f1101ab;

  public static final int password_confirm_hint = 0x7f1101ac;

  public static final int password_edit_text_length_too_short_error = 0x7f1101ad;

  public static final int password_edit_text_required_error = 0x7f1101ae;

  public static final int password_hint = 0x7f1101af;

  public static final int paused = 0x7f1101b5;

  public static final int pay_for_life_time_premium = 0x7f1101b6;

  public static final int payment_method = 0x7f1101b7;

  /**
   * payment_method_alipay and payment_method_wxpay, 0x7f1101b8 and 0x7f1101b9, are separate from
   * purchase_with_alipay and purchase_with_wechat at 0x7f1101ea and 0x7f1101eb, and the second
   * pair spells its suffix wechat rather than wxpay.
   */
  public static final int payment_method_alipay = 0x7f1101b8;

  public static final int payment_method_wxpay = 0x7f1101b9;

  public static final int permissions = 0x7f1101ba;

  public static final int permissions_access_notifications = 0x7f1101bb;

  public static final int permissions_access_notifications_desc = 0x7f1101bc;

  public static final int permissions_background_auto_launch = 0x7f1101bd;

  public static final int permissions_background_desc = 0x7f1101be;

  public static final int permissions_background_service = 0x7f1101bf;

  public static final int permissions_grant = 0x7f1101c0;

  public static final int permissions_ignore_battery_optimization = 0x7f1101c1;

  public static final int permissions_keep_alive_doc = 0x7f1101c2;

  public static final int permissions_notifications = 0x7f1101c3;

  public static final int permissions_optimize_content = 0x7f1101c4;

  public static final int permissions_optimize_title = 0x7f1101c5;

  public static final int phone_number_hint = 0x7f1101c6;

  public static final int premium_activate_now = 0x7f1101c7;

  public static final int premium_activate_suffix = 0x7f1101c8;

  public static final int premium_limited_discount = 0x7f1101c9;

  public static final int premium_limited_discount_get = 0x7f1101ca;

  public static final int premium_limited_discount_label = 0x7f1101cb;

  public static final int premium_limited_discount_percent = 0x7f1101cc;

  public static final int premium_limited_discount_prices = 0x7f1101cd;

  public static final int premium_limited_offer = 0x7f1101ce;

  public static final int premium_purchasing = 0x7f1101cf;

  public static final int premium_you_are_pro = 0x7f1101d0;

  public static final int previous = 0x7f1101d1;

  public static final int privacy_policy = 0x7f1101d2;

  public static final int project_id = 0x7f1101d3;

  public static final int purchase_failed_fallback = 0x7f1101d4;

  public static final int purchase_overlay_watch_ad = 0x7f1101d5;

  public static final int purchase_popup_feature_player_themes = 0x7f1101d6;

  public static final int purchase_popup_feature_remove_ads = 0x7f1101d7;

  public static final int purchase_popup_feature_vinyl_styles = 0x7f1101d8;

  public static final int purchase_popup_feature_widgets = 0x7f1101d9;

  public static final int purchase_popup_platform_note = 0x7f1101da;

  /**
   * Each review N has author, content and title on three consecutive IDs starting at 0x7f1101db
   * plus 3 times (N minus 1), so review 3's author is 0x7f1101e1 and its title 0x7f1101e3.
   */
  public static final int purchase_popup_review_1_author = 0x7f1101db;

  public static final int purchase_popup_review_1_content = 0x7f1101dc;

  public static final int purchase_popup_review_1_title = 0x7f1101dd;

  public static final int purchase_popup_review_2_author = 0x7f1101de;

  public static final int purchase_popup_review_2_content = 0x7f1101df;

  public static final int purchase_popup_review_2_title = 0x7f1101e0;

  public static final int purchase_popup_review_3_author = 0x7f1101e1;

  public static final int purchase_popup_review_3_content = 0x7f1101e2;

  public static final int purchase_popup_review_3_title = 0x7f1101e3;

  public static final int purchase_popup_review_4_author = 0x7f1101e4;

  public static final int purchase_popup_review_4_content = 0x7f1101e5;

  public static final int purchase_popup_review_4_title = 0x7f1101e6;

  public static final int purchase_popup_reviews = 0x7f1101e7;

  public static final int purchase_popup_title = 0x7f1101e8;

  public static final int purchase_popup_topfree = 0x7f1101e9;

  public static final int purchase_with_alipay = 0x7f1101ea;

  public static final int purchase_with_wechat = 0x7f1101eb;

  /**
   * The five refund_reason_* entries sit on consecutive IDs 0x7f1101ee to 0x7f1101f2 in the listed
   * order, which puts refund_reason_other fourth; a list shown to the user follows the order the
   * caller writes, not the ID order.
   */
  public static final int refund_reason_accidental_purchase = 0x7f1101ee;

  public static final int refund_reason_duplicate_purchase = 0x7f1101ef;

  public static final int refund_reason_minor_purchase = 0x7f1101f0;

  public static final int refund_reason_other = 0x7f1101f1;

  public static final int refund_reason_premium_not_received = 0x7f1101f2;

  public static final int refund_request_account_label = 0x7f1101f3;

  public static final int refund_request_account_section = 0x7f1101f4;

  public static final int refund_request_details_label = 0x7f1101f5;

  public static final int refund_request_details_section = 0x7f1101f6;

  /**
   * refund_request_expired_* and refund_request_pending_* each split into a _title and a _message
   * entry, and in both pairs the message has the lower ID, for example 0x7f1101f7 before
   * 0x7f1101f8.
   */
  public static final int refund_request_expired_message = 0x7f1101f7;

  public static final int refund_request_expired_title = 0x7f1101f8;

  public static final int refund_request_intro = 0x7f1101f9;

  public static final int refund_request_load_purchase_failed = 0x7f1101fa;

  public static final int refund_request_loading_purchase = 0x7f1101fb;

  public static final int refund_request_payment_section = 0x7f1101fc;

  public static final int refund_request_pending_message = 0x7f1101fd;

  public static final int refund_request_pending_title = 0x7f1101fe;

  public static final int refund_request_reason_section = 0x7f1101ff;

  public static final int refund_request_send_feedback_email = 0x7f110200;

  public static final int refund_request_submit = 0x7f110201;

  public static final int refund_request_submit_failed = 0x7f110202;

  public static final int refund_request_submit_success = 0x7f110203;

  public static final int refund_request_title = 0x7f110204;

  public static final int refund_request_unavailable = 0x7f110205;

  public static final int register = 0x7f110206;

  public static final int register_account = 0x7f110207;

  public static final int request_policy_check = 0x7f110208;

  /**
   * resend_sms_code sits at 0x7f110209, well apart from send_sms_code and sending_sms_code at
   * 0x7f110218 and 0x7f110219, since IDs follow the listed order rather than related use.
   */
  public static final int resend_sms_code = 0x7f110209;

  public static final int reset_password = 0x7f11020a;

  public static final int reset_successfully = 0x7f11020b;

  public static final int restore = 0x7f11020c;

  public static final int restore_purchases = 0x7f11020d;

  public static final int restore_succeed = 0x7f11020e;

  public static final int save = 0x7f11020f;

  public static final int save_widget_settings = 0x7f110210;

  public static final int select_music_player = 0x7f110215;

  public static final int select_music_player_desc = 0x7f110216;

  public static final int send_sms_code = 0x7f110218;

  public static final int sending_sms_code = 0x7f110219;

  public static final int set_up_permission = 0x7f11021a;

  public static final int settings = 0x7f11021b;

  public static final int share_app_link = 0x7f11021c;

  public static final int share_app_text = 0x7f11021d;

  public static final int share_md_vinyl = 0x7f11021e;

  public static final int show_control = 0x7f11021f;

  public static final int show_music_info = 0x7f110220;

  public static final int signup_successfully = 0x7f110223;

  public static final int sms_code = 0x7f110224;

  /**
   * The five tenpay_errcode_* entries, cancel, deny, success, unknown and unsupported, on
   * 0x7f11022d to 0x7f110231, are IDs of texts, not the error codes themselves, so any mapping
   * from a numeric result lives in the caller.
   */
  public static final int tenpay_errcode_cancel = 0x7f11022d;

  public static final int tenpay_errcode_deny = 0x7f11022e;

  public static final int tenpay_errcode_success = 0x7f11022f;

  public static final int tenpay_errcode_unknown = 0x7f110230;

  public static final int tenpay_errcode_unsupported = 0x7f110231;

  public static final int theme = 0x7f110232;

  public static final int upgrade_to_premium = 0x7f110235;

  public static final int user_policy = 0x7f110236;

  public static final int verify_password_edit_text_hint = 0x7f110237;

  public static final int verify_password_edit_text_not_equalt_to_password_error = 0x7f110238;

  public static final int vibe = 0x7f110239;

  public static final int vinyl = 0x7f11023a;

  /**
   * The four vinyl_size_* names mix case, Large and Medium against small and x_large, so each is
   * referenced exactly as written; their IDs 0x7f11023b to 0x7f11023e follow the listed order.
   */
  public static final int vinyl_size_Large = 0x7f11023b;

  public static final int vinyl_size_Medium = 0x7f11023c;

  public static final int vinyl_size_small = 0x7f11023d;

  public static final int vinyl_size_x_large = 0x7f11023e;

  public static final int watch_ad_get_trial = 0x7f11023f;

  public static final int welcome_mdvinyl_description = 0x7f110240;

  public static final int welcome_mdvinyl_title = 0x7f110241;

  public static final int welcome_widgets_description = 0x7f110242;

  public static final int welcome_widgets_title = 0x7f110243;

  public static final int widgets = 0x7f110244;

  public static final int you_are_premium = 0x7f110245;

  /**
   * Private, so the class is never instantiated and its IDs are read only as static fields.
   */
  private R$string() {}
}
