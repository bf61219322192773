/*
 * Produces a Float on each call from the arm state's coverBitmap value, scaled by divisor.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.m2_2;

import kotlin.jvm.functions.Function0;

public final class RotationAngleProvider implements Function0 {
    public final VinylPlayerState armState;
    public final float divisor;

    public RotationAngleProvider(VinylPlayerState vinylPlayerState, float divisor) {
        this.armState = vinylPlayerState;
        this.divisor = divisor;
    }

    @Override
    public final Object invoke() {
        Float value = (Float) ((m2_2) this.armState.coverBitmap).getValue();
        // A null reading gives 0. Otherwise value divided by divisor goes to hc.k_2.b with the
        // bounds -1 and 1; for example, 50 with a divisor of 100 passes 0.5.
        return value != null ? Float.valueOf(hc.k_2.b(value.floatValue() / this.divisor, -1.0f, 1.0f)) : Float.valueOf(0.0f);
    }
}
