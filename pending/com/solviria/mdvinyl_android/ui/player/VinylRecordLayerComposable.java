/*
 * Calls PlayerComposablesKt.StylePickerPanel as a Compose Function2, passing the arm state, view
 * model, style provider, design tool state, cover bitmap, three colors and modifier captured at
 * construction.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.graphics.Bitmap;

import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VinylRecordLayerComposable implements Function2 {
    public final VinylPlayerState armState;
    public final PlayStateViewModel viewModel;
    public final VinylPlayerStyleProvider recordState;
    public final com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState recordLayer;
    public final Bitmap cover;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final androidx.compose.ui.p_2 modifier;


    /**
     * The changed argument is not kept, so every call uses the same fixed flag value.
     */
    public VinylRecordLayerComposable(VinylPlayerState vinylPlayerState, PlayStateViewModel playStateViewModel, VinylPlayerStyleProvider vinylPlayerStyleProvider, com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState customVinylDesignToolState, Bitmap bitmap, long colorA, long colorB, long colorC, androidx.compose.ui.p_2 modifier, int changed) {
        this.armState = vinylPlayerState;
        this.viewModel = playStateViewModel;
        this.recordState = vinylPlayerStyleProvider;
        this.recordLayer = customVinylDesignToolState;
        this.cover = bitmap;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.modifier = modifier;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from y_2.I applied to the constant 3073, regardless of the changed value
        // received in invoke.
        int updatedFlags = androidx.compose.runtime.y_2.I(3073);
        PlayerComposablesKt.StylePickerPanel(armState, viewModel, recordState, recordLayer, cover, colorA, colorB, colorC, modifier, composer, updatedFlags);
        return Unit.a;
    }
}
