/*
 * Runs a tap-style gesture detector inside a pointer input block, passing the four stored
 * callbacks to z.c together with the pointer scope and the continuation. All three kind branches
 * make the identical call, so kind does not change behavior.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VinylDragGestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final Function1 onPress;

    /**
     * Parameters arrive as onPress, onTap, onLongPress, onDoubleTap and kind. Callers must keep
     * this order, since the two Function0 callbacks cannot be told apart by type and a swap would
     * still compile.
     */
    public VinylDragGestureHandler(Function1 onPress, Function0 onTap, Function0 onLongPress, Function2 onDoubleTap, int kind) {
        this.kind = kind;
        this.onPress = onPress;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onDoubleTap = onDoubleTap;
    }

    public final Function0 onTap;
    public final Function0 onLongPress;
    public final Function2 onDoubleTap;

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(androidx.compose.ui.input.pointer.t_2 pointerScope, tb.a_2 continuation) {
        switch (this.kind) {
            case 0: {
                Function0 onLongPress = this.onLongPress;
                Function2 onDoubleTap = this.onDoubleTap;
                Object result = androidx.compose.foundation.gestures.z.c(pointerScope, this.onPress, this.onTap, onLongPress, onDoubleTap, continuation);
                // By the Kotlin coroutine convention, COROUTINE_SUSPENDED is passed back so the
                // caller suspends and later resumes through the continuation. Any other completed
                // result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
            }
            case 1: {
                Function0 onLongPress = this.onLongPress;
                Function2 onDoubleTap = this.onDoubleTap;
                Object result = androidx.compose.foundation.gestures.z.c(pointerScope, this.onPress, this.onTap, onLongPress, onDoubleTap, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
            }
            default: {
                Function0 onLongPress = this.onLongPress;
                Function2 onDoubleTap = this.onDoubleTap;
                Object result = androidx.compose.foundation.gestures.z.c(pointerScope, this.onPress, this.onTap, onLongPress, onDoubleTap, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
            }
        }
    }
}
