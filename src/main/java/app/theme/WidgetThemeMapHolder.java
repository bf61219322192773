/*
 * Builds, at class load, a table turning a WidgetTheme ordinal into 1 for CLASSIC and 2 for VIBE.
 * A constant missing at runtime leaves its slot 0.
 */
package app.theme;

import com.solviria.mdvinyl_android.widget.WidgetTheme;

public abstract class WidgetThemeMapHolder {
  public static final int[] $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetTheme;

  // Maps each widget theme's ordinal to its switch case index
  static {
    int[] map = new int[WidgetTheme.values().length];
    try {
      map[WidgetTheme.CLASSIC.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[WidgetTheme.VIBE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetTheme = map;
  }
}
