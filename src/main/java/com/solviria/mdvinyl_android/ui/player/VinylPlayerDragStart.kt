package com.solviria.mdvinyl_android.ui.player

import androidx.compose.ui.geometry.Offset

/**
 * Drag start handler that does nothing.
 */
object VinylPlayerDragStart : (Offset) -> Unit {
    /**
     * The start offset is ignored, and no state changes on drag start.
     */
    override fun invoke(offset: Offset) { }
}
