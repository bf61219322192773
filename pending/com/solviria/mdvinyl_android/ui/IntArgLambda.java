/*
 * Renders FormFields.MessageText for the stored Integer, using the same call for kind 0 and for
 * every other kind.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntArgLambda implements Function2 {
    public final int kind;
    public final Integer value;

    /**
     * The flags argument is not stored; only value and kind are kept.
     */
    public IntArgLambda(Integer value, int flags, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        switch (kind) {
            case 0:
                // The caller's changed argument is ignored, and updateChangedFlags(1) is passed
                // instead.
                FormFields.MessageText(this.value, comp, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                FormFields.MessageText(this.value, comp, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
