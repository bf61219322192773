/*
 * Renders one of three guide composables for a PlayStateViewModel: kind 0 calls GuideStep, kind 1
 * calls GuideContent, and any other kind calls GuideHeader.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayStateLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final PlayStateViewModel viewModel;

    /**
     * This constructor always sets kind 0. Here flags is a plain argument for GuideStep rather
     * than changed bits, and the third argument is dropped.
     */
    public PlayStateLambda(int flags, PlayStateViewModel viewModel, int unusedFlags) {
        this.kind = 0;
        this.flags = flags;
        this.viewModel = viewModel;
    }

    public PlayStateLambda(PlayStateViewModel viewModel, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.kind;
        Composer comp = (Composer) composer;
        switch (i) {
            case 0:
                // GuideStep gets flags as data together with a fixed updateChangedFlags(1). The
                // other kinds instead OR flags with 1 to form the changed value.
                AddWidgetGuideKt.GuideStep(this.flags, this.viewModel, comp, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                AddWidgetGuideKt.GuideContent(this.viewModel, comp, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                AddWidgetGuideKt.GuideHeader(this.viewModel, comp, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
