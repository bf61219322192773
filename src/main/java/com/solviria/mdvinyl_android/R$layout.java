/*
 * Holds layout IDs with the 0x7f0c prefix for inflation; apart from activity_dev they fall into
 * the app_widget_classic_*, app_widget_vibe_* and layout_* groups.
 */
package com.solviria.mdvinyl_android;

public final class R$layout {
  public static final int activity_dev = 0x7f0c001c;

  /**
   * In the classic family every size has an _info layout and every size but x_large has a
   * _premium_hint layout; medium alone adds _1_row and _compact forms, for both its main and hint
   * layouts, and x_large adds _vinyl_only.
   */
  public static final int app_widget_classic_holder = 0x7f0c001d;

  public static final int app_widget_classic_large = 0x7f0c001e;

  public static final int app_widget_classic_large_info = 0x7f0c001f;

  public static final int app_widget_classic_large_premium_hint = 0x7f0c0020;

  public static final int app_widget_classic_medium = 0x7f0c0021;

  public static final int app_widget_classic_medium_1_row = 0x7f0c0022;

  public static final int app_widget_classic_medium_compact = 0x7f0c0023;

  public static final int app_widget_classic_medium_info = 0x7f0c0024;

  public static final int app_widget_classic_medium_info_1_row = 0x7f0c0025;

  public static final int app_widget_classic_medium_premium_hint = 0x7f0c0026;

  public static final int app_widget_classic_medium_premium_hint_1_row = 0x7f0c0027;

  public static final int app_widget_classic_medium_premium_hint_compact = 0x7f0c0028;

  public static final int app_widget_classic_small = 0x7f0c0029;

  public static final int app_widget_classic_small_info = 0x7f0c002a;

  public static final int app_widget_classic_small_premium_hint = 0x7f0c002b;

  public static final int app_widget_classic_x_large = 0x7f0c002c;

  public static final int app_widget_classic_x_large_info = 0x7f0c002d;

  public static final int app_widget_classic_x_large_vinyl_only = 0x7f0c002e;

  /**
   * The vibe rectangle layouts vary by ctl and compact, giving four combinations on 0x7f0c002f to
   * 0x7f0c0032, while the square layouts vary by size, s, l and xl, each with an _info form.
   */
  public static final int app_widget_vibe_rectangle = 0x7f0c002f;

  public static final int app_widget_vibe_rectangle_compact = 0x7f0c0030;

  public static final int app_widget_vibe_rectangle_ctl = 0x7f0c0031;

  public static final int app_widget_vibe_rectangle_ctl_compact = 0x7f0c0032;

  public static final int app_widget_vibe_square_l = 0x7f0c0033;

  public static final int app_widget_vibe_square_l_info = 0x7f0c0034;

  public static final int app_widget_vibe_square_s = 0x7f0c0035;

  public static final int app_widget_vibe_square_s_info = 0x7f0c0036;

  public static final int app_widget_vibe_square_xl = 0x7f0c0037;

  public static final int app_widget_vibe_square_xl_info = 0x7f0c0038;

  /**
   * The layout_* names share size words with the widget layouts, such as layout_mid_vinyl beside
   * the medium classic layouts, but nothing in these constants links one to another.
   */
  public static final int layout_large_vinyl_v1 = 0x7f0c004b;

  public static final int layout_large_vinyl_v2 = 0x7f0c004c;

  public static final int layout_mid_vinyl = 0x7f0c004d;

  public static final int layout_mid_vinyl_1_row = 0x7f0c004e;

  public static final int layout_small_vinyl = 0x7f0c004f;

  public static final int layout_super_large_vinyl = 0x7f0c0050;

  public static final int layout_super_large_vinyl_vinyl_only = 0x7f0c0051;

  public static final int layout_vibe_one_row = 0x7f0c0052;

  public static final int layout_vibe_rectangle = 0x7f0c0053;

  public static final int layout_vibe_rectangle_ctl = 0x7f0c0054;

  public static final int layout_widget_play_control = 0x7f0c0055;

  private R$layout() {}
}
