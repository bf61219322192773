/*
 * Wraps the player controls in an AnimatedVisibility pinned to the bottom centre of a
 * BoxWithConstraints. It passes its inset, screen-size, playback, theme and scale arguments
 * unchanged to PlayerControlsContent. All values are fixed at construction, so a caller builds a
 * new instance with current values and calls invoke during composition.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.z_2
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.solviria.mdvinyl_android.ui.MusicPlayState

// Fades the playback controls in and out at the bottom of the box; they are
// visible only in portrait while the controls are not hidden.
internal class ControlsAnimatedVisibility(
    private val isLandscape: Boolean,
    private val hideControls: Boolean,
    private val boxScope: BoxWithConstraintsScope,
    private val hInset: Float,
    private val buttonBottomInset: Float,
    private val isLargeScreen: Boolean,
    private val musicPlayState: MusicPlayState,
    private val theme: VinylPlayerTheme,
    private val scale: Float,
) {
    @Composable
    operator fun invoke() {
        // Landscape wins over hideControls: with isLandscape true the controls stay hidden even
        // when hideControls is false.
        val visible = !isLandscape && !hideControls
        // align is a BoxScope extension, so the modifier is built inside with(boxScope); both
        // fades last 200 ms.
        AnimatedVisibility(
            visible = visible,
            modifier = with(boxScope) { Modifier.align(Alignment.BottomCenter) },
            enter = fadeIn(tween(durationMillis = 200, easing = z_2.b)),
            exit = fadeOut(tween(durationMillis = 200, easing = z_2.b)),
        ) {
            // Built and invoked inside the animated content, so the controls are composed only
            // while shown or fading.
            PlayerControlsContent(
                hInset, buttonBottomInset, isLargeScreen,
                musicPlayState, theme, scale,
            )()
        }
    }
}
