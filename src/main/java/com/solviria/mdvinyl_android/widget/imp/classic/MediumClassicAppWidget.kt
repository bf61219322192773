/*
 * Declares the medium classic widget provider, which reports WidgetSizeType.MEDIUM.
 */
package com.solviria.mdvinyl_android.widget.imp.classic

import com.solviria.mdvinyl_android.widget.WidgetSizeType
import widget.base.BaseWidgetProvider

class MediumClassicAppWidget : BaseWidgetProvider(0) {
    override fun getSizeType(): WidgetSizeType = WidgetSizeType.MEDIUM
}
