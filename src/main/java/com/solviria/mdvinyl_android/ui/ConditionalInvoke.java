/*
 * Runs onAction only when enabled is false and errorRes is null. Either enabled false with
 * errorRes 5, or enabled true with null, does nothing.
 */
package com.solviria.mdvinyl_android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoke implements Function0 {
    public final boolean enabled;
    public final Integer errorRes;
    public final Function0 onAction;

    public ConditionalInvoke(boolean enabled, Integer errorRes, Function0 onAction) {
        this.enabled = enabled;
        this.errorRes = errorRes;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        if (!this.enabled && this.errorRes == null) {
            this.onAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
