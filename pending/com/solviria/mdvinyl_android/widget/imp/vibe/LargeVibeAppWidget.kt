package com.solviria.mdvinyl_android.widget.imp.vibe

import com.solviria.mdvinyl_android.widget.WidgetSizeType
import widget.base.BaseWidgetProvider

/**
 * Large vibe provider. Only sizeType differs from medium and small.
 */
class LargeVibeAppWidget: BaseWidgetProvider(1) {
    override val sizeType = WidgetSizeType.LARGE
}
