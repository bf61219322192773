package com.solviria.mdvinyl_android.widget.imp.vibe

import com.solviria.mdvinyl_android.widget.WidgetSizeType
import widget.base.BaseWidgetProvider

/**
 * Small vibe provider. Only getSizeType() differs from large and medium.
 */
class SmallVibeAppWidget: BaseWidgetProvider(1) {
    override fun getSizeType(): WidgetSizeType = WidgetSizeType.SMALL
}
