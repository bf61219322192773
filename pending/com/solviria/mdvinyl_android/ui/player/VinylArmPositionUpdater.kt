/*
 * Records the arm's position from its layout coordinates and derives the drag center by adding the
 * fixed dragCenterOffset, so the center follows the arm on every layout callback.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.k_2

internal class VinylArmPositionUpdater(
    private val dragCenterOffset: Offset,
    private val armPosDelegate: MutableState<Offset>,
    private val dragCenterDelegate: MutableState<Offset>
) : (k_2) -> Unit {

    override fun invoke(coordinates: k_2) {
        val pos = coordinates.i(Offset.Zero)
        armPosDelegate.value = pos
        dragCenterDelegate.value = armPosDelegate.value + dragCenterOffset
    }
}
