/*
 * Captures the arguments of a VinylMarbleOverlay call so the same call can be replayed with a new
 * l_2. The second invoke argument is read as a Number and ignored.
 */
package com.solviria.mdvinyl_android.ui.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VinylRecordContentLambda implements Function2 {
    public final long tint;
    public final float cornerRadius;
    public final Float rotation;
    public final dev.chrisbanes.haze.l_2 hazeState;
    public final float blurRadius;
    public final androidx.compose.ui.p_2 modifier;
    /**
     * Always OR'd with 1 before going through y_2.I, so the low bit is set on each replay; for
     * example, 6 becomes 7 and 7 stays 7.
     */
    public final int changedBits;

    public VinylRecordContentLambda(long tint, float cornerRadius, Float rotation, dev.chrisbanes.haze.l_2 hazeState, float blurRadius, androidx.compose.ui.p_2 modifier, int changedBits) {
        this.tint = tint;
        this.cornerRadius = cornerRadius;
        this.rotation = rotation;
        this.hazeState = hazeState;
        this.blurRadius = blurRadius;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Number) obj2).intValue();
        PlayerComposablesKt.VinylMarbleOverlay(this.tint, this.cornerRadius, this.rotation, this.hazeState, this.blurRadius, this.modifier, composer, androidx.compose.runtime.y_2.I(this.changedBits | 1));
        return Unit.a;
    }
}
