/*
 * Holds IDs for two dimension resources, which a resource lookup turns into sizes in pixels for
 * the current screen density.
 */
package com.solviria.mdvinyl_android;

public final class R$dimen {
  public static final int fab_margin = 0x7f060092;

  public static final int widget_margin = 0x7f060466;

  private R$dimen() {}
}
