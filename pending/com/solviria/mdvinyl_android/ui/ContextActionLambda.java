/*
 * Runs one of three zero-argument actions picked by kind, and each reads target as a different
 * type. Kinds 0 and 1 treat target as a Context and call a UiHelpers permission request only when
 * condition is false. Any other kind treats target as a b_2 and, only when condition is true,
 * hands Unit to the l method of the flow returned by i. Every path returns Unit.
 */
package com.solviria.mdvinyl_android.ui;

import android.content.Context;

import com.solviria.mdvinyl_android.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextActionLambda implements Function0 {
    public final int kind;
    public final boolean condition;
    public final Object target;

    public ContextActionLambda(int kind, Object obj, boolean condition) {
        this.kind = kind;
        this.condition = condition;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.target;
                if (!this.condition) {
                    UiHelpers.requestPermission(context);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context2 = (Context) this.target;
                if (!this.condition) {
                    UiHelpers.requestAlternatePermission(context2);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.text.input.internal.b_2 state = (androidx.compose.foundation.text.input.internal.b_2) this.target;
                if (this.condition) {
                    kotlinx.coroutines.flow.v_2 flow = state.i();
                    // When i returns null, nothing is passed on and the call still returns Unit.
                    if (flow != null) {
                        ((kotlinx.coroutines.flow.b0_2) flow).l(Unit.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
