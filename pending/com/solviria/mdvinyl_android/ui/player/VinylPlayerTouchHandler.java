/*
 * Supplies pointer input for the player. Each invocation builds a VinylTapHandler from the pointer
 * scope, view, view model and player state, then passes it to l1_2.f along with the caller's
 * continuation.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VinylPlayerTouchHandler implements PointerInputEventHandler {
    public final View view;
    public final PlayStateViewModel viewModel;
    public final VinylPlayerState sceneState;

    public VinylPlayerTouchHandler(View view, PlayStateViewModel playStateViewModel, VinylPlayerState vinylPlayerState) {
        this.view = view;
        this.viewModel = playStateViewModel;
        this.sceneState = vinylPlayerState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // If l1_2.f returns COROUTINE_SUSPENDED, that marker is passed up so the caller suspends;
        // any other result is replaced with Unit.
        return androidx.compose.foundation.gestures.l1_2.f(scope, new VinylTapHandler(scope, this.view, this.viewModel, this.sceneState), continuation) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }
}
