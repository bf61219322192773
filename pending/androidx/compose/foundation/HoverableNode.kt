/*
 * Tracks at most one pending hover interaction for a node and reports its start and end to
 * interactionSource. Pointer events seen in the Main pass launch emitEnter or emitExit in the
 * scope returned by F0(). hoverInteraction is the shared state: emitEnter sets it only while it is
 * null, and each exit path clears it after emitting an end object built from it. K0 and k0 both
 * end any pending interaction at once through emitExitNow.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.h
import androidx.compose.foundation.interaction.i
import androidx.compose.foundation.interaction.l_2
import androidx.compose.foundation.interaction.m_2
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.k_2
import androidx.compose.ui.node.o1_2
import androidx.compose.ui.o_2

import kotlinx.coroutines.launch

class HoverableNode : o_2(), o1_2 {
    /**
     * Must be assigned before the first event or exit call, because every emit casts it to m_2,
     * and reading it unset throws.
     */
    lateinit var interactionSource: l_2
    var hoverInteraction: h? = null

    override fun e0(pointerEvent: k_2, pass: PointerEventPass, bounds: Long) {
        // Events in other passes are ignored, so each event is acted on once.
        if (pass == PointerEventPass.Main) {
            val type = pointerEvent.e
            if (type == 4) {
                F0().launch { emitEnter() }
            } else if (type == 5) {
                F0().launch { emitExit() }
            }
        }
    }

    suspend fun emitEnter() {
        // A second enter while one is pending emits nothing, so at most one interaction is open.
        if (hoverInteraction == null) {
            val interaction = h()
            (interactionSource as m_2).a(interaction)
            hoverInteraction = interaction
        }
    }

    suspend fun emitExit() {
        // The property is a mutable var, so it is copied into a local for the null check to
        // smart-cast.
        val hoverInteraction = hoverInteraction

        if (hoverInteraction != null) {
            val exit = i(hoverInteraction)
            (interactionSource as m_2).a(exit)
            // Cleared only after the emit returns, so a later enter starts a fresh interaction.
            this.hoverInteraction = null
        }
    }

    override fun K0() {
        emitExitNow()
    }

    override fun k0() {
        emitExitNow()
    }

    /**
     * Emits the exit for a pending hover interaction without suspending.
     */
    fun emitExitNow() {
        hoverInteraction?.let { oldValue ->
            val exit = i(oldValue)
            (interactionSource as m_2).b(exit)
            hoverInteraction = null
        }
    }
}
