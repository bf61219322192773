/*
 * Calls PlayerComposablesKt.VinylNoiseOverlay as a Compose Function2, passing the captured color,
 * corner radius, haze state, tint alpha and modifier.
 */
package com.solviria.mdvinyl_android.ui.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VinylPlayerBackgroundComposable implements Function2 {
    public final long color;
    public final float cornerRadius;
    public final dev.chrisbanes.haze.l_2 hazeState;
    public final float tintAlpha;
    public final androidx.compose.ui.p_2 modifier;
    public final int changedFlags;

    public VinylPlayerBackgroundComposable(long color, float cornerRadius, dev.chrisbanes.haze.l_2 hazeState, float tintAlpha, androidx.compose.ui.p_2 modifier, int changedFlags) {
        this.color = color;
        this.cornerRadius = cornerRadius;
        this.hazeState = hazeState;
        this.tintAlpha = tintAlpha;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument from the caller is unboxed but not used. The flags come only from
        // the stored changedFlags.
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags with bit 1 set is passed through y_2.I, and the result becomes
        // VinylNoiseOverlay's flags argument.
        int updatedFlags = androidx.compose.runtime.y_2.I(changedFlags | 1);
        PlayerComposablesKt.VinylNoiseOverlay(color, cornerRadius, hazeState, tintAlpha, modifier, composer, updatedFlags);
        return Unit.a;
    }
}
