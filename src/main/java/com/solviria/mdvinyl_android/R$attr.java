/*
 * Gives integer IDs to the app's custom view attributes; the three appWidget* values reappear, in
 * the same order, in the AppWidgetAttrs array of R$styleable, which is where attribute reads look
 * them up.
 */
package com.solviria.mdvinyl_android;

public final class R$attr {
  public static final int appWidgetInnerRadius = 0x7f03003d;

  public static final int appWidgetPadding = 0x7f03003e;

  public static final int appWidgetRadius = 0x7f03003f;

  public static final int exampleColor = 0x7f0301f6;

  public static final int exampleDimension = 0x7f0301f7;

  public static final int exampleDrawable = 0x7f0301f8;

  public static final int exampleString = 0x7f0301f9;

  private R$attr() {}
}
