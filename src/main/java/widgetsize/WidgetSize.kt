/*
 * Top-level shortcut to a widget config's size type.
 */
package widgetsize

import app.widget.data.WidgetConfig
import com.solviria.mdvinyl_android.widget.WidgetSizeType

fun getWidgetSizeType(config: WidgetConfig): WidgetSizeType = config.sizeType()
