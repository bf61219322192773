/*
 * Renders one of three onboarding pages, selected by kind, with the stored size, modifier and
 * callback, and casts the first invoke argument to l_2 for the call.
 */
package com.solviria.mdvinyl_android.ui.onboarding;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import app.core.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingContentLambda implements Function2 {
    public final int kind;
    public final float size;
    public final p_2 modifier;
    /**
     * Held as qb.f and cast inside invoke: kinds 0 and 1 need a Function0 and any other kind a
     * Function1, so a mismatched object throws ClassCastException on the first invoke.
     */
    public final qb.f callback;

    public OnboardingContentLambda(float size, p_2 modifier, qb.f callback, int changed, int kind) {
        this.kind = kind;
        this.size = size;
        this.modifier = modifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Only this page passes y_2.I(391); the other two pass y_2.I(7).
                WelcomeSceneKt.WelcomeScreen(this.size, this.modifier, (Function0) this.callback, composer, y_2.I(391));
                return Unit.a;
            case 1:
                WelcomeWidgetsKt.WidgetsPage(this.size, this.modifier, (Function0) this.callback, composer, y_2.I(7));
                return Unit.a;
            default:
                AppUtils.ChoicePage(this.size, this.modifier, (Function1) this.callback, composer, y_2.I(7));
                return Unit.a;
        }
    }
}
