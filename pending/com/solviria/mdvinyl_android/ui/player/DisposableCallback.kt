/*
 * Adapts a callback to DisposableEffectResult, calling it with IntEvent(0) on disposal.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.DisposableEffectResult

import com.solviria.mdvinyl_android.util.IntEvent

internal class DisposableCallback(
    private val onDispose: (IntEvent) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDispose(IntEvent(0))
    }
}
