/*
 * Captures five form values and forwards them unchanged to FormFields.InputSection each time it is
 * invoked with a composer. Unlike the kind-based holders, it has a single behavior.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsContentLambda implements Function2 {
    public final String passwordValue;
    public final Function1 onPasswordChange;
    public final boolean enabled;
    public final Integer errorRes;
    public final Function0 onDeleteAccount;

    /**
     * The last argument is not stored. InputSection therefore always receives
     * updateChangedFlags(1), no matter what was passed here or what invoke receives as changed.
     */
    public ParamsContentLambda(String passwordValue, Function1 onPasswordChange, boolean enabled, Integer errorRes, Function0 onDeleteAccount, int unusedFlags) {
        this.passwordValue = passwordValue;
        this.onPasswordChange = onPasswordChange;
        this.enabled = enabled;
        this.errorRes = errorRes;
        this.onDeleteAccount = onDeleteAccount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        FormFields.InputSection(this.passwordValue, this.onPasswordChange, this.enabled, this.errorRes, this.onDeleteAccount, comp, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
