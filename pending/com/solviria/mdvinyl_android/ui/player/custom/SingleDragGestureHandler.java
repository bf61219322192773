/*
 * Pointer input handler built like DragGestureHandler. It gives gestures.z.d a new HueDragHandler
 * made from the scope, centerStateOut, rotationState and centerState. It passes the
 * COROUTINE_SUSPENDED marker up when z.d suspends, and returns Unit otherwise.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.e1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.t_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SingleDragGestureHandler implements PointerInputEventHandler {
    public final b1_2 centerState;
    public final float centerStateOut;
    public final e1_2 rotationState;

    public SingleDragGestureHandler(float centerStateOut, e1_2 rotationState, b1_2 centerState) {
        this.centerStateOut = centerStateOut;
        this.rotationState = rotationState;
        this.centerState = centerState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(t_2 scope, tb.a_2 continuation) {
        Object result = androidx.compose.foundation.gestures.z.d(scope, new HueDragHandler(scope, this.centerStateOut, this.rotationState, this.centerState), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
