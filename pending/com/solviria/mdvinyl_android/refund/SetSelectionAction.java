package com.solviria.mdvinyl_android.refund;

import androidx.compose.runtime.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes a chosen enum into a state holder. Variant 0 expects a RefundPaymentMethod and any other
 * variant a RefundReason, so a mismatched value throws ClassCastException on the cast.
 */
public final class SetSelectionAction implements Function0 {
    public final int variant;
    public final Enum enumValue;
    public final e1_2 selectedState;

    public SetSelectionAction(Enum enumValue, e1_2 selectedState, int i) {
        this.variant = i;
        this.enumValue = enumValue;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        int kind = this.variant;
        e1_2 state = this.selectedState;
        Enum value = this.enumValue;
        switch (kind) {
            case 0:
                RefundPaymentMethod method = (RefundPaymentMethod) value;
                io.ktor.client.a_2 client = RefundRequestScreenKt.httpClient;
                state.setValue(method);
                return Unit.INSTANCE;
            default:
                RefundReason reason = (RefundReason) value;
                io.ktor.client.a_2 client2 = RefundRequestScreenKt.httpClient;
                state.setValue(reason);
                return Unit.INSTANCE;
        }
    }
}
