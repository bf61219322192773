/*
 * Captures everything PlayerContent takes (view model, player state, style provider, haze state,
 * three long color values, a cover bitmap, an alpha and a modifier) and forwards these values
 * unchanged when invoked with two arguments. The first argument is cast and passed as the
 * composer, and the second is never read. Because every field is final, one instance always makes
 * the same PlayerContent call apart from the composer.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.graphics.Bitmap;

import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VinylPlayerBackground implements Function2 {
    public final float alpha;
    public final Bitmap cover;
    public final long color1;
    public final long color2;
    public final long color3;
    public final VinylPlayerStyleProvider style;
    public final PlayStateViewModel viewModel;
    public final VinylPlayerState sceneState;
    public final dev.chrisbanes.haze.l_2 hazeState;
    public final androidx.compose.ui.p_2 modifier;

    public VinylPlayerBackground(PlayStateViewModel playStateViewModel, VinylPlayerState vinylPlayerState, VinylPlayerStyleProvider vinylPlayerStyleProvider, dev.chrisbanes.haze.l_2 haze, long firstColor, long secondColor, long thirdColor, Bitmap bitmap, float alphaValue, androidx.compose.ui.p_2 p_2Modifier, int flags) {
        this.viewModel = playStateViewModel;
        this.sceneState = vinylPlayerState;
        this.style = vinylPlayerStyleProvider;
        this.hazeState = haze;
        this.color1 = firstColor;
        this.color2 = secondColor;
        this.color3 = thirdColor;
        this.cover = bitmap;
        this.alpha = alphaValue;
        this.modifier = p_2Modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        // The mask comes from y_2.I applied to a fixed constant, not from either invoke argument,
        // so it is the same on every call.
        int changed = androidx.compose.runtime.y_2.I(805309441);
        // This argument order must match PlayerContent's parameter list: the three colors go in
        // stored order, then the bitmap, alpha and modifier.
        PlayerComposablesKt.PlayerContent(this.viewModel, this.sceneState, this.style, this.hazeState, this.color1, this.color2, this.color3, this.cover, this.alpha, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
