/*
 * Holds a coroutine scope, a design-tool state, a custom vinyl, the player state and one more
 * state object, all fixed at construction. Invoking it with no arguments builds a new
 * VinylPlayerThemeOverlayKt block from the last four values and hands that block, with the scope,
 * to kotlinx.coroutines.d0_2.y. Nothing is read or changed when the object is constructed, and
 * each invoke always returns Unit.
 */
package com.solviria.mdvinyl_android.ui.player;

import com.solviria.mdvinyl_android.data.CustomVinyl;
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeOverlayLauncher implements Function0 {
    public final CustomVinylDesignToolState overlayState;
    public final VinylPlayerState sceneState;
    public final CoroutineScope scope;
    public final CustomVinyl settings;
    public final androidx.compose.runtime.e1_2 viewState;

    public ThemeOverlayLauncher(CoroutineScope coroutineScope, CustomVinylDesignToolState customVinylDesignToolState, CustomVinyl customVinyl, VinylPlayerState vinylPlayerState, androidx.compose.runtime.e1_2 state) {
        this.scope = coroutineScope;
        this.overlayState = customVinylDesignToolState;
        this.settings = customVinyl;
        this.sceneState = vinylPlayerState;
        this.viewState = state;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        CustomVinylDesignToolState customVinylDesignToolState = this.overlayState;
        CustomVinyl customVinyl = this.settings;
        VinylPlayerState vinylPlayerState = this.sceneState;
        androidx.compose.runtime.e1_2 state = this.viewState;
        // The scope is not passed to the block; it goes only to the d0_2.y call below. The
        // trailing null fills the block's last constructor slot.
        VinylPlayerThemeOverlayKt$VinylPlayerThemeOverlay$1$3$1$1$4$2$2$1$1 block = new VinylPlayerThemeOverlayKt$VinylPlayerThemeOverlay$1$3$1$1$4$2$2$1$1(customVinylDesignToolState, customVinyl, vinylPlayerState, state, null);
        // The two nulls and the 3 are passed as they stand; VinylPlayerSceneAction makes the same
        // call.
        kotlinx.coroutines.d0_2.y(coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
