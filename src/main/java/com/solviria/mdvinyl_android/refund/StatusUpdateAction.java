/*
 * Opens a feedback email for a refund through RefundRequestScreenKt.sendFeedbackEmail. It passes
 * the stored context, refund id and message with a fixed status label: Pending for variant 0 and
 * Expired for any other variant.
 */
package com.solviria.mdvinyl_android.refund;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusUpdateAction implements Function0 {
    public final Context context;
    public final String message;
    public final String refundId;
    public final int variant;

    /**
     * The second constructor argument becomes refundId and the third becomes message, which is not
     * the order the fields are declared in.
     */
    public StatusUpdateAction(Context context, String str, String str2, int i) {
        this.variant = i;
        this.context = context;
        this.refundId = str;
        this.message = str2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                RefundRequestScreenKt.sendFeedbackEmail(this.context, this.refundId, "Pending", this.message);
                return Unit.INSTANCE;
            default:
                RefundRequestScreenKt.sendFeedbackEmail(this.context, this.refundId, "Expired", this.message);
                return Unit.INSTANCE;
        }
    }
}
