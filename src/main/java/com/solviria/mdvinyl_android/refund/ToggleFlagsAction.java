/*
 * Sets a loading flag and an error flag together, as a one-argument callback whose argument is
 * ignored. Variant 0 stops loading and raises the error, while any other variant starts loading
 * and clears the error. Either way, the two states are written as opposite values.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleFlagsAction implements Function1 {
    public final MutableState hasError;
    public final MutableState isLoading;
    public final int variant;

    public ToggleFlagsAction(MutableState loadingState, MutableState errorState, int i) {
        this.variant = i;
        this.isLoading = loadingState;
        this.hasError = errorState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Boolean bool = Boolean.FALSE;
                this.isLoading.setValue(bool);
                this.hasError.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.isLoading.setValue(Boolean.TRUE);
                this.hasError.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
