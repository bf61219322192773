package com.solviria.mdvinyl_android.ui.player

import android.content.Context
import android.view.WindowManager
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import com.solviria.mdvinyl_android.core.music.ControllerAction
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.util.ActivityResolver
import app.media.MetaData

/**
 * Single-argument lambdas used by the player composables; [kind] selects
 * which body runs and what [target] holds.
 */
class PlayerEffectLambda(
    private val target: Any?,  // polymorphic: depends on kind
    private val kind: Int,
) : (Any?) -> Any {

    /**
     * Branches 0, 1, 3, 4 and 5 return Unit. Branch 2 returns whatever its last call returns.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // 0: copies the animated value into a float state
            0 -> {
                // target = MutableFloatState
                val state = target as MutableFloatState
                @Suppress("UNCHECKED_CAST")
                val animatable = p1 as Animatable<Float, *>
                // This copies the animatable's current value, not its target, so the state follows
                // whatever frame the caller sees.
                state.floatValue = animatable.value
                Unit
            }
            // 1: seeks to the given fraction of the current track
            1 -> {
                val fraction = p1 as Float
                // target = MutableState<MetaData>
                @Suppress("UNCHECKED_CAST")
                val meta = target as MutableState<MetaData>
                val controller = MediaManager.instance
                // Without a MediaManager instance the seek is silently skipped and playback is not
                // touched.
                if (controller != null) {
                    val impl = controller.controllerImpl
                    // For example, duration 200000 × fraction 0.25 gives 50000. Any fractional
                    // part is dropped by toLong().
                    val ms = (meta.value.duration * fraction).toLong()
                    val owner = impl.controller
                    owner.runOnMainThread(
                        5,
                        androidx.compose.foundation.text.d_2(2, ms),
                        ControllerAction(0, ms, owner),
                    )
                    // The seek is dispatched first, and playback resumes only if it was paused, so
                    // seeking never pauses.
                    if (!controller.isPlaying()) impl.play()
                }
                Unit
            }
            // 2: keeps the screen on while the effect is active
            2 -> {
                // target = Context
                val context = target as Context
                // If no activity resolves, window stays null, addFlags is skipped, and the null
                // window is still passed on.
                val act = ActivityResolver.resolve(context)
                val window = act?.window
                // Nothing here clears this flag.
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val t = 8
                androidx.compose.foundation.text.q0_2(
                    window,
                    t,
                )
            }
            // 3: stores the measured height of the laid-out node
            3 -> {
                // target = MutableIntState
                val col = target as MutableIntState
                val coordinates = p1 as LayoutCoordinates
                // Only the height in pixels is kept; the width is ignored.
                val sizePx = coordinates.size.height
                col.intValue = sizePx
                Unit
            }
            // 4: drawWithContent block — records the content into the layer, then draws the layer
            4 -> {
                // target = GraphicsLayer
                val layer = target as GraphicsLayer
                val scope = p1 as ContentDrawScope
                @Suppress("UNCHECKED_CAST")
                val block = PlayerEffectLambda(scope, 5) as DrawScope.() -> Unit
                // The layer must be recorded before it is drawn; otherwise drawLayer shows stale
                // or empty content.
                with(scope) { layer.record(block = block) }
                scope.drawLayer(layer)
                Unit
            }
            // 5: record block — draws the captured content scope
            else -> {
                // target = ContentDrawScope
                val scope = target as ContentDrawScope
                // Any kind outside 0–4 lands here, so target must be a ContentDrawScope for those
                // too.
                scope.drawContent()
                Unit
            }
        }
    }
}
