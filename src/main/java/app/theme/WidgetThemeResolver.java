/*
 * Turns a numeric theme id into a WidgetTheme; any id other than 2 gives CLASSIC.
 */
package app.theme;

import com.solviria.mdvinyl_android.widget.WidgetTheme;

public final class WidgetThemeResolver {
  public static WidgetTheme themeFromId(int id) {
    switch (id) {
      case 1: return WidgetTheme.CLASSIC;
      case 2: return WidgetTheme.VIBE;
      default: return WidgetTheme.CLASSIC;
    }
  }
}
