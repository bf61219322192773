/*
 * Builds two static content objects once, at class initialization. Each wraps one of the shared
 * RefundLabelComposable instances together with its own fixed integer key and false as the third
 * argument.
 */
package com.solviria.mdvinyl_android.refund;

public abstract class RefundLabelHolder {
    public static final androidx.compose.runtime.internal.a_2 accountLabelContent;
    public static final androidx.compose.runtime.internal.a_2 detailsLabelContent;

    static {
        RefundLabelComposable refundLabelComposable = RefundLabelComposable.accountLabel;
        accountLabelContent = new androidx.compose.runtime.internal.a_2(1177428045, refundLabelComposable, false);
        RefundLabelComposable refundLabelComposable2 = RefundLabelComposable.detailsLabel;
        detailsLabelContent = new androidx.compose.runtime.internal.a_2(553149428, refundLabelComposable2, false);
    }
}
