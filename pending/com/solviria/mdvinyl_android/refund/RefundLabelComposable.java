/*
 * Renders one of two fixed text labels taken from string resources: the account label for variant
 * 0 and the details label for any other variant. RefundLabelHolder wraps the two shared static
 * instances declared here, one per label.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.material3.m1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.q_2;

import com.solviria.mdvinyl_android.domestic.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefundLabelComposable implements Function2 {
    /**
     * Shared variant-0 instance, wrapped by RefundLabelHolder.accountLabelContent.
     */
    public static final RefundLabelComposable accountLabel = new RefundLabelComposable(0);
    /**
     * Shared variant-1 instance, which reaches the default branch and is wrapped by
     * RefundLabelHolder.detailsLabelContent.
     */
    public static final RefundLabelComposable detailsLabel = new RefundLabelComposable(1);
    public final int variant;

    public RefundLabelComposable(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                l_2 composable = (l_2) obj;
                // Skip the group when nothing changed and the composer is skipping
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composable).D()) {
                    // The resource id goes to t0.c_2.u together with the composer, and the result
                    // becomes the first argument of m1_2.b; every other argument is a fixed
                    // literal.
                    m1_2.b(t0.c_2.u(composable, R.string.refund_request_account_label), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composable, 0, 0, 131070);
                } else {
                    q_2 composer = (q_2) composable;
                    composer.U();
                }
                return Unit.INSTANCE;
            default:
                l_2 composable2 = (l_2) obj;
                // Same call as variant 0, with only the string resource changed.
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composable2).D()) {
                    m1_2.b(t0.c_2.u(composable2, R.string.refund_request_details_label), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composable2, 0, 0, 131070);
                } else {
                    q_2 composer2 = (q_2) composable2;
                    composer2.U();
                }
                return Unit.INSTANCE;
        }
    }
}
