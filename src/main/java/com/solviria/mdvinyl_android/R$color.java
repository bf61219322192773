/*
 * Maps color names to int resource IDs sharing the 0x7f05 prefix; each int is a key for a resource
 * lookup that returns the color, not an ARGB value to draw with directly.
 */
package com.solviria.mdvinyl_android;

public final class R$color {
  public static final int black = 0x7f050021;

  public static final int gray_400 = 0x7f050069;

  public static final int gray_600 = 0x7f05006a;

  public static final int light_blue_200 = 0x7f05006d;

  public static final int light_blue_400 = 0x7f05006e;

  /**
   * IDs follow the listed order, so light_blue_50 at 0x7f05006f sits between the 400 and 600
   * shades, and the numbers do not rise with the shade.
   */
  public static final int light_blue_50 = 0x7f05006f;

  public static final int light_blue_600 = 0x7f050070;

  public static final int light_blue_900 = 0x7f050071;

  public static final int purple = 0x7f0503c5;

  public static final int purple_200 = 0x7f0503c6;

  public static final int purple_500 = 0x7f0503c7;

  public static final int purple_700 = 0x7f0503c8;

  public static final int teal_200 = 0x7f0503d5;

  public static final int teal_700 = 0x7f0503d6;

  public static final int white = 0x7f0503db;

  private R$color() {}
}
