/*
 * Each call creates a new MutableState<Boolean> that starts as false, so callers never share one
 * instance.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object VinylPlayerCore5ShowFullCoverLastHalfAnimation : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
         return mutableStateOf(false)
    }

}
