/*
 * Passes the vinyl's start, end, cancel and drag callbacks unchanged to Compose's
 * detectDragGestures, adding no filtering or state of its own.
 */
package com.solviria.mdvinyl_android.ui.player

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectVinylDrag(
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
) {
    detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)
}
