package app.widget.util

import android.appwidget.AppWidgetManager
import app.widget.data.WidgetConfig
import appcontext.ContextHolder

/** The widget's size on the home screen, in dp, as the launcher reports it in the widget's options. */
object SizeUtils {
    /** Widths up to this (dp) take the small layouts. */
    const val smallMaxWidth = 200

    /** (width, height); 0 when the launcher has not reported a size. */
    fun widgetSize(config: WidgetConfig): Pair<Int, Int> {
        val options = AppWidgetManager.getInstance(ContextHolder.context()).getAppWidgetOptions(config.widgetId)
        return options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) to
            options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
    }
}
