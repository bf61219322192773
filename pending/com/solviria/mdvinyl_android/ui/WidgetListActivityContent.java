/*
 * Builds WidgetListActivity's composable content in two layers picked by kind. Any kind other than
 * 0 wraps AppTheme around a lambda that holds a kind-0 copy for the same activity. Kind 0 first
 * looks up an AppState from AppLocals.LocalAppState through the composer. It then gives that state
 * and the activity, with 2, to an o0_2 that is passed to y0_2.a.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.solviria.mdvinyl_android.util.AppLocals;
import com.solviria.mdvinyl_android.util.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import theme.ThemeKt;

public final class WidgetListActivityContent implements Function2 {
    public final int kind;
    public final WidgetListActivity activity;

    public WidgetListActivityContent(WidgetListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer comp = (Composer) composer;
                ComposerImpl impl;
                if ((((Number) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) comp).getSkipping()) impl.skipToGroupEnd();
                else {
                    androidx.compose.runtime.d0_2 local = AppLocals.LocalAppState;
                    ComposerImpl impl1 = (ComposerImpl) comp;
                    // The lookup sits inside the non-skipped branch, so the state is read only
                    // when the body actually renders.
                    AppState state = (AppState) impl1.j(local);
                    androidx.compose.material3.y0_2.a(null, null, null, null, null, 0, 0L, 0L, null, ComposableLambdas.composableLambda(1538540432, new androidx.compose.foundation.o0_2(state, 2, this.activity), impl1), impl1, 805306368, 511);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer comp = (Composer) composer;
                ComposerImpl impl;
                if ((((Number) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) comp).getSkipping()) impl.skipToGroupEnd();
                else ThemeKt.AppTheme(false, false, null, ComposableLambdas.composableLambda(860212735, new WidgetListActivityContent(this.activity, 0), comp), comp, 3072, 7);
                return Unit.INSTANCE;
            }
        }
    }
}
