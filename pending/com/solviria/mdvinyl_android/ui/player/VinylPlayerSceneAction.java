/*
 * Provides two no-argument actions chosen by kind, and each constructor fixes the kind. Kind 0
 * reads the active DragAction from the player state's recordCache. It checks the offset stored for
 * that action against a threshold, sets player flags or the arm position, passes follow-up blocks
 * to d0_2.y, and then clears recordCache. Kind 1 builds one VinylPlayerThemeOverlayKt block and
 * hands it to d0_2.y. The three untyped fields hold different objects for each kind and are cast
 * back in invoke.
 */
package com.solviria.mdvinyl_android.ui.player;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.m2_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solviria.mdvinyl_android.data.CustomVinyl;
import com.solviria.mdvinyl_android.ui.PlayStateViewModel;

import context.AppContext;

import kotlinx.coroutines.CoroutineScope;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VinylPlayerSceneAction implements Function0 {
    /**
     * 0 selects the drag branch and any other value selects the overlay branch. Only the two
     * constructors set this field, to 0 or to 1.
     */
    public final int kind;
    /**
     * Holds a VinylPlayerState for kind 0 and a CustomVinyl for kind 1. invoke casts by kind, so
     * the kind and the stored objects must stay paired.
     */
    public final Object sceneState;
    public final CoroutineScope scope;
    public final Object view;
    public final Object viewModel;

    public VinylPlayerSceneAction(CoroutineScope coroutineScope, CustomVinyl customVinyl, androidx.compose.runtime.e1_2 firstState, androidx.compose.runtime.e1_2 secondState) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.sceneState = customVinyl;
        this.viewModel = firstState;
        this.view = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VinylPlayerState vinylPlayerState = (VinylPlayerState) this.sceneState;
                androidx.compose.runtime.e1_2 coverBitmap = vinylPlayerState.coverBitmap;
                androidx.compose.runtime.e1_2 errorMessage = vinylPlayerState.errorMessage;
                PlayStateViewModel playStateViewModel = (PlayStateViewModel) this.viewModel;
                View view = (View) this.view;
                androidx.compose.runtime.e1_2 recordCache = vinylPlayerState.recordCache;
                // recordCache holds the current DragAction or null. Null maps to -1, so neither
                // branch runs and only the final clear happens.
                VinylPlayerState$DragAction dragAction = (VinylPlayerState$DragAction) ((m2_2) recordCache).getValue();
                // The table maps the ordinal to 1 or 2. A constant that the table leaves at 0
                // reaches the NoWhenBranchMatchedException below.
                int i = dragAction == null ? -1 : DragActionSwitchMap.$SwitchMap$com$solviria$mdvinyl_android$ui$player$VinylPlayerState$DragAction[dragAction.ordinal()];
                if (i != -1) {
                    if (i == 1) {
                        // For action 1 the offset is read as a Float from coverBitmap. When it is
                        // null no offset was recorded, and nothing but the final clear happens.
                        Float offset = (Float) ((m2_2) coverBitmap).getValue();
                        if (offset != null) {
                            float offsetValue = offset.floatValue();
                            // Only offsets beyond ±100 commit. For example, -150 sets isBuffering
                            // and hands blocks $2 and $3 to d0_2.y, while +150 sets isFullscreen
                            // and hands off $5 and $6. Any value from -100 to 100 inclusive only
                            // resets the offset to null, and the two committing cases leave it
                            // unchanged.
                            if (offsetValue < -100.0f) {
                                // The flag is set before the blocks are handed to d0_2.y, so it is
                                // already true when they are created.
                                vinylPlayerState.isBuffering.setValue(Boolean.TRUE);
                                kotlinx.coroutines.d0_2.y(this.scope, null, null, new VinylPlayerSceneKt$VinylPlayerScene$onDragEnd$1$1$1$2(playStateViewModel, view, vinylPlayerState, null), 3);
                                kotlinx.coroutines.d0_2.y(this.scope, null, null, new VinylPlayerSceneKt$VinylPlayerScene$onDragEnd$1$1$1$3(vinylPlayerState, null), 3);
                            } else if (offsetValue > 100.0f) {
                                vinylPlayerState.isFullscreen.setValue(Boolean.TRUE);
                                kotlinx.coroutines.d0_2.y(this.scope, null, null, new VinylPlayerSceneKt$VinylPlayerScene$onDragEnd$1$1$1$5(playStateViewModel, view, vinylPlayerState, null), 3);
                                kotlinx.coroutines.d0_2.y(this.scope, null, null, new VinylPlayerSceneKt$VinylPlayerScene$onDragEnd$1$1$1$6(vinylPlayerState, null), 3);
                            } else {
                                ((m2_2) coverBitmap).setValue(null);
                            }
                        }
                    } else {
                        if (i != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Action 2 reads its offset from errorMessage and uses a tighter ±50
                        // threshold. For example, -80 records the swipe and lifts the arm, and +80
                        // lowers it. Unlike action 1, the offset is cleared in every non-null
                        // case.
                        Float offset = (Float) ((m2_2) errorMessage).getValue();
                        if (offset != null) {
                            float offsetValue = offset.floatValue();
                            if (offsetValue < -50.0f) {
                                // The bundle built by w1.c goes to w1.q and then to the
                                // FirebaseAnalytics instance, both times under the event name
                                // view_dtdplaylist_entry.
                                Bundle bundle = com.google.android.gms.internal.measurement.w1.c("action", "swipe");
                                Unit unit = Unit.INSTANCE;
                                com.google.android.gms.internal.measurement.w1.q("view_dtdplaylist_entry", "data", bundle);
                                // Analytics failures are swallowed so the swipe still takes effect.
                                try {
                                    Result.Companion companion = Result.Companion;
                                    FirebaseAnalytics.getInstance(AppContext.get()).a(bundle, "view_dtdplaylist_entry");
                                    Result.constructor_impl(Unit.INSTANCE);
                                } catch (Throwable th) {
                                    Result.Companion companion = Result.Companion;
                                    Result.constructor_impl(ResultKt.createFailure(th));
                                }
                                // The arm is lifted after the analytics attempt, whether that
                                // attempt returned or threw.
                                vinylPlayerState.setArmLifted(true);
                            } else if (offsetValue > 50.0f) {
                                vinylPlayerState.setArmLifted(false);
                            }
                            ((m2_2) errorMessage).setValue(null);
                        }
                    }
                }
                ((m2_2) recordCache).setValue(null);
                return Unit.INSTANCE;
            default:
                // The first state given to the kind-1 constructor was stored in viewModel and the
                // second in view, and they are passed back in that order.
                VinylPlayerThemeOverlayKt$VinylPlayerThemeOverlay$1$3$1$1$4$2$3$1$1 block = new VinylPlayerThemeOverlayKt$VinylPlayerThemeOverlay$1$3$1$1$4$2$3$1$1((CustomVinyl) this.sceneState, (androidx.compose.runtime.e1_2) this.viewModel, (androidx.compose.runtime.e1_2) this.view, null);
                kotlinx.coroutines.d0_2.y(this.scope, null, null, block, 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind-0 constructor. Its parameter types differ from the kind-1 constructor's, and that
     * difference decides which kind is built.
     */
    public VinylPlayerSceneAction(VinylPlayerState vinylPlayerState, CoroutineScope coroutineScope, PlayStateViewModel playStateViewModel, View view) {
        this.kind = 0;
        this.sceneState = vinylPlayerState;
        this.scope = coroutineScope;
        this.viewModel = playStateViewModel;
        this.view = view;
    }
}
