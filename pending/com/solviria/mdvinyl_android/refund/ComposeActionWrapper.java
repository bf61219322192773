/*
 * Adapts several composable calls to a two-argument function object so they can be stored and
 * invoked later. Each instance holds two untyped values and a boolean, and the variant set at
 * construction decides which screen function receives them and what they are cast to. invoke
 * treats its first argument as the l_2 composer. If a variant and its payload do not match, the
 * failure is a ClassCastException that only appears when invoke runs.
 */
package com.solviria.mdvinyl_android.refund;

import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import com.solviria.mdvinyl_android.ui.AddWidgetGuideKt;
import com.solviria.mdvinyl_android.ui.AuthFormKt;
import com.solviria.mdvinyl_android.util.UiStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 4 each pick a specific call, and any other value reaches
     * the default branch that calls showAddItem.
     */
    public final int variant;
    /**
     * Cast per variant: a String for 0, 3 and the default branch, an e1_2 for 1, and a p_2 for 2
     * and 4.
     */
    public final Object first;
    /**
     * Second payload, cast per variant to Function0, List, UiStyle, Function1 or Class.
     */
    public final Object second;
    public final boolean flag;

    public ComposeActionWrapper(Object first, Object second, boolean z, int i, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String folderName = (String) this.first;
                Function0 additionalContent = (Function0) this.second;
                l_2 composable = (l_2) obj;
                // The second invoke argument is never read; each branch derives its int from its
                // own fixed constant through y_2.I.
                int intValue = y_2.I(1);
                RefundRequestScreenKt.RefundOptionRow(folderName, this.flag, additionalContent, composable, intValue);
                return Unit.INSTANCE;
            case 1:
                e1_2 state = (e1_2) this.first;
                List packages = (List) this.second;
                l_2 composable2 = (l_2) obj;
                int intValue2 = y_2.I(1);
                AddWidgetGuideKt.AppSelectSheet(state, packages, this.flag, composable2, intValue2);
                return Unit.INSTANCE;
            case 2:
                p_2 modifier = (p_2) this.first;
                UiStyle customUiStyle = (UiStyle) this.second;
                l_2 composable3 = (l_2) obj;
                int intValue3 = y_2.I(7);
                AddWidgetGuideKt.AppInfoRow(modifier, customUiStyle, this.flag, composable3, intValue3);
                return Unit.INSTANCE;
            case 3:
                String title = (String) this.first;
                Function1 onCheckedChange = (Function1) this.second;
                l_2 composable4 = (l_2) obj;
                int intValue4 = y_2.I(1);
                AddWidgetGuideKt.LabeledSwitch(title, this.flag, onCheckedChange, composable4, intValue4);
                return Unit.INSTANCE;
            case 4:
                boolean checked = this.flag;
                Function1 onPrivacyPolicyClick = (Function1) this.second;
                l_2 composable5 = (l_2) obj;
                int intValue5 = y_2.I(49);
                // PolicyAgreement takes the boolean before the modifier, so this argument order
                // differs from the other branches.
                AuthFormKt.PolicyAgreement(checked, (p_2) this.first, onPrivacyPolicyClick, composable5, intValue5);
                return Unit.INSTANCE;
            default:
                String appName = (String) this.first;
                Class destination = (Class) this.second;
                l_2 composable6 = (l_2) obj;
                int intValue6 = y_2.I(385);
                AddWidgetGuideKt.showAddItem(appName, destination, this.flag, composable6, intValue6);
                return Unit.INSTANCE;
        }
    }

    public ComposeActionWrapper(String str, boolean z, qb.f function, int i, int variant) {
        this.variant = variant;
        this.first = str;
        this.flag = z;
        this.second = function;
    }

    /**
     * Always builds variant 4, with the fields filled in the order that the PolicyAgreement branch
     * in invoke reads them.
     */
    public ComposeActionWrapper(boolean z, p_2 modifier, Function1 function1, int i) {
        this.variant = 4;
        this.flag = z;
        this.first = modifier;
        this.second = function1;
    }
}
