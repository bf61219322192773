/*
 * Holds the arguments of one of two composable calls that share a long, a callback, an action and
 * a modifier. The constructor taking a Function2 sets variant 0, which calls RefundRequestForm,
 * and the constructor taking a Function1 sets variant 1, which calls CustomVinylColorPicker. The
 * shared content field is cast back to the type that its variant's constructor received, so each
 * constructor and its branch must stay paired.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylColorPickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RefundWrapperComposable implements Function2 {
    public final int variant;
    /**
     * Forwarded as the second argument of RefundRequestForm or as the first argument of
     * CustomVinylColorPicker.
     */
    public final long amount;
    public final qb.f content;
    public final Function0 onAction;
    public final androidx.compose.ui.p_2 modifier;

    public RefundWrapperComposable(long amount, Function1 function1, Function0 function0, androidx.compose.ui.p_2 modifier, int i) {
        this.variant = 1;
        this.amount = amount;
        this.content = function1;
        this.onAction = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                l_2 composable = (l_2) obj;
                int intValue = y_2.I(1);
                RefundRequestScreenKt.RefundRequestForm(this.modifier, this.amount, (Function2) this.content, this.onAction, composable, intValue);
                return Unit.INSTANCE;
            default:
                l_2 composable2 = (l_2) obj;
                int intValue2 = y_2.I(1);
                CustomVinylColorPickerKt.CustomVinylColorPicker(this.amount, (Function1) this.content, this.onAction, this.modifier, composable2, intValue2);
                return Unit.INSTANCE;
        }
    }

    public RefundWrapperComposable(androidx.compose.ui.p_2 modifier, long amount, Function2 function2, Function0 function0, int i) {
        this.variant = 0;
        this.modifier = modifier;
        this.amount = amount;
        this.content = function2;
        this.onAction = function0;
    }
}
