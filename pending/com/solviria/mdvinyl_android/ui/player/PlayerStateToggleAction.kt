/*
 * Applies a fixed change, chosen by kind, to a single state holder. Kinds 0 and 2 flip a Boolean
 * and 5 sets it true, each recording an event when the value becomes true. Kind 1 passes false to
 * PlayerStateActions.setChecked, while 3, 4, 6, 7 and 8 store false and 9 stores null. Kind 10 and
 * every other kind go through RecordPickerContent.setExpanded.
 */
package com.solviria.mdvinyl_android.ui.player

import android.os.Bundle
import androidx.compose.runtime.e1_2
import com.google.android.gms.internal.measurement.w1
import com.google.firebase.analytics.FirebaseAnalytics

class PlayerStateToggleAction(
    val state: e1_2,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The holder must already contain a Boolean; a null stored by kind 9 would make
                // this cast throw.
                state.value = !((state.value as Boolean))
                // The event is recorded only on the false-to-true flip, not when the toggle turns
                // it off.
                if (state.value as Boolean) {
                    val bundle = w1.c("action", "tap")
                    w1.q("view_dtdplaylist_detail", "data", bundle)
                    runCatching { FirebaseAnalytics.getInstance(i7.a_2.l()).a(bundle, "view_dtdplaylist_detail") }
                }
            }
            1 -> PlayerStateActions.setChecked(state, false)
            2 -> {
                state.value = !((state.value as Boolean))
                if (state.value as Boolean) {
                    w1.q("hide_dtdplaylist_entry", "data", null)
                    runCatching { FirebaseAnalytics.getInstance(i7.a_2.l()).a(Bundle(), "hide_dtdplaylist_entry") }
                }
            }
            3 -> state.value = false
            4 -> state.value = false
            5 -> {
                state.value = true
                // Only the FirebaseAnalytics call is inside runCatching; an exception from na.a_2
                // propagates to the caller.
                na.a_2(null, "view_applemusic_popup")
                runCatching { FirebaseAnalytics.getInstance(i7.a_2.l()).a(Bundle(), "view_applemusic_popup") }
            }
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = false
            // The only branch that stores null; VinylPlayerBottomContent uses it as the dismiss
            // action that clears selectedName.
            9 -> state.value = null
            // Kind 10 expands, while every unlisted kind, including negatives, collapses.
            10 -> RecordPickerContent.setExpanded(state, true)
            else -> RecordPickerContent.setExpanded(state, false)
        }
    }
}
