/*
 * A stateless factory that returns a new mutable float state holding 0f on each call.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

internal object VinylRecordLastRotateInit : () -> MutableFloatState {
    override fun invoke(): MutableFloatState = mutableFloatStateOf(0f)
}
