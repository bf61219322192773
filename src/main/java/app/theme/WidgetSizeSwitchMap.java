/*
 * Builds, at class load, a table turning a WidgetSizeType ordinal into 1 for SMALL through 4 for
 * XLARGE, independent of declaration order.
 */
package app.theme;

import com.solviria.mdvinyl_android.widget.WidgetSizeType;

public abstract class WidgetSizeSwitchMap {
  public static final int[] $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetSizeType;

  // Maps each size type's ordinal to its switch case index
  static {
    int[] map = new int[WidgetSizeType.values().length];
    // A constant missing at runtime raises NoSuchFieldError, which is swallowed, leaving that slot
    // 0.
    try {
      map[WidgetSizeType.SMALL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[WidgetSizeType.MEDIUM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[WidgetSizeType.LARGE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[WidgetSizeType.XLARGE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$solviria$mdvinyl_android$widget$WidgetSizeType = map;
  }
}
