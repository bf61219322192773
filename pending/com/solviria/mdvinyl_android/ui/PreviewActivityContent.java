/*
 * Builds PreviewActivity's composable content in two layers picked by kind, carrying index down to
 * the preview. Any kind other than 0 wraps AppTheme around a lambda that holds a kind-0 copy with
 * the same activity and index. Kind 0 passes a PreviewContent for that activity and index to
 * y0_2.a.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import theme.ThemeKt;

public final class PreviewActivityContent implements Function2 {
    public final int kind;
    public final PreviewActivity activity;
    public final int index;

    public PreviewActivityContent(PreviewActivity activity, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer comp = (Composer) composer;
                ComposerImpl impl;
                // The body is skipped only when changed & 3 equals 2 and the composer is skipping;
                // in every other case it renders.
                if ((((Number) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) comp).getSkipping()) impl.skipToGroupEnd();
                else androidx.compose.material3.y0_2.a(null, null, null, null, null, 0, 0L, 0L, null, ComposableLambdas.composableLambda(1800798880, new PreviewContent(this.activity, this.index), comp), comp, 805306368, 511);
                return Unit.INSTANCE;
            }
            default: {
                Composer comp = (Composer) composer;
                ComposerImpl impl;
                if ((((Number) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) comp).getSkipping()) impl.skipToGroupEnd();
                else ThemeKt.AppTheme(false, false, null, ComposableLambdas.composableLambda(130010191, new PreviewActivityContent(this.activity, this.index, 0), comp), comp, 3072, 7);
                return Unit.INSTANCE;
            }
        }
    }
}
