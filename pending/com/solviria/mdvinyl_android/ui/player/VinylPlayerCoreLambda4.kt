/*
 * Receives a pointer change and a d_2 value, ignores both, and returns.
 */
package com.solviria.mdvinyl_android.ui.player

import a0.d_2

import androidx.compose.ui.input.pointer.PointerInputChange

internal object VinylPlayerCoreLambda4 : (PointerInputChange, d_2) -> Unit {
    override fun invoke(change: PointerInputChange, offset: d_2) {
    }
}
