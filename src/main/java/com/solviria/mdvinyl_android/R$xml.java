/*
 * Holds XML resource IDs with the 0x7f14 prefix. ap_widget_classic_large_info shares a suffix with
 * a layout constant, yet its ID 0x7f140000 differs from R$layout.app_widget_classic_large_info at
 * 0x7f0c001f.
 */
package com.solviria.mdvinyl_android;

public final class R$xml {
  public static final int ap_widget_classic_large_info = 0x7f140000;

  public static final int ap_widget_classic_medium_info = 0x7f140001;

  public static final int ap_widget_classic_small_info = 0x7f140002;

  public static final int ap_widget_classic_x_large_info = 0x7f140003;

  public static final int ap_widget_vibe_large = 0x7f140004;

  public static final int ap_widget_vibe_medium = 0x7f140005;

  public static final int ap_widget_vibe_small = 0x7f140006;

  public static final int backup_rules = 0x7f140009;

  public static final int data_extraction_rules = 0x7f14000a;

  private R$xml() {}
}
