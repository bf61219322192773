/*
 * Writes a callback argument into ConfigWidgetViewModel state chosen by kind: 0 sets
 * primaryToggle, 1 sets colorTheme, and any other kind sets secondaryToggle.
 */
package com.solviria.mdvinyl_android.ui

import com.solviria.mdvinyl_android.widget.WidgetColorTheme

class StateSetter2(
    private val viewModel: ConfigWidgetViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // An argument of the wrong type, or null, makes the cast throw instead of writing
                // a value.
                val value = p1 as Boolean
                viewModel.primaryToggle.value = value
            }
            1 -> {
                val theme = p1 as WidgetColorTheme
                viewModel.colorTheme.value = theme
            }
            else -> {
                val value = p1 as Boolean
                viewModel.secondaryToggle.value = value
            }
        }
    }
}
