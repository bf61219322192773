/*
 * Captures every argument of AddWidgetGuideKt.GuidePage and replays them when invoked, ignoring
 * the changed argument it receives.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayStateScreenLambda implements Function2 {
    public final int resId;
    public final PlayStateViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onSave;
    public final androidx.compose.ui.p_2 modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public PlayStateScreenLambda(int resId, PlayStateViewModel viewModel, Function0 onBack, Function0 onSave, androidx.compose.ui.p_2 modifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.resId = resId;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSave = onSave;
        this.modifier = modifier;
        this.enabled = enabled;
        // changedFlags reaches GuidePage through updateChangedFlags with its lowest bit set, so 6
        // becomes 7. defaultFlags is passed untouched as the final argument.
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        AddWidgetGuideKt.GuidePage(this.resId, this.viewModel, this.onBack, this.onSave, this.modifier, this.enabled, comp, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
