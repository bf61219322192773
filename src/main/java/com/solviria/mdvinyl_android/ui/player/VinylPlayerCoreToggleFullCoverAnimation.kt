/*
 * Starts a full-cover animation phase: it sets the middle flag, then launches a delayed toggle
 * that clears that flag and inverts the last-half flag.
 */
package com.solviria.mdvinyl_android.ui.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.toggleFullCoverAnimation(
    showFullCoverMiddleAnimation: androidx.compose.runtime.MutableState<Boolean>,
    showFullCoverLastHalfAnimation: androidx.compose.runtime.MutableState<Boolean>
) {
    // The middle flag stays true until that toggle runs, so repeat calls made in between are
    // ignored.
    if (showFullCoverMiddleAnimation.value) return
    showFullCoverMiddleAnimation.value = !showFullCoverMiddleAnimation.value
    launch {
        toggleAnimationFlags(showFullCoverMiddleAnimation, showFullCoverLastHalfAnimation)
    }
}
