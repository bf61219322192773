/*
 * Lists the app widget providers as WidgetTypeConfig entries, each pairing a widget class with its
 * WidgetTheme and WidgetSizeType. The classic classes cover small, medium, large and extra-large;
 * the vibe classes cover small, medium and large.
 */
package app.theme;

import com.solviria.mdvinyl_android.widget.WidgetSizeType;
import com.solviria.mdvinyl_android.widget.WidgetTheme;
import com.solviria.mdvinyl_android.widget.imp.classic.LargeClassicAppWidget;
import com.solviria.mdvinyl_android.widget.imp.classic.MediumClassicAppWidget;
import com.solviria.mdvinyl_android.widget.imp.classic.SmallClassicAppWidget;
import com.solviria.mdvinyl_android.widget.imp.classic.XLargeClassicAppWidget;
import com.solviria.mdvinyl_android.widget.imp.vibe.LargeVibeAppWidget;
import com.solviria.mdvinyl_android.widget.imp.vibe.MediumVibeAppWidget;
import com.solviria.mdvinyl_android.widget.imp.vibe.SmallVibeAppWidget;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class WidgetRegistry {
  /**
   * Built once when the class loads, in the listed order. arrayListOf gives a mutable ArrayList,
   * so the final field fixes the reference but not the contents.
   */
  public static final ArrayList widgets = CollectionsKt.arrayListOf(
      new WidgetTypeConfig(SmallVibeAppWidget.class, WidgetTheme.VIBE, WidgetSizeType.SMALL),
      new WidgetTypeConfig(SmallClassicAppWidget.class, WidgetTheme.CLASSIC, WidgetSizeType.SMALL),
      new WidgetTypeConfig(MediumClassicAppWidget.class, WidgetTheme.CLASSIC, WidgetSizeType.MEDIUM),
      new WidgetTypeConfig(LargeClassicAppWidget.class, WidgetTheme.CLASSIC, WidgetSizeType.LARGE),
      new WidgetTypeConfig(XLargeClassicAppWidget.class, WidgetTheme.CLASSIC, WidgetSizeType.XLARGE),
      new WidgetTypeConfig(SmallVibeAppWidget.class, WidgetTheme.VIBE, WidgetSizeType.SMALL),
      new WidgetTypeConfig(MediumVibeAppWidget.class, WidgetTheme.VIBE, WidgetSizeType.MEDIUM),
      new WidgetTypeConfig(LargeVibeAppWidget.class, WidgetTheme.VIBE, WidgetSizeType.LARGE)
  );
}
