/*
 * Names the app's drawables, from control and launcher icons to vinyl, player, widget and
 * onboarding artwork, as int resource IDs of the form 0x7f07xxxx. A field is only a key: code
 * passes it to a resource lookup, which loads the image when asked. Being static final ints with
 * constant initializers, the values are copied into each class that uses them, so a changed ID
 * reaches those classes only when they are recompiled. The private constructor keeps the class a
 * holder of static values.
 */
package com.solviria.mdvinyl_android;

public final class R$drawable {
  /**
   * Read 0x7f07009c in three parts: 0x7f for the app's package, 0x07 for the drawable type shared
   * by this whole class, and 0x009c, entry 156, for this image.
   */
  public static final int app_widget_background = 0x7f07009c;

  public static final int app_widget_inner_view_background = 0x7f07009d;

  /**
   * The five bg_app_widget_* backgrounds, black, classic, orange, pure_black and white, take
   * consecutive IDs 0x7f0700a0 to 0x7f0700a4; naming each constant when choosing one per theme
   * keeps code off that spacing, which adding an offset to the first would depend on.
   */
  public static final int bg_app_widget_black = 0x7f0700a0;

  public static final int bg_app_widget_classic = 0x7f0700a1;

  public static final int bg_app_widget_orange = 0x7f0700a2;

  public static final int bg_app_widget_pure_black = 0x7f0700a3;

  public static final int bg_app_widget_white = 0x7f0700a4;

  public static final int bg_apple_music = 0x7f0700a5;

  public static final int bg_card_vinyl = 0x7f0700a6;

  public static final int bg_circle_classic = 0x7f0700a7;

  public static final int bg_classic_border = 0x7f0700a8;

  public static final int bg_classic_common = 0x7f0700a9;

  public static final int bg_classic_default = 0x7f0700aa;

  public static final int bg_classic_effect_vinyl = 0x7f0700ab;

  public static final int bg_classic_premium_m_3 = 0x7f0700ac;

  /**
   * bg_head_not_premium and bg_head_premium are two separate drawables, 0x7f0700ad and 0x7f0700ae,
   * so switching a header on premium state means swapping the ID passed to the view.
   */
  public static final int bg_head_not_premium = 0x7f0700ad;

  public static final int bg_head_premium = 0x7f0700ae;

  public static final int bg_permission_hint = 0x7f0700af;

  public static final int bg_permium = 0x7f0700b0;

  public static final int bg_premium_limited = 0x7f0700b1;

  public static final int bg_theme_button = 0x7f0700b2;

  /**
   * The en, sc and tc suffixes make three distinct IDs; locale-qualified variants of one resource
   * would share a single ID, so the platform's locale matching does not choose among these and the
   * caller must pick the constant.
   */
  public static final int curated_playlist_en = 0x7f0700ce;

  public static final int curated_playlist_sc = 0x7f0700cf;

  public static final int curated_playlist_tc = 0x7f0700d0;

  public static final int detail_vinyl_theme_blur = 0x7f0700d6;

  public static final int dtd_envelop_cover = 0x7f0700d7;

  public static final int example_appwidget_preview = 0x7f0700d8;

  public static final int giphy = 0x7f0700d9;

  public static final int ic_achievement_left = 0x7f0700dd;

  public static final int ic_achievement_right = 0x7f0700de;

  public static final int ic_add = 0x7f0700df;

  public static final int ic_anim_cover = 0x7f0700e0;

  public static final int ic_app_selected = 0x7f0700e1;

  public static final int ic_arrow_right = 0x7f0700e3;

  public static final int ic_back = 0x7f0700e4;

  /**
   * Size suffixes such as 24, 36 and 40 on the ic_close_* family are part of each name only; every
   * size is its own drawable ID, so code selects a size by naming its constant.
   */
  public static final int ic_check_32 = 0x7f0700eb;

  public static final int ic_chevron_down = 0x7f0700ec;

  public static final int ic_close = 0x7f0700ef;

  public static final int ic_close_24 = 0x7f0700f0;

  public static final int ic_close_36 = 0x7f0700f1;

  public static final int ic_close_40 = 0x7f0700f2;

  public static final int ic_color_picker_40 = 0x7f0700f3;

  public static final int ic_color_picker_indicator_large = 0x7f0700f4;

  public static final int ic_color_picker_indicator_small = 0x7f0700f5;

  public static final int ic_empty_circle_cover = 0x7f0700f6;

  public static final int ic_fonts = 0x7f0700f9;

  public static final int ic_gift = 0x7f0700fa;

  public static final int ic_got = 0x7f0700fb;

  public static final int ic_guide_add = 0x7f0700fc;

  public static final int ic_guide_finger = 0x7f0700fd;

  public static final int ic_guide_info = 0x7f0700fe;

  public static final int ic_guide_logo = 0x7f0700ff;

  public static final int ic_guide_permission = 0x7f070100;

  public static final int ic_guide_resize = 0x7f070101;

  public static final int ic_installed = 0x7f070102;

  public static final int ic_label_background = 0x7f070104;

  public static final int ic_launcher_background = 0x7f070105;

  public static final int ic_launcher_foreground = 0x7f070106;

  public static final int ic_line = 0x7f070107;

  public static final int ic_line_vertical = 0x7f070108;

  public static final int ic_solviria = 0x7f07010c;

  public static final int ic_notification = 0x7f070112;

  public static final int ic_offscreen = 0x7f070113;

  public static final int ic_opacity_slider_thumb = 0x7f070114;

  /**
   * Each playback action has three consecutive IDs, the base icon, then _enable, then
   * _enable_dark: ic_play uses 0x7f070115 to 0x7f070117, and ic_play_next, ic_play_pause and
   * ic_play_pre follow the same shape from 0x7f070118, 0x7f07011b and 0x7f07011e.
   */
  public static final int ic_play = 0x7f070115;

  public static final int ic_play_enable = 0x7f070116;

  public static final int ic_play_enable_dark = 0x7f070117;

  public static final int ic_play_next = 0x7f070118;

  public static final int ic_play_next_enable = 0x7f070119;

  public static final int ic_play_next_enable_dark = 0x7f07011a;

  public static final int ic_play_pause = 0x7f07011b;

  public static final int ic_play_pause_enable = 0x7f07011c;

  public static final int ic_play_pause_enable_dark = 0x7f07011d;

  public static final int ic_play_pre = 0x7f07011e;

  public static final int ic_play_pre_enable = 0x7f07011f;

  public static final int ic_play_pre_enable_dark = 0x7f070120;

  public static final int ic_premium_default_vinyl = 0x7f070121;

  public static final int ic_premium_vinyl = 0x7f070122;

  public static final int ic_radio_16 = 0x7f070123;

  public static final int ic_radio_checked = 0x7f070124;

  public static final int ic_settings = 0x7f070126;

  public static final int ic_vibe_cover_default = 0x7f070127;

  public static final int ic_vibe_cover_placeholder = 0x7f070128;

  public static final int ic_vibe_material = 0x7f070129;

  public static final int ic_vinyl = 0x7f07012a;

  public static final int ic_vinyl_add = 0x7f07012b;

  public static final int ic_vinyl_delete = 0x7f07012c;

  public static final int ic_vinyl_duplicate = 0x7f07012d;

  public static final int ic_vinyl_edit = 0x7f07012e;

  /**
   * Black and white handles each have a _rotate partner one ID higher (0x7f07012f and 0x7f070130,
   * 0x7f070137 and 0x7f070138), while pure_black's _rotate sits two higher at 0x7f070136 because
   * pure_black_light falls between; the pairing holds by name, not by ID arithmetic.
   */
  public static final int ic_vinyl_handle_black = 0x7f07012f;

  public static final int ic_vinyl_handle_black_rotate = 0x7f070130;

  public static final int ic_vinyl_handle_circle = 0x7f070131;

  public static final int ic_vinyl_handle_large = 0x7f070132;

  public static final int ic_vinyl_handle_middle = 0x7f070133;

  public static final int ic_vinyl_handle_pure_black = 0x7f070134;

  public static final int ic_vinyl_handle_pure_black_light = 0x7f070135;

  public static final int ic_vinyl_handle_pure_black_rotate = 0x7f070136;

  public static final int ic_vinyl_handle_white = 0x7f070137;

  public static final int ic_vinyl_handle_white_rotate = 0x7f070138;

  public static final int ic_vinyl_random = 0x7f070139;

  public static final int ic_visibility_24 = 0x7f07013a;

  public static final int ic_visibility_off_24 = 0x7f07013b;

  public static final int ic_widget_theme_transparent = 0x7f07013c;

  public static final int img = 0x7f07013d;

  public static final int img_color_picker_rainbow_bg = 0x7f07013e;

  public static final int img_material_slider_track = 0x7f07013f;

  public static final int img_opacity_slider_track = 0x7f070140;

  public static final int img_premium_classic_small = 0x7f070141;

  /**
   * Unlike vinyl_player_base_*, this family names its blur image img_theme_blur_default, so a
   * single suffix list does not map onto both families by name alone.
   */
  public static final int img_theme_black = 0x7f070142;

  public static final int img_theme_blur_default = 0x7f070143;

  public static final int img_theme_orange = 0x7f070144;

  public static final int img_theme_pure_black = 0x7f070145;

  public static final int img_theme_white = 0x7f070146;

  public static final int letter_bg = 0x7f070147;

  public static final int logo_apple_music = 0x7f070148;

  public static final int md_sign = 0x7f070199;

  public static final int md_stamp = 0x7f07019a;

  /**
   * The onboarding_widget_* suffixes listed are l1, m2 to m4, s1 to s3, s5 to s7, xl1 and xl2, on
   * IDs 0x7f07021d to 0x7f070228; a name built from a size letter and a number has an ID only if
   * it is one of these.
   */
  public static final int onboarding_cover = 0x7f07021b;

  public static final int onboarding_vinyl_base = 0x7f07021c;

  public static final int onboarding_widget_l1 = 0x7f07021d;

  public static final int onboarding_widget_m2 = 0x7f07021e;

  public static final int onboarding_widget_m3 = 0x7f07021f;

  public static final int onboarding_widget_m4 = 0x7f070220;

  public static final int onboarding_widget_s1 = 0x7f070221;

  public static final int onboarding_widget_s2 = 0x7f070222;

  public static final int onboarding_widget_s3 = 0x7f070223;

  public static final int onboarding_widget_s5 = 0x7f070224;

  public static final int onboarding_widget_s6 = 0x7f070225;

  public static final int onboarding_widget_s7 = 0x7f070226;

  public static final int onboarding_widget_xl1 = 0x7f070227;

  public static final int onboarding_widget_xl2 = 0x7f070228;

  /**
   * preview_vibe_* has l, m and s, while preview_vinyl_* adds xl at 0x7f07022f; the two families
   * line up only by suffix, and vinyl's xl has no vibe entry in this class.
   */
  public static final int preview_vibe_l = 0x7f070229;

  public static final int preview_vibe_m = 0x7f07022a;

  public static final int preview_vibe_s = 0x7f07022b;

  public static final int preview_vinyl_l = 0x7f07022c;

  public static final int preview_vinyl_m = 0x7f07022d;

  public static final int preview_vinyl_s = 0x7f07022e;

  public static final int preview_vinyl_xl = 0x7f07022f;

  public static final int purchase_stars_5 = 0x7f070230;

  public static final int term_warm_cozy = 0x7f070231;

  public static final int vibe_bg_shape1 = 0x7f070235;

  public static final int vibe_bg_shape2 = 0x7f070236;

  /**
   * The arm family has four suffixes, black, light_pure_black, pure_black and white, against five
   * for the base families, so arms and bases cannot be paired one to one by suffix.
   */
  public static final int vinyl_player_arm_black = 0x7f070237;

  public static final int vinyl_player_arm_light_pure_black = 0x7f070238;

  public static final int vinyl_player_arm_pure_black = 0x7f070239;

  public static final int vinyl_player_arm_white = 0x7f07023a;

  /**
   * vinyl_player_base_* and widget_base_circle_* use the same five suffixes, black, blur, orange,
   * pure_black and white, in the same order, so one theme suffix picks one entry in each: black
   * gives 0x7f07023b and 0x7f070260.
   */
  public static final int vinyl_player_base_black = 0x7f07023b;

  public static final int vinyl_player_base_blur = 0x7f07023c;

  public static final int vinyl_player_base_orange = 0x7f07023d;

  public static final int vinyl_player_base_pure_black = 0x7f07023e;

  public static final int vinyl_player_base_white = 0x7f07023f;

  public static final int vinyl_player_blur_bg = 0x7f070240;

  /**
   * Next, play and prev each have a _large and a _small drawable on consecutive IDs, for example
   * play at 0x7f070243 and 0x7f070244, so size is chosen by constant.
   */
  public static final int vinyl_player_button_next_large = 0x7f070241;

  public static final int vinyl_player_button_next_small = 0x7f070242;

  public static final int vinyl_player_button_play_large = 0x7f070243;

  public static final int vinyl_player_button_play_small = 0x7f070244;

  public static final int vinyl_player_button_prev_large = 0x7f070245;

  public static final int vinyl_player_button_prev_small = 0x7f070246;

  public static final int vinyl_player_control_close = 0x7f070247;

  public static final int vinyl_player_control_landscape = 0x7f070248;

  public static final int vinyl_player_control_portrait = 0x7f070249;

  public static final int vinyl_player_control_settings = 0x7f07024a;

  public static final int vinyl_player_control_widgets = 0x7f07024b;

  /**
   * The six placeholders cross circle and square with black, orange and white; for the same color
   * the circle ID is the square ID minus 3, for example white at 0x7f07024e against 0x7f070251.
   */
  public static final int vinyl_player_cover_placeholder_circle_black = 0x7f07024c;

  public static final int vinyl_player_cover_placeholder_circle_orange = 0x7f07024d;

  public static final int vinyl_player_cover_placeholder_circle_white = 0x7f07024e;

  public static final int vinyl_player_cover_placeholder_square_black = 0x7f07024f;

  public static final int vinyl_player_cover_placeholder_square_orange = 0x7f070250;

  public static final int vinyl_player_cover_placeholder_square_white = 0x7f070251;

  public static final int vinyl_player_texture = 0x7f070252;

  public static final int vinyl_player_theme_preview_blur = 0x7f070253;

  public static final int vinyl_player_vinyl_center = 0x7f070254;

  public static final int vinyl_player_vinyl_cover = 0x7f070255;

  /**
   * The four vinyl_player_vinyl_preview_* names do not mirror the colorful record names below:
   * classic, colored_base, marble and splash_pattern against base, marble, noise, pattern1 and
   * pattern2, so a preview cannot be matched to a record by suffix alone.
   */
  public static final int vinyl_player_vinyl_preview_classic = 0x7f070256;

  public static final int vinyl_player_vinyl_preview_colored_base = 0x7f070257;

  public static final int vinyl_player_vinyl_preview_marble = 0x7f070258;

  public static final int vinyl_player_vinyl_preview_splash_pattern = 0x7f070259;

  public static final int vinyl_player_vinyl_record = 0x7f07025a;

  public static final int vinyl_player_vinyl_record_colorful_base = 0x7f07025b;

  public static final int vinyl_player_vinyl_record_colorful_marble = 0x7f07025c;

  public static final int vinyl_player_vinyl_record_colorful_noise = 0x7f07025d;

  public static final int vinyl_player_vinyl_record_colorful_pattern1 = 0x7f07025e;

  public static final int vinyl_player_vinyl_record_colorful_pattern2 = 0x7f07025f;

  public static final int widget_base_circle_black = 0x7f070260;

  public static final int widget_base_circle_blur = 0x7f070261;

  public static final int widget_base_circle_orange = 0x7f070262;

  public static final int widget_base_circle_pure_black = 0x7f070263;

  public static final int widget_base_circle_white = 0x7f070264;

  /**
   * Private and empty, so no instance is made and every use goes through the static fields.
   */
  private R$drawable() {}
}
