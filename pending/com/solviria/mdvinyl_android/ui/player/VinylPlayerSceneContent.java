/*
 * Captures the full argument set for PlayerScreenKt.PlayerScreen: view model, player state, theme,
 * style provider, haze state, design-tool state, three long colors, a visibility flag, a modifier,
 * three callbacks and a nested two-argument function. It forwards them unchanged when invoked with
 * two arguments. The first argument is cast and passed as the composer, and the second is never
 * read. Every field is final, so one instance makes the same PlayerScreen call each time apart
 * from the composer.
 */
package com.solviria.mdvinyl_android.ui.player;

import com.solviria.mdvinyl_android.ui.PlayStateViewModel;
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VinylPlayerSceneContent implements Function2 {
    public final PlayStateViewModel viewModel;
    public final VinylPlayerState sceneState;
    public final VinylPlayerTheme theme;
    public final VinylPlayerStyleProvider styleProvider;
    public final dev.chrisbanes.haze.l_2 hazeState;
    public final CustomVinylDesignToolState designToolState;
    public final long color1;
    public final long color2;
    public final long color3;
    public final boolean isVisible;
    public final androidx.compose.ui.p_2 modifier;
    /**
     * onSwipe takes one argument, while onTap and onFinish take none. PlayerScreen receives them
     * in the order onSwipe, onTap, onFinish, followed by content.
     */
    public final Function1 onSwipe;
    public final Function0 onTap;
    public final Function0 onFinish;
    public final Function2 content;

    public VinylPlayerSceneContent(PlayStateViewModel playStateViewModel, VinylPlayerState vinylPlayerState, VinylPlayerTheme vinylPlayerTheme, VinylPlayerStyleProvider vinylPlayerStyleProvider, dev.chrisbanes.haze.l_2 haze, CustomVinylDesignToolState customVinylDesignToolState, long firstColor, long secondColor, long thirdColor, boolean visible, androidx.compose.ui.p_2 p_2Modifier, Function1 function1, Function0 function0, Function0 function02, Function2 function2, int flags) {
        this.viewModel = playStateViewModel;
        this.sceneState = vinylPlayerState;
        this.theme = vinylPlayerTheme;
        this.styleProvider = vinylPlayerStyleProvider;
        this.hazeState = haze;
        this.designToolState = customVinylDesignToolState;
        this.color1 = firstColor;
        this.color2 = secondColor;
        this.color3 = thirdColor;
        this.isVisible = visible;
        this.modifier = p_2Modifier;
        this.onSwipe = function1;
        this.onTap = function0;
        this.onFinish = function02;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        // The mask is y_2.I of the fixed value 221185, independent of both invoke arguments and of
        // the constructor's flags.
        int changed = androidx.compose.runtime.y_2.I(221185);
        PlayerScreenKt.PlayerScreen(this.viewModel, this.sceneState, this.theme, this.styleProvider, this.hazeState, this.designToolState, this.color1, this.color2, this.color3, this.isVisible, this.modifier, this.onSwipe, this.onTap, this.onFinish, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
