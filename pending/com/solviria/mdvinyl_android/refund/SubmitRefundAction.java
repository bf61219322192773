/*
 * Builds and sends a refund request when the form is submitted. invoke reads the selected payment
 * method and reason from their state holders. It returns without side effects if either is null or
 * canSubmit is false; otherwise it marks the form as submitting, then hands a RefundRequest and a
 * completion object to onSubmit. The completion object receives the context, onFinished and the
 * same submitting state holder.
 */
package com.solviria.mdvinyl_android.refund;

import android.content.Context;

import androidx.compose.runtime.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SubmitRefundAction implements Function0 {
    public final boolean canSubmit;
    public final Function2 onSubmit;
    public final String transactionId;
    public final long purchaseTime;
    public final e1_2 selectedMethod;
    public final e1_2 selectedReason;
    public final e1_2 isSubmitting;
    public final e1_2 detailsText;
    public final Context context;
    public final Function0 onFinished;

    public SubmitRefundAction(boolean canSubmit, Function2 onSubmit, String transactionId, long purchaseTime, e1_2 selectedMethod, e1_2 selectedReason, e1_2 isSubmitting, e1_2 detailsText, Context context, Function0 onFinished) {
        this.canSubmit = canSubmit;
        this.onSubmit = onSubmit;
        this.transactionId = transactionId;
        this.purchaseTime = purchaseTime;
        this.selectedMethod = selectedMethod;
        this.selectedReason = selectedReason;
        this.isSubmitting = isSubmitting;
        this.detailsText = detailsText;
        this.context = context;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke() {
        RefundPaymentMethod refundPaymentMethod = (RefundPaymentMethod) this.selectedMethod.getValue();
        if (refundPaymentMethod == null) {
            return Unit.INSTANCE;
        }
        RefundReason refundReason = (RefundReason) this.selectedReason.getValue();
        if (refundReason == null) {
            return Unit.INSTANCE;
        }
        // All three guards return before the submitting flag is set, so a rejected submit leaves
        // every state unchanged.
        if (!this.canSubmit) {
            return Unit.INSTANCE;
        }
        Boolean bool = Boolean.TRUE;
        e1_2 submitting = this.isSubmitting;
        submitting.setValue(bool);
        // The request carries the transaction id, the purchase time, both selections, and the
        // details text after it has passed through StringsKt.X and toString.
        RefundRequest refundRequest = new RefundRequest(this.transactionId, this.purchaseTime, refundPaymentMethod, refundReason, StringsKt.X((String) this.detailsText.getValue()).toString());
        this.onSubmit.invoke(refundRequest, new androidx.compose.foundation.gestures.j_2(this.context, 11, this.onFinished, submitting));
        return Unit.INSTANCE;
    }
}
