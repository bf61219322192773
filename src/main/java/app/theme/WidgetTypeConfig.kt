package app.theme

import com.solviria.mdvinyl_android.widget.WidgetSizeType
import com.solviria.mdvinyl_android.widget.WidgetTheme

/** One kind of home-screen widget: its provider class, family and size (WidgetRegistry lists them). */
class WidgetTypeConfig(val clazz: Class<*>, val type: WidgetTheme, val subType: WidgetSizeType)
