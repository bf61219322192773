package theme

import com.solviria.mdvinyl_android.widget.WidgetColorTheme

object ThemeMode {
    /** The colour theme of a widget that has none stored (as the widgets read a missing one). */
    fun defaultWidgetTheme(): WidgetColorTheme = WidgetColorTheme.WHITE
}
