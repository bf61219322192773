/*
 * Supplies initial values, each passed through y_2.x: the Actual debug state for variant 0, null
 * for variants 1 and 2, an empty string for variant 3, and false for any other variant.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.runtime.y_2;

import kotlin.jvm.functions.Function0;

public final class DefaultStateProvider implements Function0 {
    public final int variant;

    public DefaultStateProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                RefundDebugState refundDebugState = RefundDebugState.Actual;
                return y_2.x(refundDebugState);
            case 1:
                return y_2.x(null);
            case 2:
                return y_2.x(null);
            case 3:
                return y_2.x("");
            default:
                Boolean bool = Boolean.FALSE;
                return y_2.x(bool);
        }
    }
}
