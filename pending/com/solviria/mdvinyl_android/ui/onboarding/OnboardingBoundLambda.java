/*
 * Renders one of three onboarding composables with the stored modifier, chosen by kind. Invoke
 * casts its first argument to l_2 and reads the second only as a Number, without using the value.
 */
package com.solviria.mdvinyl_android.ui.onboarding;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import app.common.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingBoundLambda implements Function2 {
    public final int kind;
    public final p_2 modifier;

    public OnboardingBoundLambda(p_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Number) obj2).intValue();
        // Kind 0 calls PlayerView, 1 calls AppHelpers.Content with y_2.I(7), and every other kind
        // calls c_2.g.
        switch (this.kind) {
            case 0:
                WelcomeSceneKt.PlayerView(this.modifier, composer, y_2.I(1));
                return Unit.a;
            case 1:
                AppHelpers.Content(this.modifier, composer, y_2.I(7));
                return Unit.a;
            default:
                android.support.v4.media.session.c_2.g(this.modifier, composer, y_2.I(1));
                return Unit.a;
        }
    }
}
