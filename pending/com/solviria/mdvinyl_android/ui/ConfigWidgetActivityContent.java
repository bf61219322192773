/*
 * Builds ConfigWidgetActivity's composable content in two nested layers, picked by kind. An
 * instance with any kind other than 0 is the outer layer: it wraps AppTheme around a composable
 * lambda that holds a kind-0 copy of itself for the same activity. The kind-0 layer passes a
 * ConfigWidgetScreen, built from the activity with 1, to y0_2.a. Both layers return Unit.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import theme.ThemeKt;

public final class ConfigWidgetActivityContent implements Function2 {
    public final int kind;
    public final ConfigWidgetActivity activity;

    public ConfigWidgetActivityContent(ConfigWidgetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer comp = (Composer) composer;
                ComposerImpl impl;
                // The body is skipped only when the two lowest bits of changed equal 2 and the
                // composer reports skipping. For example, changed 2 gives 2 & 3 = 2 and may skip,
                // while 3 or 0 never matches and always renders.
                if ((((Number) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) comp).getSkipping()) impl.skipToGroupEnd();
                else androidx.compose.material3.y0_2.a(null, null, null, null, null, 0, 0L, 0L, null, ComposableLambdas.composableLambda(-2131853496, new ConfigWidgetScreen(this.activity, 1), comp), comp, 805306368, 511);
                return Unit.INSTANCE;
            }
            default: {
                Composer comp = (Composer) composer;
                ComposerImpl impl;
                if ((((Number) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) comp).getSkipping()) impl.skipToGroupEnd();
                else ThemeKt.AppTheme(false, false, null, ComposableLambdas.composableLambda(-960021961, new ConfigWidgetActivityContent(this.activity, 0), comp), comp, 3072, 7);
                return Unit.INSTANCE;
            }
        }
    }
}
