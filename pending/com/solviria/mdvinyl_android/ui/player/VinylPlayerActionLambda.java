/*
 * Wraps one of two player actions as a Function0, chosen by the constructor used. Mode 0 hands the
 * captured scope and a new VinylPlayerThemeOverlay block to kotlinx.coroutines.d0_2.y. Mode 1
 * clears the flag, reloads the design tool state from the style provider's record style, the three
 * colors, the view model's splash style and the original record, then stops the arm spinning and
 * marks it ready. The two untyped fields hold different types per mode, so invoke casts them
 * according to the stored mode.
 */
package com.solviria.mdvinyl_android.ui.player;

import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Unified lambda implementation for Function0 actions.
 */
public final class VinylPlayerActionLambda implements Function0 {
    /**
     * Set only by the constructors: 0 for the scope form and 1 for the style-provider form. It
     * never changes afterwards.
     */
    public final int mode;
    public final com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState recordLayer;
    /**
     * Holds a kotlinx.coroutines.b0_2 in mode 0 and a VinylPlayerStyleProvider in mode 1.
     */
    public final Object stateOrScope;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final com.solviria.mdvinyl_android.ui.PlayStateViewModel viewModel;
    /**
     * Holds a VinylRecordStyle in mode 0 and a CustomVinyl record in mode 1.
     */
    public final Object dataOrStyle;
    public final com.solviria.mdvinyl_android.ui.player.VinylPlayerState armState;
    public final androidx.compose.runtime.e1_2 flagState;


    /**
     * Mode 0: VinylPlayerThemeOverlay launch.
     */
    public VinylPlayerActionLambda(
            kotlinx.coroutines.b0_2 scope,
            VinylRecordStyle style,
            long colorA,
            long colorB,
            com.solviria.mdvinyl_android.ui.player.VinylPlayerState armState,
            com.solviria.mdvinyl_android.ui.PlayStateViewModel viewModel,
            long colorC,
            com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState recordLayer,
            androidx.compose.runtime.e1_2 flagState
    ) {
        // Mode 0 stores scope and style in the shared untyped fields. The casts in invoke rely on
        // this pairing.
        this.mode = 0;
        this.stateOrScope = scope;
        this.dataOrStyle = style;
        this.colorA = colorA;
        this.colorB = colorB;
        this.armState = armState;
        this.viewModel = viewModel;
        this.colorC = colorC;
        this.recordLayer = recordLayer;
        this.flagState = flagState;
    }

    /**
     * Mode 1: reloads the design tool state from the record.
     */
    public VinylPlayerActionLambda(
            com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState recordLayer,
            com.solviria.mdvinyl_android.ui.player.VinylPlayerStyleProvider styleProvider,
            long colorA,
            long colorB,
            long colorC,
            com.solviria.mdvinyl_android.ui.PlayStateViewModel viewModel,
            com.solviria.mdvinyl_android.data.CustomVinyl originalRecord,
            com.solviria.mdvinyl_android.ui.player.VinylPlayerState armState,
            androidx.compose.runtime.e1_2 flagState
    ) {
        // Mode 1 stores the style provider and the original record in the same untyped fields that
        // mode 0 uses for scope and style.
        this.mode = 1;
        this.recordLayer = recordLayer;
        this.stateOrScope = styleProvider;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.viewModel = viewModel;
        this.dataOrStyle = originalRecord;
        this.armState = armState;
        this.flagState = flagState;
    }


    /**
     * Runs the action selected by {@link #mode}.
     */
    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                kotlinx.coroutines.b0_2 scope = (kotlinx.coroutines.b0_2) stateOrScope;
                com.solviria.mdvinyl_android.ui.player.VinylRecordStyle style = (com.solviria.mdvinyl_android.ui.player.VinylRecordStyle) dataOrStyle;
                
                // The block receives the style, colors, arm state, view model, record layer and
                // flag state, with null as its final argument. The call itself is passed the
                // scope, two nulls and 3.
                kotlinx.coroutines.d0_2.y(scope, null, null, new VinylPlayerThemeOverlayKt$VinylPlayerThemeOverlay$1$2$1$4$2$1$1$1(style, this.colorA, this.colorB, this.armState, viewModel, this.colorC, recordLayer, flagState, null), 3);
                
                return Unit.a;
            }
            // Any mode other than 0 reaches this branch, and only mode 1 is ever constructed.
            default: {
                com.solviria.mdvinyl_android.ui.player.VinylPlayerStyleProvider styleProvider = (com.solviria.mdvinyl_android.ui.player.VinylPlayerStyleProvider) stateOrScope;
                com.solviria.mdvinyl_android.data.CustomVinyl originalRecord = (com.solviria.mdvinyl_android.data.CustomVinyl) dataOrStyle;
                
                // The flag is cleared before the record is reloaded.
                flagState.setValue(Boolean.FALSE);
                // The record style and splash style are read at invoke time, not captured at
                // construction, so they reflect current state.
                com.solviria.mdvinyl_android.ui.player.VinylRecordStyle vinylRecordStyle = styleProvider.getRecordStyle();
                com.solviria.mdvinyl_android.ui.player.VinylRecordSplashStyle splashStyle = viewModel.getSplashStyle();
                // The final true is passed unchanged to loadFromRecord along with the original
                // record.
                recordLayer.loadFromRecord(vinylRecordStyle, colorA, colorB, colorC, splashStyle, originalRecord, true);
                // Spinning stops and isReady is set only after the design tool state has been
                // reloaded.
                armState.setSpinning(false);
                armState.isReady.setValue(Boolean.TRUE);
                
                return kotlin.Unit.a;
            }
        }
    }
}
