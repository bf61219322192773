/*
 * Closes the refund request activity when invoked. The variant picks one of six branches, but
 * every branch, including the default for values outside 0 to 4, calls finish on the stored
 * activity and returns Unit. Every instance therefore behaves the same whatever variant it
 * carries.
 */
package com.solviria.mdvinyl_android.refund;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    public final RefundRequestActivity activity;
    public final int variant;

    public FinishActivityAction(RefundRequestActivity refundRequestActivity, int i) {
        this.variant = i;
        this.activity = refundRequestActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                this.activity.finish();
                return Unit.INSTANCE;
            case 2:
                this.activity.finish();
                return Unit.INSTANCE;
            case 3:
                this.activity.finish();
                return Unit.INSTANCE;
            case 4:
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
