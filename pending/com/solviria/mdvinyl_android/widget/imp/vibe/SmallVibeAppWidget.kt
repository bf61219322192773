package com.solviria.mdvinyl_android.widget.imp.vibe

import com.solviria.mdvinyl_android.widget.WidgetSizeType
import widget.base.BaseWidgetProvider

/**
 * Small vibe provider. Only sizeType differs from large and medium.
 */
class SmallVibeAppWidget: BaseWidgetProvider(1) {
    override val sizeType = WidgetSizeType.SMALL
}
