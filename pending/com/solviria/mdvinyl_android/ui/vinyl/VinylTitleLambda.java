/*
 * Calls VinylRendererKt.drawVinylBySize again with eight captured values, the composer and two
 * ints. changedFlags gets its low bit set and goes through y_2.I. overrideTag is forwarded
 * untouched as the final argument.
 */
package com.solviria.mdvinyl_android.ui.vinyl;

import android.graphics.Bitmap;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import com.solviria.mdvinyl_android.widget.WidgetColorTheme;
import com.solviria.mdvinyl_android.widget.WidgetSizeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 黑胶标题渲染 lambda，以更新后的 changed 标志重新组合 VinylRendererKt.drawVinylBySize。
 */
public final class VinylTitleLambda implements Function2 {
    public final p_2 modifier;
    public final boolean isVisible;
    public final Bitmap bitmap;
    public final WidgetSizeType sizeType;
    public final WidgetColorTheme colorTheme;
    public final boolean isSelected;
    public final String title;
    public final String subtitle;
    public final int changedFlags;
    public final int overrideTag;

    /**
     * flag is stored as isVisible. The two booleans (flag, selected) and the two strings (title,
     * subtitle) share types, so a call site that swaps either pair still compiles but renders the
     * wrong values.
     */
    public VinylTitleLambda(p_2 modifier, boolean flag, Bitmap bitmap, WidgetSizeType wst, WidgetColorTheme wct, boolean selected, String title, String subtitle, int changed, int tag) {
        this.modifier = modifier;
        this.isVisible = flag;
        this.bitmap = bitmap;
        this.sizeType = wst;
        this.colorTheme = wct;
        this.isSelected = selected;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changed;
        this.overrideTag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags is OR-ed: a stored 4 becomes 5 before y_2.I, and an overrideTag of 4
        // reaches drawVinylBySize as 4.
        int changedFlags = androidx.compose.runtime.y_2.I(this.changedFlags | 1);
        int overrideTag = this.overrideTag;
        p_2 modifier = this.modifier;
        WidgetSizeType wst = this.sizeType;
        // The composer sits after subtitle and before the two ints. This position must match
        // drawVinylBySize's parameter list.
        VinylRendererKt.drawVinylBySize(
            modifier,
            this.isVisible,
            this.bitmap,
            wst,
            this.colorTheme,
            this.isSelected,
            this.title,
            this.subtitle,
            composer,
            changedFlags,
            overrideTag
        );
        return Unit.a;
    }
}
