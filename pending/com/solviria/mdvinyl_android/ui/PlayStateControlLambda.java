/*
 * Renders either a widget preview or its options from the same view model and config: kind 0 calls
 * WidgetPreview, and any other kind calls WidgetOptions.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayStateControlLambda implements Function2 {
    public final int kind;
    public final PlayStateViewModel viewModel;
    public final ConfigWidgetViewModel config;
    public final int flags;

    public PlayStateControlLambda(PlayStateViewModel viewModel, ConfigWidgetViewModel config, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.kind;
        Composer comp = (Composer) composer;
        switch (i) {
            case 0:
                // The stored flags get their lowest bit set before reaching updateChangedFlags, so
                // flags 4 becomes 5 and flags 1 stays 1. The changed argument of invoke is not
                // consulted.
                AddWidgetGuideKt.WidgetPreview(this.viewModel, this.config, comp, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                AddWidgetGuideKt.WidgetOptions(this.viewModel, this.config, comp, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
