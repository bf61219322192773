/*
 * Records a user's choice in a shared state holder. Variant 0 casts the stored enum to
 * RefundPaymentMethod and any other variant casts it to RefundReason; both branches then call
 * RefundRequestScreenKt.getHttpClient and write the value into selectedState. If the enum does not
 * match the variant, the cast throws a ClassCastException before the state changes.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetSelectionAction implements Function0 {
    public final int variant;
    public final Enum enumValue;
    public final MutableState selectedState;

    public SetSelectionAction(Enum enumValue, MutableState selectedState, int i) {
        this.variant = i;
        this.enumValue = enumValue;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        int kind = this.variant;
        MutableState state = this.selectedState;
        Enum value = this.enumValue;
        switch (kind) {
            case 0:
                RefundPaymentMethod method = (RefundPaymentMethod) value;
                io.ktor.client.HttpClient client = RefundRequestScreenKt.getHttpClient();
                state.setValue(method);
                return Unit.INSTANCE;
            default:
                RefundReason reason = (RefundReason) value;
                io.ktor.client.HttpClient client2 = RefundRequestScreenKt.getHttpClient();
                state.setValue(reason);
                return Unit.INSTANCE;
        }
    }
}
