/*
 * Nests the refund activity's content inside two wrapper layers. Variant 1, the outer layer, calls
 * sa.e_2.a with a new variant-0 instance as its body, and variant 0 then calls y0_2.a with a
 * RefundRequestLambda bound to the same activity. Each layer renders only when the low two bits of
 * the second argument differ from 2 or D() returns false; otherwise it calls U() and emits
 * nothing.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.material3.y0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefundContentComposable implements Function2 {
    public final RefundRequestActivity activity;
    public final int variant;

    public RefundContentComposable(RefundRequestActivity refundRequestActivity, int i) {
        this.variant = i;
        this.activity = refundRequestActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                l_2 composable = (l_2) obj;
                // Example: an argument of 6 gives 6 & 3 = 2, so D() decides; an argument of 3
                // gives 3, so the body always renders.
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composable).D()) {
                    y0_2.a(null, null, null, null, null, 0, 0L, 0L, null, j0.f.d(394868772, new RefundRequestLambda(this.activity, 1), composable), composable, 805306368, 511);
                } else {
                    q_2 composer = (q_2) composable;
                    composer.U();
                }
                return Unit.INSTANCE;
            default:
                l_2 composable2 = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composable2).D()) {
                    sa.e_2.a(false, false, null, j0.f.d(1163903955, new RefundContentComposable(this.activity, 0), composable2), composable2, 3072, 7);
                } else {
                    q_2 composer2 = (q_2) composable2;
                    composer2.U();
                }
                return Unit.INSTANCE;
        }
    }
}
