/*
 * Builds SettingsActivity's composable content in two layers picked by kind. Any kind other than 0
 * wraps AppTheme around a lambda that holds a kind-0 copy for the same activity. Kind 0 passes a
 * ComposeLambda, built from the activity with 3, to y0_2.a. Both layers return Unit.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import theme.ThemeKt;

public final class SettingsActivityContent implements Function2 {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsActivityContent(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer comp = (Composer) composer;
                ComposerImpl impl;
                // The body is skipped only when the lowest two bits of changed are 2 and the
                // composer is skipping. For example, changed 6 gives 6 & 3 = 2 and may skip.
                if ((((Number) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) comp).getSkipping()) impl.skipToGroupEnd();
                else androidx.compose.material3.y0_2.a(null, null, null, null, null, 0, 0L, 0L, null, ComposableLambdas.composableLambda(734359054, new ComposeLambda(this.activity, 3), comp), comp, 805306368, 511);
                return Unit.INSTANCE;
            }
            default: {
                Composer comp = (Composer) composer;
                ComposerImpl impl;
                if ((((Number) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) comp).getSkipping()) impl.skipToGroupEnd();
                else ThemeKt.AppTheme(false, false, null, ComposableLambdas.composableLambda(1424197629, new SettingsActivityContent(this.activity, 0), comp), comp, 3072, 7);
                return Unit.INSTANCE;
            }
        }
    }
}
