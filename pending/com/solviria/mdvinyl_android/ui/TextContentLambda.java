/*
 * Replays one of two composable calls from a stored integer and one stored value, chosen by
 * contentKind. Kind 0 passes a message string to AddWidgetGuideKt.showMessage, and any other kind
 * passes a Function0 to PremiumDialogs.PremiumLimitedDiscountOverlay. The integer given to invoke
 * is ignored in both.
 */
package com.solviria.mdvinyl_android.ui;

import com.solviria.mdvinyl_android.ui.premium.PremiumDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final /* synthetic */ int contentKind;
    public final /* synthetic */ int flags;
    /**
     * Holds a String for kind 0 and a Function0 otherwise; a mismatch fails at the cast in invoke.
     */
    public final /* synthetic */ Object value;

    public /* synthetic */ TextContentLambda(int i, Object obj, int i2, int i3) {
        this.contentKind = i3;
        this.flags = i;
        this.value = obj;
    }

    @Override
    public final /* synthetic */ Object invoke(Object obj, Object obj2) {
        switch (this.contentKind) {
            case 0: {
                String text = (String) this.value;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                ((Number) obj2).intValue();
                // The last argument comes from a constant, 7 here and 1 in the other branch,
                // rather than from flags. flags is passed as the first argument instead.
                final int activeState = androidx.compose.runtime.y_2.I(7);
                AddWidgetGuideKt.showMessage(this.flags, text, composer, activeState);
                return Unit.INSTANCE;
            }
            default: {
                final Function0 function0 = (Function0) this.value;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
                ((Number) obj2).intValue();
                final int activeState = androidx.compose.runtime.y_2.I(1);
                PremiumDialogs.PremiumLimitedDiscountOverlay(this.flags, function0, composer, activeState);
                return Unit.INSTANCE;
            }
        }
    }
}
