/*
 * Calls PlayerComposablesKt.StyleOption as a Compose Function2, passing the captured modifier,
 * three colors, track data and record style, and forwarding both stored flag values.
 */
package com.solviria.mdvinyl_android.ui.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VinylRecordComposable implements Function2 {
    public final androidx.compose.ui.p_2 modifier;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final com.solviria.mdvinyl_android.data.CustomVinyl trackData;
    public final VinylRecordStyle style;
    public final int changedFlags;
    public final int changedFlags2;



    public VinylRecordComposable(androidx.compose.ui.p_2 modifier, long colorA, long colorB, long colorC, com.solviria.mdvinyl_android.data.CustomVinyl trackData, VinylRecordStyle style, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.trackData = trackData;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The caller's changed value is unboxed and ignored. The flags passed on come from the
        // constructor.
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only changedFlags, with bit 1 set, goes through y_2.I. changedFlags2 is passed to
        // StyleOption unchanged as the last argument.
        int updatedFlags = androidx.compose.runtime.y_2.I(changedFlags | 1);
        PlayerComposablesKt.StyleOption(modifier, colorA, colorB, colorC, trackData, style, composer, updatedFlags, changedFlags2);
        return Unit.a;
    }
}
