/*
 * Pointer input handler that calls gestures.z.c with the scope, three callbacks built around
 * pressedState that differ only in their second constructor argument, and a
 * BaseConfigWidgetViewModel holding the scope and both states. Like the drag handlers, it passes
 * the COROUTINE_SUSPENDED marker up and returns Unit otherwise.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.e1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.t_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final e1_2 draggingState;
    public final e1_2 pressedState;

    public TapGestureHandler(e1_2 pressedState, e1_2 draggingState) {
        this.pressedState = pressedState;
        this.draggingState = draggingState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(t_2 scope, tb.a_2 continuation) {
        // The three pressedState callbacks are new objects on each invocation. The state they wrap
        // is shared with the BaseConfigWidgetViewModel.
        Object result = androidx.compose.foundation.gestures.z.c(scope,
                new androidx.compose.foundation.text.t_2(this.pressedState, 10),
                new androidx.compose.foundation.text.p_2(this.pressedState, 15),
                new androidx.compose.foundation.text.p_2(this.pressedState, 16),
                new BaseConfigWidgetViewModel(scope, this.pressedState, this.draggingState), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
