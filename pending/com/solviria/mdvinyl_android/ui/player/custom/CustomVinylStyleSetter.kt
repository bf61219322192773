/*
 * Writes one picked value into one of four state holders in CustomVinylDesignToolState, chosen by
 * the mode fixed at construction, so one class can back four separate Function1 callbacks.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import com.solviria.mdvinyl_android.ui.player.VinylLabelStyle
import com.solviria.mdvinyl_android.ui.player.VinylRecordStyle

/**
 * Writes the chosen value into the state field selected by [mode].
 */
class CustomVinylStyleSetter(
    @JvmField val state: CustomVinylDesignToolState,
    @JvmField val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(selected: Any?) {
        // Each branch casts the argument to the type its field holds, so a wrong type, such as a
        // VinylRecordStyle in mode 0, throws before any state is written.
        when (mode) {
            0 -> {
                val style = selected as VinylLabelStyle
                state.labelStyle.value = style
            }
            1 -> {
                val style = selected as VinylRecordStyle
                state.recordStyle.value = style
            }
            2 -> {
                val value = selected as Int
                state.recordColor.value = value
            }
            else -> {
                // Covers mode 3 and any other mode value, so an out-of-range mode still writes
                // labelColor.
                val value = selected as Int
                state.labelColor.value = value
            }
        }
    }
}
