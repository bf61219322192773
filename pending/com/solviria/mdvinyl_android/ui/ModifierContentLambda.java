/*
 * Renders one of two AddWidgetGuideKt composables with the stored modifier: GuideImage for kind 0
 * and GuideDivider for any other kind. The changed argument is ignored, and updateChangedFlags(1)
 * is passed instead.
 */
package com.solviria.mdvinyl_android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.p_2 modifier;

    /**
     * The middle flags argument is discarded.
     */
    public ModifierContentLambda(androidx.compose.ui.p_2 modifier, int unusedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        switch (kind) {
            case 0:
                AddWidgetGuideKt.GuideImage(this.modifier, comp, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AddWidgetGuideKt.GuideDivider(this.modifier, comp, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
