/*
 * Captures the arguments of a VinylPatternOverlay call, including two colors, a haze state and an
 * alpha, so the call can be replayed with a new l_2. The second invoke argument is ignored.
 */
package com.solviria.mdvinyl_android.ui.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VinylRecordStyledLambda implements Function2 {
    public final long color;
    public final float borderWidth;
    public final long topColor;
    public final long bottomColor;
    public final dev.chrisbanes.haze.l_2 hazeState;
    public final float alpha;
    public final androidx.compose.ui.p_2 modifier;
    /**
     * Always OR'd with 1 before y_2.I on each replay, so a value of 0 is passed on as 1 and 5
     * stays 5.
     */
    public final int changedBits;

    public VinylRecordStyledLambda(long color, float borderWidth, long topColor, long bottomColor, dev.chrisbanes.haze.l_2 hazeState, float alpha, androidx.compose.ui.p_2 modifier, int changedBits) {
        this.color = color;
        this.borderWidth = borderWidth;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.hazeState = hazeState;
        this.alpha = alpha;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Number) obj2).intValue();
        PlayerComposablesKt.VinylPatternOverlay(this.color, this.borderWidth, this.topColor, this.bottomColor, this.hazeState, this.alpha, this.modifier, composer, androidx.compose.runtime.y_2.I(this.changedBits | 1));
        return Unit.a;
    }
}
