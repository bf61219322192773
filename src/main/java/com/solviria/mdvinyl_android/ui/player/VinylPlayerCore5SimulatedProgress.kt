/*
 * Each call creates a new MutableLongState that starts at 0L, so each caller gets its own
 * independent value.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

private object VinylPlayerCore5SimulatedProgress : () -> MutableLongState {
    override fun invoke(): MutableLongState {
         return mutableLongStateOf(0L)
    }

}
