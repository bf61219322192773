/*
 * Waits ANIMATION_DURATION_MS, then inverts both full-cover animation flags together, so a true
 * middle flag becomes false while the last-half flag switches to its opposite state.
 */
package com.solviria.mdvinyl_android.ui.player

import kotlinx.coroutines.delay

internal suspend fun toggleAnimationFlags(
    showFullCoverMiddleAnimation: androidx.compose.runtime.MutableState<Boolean>,
    showFullCoverLastHalfAnimation: androidx.compose.runtime.MutableState<Boolean>
) {
    delay(ANIMATION_DURATION_MS.toLong())
    showFullCoverMiddleAnimation.value = !showFullCoverMiddleAnimation.value
    showFullCoverLastHalfAnimation.value = !showFullCoverLastHalfAnimation.value
}
