/*
 * Routes a zero-argument call to one of three LoginActivity methods picked by kind: 0 calls the
 * primary action, 1 the secondary action, and any other value the default action.
 */
package com.solviria.mdvinyl_android.ui;

import kotlin.jvm.functions.Function0;

public final class LoginActivityLambda2 implements Function0 {
    public final int kind;
    public final LoginActivity activity;

    public LoginActivityLambda2(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Returns the activity method's own result rather than Unit.
                return this.activity.onPrimaryAction();
            case 1:
                return this.activity.onSecondaryAction();
            default:
                return this.activity.onDefaultAction();
        }
    }
}
