/*
 * Two-argument lambda whose behaviour depends on which constructor built it. The five-argument
 * constructor sets kind 0 and stores the theme, view model, player and modifier. The four-argument
 * constructor sets kind 1 and stores the player, view and two offset states. Fields that the
 * chosen constructor does not set stay null, and invoke asserts non-null on the ones its kind
 * needs. Kind 0 calls ThemeOverlay again with the composer from the first argument, while kind 1
 * turns the drag offset from the second argument into a tonearm angle.
 */
package com.solviria.mdvinyl_android.ui.player

import android.os.Build
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import com.solviria.mdvinyl_android.ui.PlayStateViewModel
import kotlin.math.PI
import kotlin.math.atan

/**
 * Two-argument lambdas used by the player composables.
 *
 * Index 0: recomposition entry that invokes ThemeOverlay again with the
 *          captured theme, view model, player and modifier.
 * Index 1: drag consumer — accumulates the pointer position, converts it
 *          into an angle around the pivot, clamps it to the maximum angle
 *          and plays haptic feedback.
 */
class RotationHapticLambda private constructor(
    private val kind: Int,
) : (Any?, Any?) -> Any {

    private var view: View? = null
    private var pickup: MutableState<Offset>? = null
    private var dragging: MutableState<Offset>? = null

    /** Lambda index 0 — recomposition entry. */
    constructor(
        theme: VinylPlayerTheme,
        model: PlayStateViewModel,
        player: VinylPlayerState,
        size: Modifier,
        changed: Int,
    ) : this(0) {
        // Secondary constructor bodies run after all property initializers, so the null defaults
        // declared further down do not overwrite these assignments.
        this.themeRef = theme
        this.viewModelRef = model
        this.playerRef = player
        this.sizeModifier = size
    }

    /** Lambda index 1 — drag gesture consumer. */
    constructor(
        player: VinylPlayerState,
        view: View,
        pickupPx: MutableState<Offset>,
        draggingPx: MutableState<Offset>,
    ) : this(1) {
        this.playerRef = player
        this.view = view
        this.pickup = pickupPx
        this.dragging = draggingPx
    }

    // ── Fields for kind=0 ──
    private var themeRef: VinylPlayerTheme? = null
    private var viewModelRef: PlayStateViewModel? = null
    private var playerRef: VinylPlayerState? = null
    private var sizeModifier: Modifier? = null

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                VinylPlayerComposables.ThemeOverlay(
                    themeRef!!,
                    viewModelRef!!,
                    playerRef!!,
                    sizeModifier!!,
                    p1 as Composer,
                    0x1,
                )
                return Unit
            }
            else -> {
                val dragAmount = p2 as Offset
                val player = playerRef!!
                // While the player is not scrubbing, drags are ignored and the accumulated
                // position does not move.
                if (player.isScrubbing) {
                    val position = pickup!!
                    val pivot = dragging!!
                    position.value = position.value + dragAmount
                    // Only positions left of and below the pivot are handled, which keeps both
                    // differences positive and the angle between 0 and 90 degrees. For example, a
                    // pivot at (100,100) and a position at (50,150) give atan(50/50), which is 45
                    // degrees.
                    if (position.value.x < pivot.value.x && position.value.y > pivot.value.y) {
                        // angle between the pivot and the pointer, in degrees
                        val angle = atan(
                            (pivot.value.x - position.value.x) / (position.value.y - pivot.value.y)
                        ) / (2 * PI) * 360
                        val maxAngle = PlayerConstants.TONEARM_MAX_ANGLE
                        if (angle > maxAngle) {
                            // Feedback fires only when the previous angle was below the maximum,
                            // so dragging further past the limit does not repeat it. The angle is
                            // clamped either way.
                            if (player.currentTonearmAngle() < maxAngle) {
                                view!!.performHapticFeedback(6)
                            }
                            player.updateTonearmAngle(maxAngle.toFloat())
                        } else {
                            val hapticStart = PlayerConstants.TONEARM_HAPTIC_MIN_ANGLE
                            // Inside the haptic band (both bounds inclusive) and on API level
                            // O_MR1 or later, each drag event plays feedback. Outside the band,
                            // the angle is still updated without feedback.
                            if (angle <= PlayerConstants.TONEARM_HAPTIC_MAX_ANGLE && hapticStart <= angle &&
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                            ) {
                                view!!.performHapticFeedback(9)
                            }
                            player.updateTonearmAngle(angle.toFloat())
                        }
                    }
                }
                return Unit
            }
        }
    }
}
