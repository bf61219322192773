/*
 * Adapts VinylPlayerControls.VinylPlayerStageHost to a three-argument invoke. It forwards the
 * stored state, haze state, style holder, colors and bitmap unchanged, plus a modifier carrying
 * startPadding and bottomPadding. The scope and changed arguments are not read.
 */
package com.solviria.mdvinyl_android.ui.player

import android.graphics.Bitmap
import dev.chrisbanes.haze.HazeState

class VinylPlayerAnimatedContent(
    @JvmField val state: VinylPlayerState,
    @JvmField val hazeState: HazeState,
    @JvmField val controller: VinylStyleHolder,
    @JvmField val backgroundColor: Long,
    @JvmField val lightColor: Long,
    @JvmField val darkColor: Long,
    @JvmField val bitmap: Bitmap?,
    @JvmField val startPadding: Float,
    @JvmField val bottomPadding: Float
) : cc.c_2 {
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.l_2
        // Only the start and bottom edges get padding; the two middle edges are passed as 0.
        val modifier = androidx.compose.foundation.layout.a_2.q(
            androidx.compose.ui.m_2.a, startPadding, 0.0f, 0.0f, bottomPadding, 6
        )
        VinylPlayerControls.VinylPlayerStageHost(
            state, hazeState, controller, backgroundColor, lightColor, darkColor, bitmap, modifier, composer, 0
        )
        return Unit
    }
}
