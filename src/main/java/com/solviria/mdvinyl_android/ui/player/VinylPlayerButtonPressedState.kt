/*
 * Each call creates a fresh MutableState starting at false, so callers never share one.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object VinylPlayerButtonPressedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
