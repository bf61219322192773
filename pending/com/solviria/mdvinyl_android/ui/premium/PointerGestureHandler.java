/*
 * Pointer-input handler whose behavior is chosen by tabIndex. Four shared instances carry indices
 * 0 to 3. invoke switches on the index to one of two gesture routines, each with its own argument.
 * The routine's result is normalised, so the caller sees either the suspension marker or Unit.a.
 */
package com.solviria.mdvinyl_android.ui.premium;

import androidx.compose.foundation.gestures.l1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.t_2;
import androidx.room.z;

import com.solviria.mdvinyl_android.ui.DispatchingLambda;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import tb.a_2;

/**
 * 手势输入处理单例集合
 *
 * 按 tabIndex 选择要执行的手势检测；挂起时返回 COROUTINE_SUSPENDED，否则返回 Unit。
 */
public final class PointerGestureHandler implements PointerInputEventHandler {
    /**
     * These instances hold only their fixed index, so they can be reused wherever a handler with
     * that index is needed.
     */
    public static final PointerGestureHandler tapHandler = new PointerGestureHandler(0);
    public static final PointerGestureHandler longPressHandler = new PointerGestureHandler(1);
    public static final PointerGestureHandler dragHandler = new PointerGestureHandler(2);
    public static final PointerGestureHandler scrollHandler = new PointerGestureHandler(3);

    public final int tabIndex;

    public PointerGestureHandler(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke(t_2 scope, a_2 continuation) {
        // Indices 0 and 2 call l1_2.f with z(20) and z(21). Indices 1 and 3 call gestures.z.d with
        // DispatchingLambda(5) and (6). Any index other than 0, 1 or 2 reaches default, so an
        // instance built with 7 behaves like scrollHandler.
        switch (tabIndex) {
            case 0:
                Object tapResult = l1_2.f(scope, new z(20), continuation);
                // A result that is not the suspension marker is replaced with Unit.a, so no
                // routine-specific value leaks to the caller.
                if (tapResult != CoroutineSingletons.COROUTINE_SUSPENDED) tapResult = Unit.a;
                return tapResult;
            case 1:
                Object longPressResult = androidx.compose.foundation.gestures.z.d(scope, new DispatchingLambda(5), continuation);
                if (longPressResult != CoroutineSingletons.COROUTINE_SUSPENDED) longPressResult = Unit.a;
                return longPressResult;
            case 2:
                Object dragResult = l1_2.f(scope, new z(21), continuation);
                if (dragResult != CoroutineSingletons.COROUTINE_SUSPENDED) dragResult = Unit.a;
                return dragResult;
            default:
                Object scrollResult = androidx.compose.foundation.gestures.z.d(scope, new DispatchingLambda(6), continuation);
                if (scrollResult != CoroutineSingletons.COROUTINE_SUSPENDED) scrollResult = Unit.a;
                return scrollResult;
        }
    }
}
