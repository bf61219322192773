/*
 * Pointer input handler. For each pointer scope it hands androidx.compose.foundation.gestures.z.d
 * a new PointerDragHandler that carries the scope, both pixel sizes, the offset state and both
 * size states. If z.d returns the COROUTINE_SUSPENDED marker, that marker is passed up so the
 * coroutine can resume later. Otherwise Unit is returned.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.e1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.t_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final e1_2 dragOffset;
    public final b1_2 sizeX;
    public final float sizeXPx;
    public final b1_2 sizeY;
    public final float sizeYPx;

    public DragGestureHandler(float sizeXPx, float sizeYPx, e1_2 dragOffset, b1_2 sizeX, b1_2 sizeY) {
        this.sizeXPx = sizeXPx;
        this.sizeYPx = sizeYPx;
        this.dragOffset = dragOffset;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(t_2 scope, tb.a_2 continuation) {
        // A new PointerDragHandler is built on each invocation, so every run holds the current
        // scope.
        Object result = androidx.compose.foundation.gestures.z.d(scope, new PointerDragHandler(scope, this.sizeXPx, this.sizeYPx, this.dragOffset, this.sizeX, this.sizeY), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
