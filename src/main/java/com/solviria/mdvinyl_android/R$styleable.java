/*
 * Groups attribute IDs into arrays used when reading a view's attributes, with index constants
 * into those arrays. For example, AppWidgetAttrs_appWidgetRadius is 2, and AppWidgetAttrs[2] is
 * 0x7f03003f, the ID of R$attr.appWidgetRadius.
 */
package com.solviria.mdvinyl_android;

public final class R$styleable {
  public static final int[] AppWidgetAttrs = { 0x7f03003d, 0x7f03003e, 0x7f03003f };

  public static final int AppWidgetAttrs_appWidgetInnerRadius = 0;

  public static final int AppWidgetAttrs_appWidgetPadding = 1;

  public static final int AppWidgetAttrs_appWidgetRadius = 2;

  /**
   * The MyView_* indexes follow the same scheme, 0 to 3 over the four example* attribute IDs in
   * array order.
   */
  public static final int[] MyView = { 0x7f0301f6, 0x7f0301f7, 0x7f0301f8, 0x7f0301f9 };

  public static final int MyView_exampleColor = 0;

  public static final int MyView_exampleDimension = 1;

  public static final int MyView_exampleDrawable = 2;

  public static final int MyView_exampleString = 3;

  private R$styleable() {}
}
