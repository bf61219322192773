package app.core.util

import app.widget.data.WidgetConfig
import com.solviria.mdvinyl_android.widget.WidgetColorTheme

/** The colour theme a widget's config names (by bizName); a missing or unknown one reads as WHITE. */
object WidgetColorThemes {
    fun themeOf(config: WidgetConfig): WidgetColorTheme =
        WidgetColorTheme.entries.firstOrNull { it.bizName == config.colorTheme } ?: WidgetColorTheme.WHITE

    fun isLightBackground(config: WidgetConfig): Boolean = themeOf(config).darkContent
}
