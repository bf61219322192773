package com.solviria.mdvinyl_android.widget.imp.vibe

import com.solviria.mdvinyl_android.widget.WidgetSizeType
import widget.base.BaseWidgetProvider

/**
 * Large vibe provider. Only getSizeType() differs from medium and small.
 */
class LargeVibeAppWidget: BaseWidgetProvider(1) {
    override fun getSizeType(): WidgetSizeType = WidgetSizeType.LARGE
}
