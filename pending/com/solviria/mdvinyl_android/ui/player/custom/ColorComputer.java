/*
 * Passes the three state values, in hue, saturation, value order, to v9.d_2.h and returns the long
 * it gives back, wrapped in an x_2. The callback gets a wrapped copy only while visibleState is
 * true. The result is returned whether or not the callback ran.
 */
package com.solviria.mdvinyl_android.ui.player.custom;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.ui.graphics.x_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorComputer implements Function0 {
    public final b1_2 hueState;
    public final Function1 onColorChanged;
    public final b1_2 saturationState;
    public final e1_2 visibleState;
    public final b1_2 valueState;

    public ColorComputer(Function1 onColorChanged, b1_2 hueState, b1_2 saturationState, b1_2 valueState, e1_2 visibleState) {
        this.onColorChanged = onColorChanged;
        this.hueState = hueState;
        this.saturationState = saturationState;
        this.valueState = valueState;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long color = v9.d_2.h(((g2_2) this.hueState).h(), ((g2_2) this.saturationState).h(), ((g2_2) this.valueState).h());
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            x_2 changedColor = new x_2(color);
            this.onColorChanged.invoke(changedColor);
        }
        return new x_2(color);
    }
}
