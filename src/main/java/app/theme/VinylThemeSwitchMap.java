/*
 * Builds, once at class load, a table that turns a VinylPlayerTheme ordinal into a fixed number
 * from 1 to 5. Switches over the theme can then branch on those numbers instead of on the enum's
 * declaration order.
 */
package app.theme;

import com.solviria.mdvinyl_android.ui.player.VinylPlayerTheme;

public abstract class VinylThemeSwitchMap {
  public static final int[] $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylPlayerTheme;

  // Maps each theme's ordinal to its switch case index
  static {
    int[] map = new int[VinylPlayerTheme.values().length];
    // If a constant no longer exists at runtime, NoSuchFieldError is swallowed and its slot stays
    // 0, so the other entries still load.
    try {
      map[VinylPlayerTheme.WHITE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[VinylPlayerTheme.ORANGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[VinylPlayerTheme.BLACK.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[VinylPlayerTheme.BLUR.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[VinylPlayerTheme.PURE_BLACK.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylPlayerTheme = map;
  }
}
