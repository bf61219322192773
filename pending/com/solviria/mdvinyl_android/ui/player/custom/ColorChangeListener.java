/*
 * Splits an incoming x_2 value into three floats through UiHelpers.toHsv and writes them to three
 * state holders, then adds one to a counter held in a fourth. The counter changes only after all
 * three writes.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.ui.graphics.x_2;

import com.solviria.mdvinyl_android.util.UiHelpers;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorChangeListener implements Function1 {
    public final b1_2 componentOne;
    public final b1_2 componentThree;
    public final b1_2 componentTwo;
    public final c1_2 recomposeCount;

    /**
     * The parameters come in one, two, three order, while the fields are declared one, three, two.
     * Match by name, not by position.
     */
    public ColorChangeListener(b1_2 componentOne, b1_2 componentTwo, b1_2 componentThree, c1_2 recomposeCount) {
        this.componentOne = componentOne;
        this.componentTwo = componentTwo;
        this.componentThree = componentThree;
        this.recomposeCount = recomposeCount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The triple's first, second and third parts go to componentOne, componentTwo and
        // componentThree, in that order.
        Triple triple = UiHelpers.toHsv(((x_2) value).a);
        float first = ((Number) triple.component1()).floatValue();
        ((g2_2) this.componentOne).i(first);
        float second = ((Number) triple.component2()).floatValue();
        ((g2_2) this.componentTwo).i(second);
        float third = ((Number) triple.component3()).floatValue();
        ((g2_2) this.componentThree).i(third);
        i2_2 counter = (i2_2) this.recomposeCount;
        // A read followed by a write, so each call raises the counter by exactly one.
        counter.i(counter.h() + 1);
        return Unit.a;
    }
}
