/*
 * Calls VinylRendererKt.drawVinylDisc again with seventeen captured values, the composer and three
 * ints. The three ints are treated differently: changedFlags gets its low bit set and goes through
 * y_2.I, overrideTag1 goes through y_2.I as stored, and overrideTag2 is passed raw. Arguments
 * follow constructor order, with the composer placed after showBorder.
 */
package com.solviria.mdvinyl_android.ui.vinyl;

import android.graphics.Bitmap;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.p_2;

import com.solviria.mdvinyl_android.widget.WidgetColorTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 黑胶唱片渲染 Lambda，以更新后的两组 changed 标志重新组合 VinylRendererKt.drawVinylDisc。
 */
public final class VinylWidgetLambda implements Function2 {
    public final boolean isDark;
    public final WidgetColorTheme colorTheme;
    public final p_2 modifier;
    public final float width;
    public final Bitmap bitmap;
    public final float height;
    public final k1.f brush;
    public final float offsetX;
    public final float offsetY;
    public final float radius;
    public final float padding;
    public final float spacing;
    public final float strokeWidth;
    public final float alpha;
    public final String label;
    public final String subtitle;
    public final boolean showBorder;
    public final int changedFlags;
    public final int overrideTag1;
    public final int overrideTag2;

    /**
     * Width and height are separated by bitmap. offsetX through alpha are seven consecutive float
     * parameters, so a call site that swaps any two still compiles and silently misplaces them.
     */
    public VinylWidgetLambda(boolean darkMode, WidgetColorTheme theme, p_2 modifier, float width, Bitmap bitmap, float height, k1.f brush, float offsetX, float offsetY, float radius, float padding, float spacing, float strokeWidth, float alpha, String label, String subtitle, boolean showBorder, int changedFlags, int overrideTag1, int overrideTag2) {
        this.isDark = darkMode;
        this.colorTheme = theme;
        this.modifier = modifier;
        this.width = width;
        this.bitmap = bitmap;
        this.height = height;
        this.brush = brush;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius = radius;
        this.padding = padding;
        this.spacing = spacing;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.label = label;
        this.subtitle = subtitle;
        this.showBorder = showBorder;
        this.changedFlags = changedFlags;
        this.overrideTag1 = overrideTag1;
        this.overrideTag2 = overrideTag2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).getClass();
        // A stored changedFlags of 8 becomes 9 here, while an overrideTag1 of 8 reaches y_2.I as
        // 8.
        int changed = y_2.I(this.changedFlags | 1);
        int changed1 = y_2.I(this.overrideTag1);
        // overrideTag2 bypasses y_2.I and goes straight into the final parameter.
        int tag = this.overrideTag2;
        VinylRendererKt.drawVinylDisc(
            this.isDark,
            this.colorTheme,
            this.modifier,
            this.width,
            this.bitmap,
            this.height,
            this.brush,
            this.offsetX,
            this.offsetY,
            this.radius,
            this.padding,
            this.spacing,
            this.strokeWidth,
            this.alpha,
            this.label,
            this.subtitle,
            this.showBorder,
            composer,
            changed,
            changed1,
            tag
        );
        return Unit.a;
    }
}
