/*
 * Forwards the color held in a q2_2 state to a callback. Each invoke reads the state, wraps its
 * long in a new x_2 and passes that to onColorChange.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.q2_2;
import androidx.compose.ui.graphics.x_2;

import k1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 颜色状态转发器 Lambda
 * 读取颜色状态中的当前颜色，并转发给颜色变化回调。
 */
public final class ColorStateForwarder implements Function1 {
    public final Function1 onColorChange;
    public final q2_2 colorState;

    public ColorStateForwarder(Function1 onColorChange, q2_2 colorState) {
        this.onColorChange = onColorChange;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object obj) {
        p_2 receiver = (p_2) obj;
        // The state is read at call time, not at construction, so each call forwards whatever
        // value the state holds at that moment.
        long value = ((x_2) this.colorState.getValue()).a;
        Function1 callback = this.onColorChange;
        x_2 thisValue = new x_2(value);
        callback.invoke(thisValue);
        return Unit.a;
    }
}
