/*
 * Builds the player box content on each composition. It reads the box size and derives the
 * window-dependent values, picks a record design, then emits the backdrop, the record area, the
 * controls and the banner overlay. Depending on state flags it also shows the customize sheet, the
 * design tool and a color-token dialog. Three color holders and a palette holder made here are
 * passed both to effects that write them and to child content that reads them, so all parts share
 * one color state. Most handlers are rebuilt only when a change check on their inputs is true or
 * the stored value is the sentinel.
 */
package com.solviria.mdvinyl_android.ui.player

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.q2_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.solviria.mdvinyl_android.data.CustomVinylDesign
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignController
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolUi
import com.solviria.mdvinyl_android.util.InsetUtils
import com.solviria.mdvinyl_android.util.WindowSizeClassUtils
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import java.util.WeakHashMap

/**
 * The constructor takes every input the box needs. invoke expects the box scope, the composer and
 * an Int-convertible change value in that order and casts each one, so any other argument types
 * fail with a cast exception.
 */
class VinylPlayerBoxContent2(
    @JvmField val appState: WindowSizeClassWrap,
    @JvmField val vinylState: VinylPlayerState,
    @JvmField val theme: VinylPlayerTheme,
    @JvmField val coverState: androidx.compose.runtime.e1_2,
    @JvmField val viewModel: PlayStateViewModel,
    @JvmField val boundsState: q2_2,
    @JvmField val customDesignState: CustomVinylDesignController,
    @JvmField val rotationState: androidx.compose.runtime.c1_2,
    @JvmField val onSwipe: Function1<*, *>,
    @JvmField val onTap: Function0<*>,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val onGestureEnd: Function2<*, *, *>,
    @JvmField val scaleFactor: Float,
    @JvmField val isInteractive: Boolean,
    @JvmField val hideOverlayState: androidx.compose.runtime.e1_2
) : cc.c_2 {
    /**
     * All output is emitted through the composer; the returned value is always Unit.
     */
    override fun invoke(boxScopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = boxScopeArg as r.s_2
        val composer = composerArg as androidx.compose.runtime.l_2
        var flags = (changedArg as Number).toInt()
        val viewModel = this.viewModel
        // Both are read from the view model once, before any branch, and are used later for the
        // label bitmap and for random design selection.
        val playlistState = viewModel.currentMetaData
        val availableCustomDesigns = viewModel.customDesigns
        if ((flags and 6) == 0) {
            flags = flags or if ((composer as androidx.compose.runtime.q_2).f(boxScope)) 4 else 2
        }
        if ((flags and 0x13) == 18 && (composer as androidx.compose.runtime.q_2).D()) {
            (composer as androidx.compose.runtime.q_2).U()
        } else {
            val boxConstraints = boxScope as androidx.compose.foundation.layout.c_2
            // One object carries both box dimensions, while widthDp and heightDp wrap each
            // dimension separately for the size effect below.
            val canvasSize = org.slf4j.helpers.d_2.a(boxConstraints.c(), boxConstraints.b())
            val widthDp = k1.f(boxConstraints.c())
            val heightDp = k1.f(boxConstraints.b())
            val ml = composer as androidx.compose.runtime.q_2
            ml.a0(-1633490746)
            val currentAppState = appState
            val appStateChanged = ml.h(currentAppState)
            val scopeFlags = flags and 0xe
            // scopeFlags equals 4 only when the scope check on boxScope set that bit above, so a
            // changed scope rebuilds the size handler just as a changed appState does.
            var invalidate = appStateChanged or (scopeFlags == 4)
            var nextValue = ml.O()
            val empty = androidx.compose.runtime.k_2.a
            if (invalidate || nextValue === empty) {
                nextValue = `VinylPlayerSceneKt$VinylPlayerScene$6$1$1`(currentAppState, boxConstraints, null)
                ml.k0(nextValue)
            }
            ml.p(false)
            // The size handler is keyed on both dimensions and receives the app state and box
            // constraints it was built with.
            androidx.compose.runtime.y_2.f(widthDp, heightDp, nextValue as Function2<*, *, *>, ml)
            // Passed to the inner content so the record area can switch between compact and wide
            // arrangements.
            val isMiniEntryActive = WindowSizeClassUtils.isWideLayout(currentAppState)
            ml.a0(386660171)
            val currentVinylState = vinylState
            val baseModifier = androidx.compose.ui.m_2.a
            // When the backdrop is hidden, nothing is drawn behind the record, but the rest of the
            // content is still built.
            if (!currentVinylState.isBackdropHidden) {
                ml.a0(5004770)
                var rotationCallback = ml.O()
                if (rotationCallback === empty) {
                    // Built once and stored. It wraps rotationState, which the backdrop modifier
                    // then reads.
                    rotationCallback = VinylPlayerSceneLambda(rotationState, 3)
                    ml.k0(rotationCallback)
                }
                ml.p(false)
                VinylPlayerSceneParts.backdrop(
                    boxConstraints,
                    currentVinylState,
                    androidx.compose.ui.layout.t_2.n(baseModifier, rotationCallback as Function1<*, *>),
                    ml,
                    scopeFlags or 0x180
                )
            }
            nextValue = com.google.android.gms.internal.measurement.w1.e(ml, false, 1849434622)
            if (nextValue === empty) {
                nextValue = dev.chrisbanes.haze.l_2()
                ml.k0(nextValue)
            }
            // The single haze holder is shared by the inner content and the player controls, so
            // both use the same blur source.
            val hazeState = nextValue as dev.chrisbanes.haze.l_2
            nextValue = com.google.android.gms.internal.measurement.w1.e(ml, false, 1849434622)
            val currentTheme = theme
            if (nextValue === empty) {
                nextValue = androidx.compose.runtime.y_2.x(
                    androidx.compose.ui.graphics.x_2(VinylPlayerSceneParts.initialPrimaryColor(currentTheme))
                )
                ml.k0(nextValue)
            }
            // Each color holder is seeded from the theme only on first creation. Later theme
            // changes reach the colors only through the effect below.
            val primaryColor = nextValue as androidx.compose.runtime.e1_2
            nextValue = com.google.android.gms.internal.measurement.w1.e(ml, false, 1849434622)
            if (nextValue === empty) {
                nextValue = androidx.compose.runtime.y_2.x(
                    androidx.compose.ui.graphics.x_2(VinylPlayerSceneParts.initialSecondaryColor(currentTheme))
                )
                ml.k0(nextValue)
            }
            val secondaryColor = nextValue as androidx.compose.runtime.e1_2
            nextValue = com.google.android.gms.internal.measurement.w1.e(ml, false, 1849434622)
            if (nextValue === empty) {
                nextValue = androidx.compose.runtime.y_2.x(
                    androidx.compose.ui.graphics.x_2(VinylPlayerSceneParts.initialTertiaryColor(currentTheme))
                )
                ml.k0(nextValue)
            }
            val tertiaryColor = nextValue as androidx.compose.runtime.e1_2
            ml.p(false)
            val currentCoverState: q2_2 = coverState
            val coverBitmap = (currentCoverState.value as ia.c_2).j
            ml.a0(-1224400529)
            // The color effect is rebuilt when the cover holder or the theme ordinal reports a
            // change.
            invalidate = ml.f(currentCoverState) or ml.d(currentTheme.ordinal)
            nextValue = ml.O()
            if (invalidate || nextValue === empty) {
                nextValue = `VinylPlayerSceneKt$VinylPlayerScene$6$3$1`(
                    currentTheme, coverState, primaryColor, secondaryColor, tertiaryColor, null
                )
                ml.k0(nextValue)
            }
            ml.p(false)
            // Keyed on theme and cover bitmap. A new cover or theme lets the effect write fresh
            // values into the three color holders.
            androidx.compose.runtime.y_2.f(currentTheme, coverBitmap, nextValue as Function2<*, *, *>, ml)
            ml.a0(1849434622)
            nextValue = ml.O()
            if (nextValue === empty) {
                nextValue = androidx.compose.runtime.y_2.x(null)
                ml.k0(nextValue)
            }
            // Starts as null, so the controls receive a null Bitmap until the label effect fills
            // it.
            val recordPalette = nextValue as androidx.compose.runtime.e1_2
            ml.p(false)
            val vinylLabelBitmap = ((playlistState as m2_2).value as ia.c_2).j
            ml.a0(-1746271574)
            invalidate = ml.d(currentTheme.ordinal) or ml.h(viewModel)
            nextValue = ml.O()
            if (invalidate || nextValue === empty) {
                nextValue = `VinylPlayerSceneKt$VinylPlayerScene$6$4$1`(currentTheme, viewModel, recordPalette, null)
                ml.k0(nextValue)
            }
            ml.p(false)
            // Keyed on theme and the current label bitmap; the effect gets recordPalette to write
            // into.
            androidx.compose.runtime.y_2.f(currentTheme, vinylLabelBitmap, nextValue as Function2<*, *, *>, ml)
            val vinylStyle: RecordDesign
            // A fixed preset style is used directly. Only RANDOM derives the design from the track
            // title, so the same title always maps to the same design.
            if (currentVinylState.recordStyle == VinylRecordStyle.RANDOM) {
                val metaDataState = playlistState as m2_2
                val title = (metaDataState.value as ia.c_2).a
                val titleHash = kotlin.math.abs(title?.hashCode() ?: 0)
                // Odd title hashes pick one of the custom designs when there are any
                if (!((availableCustomDesigns as m2_2).value as List<*>).isEmpty() && titleHash % 2 != 0) {
                    // titleHash is odd here. For example, hash 7 with three designs gives index 1.
                    // With exactly two designs every odd hash gives index 1, so the first is never
                    // chosen.
                    val selectedCustomDesign = ((availableCustomDesigns as m2_2).value as List<*>)
                        .get(titleHash % ((availableCustomDesigns as m2_2).value as List<*>).size) as CustomVinylDesign
                    vinylStyle = CustomRecordDesign(selectedCustomDesign)
                } else {
                    val styleTitle = (metaDataState.value as ia.c_2).a
                    // A null title hashes to 0, giving bucket 0 and CLASSIC. abs of Int.MIN_VALUE
                    // stays negative, so its remainder is negative too and falls to the else
                    // branch, also CLASSIC.
                    val styleBucket = kotlin.math.abs(styleTitle?.hashCode() ?: 0) % 100
                    // For example, bucket 37 falls in 15 to 39 and gives TRANSPARENT, while bucket
                    // 70 gives SPLASH.
                    val randomStyle = when {
                        styleBucket >= 0 && styleBucket < 15 -> VinylRecordStyle.CLASSIC
                        15 <= styleBucket && styleBucket < 40 -> VinylRecordStyle.TRANSPARENT
                        40 <= styleBucket && styleBucket < 65 -> VinylRecordStyle.MARBLE
                        65 <= styleBucket && styleBucket < 100 -> VinylRecordStyle.SPLASH
                        else -> VinylRecordStyle.CLASSIC
                    }
                    vinylStyle = PresetRecordDesign(randomStyle)
                }
            } else {
                vinylStyle = PresetRecordDesign(currentVinylState.recordStyle)
            }

            val deviceModelName = Build.MODEL
            // Fixed top offsets for specific window sizes on SM-F766 devices
            val safeAreaAdjustment: k1.f? = if (kotlin.text.z.p(deviceModelName, "SM-F766", false)) {
                // Only these combinations of canvasSize components give an override, 110 for the
                // first and 12 for the second. Any other size, or any other model, yields null and
                // uses the inset rules below.
                val foldWidth = 474f
                if ((k1.f.a(k1.h.b(canvasSize), foldWidth) || k1.f.a(k1.h.b(canvasSize), 295f)) &&
                    k1.f.a(k1.h.a(canvasSize), 524f)
                ) {
                    k1.f(110f)
                } else if (k1.f.a(k1.h.b(canvasSize), foldWidth) && k1.f.a(k1.h.a(canvasSize), 414f)) {
                    k1.f(12f)
                } else {
                    null
                }
            } else null

            ml.a0(386742695)
            val playerContentHeight: Float
            // Without an override, the height comes from the top inset. For example, an inset of
            // 24 gives 64 with compact top padding and 68 without it, and an inset of 0 or less
            // gives a flat 59.
            if (safeAreaAdjustment == null) {
                val insetsHolders: WeakHashMap<*, *> = r.q1_2.v
                val insetHeight = InsetUtils.insetHeightDp(r.b_2.e(ml).m, ml)
                if (WindowSizeClassUtils.usesCompactTopPadding(currentAppState)) {
                    playerContentHeight = insetHeight + 40f
                } else if (insetHeight.compareTo(0f) <= 0) {
                    playerContentHeight = 59f
                } else {
                    playerContentHeight = insetHeight + 44f
                }
            } else {
                playerContentHeight = safeAreaAdjustment.a
            }
            ml.p(false)

            val graphicsLayerContext = androidx.compose.ui.graphics.g0_2.b
            val graphicsContext = ml.j(androidx.compose.ui.platform.j1_2.g) as androidx.compose.ui.graphics.c0_2
            var layerHolder = ml.O()
            if (layerHolder === empty) {
                layerHolder = androidx.compose.ui.graphics.d0_2(graphicsContext)
                ml.k0(layerHolder)
            }
            // This one layer is captured by both the draw modifier of the record area and the
            // color-token dialog.
            val recordLayer = (layerHolder as androidx.compose.ui.graphics.d0_2).b
            ml.a0(5004770)
            val currentBoundsState = boundsState
            invalidate = ml.f(currentBoundsState)
            nextValue = ml.O()
            if (invalidate || nextValue === empty) {
                nextValue = VinylPlayerBoundsLambda(currentBoundsState, 1)
                ml.k0(nextValue)
            }
            ml.p(false)
            // The bounds handler gets boundsState, so size changes of this box are written there.
            val infoSizeChangeModifier = androidx.compose.foundation.layout.a_2.i(baseModifier, nextValue as Function1<*, *>)
            ml.a0(5004770)
            invalidate = ml.h(recordLayer)
            nextValue = ml.O()
            if (invalidate || nextValue === empty) {
                nextValue = VinylPlayerSceneLambda(recordLayer, 4)
                ml.k0(nextValue)
            }
            ml.p(false)
            // The draw handler is rebuilt whenever the layer check reports a new layer.
            val overlayModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.ui.draw.a_2.g(infoSizeChangeModifier, nextValue as Function1<*, *>), 1.0f
            )
            ml.a0(-1224400529)
            var detectorContent = ml.O()
            if (detectorContent === empty) {
                // All four gesture callbacks share a single handler instance, made on the first
                // pass.
                detectorContent = VinylPlayerGestureHandler(onSwipe, onTap, onDismiss, onGestureEnd, 2)
                ml.k0(detectorContent)
            }
            ml.p(false)
            val swipeModifier = androidx.compose.ui.input.pointer.a0_2.a(
                overlayModifier, Unit, detectorContent as PointerInputEventHandler
            )
            ml.a0(5004770)
            invalidate = ml.h(currentVinylState)
            nextValue = ml.O()
            if (invalidate || nextValue === empty) {
                nextValue = androidx.compose.material.w0_2(currentVinylState, 1)
                ml.k0(nextValue)
            }
            ml.p(false)
            // A second pointer handler on the same Unit key, tied to the vinyl state and rebuilt
            // when that state changes; it sits after the swipe handler in the chain.
            val finalBoxModifier = androidx.compose.ui.input.pointer.a0_2.a(
                swipeModifier, Unit, nextValue as PointerInputEventHandler
            )
            // The inner content gets the computed canvas size, content height, record design, haze
            // holder and the shared color and palette holders, so it draws with the same values as
            // the controls.
            r.c_2.a(
                finalBoxModifier,
                androidx.compose.ui.c_2.e,
                j0.f.d(
                    272443128,
                    VinylPlayerBoxInnerContent(
                        appState, currentTheme, hazeState, scaleFactor, recordPalette, isMiniEntryActive,
                        isInteractive, canvasSize, playerContentHeight, viewModel, currentVinylState, vinylStyle,
                        customDesignState, onSwipe, onTap, onDismiss, onGestureEnd, primaryColor, secondaryColor,
                        tertiaryColor
                    ),
                    ml
                ),
                ml, 3120, 4
            )
            // The controls receive the colors unwrapped at this composition and the palette as a
            // nullable Bitmap, plus the same content height as the record area.
            VinylPlayerSceneParts.playerControls(
                viewModel, currentVinylState, vinylStyle, hazeState,
                (primaryColor.value as androidx.compose.ui.graphics.x_2).a,
                (secondaryColor.value as androidx.compose.ui.graphics.x_2).a,
                (tertiaryColor.value as androidx.compose.ui.graphics.x_2).a,
                recordPalette.value as Bitmap?, playerContentHeight,
                androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f), ml, 805309440
            )
            // The banner content shows only while the premium banner flag is true and
            // hideOverlayState is false.
            androidx.compose.animation.m_2.c(
                ((PremiumManager.shared.isBannerVisible as m2_2).value as Boolean) &&
                    !(hideOverlayState.value as Boolean),
                null,
                androidx.compose.animation.x_2.a(null, 3),
                androidx.compose.animation.x_2.b(null, 3),
                null,
                j0.f.d(-777477638, VinylPlayerContentLambda(currentVinylState, 1), ml),
                ml, 200064, 18
            )
            ml.a0(387140631)
            // The sheet exists only while showCustomizeSheet is true; its request handler comes
            // from VinylPlayerDismissLambda with tag 2.
            if ((currentVinylState.showCustomizeSheet as m2_2).value as Boolean) {
                val borderedModifier = androidx.compose.foundation.layout.d_2.p(
                    androidx.compose.foundation.layout.d_2.u(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f), 60f, 0.0f, 0.0f, 0.0f, 14
                        ),
                        androidx.compose.ui.c_2.a, 2
                    ),
                    320f
                )
                val scrimColor = androidx.compose.ui.graphics.x_2.g
                // With a full-width sheet the base modifier is used as is; otherwise the bordered
                // modifier, built with the 60 and 320 values above, applies.
                val finalModifier = if (WindowSizeClassUtils.usesFullWidthSheet(currentAppState)) baseModifier else borderedModifier
                ml.a0(5004770)
                invalidate = ml.h(currentVinylState)
                nextValue = ml.O()
                if (invalidate || nextValue === empty) {
                    nextValue = VinylPlayerDismissLambda(currentVinylState, 2)
                    ml.k0(nextValue)
                }
                ml.p(false)
                val okClickHandler = nextValue as Function0<*>
                val sheetWindowInsets = VinylPlayerSingletonLambda.sheetWindowInsets
                androidx.compose.material3.k0.a(
                    okClickHandler, finalModifier, null, 0.0f, null, 0L, 0L, 0.0f, scrimColor, null,
                    sheetWindowInsets, null,
                    j0.f.d(
                        733307409,
                        VinylCustomizeSheetContent(
                            currentVinylState, viewModel, vinylStyle, customDesignState, recordPalette,
                            primaryColor, secondaryColor, tertiaryColor
                        ),
                        ml
                    ),
                    ml, 100663296, 384, 2812
                )
            }
            ml.p(false)
            ml.a0(387171732)
            // The design tool sheet is built separately from the customize sheet; a separate tag-3
            // handler is passed for its close action.
            if ((currentVinylState.showCustomDesignTool as m2_2).value as Boolean) {
                ml.a0(5004770)
                invalidate = ml.h(currentVinylState)
                nextValue = ml.O()
                if (invalidate || nextValue === empty) {
                    nextValue = VinylPlayerDismissLambda(currentVinylState, 3)
                    ml.k0(nextValue)
                }
                ml.p(false)
                CustomVinylDesignToolUi.toolSheet(nextValue as Function0<*>, customDesignState, currentVinylState, null, ml, 48)
            }
            ml.p(false)
            val designController = customDesignState
            val selectedToken = (designController.selectedColorToken as m2_2).value as CustomVinylDesignToolState.ColorToken?
            if (selectedToken != null) {
                ml.a0(5004770)
                var dialogBackCall = ml.O()
                if (dialogBackCall === empty) {
                    dialogBackCall = ColorTokenDismissLambda(designController, 1)
                    ml.k0(dialogBackCall)
                }
                ml.p(false)
                androidx.compose.ui.window.c_2.a(
                    dialogBackCall as Function0<*>,
                    androidx.compose.ui.window.n_2(false, false, null, false, false, 39),
                    j0.f.d(-38687822, ColorTokenDialogContent(recordLayer, 0, selectedToken, designController), ml),
                    ml, 438, 0
                )
            }
        }
        // Returned whether the body was skipped or emitted.
        return Unit
    }
}
