/*
 * Calls PlayerScreenKt.VinylPlayerButtons as a Compose Function2, passing the captured theme,
 * button type, size, modifier, enabled flag and click action, and supplying composer and flag
 * values on each call.
 */
package com.solviria.mdvinyl_android.ui.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VinylPlayerButtonsComposable implements Function2 {
    public final VinylPlayerTheme theme;
    public final VinylPlayerButtonType buttonType;
    public final float size;
    public final androidx.compose.ui.p_2 modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;



    /**
     * The changed argument is not stored. Only changedFlags is kept and passed on.
     */
    public VinylPlayerButtonsComposable(VinylPlayerTheme theme, VinylPlayerButtonType buttonType, float size, androidx.compose.ui.p_2 modifier, boolean enabled, Function0 onClick, int changed, int changedFlags) {
        this.theme = theme;
        this.buttonType = buttonType;
        this.size = size;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).intValue();
        // The first flag argument is y_2.I applied to the constant 49 rather than to a stored
        // value. The stored changedFlags goes in as the last argument.
        int updatedFlags = androidx.compose.runtime.y_2.I(49);
        PlayerScreenKt.VinylPlayerButtons(theme, buttonType, size, modifier, enabled, onClick, composer, updatedFlags, changedFlags);
        return Unit.a;
    }
}
