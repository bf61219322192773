/*
 * Runs one of five player actions, chosen by caseIndex, when the callback is invoked. The meaning
 * of first and second changes with each case: a scope, a theme key, a Context, or a
 * CurrentSongHolder paired with another value. The state flag is shared by all cases. Depending on
 * the case it is set, passed along, or handed to helpers. Case 0 is built by the secondary
 * constructor, and the other cases come from the primary one.
 */
package com.solviria.mdvinyl_android.ui.player

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.data.CustomVinyl
import store.StoreLauncher

class PlayerActionCallback(val first: Any?, val second: Any?, val state: MutableState<Boolean>, val caseIndex: Int) : Function0<Any?> {

    /**
     * Builds case 0. The argument order is swapped here, so `other` ends up in `second` and
     * `state` stays in `state`.
     */
    constructor(scope: kotlinx.coroutines.b0_2, state: MutableState<Boolean>, other: MutableState<*>) :
        this(scope, other, state, 0)

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val scope = first as kotlinx.coroutines.b0_2
                val other = second as MutableState<*>
                // Only acts while the flag is false, and it then flips the flag to true. Further
                // invocations do nothing until something else resets the flag to false.
                if (!state.value) {
                    state.value = !state.value
                    kotlinx.coroutines.d0_2.y(
                        scope, null, null,
                        `VinylPlayerComponentsKt$VinylPlayerCore$5$3$1$4$1$1`(state, other, null), 3
                    )
                }
            }
            1 -> {
                val scope = first as kotlinx.coroutines.b0_2
                val themeKey = second as String
                kotlinx.coroutines.d0_2.y(
                    scope, null, null,
                    `VinylPlayerThemeOverlayKt$VinylPlayerThemeOverlay$1$3$2$2$1$1$1`(themeKey, state, null), 3
                )
            }
            2 -> {
                val context = first as Context
                val holder = second as CurrentSongHolder
                com.google.android.gms.internal.measurement.w1.q("get_dtdplaylist", "data", null)
                // Any exception from this analytics call is discarded by runCatching, so opening
                // the playlist below still runs.
                runCatching {
                    FirebaseAnalytics.getInstance(AppContextHolder.getContext()).a(Bundle(), "get_dtdplaylist")
                }
                // Open the playlist app, or its store page when it is not installed
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("dtd-playlist://"))
                    // The context may be any Context, and starting an activity from a non-Activity
                    // context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    // These two steps run after a successful launch and also after the store
                    // fallback. Any other Throwable skips them and leaves state and isArmLifted
                    // unchanged.
                    PaletteUtils.deletePlanetWithEffect(state, false)
                    holder.isArmLifted = false
                } catch (_: ActivityNotFoundException) {
                    StoreLauncher.openStorePage(context, "studio.md.playlist")
                    PaletteUtils.deletePlanetWithEffect(state, false)
                    holder.isArmLifted = false
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val holder = first as CurrentSongHolder
                val currentRecordStyle = second as VinylRecordStyle
                // A repeat tap on the current plain style (no custom record) only sets the flag
                // when the style allows duplicates, and otherwise does nothing. Example: with
                // style A and a custom record selected, tapping A takes the else path, which
                // clears the custom record and returns to plain A.
                if (holder.recordStyle == currentRecordStyle && holder.currentRecord == null) {
                    if (currentRecordStyle.canDuplicate) {
                        state.value = true
                    }
                } else {
                    // The style is stored by its name under "vinyl_record_style", and apply()
                    // writes it in the background. The observable state and the saved custom id
                    // are then updated so the UI and storage stay in step.
                    CurrentSongHolder.prefs.edit().putString("vinyl_record_style", currentRecordStyle.name).apply()
                    holder.recordStyleState.value = currentRecordStyle
                    holder.currentRecord = null
                    PaletteUtils.saveCustomVinylId(null)

                    val bundle = Bundle()
                    bundle.putString("vinyl_type", currentRecordStyle.bizName)
                    com.google.android.gms.internal.measurement.w1.q("music_control_change_vinyl_type", "data", bundle)
                    runCatching {
                        FirebaseAnalytics.getInstance(AppContextHolder.getContext())
                            .a(bundle, "music_control_change_vinyl_type")
                    }
                }
            }
            else -> {
                // Handles every caseIndex other than 0 to 3, including negative values.
                val holder = first as CurrentSongHolder
                val customVinyl = second as CustomVinyl
                // A repeat tap on the selected custom vinyl sets the flag instead of reselecting
                // it. Any other vinyl becomes current, and its id is saved.
                if (holder.currentRecord == customVinyl) {
                    StateToggles.setFlag(state, true)
                } else {
                    holder.currentRecord = customVinyl
                    PaletteUtils.saveCustomVinylId(customVinyl.id)
                }
            }
        }
        return Unit
    }
}
