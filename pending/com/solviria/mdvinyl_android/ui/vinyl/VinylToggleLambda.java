/*
 * Calls VinylRendererKt.drawPlayControls again with a modifier and three booleans captured at
 * construction. The stored changedFlags goes through y_2.I with its lowest bit set.
 */
package com.solviria.mdvinyl_android.ui.vinyl;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 黑胶播放按钮渲染 lambda，以更新后的 changed 标志重新组合 VinylRendererKt.drawPlayControls。
 */
public final class VinylToggleLambda implements Function2 {
    public final p_2 modifier;
    public final boolean isActive;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final int changedFlags;

    /**
     * The three booleans are stored in order as isActive, isEnabled and isSelected. Because they
     * share a type, a call site that swaps them compiles but passes the wrong flags.
     */
    public VinylToggleLambda(p_2 modifier, boolean flag, boolean enabled, boolean selected, int changed) {
        this.modifier = modifier;
        this.isActive = flag;
        this.isEnabled = enabled;
        this.isSelected = selected;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).getClass();
        // Setting the low bit turns a stored 0 into 1 and 2 into 3; odd values are unchanged.
        int changedFlags = androidx.compose.runtime.y_2.I(this.changedFlags | 1);
        VinylRendererKt.drawPlayControls(
            this.modifier,
            this.isActive,
            this.isEnabled,
            this.isSelected,
            composer,
            changedFlags
        );
        return Unit.a;
    }
}
