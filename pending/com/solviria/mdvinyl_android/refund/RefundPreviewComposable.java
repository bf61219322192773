/*
 * Function object that, when invoked with an l_2 as its first argument, draws RefundDivider and
 * ignores its second argument.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefundPreviewComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composable = (l_2) obj;
        RefundRequestScreenKt.RefundDivider(composable, y_2.I(1));
        return Unit.INSTANCE;
    }
}
