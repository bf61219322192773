/*
 * Turns the box's maximum width and height into a player scale, using one of four rules picked by
 * the window-size class, then derives a box-to-vinyl ratio from that scale. The single invoke
 * entry takes a scope, a composer and change bits. When the bits mark the scope unchanged and
 * composer.D() is true, it does no work. Otherwise each derived value is read back from the
 * composer and checked against the empty sentinel and its inputs before it is recomputed and
 * handed to composer.k0. The resulting states, animation, swipe limit, rotation and two keyed
 * effects all feed one VinylPlayerContent.
 */
package com.solviria.mdvinyl_android.ui.player

import android.view.View
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.isAccelerating
import com.solviria.mdvinyl_android.util.isActive
import com.solviria.mdvinyl_android.util.isStoppedAndNotPlaying
import com.solviria.mdvinyl_android.util.stateCache

/**
 * Derives a scale from the box constraints and window class, remembers the player's states and
 * effects, and provides scale and ratio to VinylPlayerContent.
 */
class VinylPlayerBoxContent(
    val viewModel: PlayStateViewModel,
    val insetEnabled: Boolean,
    val themeStore: VinylPlayerState,
    val theme: VinylPlayerTheme,
    val onSelect: (Any?) -> Unit,
    val onBack: () -> Unit,
    val onToggle: () -> Unit,
    val content: (Any?, Any?) -> Unit,
    val backgroundColor: Long,
    val shape: VinylPlayerStyleProvider,
    val accentColor: Long,
    val textColor: Long,
    val hazeState: dev.chrisbanes.haze.l_2,
    val customStyle: CustomVinylDesignToolState,
) : cc.c_2 {
    /**
     * The arguments arrive untyped and are cast at once, so a scope that is not r.s_2, a composer
     * that is not q_2 or a changedArg that is not a Number throws here.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as r.s_2
        val composer = composerArg as q_2
        // Worked case: a changedArg of 16 with an unchanged scope becomes 16 or 2 = 18, which
        // matches the skip test below; with a changed scope it becomes 20 and the body runs.
        var left = (changedArg as Number).toInt()
        // If the caller left the scope bits unset, scope is compared with the last composition: 4
        // marks it changed, 2 unchanged.
        if ((left and 6) == 0) {
            left = left or if (composer.f(scope)) 4 else 2
        }
        // With the scope unchanged (masked bits equal 18) and composer.D() true, none of the body
        // below runs.
        if ((left and 0x13) == 18 && composer.D()) {
            composer.U()
        } else {
            // The value held by stateCache must be a WindowSizeClassWrap, or this cast throws
            // before any scale is computed.
            val androidWindowSize = composer.j(stateCache) as WindowSizeClassWrap
            val boxWithConstraintsScope = scope as androidx.compose.foundation.layout.c_2
            val maxWidth = boxWithConstraintsScope.c()
            val maxHeight = boxWithConstraintsScope.b()
            VinylPlayerDimens.maxSwipe
            composer.a0(-1940024402)
            composer.a0(-1746271574)
            // Kotlin's or does not short-circuit, so all three comparison calls run on every pass,
            // unlike with ||.
            val needsComposableInvalidation =
                    composer.c(maxWidth) or composer.c(maxHeight) or composer.f(androidWindowSize)
            var f: Any? = composer.O()
            val empty = androidx.compose.runtime.k_2.a
            // Recomputed only when maxWidth, maxHeight or the window class changes, or on first
            // composition.
            if (needsComposableInvalidation || f === empty) {
                // Scale of the player relative to its reference layout for the current window class
                f =
                        if (androidWindowSize.isStoppedAndNotPlaying()) {
                            // Below a 0.5 width-to-height ratio width limits, otherwise height;
                            // both branches agree at exactly 0.5. E.g. 360×800 gives 0.96, 400×700
                            // gives 700/750 ≈ 0.933.
                            if (maxWidth / maxHeight < 0.5f) {
                                // A zero maxHeight makes maxWidth / maxHeight infinite, which
                                // fails the 0.5 test, so the height branch returns 0.
                                maxWidth / 375.0f
                            } else {
                                maxHeight / 750.0f
                            }
                        } else if (androidWindowSize.isActive()) {
                            // E.g. 1000×800: 800/1000 exceeds 0.7068677, so 0.7×1000/375 ×
                            // 0.6434599 ≈ 1.201. For 1200×600 it is 600/375 × 0.6434599 ≈ 1.030.
                            0.6434599f * ((if (maxHeight / maxWidth > 0.7068677f) 0.7f * maxWidth else maxHeight) / 375.0f)
                        } else if (!androidWindowSize.isAccelerating()) {
                            // This branch is reached only when all three predicates are false; the
                            // first predicate that holds decides the rule, whatever the box size.
                            1.0f
                        } else {
                            // 270 comes off the height before comparing. E.g. 800×1200 leaves 930,
                            // ratio below 1, so 800/834 × 1.7995781 ≈ 1.726. For 1200×900 it
                            // leaves 630, giving 1.26.
                            val availableHeight = maxHeight - 270
                            // With maxHeight exactly 270 the ratio is infinite and the result is
                            // 0. With maxHeight below 270 the ratio is negative, so the width
                            // branch is used: 400×200 gives 400/834 × 1.7995781 ≈ 0.863.
                            if (maxWidth / availableHeight < 1.0f) {
                                maxWidth / 834.0f * 1.7995781f
                            } else {
                                availableHeight / 500.0f
                            }
                        }
                composer.k0(f)
            }
            val screenScale = (f as Number).toFloat()
            // These two p(false) calls follow the two a0 calls made just before the scale block,
            // so the counts match.
            composer.p(false)
            composer.p(false)
            composer.a0(5004770)
            // The ratio depends only on screenScale and two fixed dimensions, so screenScale is
            // the only input compared.
            val scaleChanged = composer.c(screenScale)
            var ratioBoxSize2VinylSize = composer.O()
            if (scaleChanged || ratioBoxSize2VinylSize === empty) {
                // This is recordSize/glowSize × screenScale, so glowSize × ratioBox2Vinyl equals
                // recordSize × screenScale below.
                ratioBoxSize2VinylSize =
                        k1.h.b(VinylPlayerDimens.recordSize) / k1.h.b(VinylPlayerDimens.glowSize) * screenScale
                composer.k0(ratioBoxSize2VinylSize)
            }
            val ratioBox2Vinyl = (ratioBoxSize2VinylSize as Number).toFloat()
            composer.p(false)
            val songState: e1_2 = viewModel.songState
            val view = composer.j(AndroidCompositionLocals_androidKt.f_2) as View
            composer.a0(1849434622)
            var expandedDefaults = composer.O()
            // No input is compared here, so the provider is built once and the same instance is
            // reused on later passes. The same holds for the toggle and progress providers.
            if (expandedDefaults === empty) {
                // Provider ids 3, 4 and 5 supply the initial values of expandedState, toggleState
                // and progressState.
                expandedDefaults = StateDefaultsProvider(3)
                composer.k0(expandedDefaults)
            }
            val expandedInitial = expandedDefaults as Function0<*>
            composer.p(false)
            // isEnabled later casts this state's value to Boolean, so provider 3 must yield a
            // Boolean-valued state, or the inset calculation throws.
            val expandedState = l0.f.c(arrayOfNulls<Any>(0), expandedInitial, composer, 48) as e1_2
            composer.a0(1849434622)
            var toggleDefaults = composer.O()
            if (toggleDefaults === empty) {
                toggleDefaults = StateDefaultsProvider(4)
                composer.k0(toggleDefaults)
            }
            val toggleInitial = toggleDefaults as Function0<*>
            composer.p(false)
            val toggleState = l0.f.c(arrayOfNulls<Any>(0), toggleInitial, composer, 48) as e1_2
            val insetAnimation =
                    androidx.compose.animation.core.e_2.a(
                            if (!insetEnabled) {
                                // When insets are disabled the target is 0, and isEnabled is never
                                // evaluated, so expandedState's value is not read here.
                                0.0f
                            } else if (isEnabled(expandedState)) {
                                // Because glowSize × ratioBox2Vinyl equals recordSize ×
                                // screenScale, the expanded target works out to half of recordSize
                                // × screenScale and the collapsed one to 0.8 of it. For example,
                                // if k1.h.b(recordSize) were 100 with screenScale 1.2, the targets
                                // would be 60 and 96.
                                k1.h.b(VinylPlayerDimens.glowSize) * ratioBox2Vinyl -
                                        k1.h.b(VinylPlayerDimens.recordSize) * screenScale * 0.5f
                            } else {
                                k1.h.b(VinylPlayerDimens.glowSize) * ratioBox2Vinyl * 0.8f
                            },
                            androidx.compose.animation.core.c_2.n(insetSpring, 0, androidx.compose.animation.core.u_2.c, 2),
                            "vinyl_left_inset",
                            composer,
                            384,
                            8,
                    ) as q2_2
            // density converts the box width into the unit used by swipeDistance.
            val density = composer.j(androidx.compose.ui.platform.j1_2.h) as k1.c_2
            val currentMaxWidth = boxWithConstraintsScope.c()
            composer.a0(5004770)
            // Only maxWidth is compared, so a density change alone leaves the cached swipeDistance
            // in place.
            val widthChanged = composer.c(currentMaxWidth)
            var swipeDistance = composer.O()
            if (widthChanged || swipeDistance === empty) {
                // 1.4 times the box width, recomputed only when maxWidth changes.
                swipeDistance = density.D(boxWithConstraintsScope.c()) * 1.4f
                composer.k0(swipeDistance)
            }
            val swipeLimit = (swipeDistance as Number).toFloat()
            composer.p(false)
            composer.a0(1849434622)
            val swipeLimitChanged = composer.c(swipeLimit)
            var rotation = composer.O()
            if (swipeLimitChanged || rotation === empty) {
                // Built on first composition and rebuilt when swipeLimit changes; it keeps the
                // themeStore from first composition.
                rotation = androidx.compose.runtime.y_2.n(RotationAngleProvider(themeStore, swipeLimit))
                composer.k0(rotation)
            }
            // The cached rotation value must be a q2_2, and it is passed to VinylPlayerContent as
            // rotationState.
            val rotationState = rotation as q2_2
            composer.p(false)
            composer.a0(1849434622)
            var progressDefaults = composer.O()
            if (progressDefaults === empty) {
                progressDefaults = StateDefaultsProvider(5)
                composer.k0(progressDefaults)
            }
            val progressInitial = progressDefaults as Function0<*>
            composer.p(false)
            // progressState is cast to d1_2 rather than e1_2, and it is one of the compared inputs
            // for both effects below.
            val progressState =
                    l0.f.c(arrayOfNulls<Any>(0), progressInitial, composer, 48) as androidx.compose.runtime.d1_2
            composer.a0(1849434622)
            var pendingState = composer.O()
            if (pendingState === empty) {
                // Starts as null and is shared with VinylPlayerCoreEffect.
                pendingState = androidx.compose.runtime.y_2.x(null)
                composer.k0(pendingState)
            }
            // pendingValue is passed only to VinylPlayerCoreEffect; VinylPlayerContent does not
            // receive it.
            val pendingValue = pendingState as e1_2
            composer.p(false)
            // Only the current isLoading value is read here, and it becomes the key passed with
            // the core effect.
            val loadingKey = viewModel.isLoading.value
            composer.a0(-1224400529)
            // The lambda is rebuilt when any captured input changes; it is passed with the current
            // loading value as key.
            val coreEffectChanged =
                    composer.h(viewModel) or composer.h(themeStore) or composer.f(songState) or composer.f(progressState)
            var coreEffect = composer.O()
            if (coreEffectChanged || coreEffect === empty) {
                coreEffect = VinylPlayerCoreEffect(viewModel, themeStore, pendingValue, songState, progressState, null)
                composer.k0(coreEffect)
            }
            composer.p(false)
            // The lambda is cached separately from its key, so a change in loadingKey alone passes
            // the same coreEffect instance again.
            androidx.compose.runtime.y_2.e(composer, loadingKey, coreEffect as Function2<*, *, *>)
            // The cast throws if songState is not an m2_2, and the next line throws if its value
            // is not an ia.c_2.
            val songMutableState = songState as m2_2
            // songState must hold an ia.c_2; its q value is the key for the meta effect.
            val timestamp = (songMutableState.value as ia.c_2).q
            composer.a0(-1633490746)
            val metaEffectChanged = composer.f(progressState) or composer.f(songMutableState)
            var metaEffect = composer.O()
            if (metaEffectChanged || metaEffect === empty) {
                metaEffect = VinylPlayerCoreMetaEffect(songMutableState, progressState, null)
                composer.k0(metaEffect)
            }
            composer.p(false)
            // metaEffect is passed with timestamp as its key, so a new q value on the song
            // accompanies this call.
            androidx.compose.runtime.y_2.e(composer, timestamp, metaEffect as Function2<*, *, *>)
            // Descendants read screenScale and ratioBox2Vinyl through scaleLocal and ratioLocal.
            val providedValues = arrayOf(scaleLocal.a(screenScale), ratioLocal.a(ratioBox2Vinyl))
            // A new VinylPlayerContent is built each time this branch runs. It receives
            // screenScale and ratioBox2Vinyl directly as well as through the provided locals.
            androidx.compose.runtime.y_2.b(
                    providedValues,
                    j0.f.d(
                            -811647741,
                            VinylPlayerContent(
                                    theme,
                                    screenScale,
                                    insetEnabled,
                                    ratioBox2Vinyl,
                                    androidWindowSize,
                                    themeStore,
                                    onSelect,
                                    onBack,
                                    onToggle,
                                    content,
                                    view,
                                    viewModel,
                                    insetAnimation,
                                    expandedState,
                                    toggleState,
                                    swipeLimit,
                                    backgroundColor,
                                    rotationState,
                                    shape,
                                    accentColor,
                                    textColor,
                                    hazeState,
                                    customStyle,
                            ),
                            composer,
                    ),
                    composer,
                    56,
            )
        }
        // Both the skipped path and the full path reach this single return.
        return Unit
    }

    /**
     * isEnabled is called only after insetEnabled has been checked as true, so its cast is reached
     * only then.
     */
    companion object {
        /**
         * The state must hold a non-null Boolean; any other value makes the cast throw.
         */
        @JvmStatic
        fun isEnabled(state: e1_2): Boolean = state.value as Boolean
    }
}
