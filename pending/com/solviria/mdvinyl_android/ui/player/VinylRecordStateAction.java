/*
 * Resets the custom vinyl design tool from the player's current styles when invoked. It gathers
 * the record style, splash style and current record, and loads them with three colors into
 * recordRenderer. It then stops spinning and sets isReady to true, so the ready flag only flips
 * after loadFromRecord returns.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.m2_2;

import com.solviria.mdvinyl_android.data.CustomVinyl;
import com.solviria.mdvinyl_android.ui.PlayStateViewModel;
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VinylRecordStateAction implements Function0 {
    public final CustomVinylDesignToolState recordRenderer;
    public final VinylPlayerStyleProvider styleSource;
    public final long primaryColor;
    public final long secondaryColor;
    public final long accentColor;
    public final PlayStateViewModel viewModel;
    public final VinylPlayerState stateHolder;

    /**
     * The constructor takes the colors and view model first and the renderer last, in a different
     * order from the fields. All seven references are kept for each later invoke.
     */
    public VinylRecordStateAction(long primaryColor, long secondaryColor, long accentColor, PlayStateViewModel viewModel, VinylPlayerState stateHolder, VinylPlayerStyleProvider styleSource, CustomVinylDesignToolState recordRenderer) {
        this.recordRenderer = recordRenderer;
        this.styleSource = styleSource;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.accentColor = accentColor;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        VinylRecordStyle recordStyle = this.styleSource.getRecordStyle();
        VinylRecordSplashStyle splashStyle = this.viewModel.getSplashStyle();
        CustomVinyl currentRecord = this.stateHolder.getCurrentRecord();
        // Falls back to the provider's record when no record is selected yet
        this.recordRenderer.loadFromRecord(recordStyle, this.primaryColor, this.secondaryColor, this.accentColor, splashStyle, currentRecord == null ? this.styleSource.getRecord() : currentRecord, false);
        this.stateHolder.setSpinning(false);
        // isReady must hold an m2_2, or this cast throws ClassCastException.
        m2_2 readyState = (m2_2) this.stateHolder.isReady;
        readyState.setValue((Object) Boolean.TRUE);
        return Unit.a;
    }
}
