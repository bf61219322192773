/*
 * Turns a one-argument callback into a no-argument action that passes a fixed value picked by
 * kind: false for 0, true for 1 and null for any other kind.
 */
package com.solviria.mdvinyl_android.ui.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public BooleanCallbackAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // The callback must accept null, since every kind besides 0 and 1 sends it.
                this.callback.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
