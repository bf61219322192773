/*
 * Defers a call to one of two refund status layouts until a composer is available. Both variants
 * forward the same modifier, text and two callbacks unchanged: variant 0 shows the expired content
 * and every other value shows the pending content. The second invoke argument is ignored, and the
 * first must be an l_2.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RefundButtonComposable implements Function2 {
    /**
     * Only 0 is special; any other value, including a negative one, takes the pending branch.
     */
    public final int variant;
    public final androidx.compose.ui.p_2 modifier;
    public final String text;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public RefundButtonComposable(androidx.compose.ui.p_2 modifier, String str, Function0 function0, Function0 function02, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = str;
        this.onClick = function0;
        this.onLongClick = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                l_2 composable = (l_2) obj;
                int intValue = y_2.I(1);
                RefundRequestScreenKt.RefundExpiredContent(this.modifier, this.text, this.onClick, this.onLongClick, composable, intValue);
                return Unit.INSTANCE;
            default:
                l_2 composable2 = (l_2) obj;
                int intValue2 = y_2.I(1);
                RefundRequestScreenKt.RefundPendingContent(this.modifier, this.text, this.onClick, this.onLongClick, composable2, intValue2);
                return Unit.INSTANCE;
        }
    }
}
