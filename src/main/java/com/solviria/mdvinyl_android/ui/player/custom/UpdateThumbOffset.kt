/*
 * Maps a slider value to a thumb offset: 50 gives 68 dp, 100 gives 136 dp.
 */
package com.solviria.mdvinyl_android.ui.player.custom

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

suspend fun updateThumbOffset(value: Int, thumbOffsetState: MutableState<Dp>) {
    thumbOffsetState.value = Dp(value / 100f * 136f)
}
