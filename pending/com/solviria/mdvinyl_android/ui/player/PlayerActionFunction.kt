/*
 * Runs one of several player actions chosen by actionId, casting firstArg and secondArg to
 * whatever that branch needs. Branch 0 hands a scope and a state holder to a
 * VinylPlayerThemeOverlayEffect. Branch 1 records an event and opens a package, and branch 2
 * records an event and sets the activity's requested orientation. Branch 3 saves and applies a
 * theme, and every other id may raise a picker flag. Nothing is kept between calls beyond the
 * three constructor values.
 */
package com.solviria.mdvinyl_android.ui.player

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.e1_2
import com.google.android.gms.internal.measurement.w1
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.ui.FinishReceiverActivity
import com.solviria.mdvinyl_android.util.ActivityResolver
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.isActive
import com.solviria.mdvinyl_android.util.isIdle
import kotlinx.coroutines.CoroutineScope

class PlayerActionFunction(
    val firstArg: Any?,
    val actionId: Int,
    val secondArg: Any?,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                // Each branch relies on the caller pairing actionId with matching argument types;
                // a mismatched pair throws ClassCastException at these casts.
                val scope = firstArg as CoroutineScope
                val overlayState = secondArg as e1_2
                kotlinx.coroutines.d0_2.y(scope, null, null, VinylPlayerThemeOverlayEffect(overlayState, null), 3)
            }
            1 -> {
                val pkg = firstArg as String?
                val bundle = w1.c("app", pkg)
                w1.q("open_current_music_app", "data", bundle)
                // Any exception from the FirebaseAnalytics call is swallowed, so the package is
                // still opened afterwards.
                runCatching { FirebaseAnalytics.getInstance(i7.a_2.l()).a(bundle, "open_current_music_app") }
                // The event is built and sent even when pkg is null; secondArg is cast to Context
                // only when there is a package to open.
                if (pkg != null) ActivityResolver.openPackage(secondArg as Context, pkg)
            }
            2 -> {
                val windowSize = secondArg as WindowSizeClassWrap
                // If firstArg resolves to no FinishReceiverActivity, the branch does nothing, not
                // even record the event.
                val activity = ActivityResolver.findActivity(firstArg as Context) as? FinishReceiverActivity
                if (activity != null) {
                    w1.q("music_control_rotate", "data", null)
                    runCatching {
                        FirebaseAnalytics.getInstance(i7.a_2.l()).a(Bundle(), "music_control_rotate")
                    }
                    // Starts at 1 when isActive() holds, else 0; for example, an active, idle size
                    // class on display 0 ends up requesting 1.
                    var orientation = if (windowSize.isActive()) 1 else 0
                    val isIdle = windowSize.isIdle()
                    val display = activity.window.decorView.display
                    // Only the default display gets a fixed orientation; otherwise it is left unspecified.
                    if ((display?.displayId ?: 0) != 0 || !isIdle) {
                        // A null display counts as display 0, and a size class that is not idle
                        // forces -1 on any display.
                        orientation = -1
                    }
                    // Assigning only on change avoids re-requesting an orientation the activity
                    // already has.
                    if (activity.requestedOrientation != orientation) {
                        activity.requestedOrientation = orientation
                    }
                }
            }
            3 -> {
                val store = firstArg as VinylPlayerState
                val newTheme = secondArg as VinylPlayerTheme
                // The preference stores bizName under the key "theme" before the in-memory theme
                // state is replaced.
                VinylPlayerState.prefs.edit().putString("theme", newTheme.bizName).apply()
                store.themeState.value = newTheme
                val themeBundle = Bundle().apply {
                    putString("theme", newTheme.bizName)
                }
                w1.q("music_control_change_theme", "data", themeBundle)
                runCatching { FirebaseAnalytics.getInstance(i7.a_2.l()).a(themeBundle, "music_control_change_theme") }
            }
            else -> {
                val style = firstArg as VinylRecordStyle
                val showPicker = secondArg as e1_2
                // Any actionId outside 0 to 3, negatives included, lands here; the flag is only
                // ever raised, never cleared, and only for styles with canDuplicate.
                if (style.canDuplicate) {
                    showPicker.value = true
                }
            }
        }
    }
}
