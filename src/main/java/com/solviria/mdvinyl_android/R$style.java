/*
 * Holds style and theme IDs with the 0x7f12 prefix, applied from a manifest entry, a layout or a
 * theme call; as plain ints they fit anywhere a style resource is expected, so a Widget_* style
 * and a Theme_* theme are told apart only by name.
 */
package com.solviria.mdvinyl_android;

public final class R$style {
  public static final int SlideAnim = 0x7f1201ff;

  public static final int Theme_MDVinylAndroid = 0x7f1202b7;

  public static final int Theme_MDVinylAndroid_AppBarOverlay = 0x7f1202b8;

  /**
   * Theme_MDVinylAndroid_AppWidgetContainer at 0x7f1202b9 and
   * Theme_MDVinylAndroid_NoActionBar_AppWidgetContainer at 0x7f1202bc are separate entries, so the
   * NoActionBar branch has its own container styles.
   */
  public static final int Theme_MDVinylAndroid_AppWidgetContainer = 0x7f1202b9;

  public static final int Theme_MDVinylAndroid_AppWidgetContainerParent = 0x7f1202ba;

  public static final int Theme_MDVinylAndroid_NoActionBar = 0x7f1202bb;

  public static final int Theme_MDVinylAndroid_NoActionBar_AppWidgetContainer = 0x7f1202bc;

  public static final int Theme_MDVinylAndroid_NoActionBar_AppWidgetContainerParent = 0x7f1202bd;

  public static final int Theme_MDVinylAndroid_NoActionBar_SheetLike = 0x7f1202be;

  public static final int Theme_MDVinylAndroid_PopupOverlay = 0x7f1202bf;

  public static final int WechatPaymentTheme = 0x7f120405;

  public static final int Widget_MDVinylAndroid_AppWidget_Container = 0x7f12045c;

  public static final int Widget_MDVinylAndroid_AppWidget_InnerView = 0x7f12045d;

  public static final int Widget_Theme_MDVinylAndroid_NoActionBar_MyView = 0x7f120600;

  private R$style() {}
}
