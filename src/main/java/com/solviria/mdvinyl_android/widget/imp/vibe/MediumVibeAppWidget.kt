package com.solviria.mdvinyl_android.widget.imp.vibe

import com.solviria.mdvinyl_android.widget.WidgetSizeType
import widget.base.BaseWidgetProvider

/**
 * Medium vibe provider. Only getSizeType() differs from large and small.
 */
class MediumVibeAppWidget: BaseWidgetProvider(1) {
    override fun getSizeType(): WidgetSizeType = WidgetSizeType.MEDIUM
}
