/*
 * Wraps the player screen as a two-argument composable lambda. It unpacks three color states into
 * raw color values, works out a top offset and passes everything, along with the constructor's
 * callbacks and states, to VinylPlayerContent. The offset is zero when applyTopInset is set.
 * Otherwise it is the status-bar top inset, converted through the object read from j1_2.h, plus
 * 20.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.e1_2
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.player.custom.CustomPlayerConfig
import dev.chrisbanes.haze.l_2

class PlayerScreenContent(
    @JvmField val viewModel: PlayStateViewModel,
    @JvmField val playerInfo: VinylPlayerState,
    @JvmField val theme: VinylPlayerTheme,
    @JvmField val styleSource: VinylStyleHolder,
    @JvmField val hazeState: l_2,
    @JvmField val customState: CustomPlayerConfig,
    @JvmField val applyTopInset: Boolean,
    @JvmField val onPlayerAction: (Any?) -> Unit,
    @JvmField val onBack: () -> Unit,
    @JvmField val onSettings: () -> Unit,
    @JvmField val content: (Any?, Any?) -> Unit,
    @JvmField val dominantColor: e1_2,
    @JvmField val accentColor: e1_2,
    @JvmField val labelColor: e1_2
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val `$composer` = p1 as androidx.compose.runtime.l_2
        // When the low two bits of the flags equal 2 and D() is true, only U() runs and
        // VinylPlayerContent is not called.
        if (((p2 as Number).toInt() and 3) == 2 && (`$composer` as androidx.compose.runtime.q_2).D()) {
            (`$composer` as androidx.compose.runtime.q_2).U()
        } else {
            // Each color state must hold an x_2, and its field a is passed on as the raw color.
            val dominant = (dominantColor.value as androidx.compose.ui.graphics.x_2).a
            val accent = (accentColor.value as androidx.compose.ui.graphics.x_2).a
            val label = (labelColor.value as androidx.compose.ui.graphics.x_2).a
            val composerImpl = `$composer` as androidx.compose.runtime.q_2
            composerImpl.a0(-1691171999)
            val topInset: Float
            // When applyTopInset is true the offset is zero here, and the flag itself is also
            // forwarded to VinylPlayerContent.
            if (applyTopInset) {
                topInset = 0f
            } else {
                val statusBars = r.b_2.e(composerImpl).n
                composerImpl.a0(-1980401497)
                val insetTop = (composerImpl.j(androidx.compose.ui.platform.j1_2.h) as k1.c_2).w0(statusBars.e().b)
                composerImpl.p(false)
                // For example, a converted status-bar inset of 24 gives an offset of 44.
                topInset = 20 + insetTop
            }
            composerImpl.p(false)
            // topInset is the only non-zero edge value passed into this modifier.
            val modifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.ui.m_2.a, 0.0f, topInset,
                0.0f, 0.0f, 13
            )

            VinylPlayerKt.VinylPlayerContent(
                viewModel,
                playerInfo,
                theme,
                styleSource,
                hazeState,
                customState,
                dominant,
                accent,
                label,
                applyTopInset,
                modifier,
                onPlayerAction,
                onBack,
                onSettings,
                content,
                composerImpl,
                221184
            )
        }
        return Unit
    }
}
