/*
 * Renders the back face of the vinyl player: an envelope card, a button that launches the playlist
 * app, and a "don't show again" toggle, all anchored to the bottom of the enclosing Box. Flips are
 * read from playerState.isFlipped through a LaunchedEffect. Flipping to the back starts a delayed
 * auto-open; flipping to the front closes the envelope and may hide the card permanently. Every
 * user action that opens, launches or hides logs a Firebase Analytics event, and a null event
 * bundle is sent as an empty Bundle.
 */
package com.solviria.mdvinyl_android.ui.player

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.component.DtdButton
import com.solviria.mdvinyl_android.ui.component.DtdEnvelop
import com.solviria.mdvinyl_android.ui.component.letterWidth
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.bottomDp
import com.solviria.mdvinyl_android.util.isCompactWidth

import analytics.AnalyticsEvent
import appcontext.ContextHolder
import common.StoreLauncher

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Back side of the vinyl player, promoting DTD Playlist.
 * The envelope can be opened in two ways:
 *   1. Auto-open: fires 2 s after flipping to the back (only if the envelope is closed).
 *   2. Tap: toggles the envelope.
 * Both share a single isEnvelopOpen flag so they can't double-open.
 * Flipping back resets isEnvelopOpen = false.
 */
@Composable
fun BoxScope.VinylPlayerBackView(playerState: VinylPlayerState, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Plain remember, so the open state is lost on activity recreation, while doNotShowChecked
    // uses rememberSaveable and survives it.
    var isEnvelopOpen by remember { mutableStateOf(false) }
    var doNotShowChecked by rememberSaveable { mutableStateOf(false) }
    val windowSizeClass = LocalWindowSizeClass.current

    // Pending auto-open job; cancelled when a new flip schedules another one
    val autoOpenJob = remember { androidx.compose.runtime.mutableStateOf<Job?>(null) }

    // Watch isFlipped: schedule auto-open 2 s after flipping to back; on flip to front close the
    // envelope and, if "don't show again" is checked, disable the DTD card for good.
    LaunchedEffect(playerState.isFlipped) {
        // The effect restarts on every change of isFlipped and cancels its previous coroutine,
        // together with the child job launched inside it. Flipping to the front within the 2 s
        // therefore cancels the pending auto-open.
        if (playerState.isFlipped) {
            autoOpenJob.value?.cancel()
            autoOpenJob.value = launch {
                delay(2000L)
                // Checked when the delay ends, not when it starts. A tap-open during the wait
                // suppresses the "auto" event, but tapping open and closed again within 2 s still
                // lets auto-open fire.
                if (!isEnvelopOpen) {
                    val data = AnalyticsEvent("view_dtdplaylist_detail", bundleOf("action" to "auto"))
                    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent(data.name, data.bundle ?: Bundle())
                    isEnvelopOpen = true
                }
            }
        } else {
            // This branch also runs on first composition when the player starts unflipped, so the
            // envelope begins closed.
            isEnvelopOpen = false
            if (doNotShowChecked) {
                // Hides the card for the current session, and the stored "dtd_disabled" flag keeps
                // it hidden later. apply() writes asynchronously.
                playerState.isHidden = true
                VinylPlayerState.prefs.edit().putBoolean("dtd_disabled", true).apply()
            }
        }
    }

    // The column is aligned to BottomCenter of the BoxScope receiver, so it grows upward from the
    // bottom edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFF2C2C33))
            .align(Alignment.BottomCenter),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // ── Envelope section ──────────────────────────────────────────────
        // The envelope is only shown when the window is not compact width.
        if (!windowSizeClass.isCompactWidth) {
            // This spacer exists only with the envelope. On compact widths only the spacer below
            // remains, and the auto-open effect still toggles isEnvelopOpen and logs its event.
            Spacer(modifier = Modifier.height(50.dp))
            DtdEnvelop(
                open = isEnvelopOpen,
                onClickEnvelop = {
                    isEnvelopOpen = !isEnvelopOpen
                    if (isEnvelopOpen) {
                        // Only the transition from closed to open is logged as a "tap" view.
                        // Closing by tap logs nothing.
                        val data = AnalyticsEvent("view_dtdplaylist_detail", bundleOf("action" to "tap"))
                        FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent(data.name, data.bundle ?: Bundle())
                    }
                },
                onClose = { isEnvelopOpen = false },
            )
        }
        Spacer(modifier = Modifier.height(50.dp))

        // ── TRY NOW button ────────────────────────────────────────────────
        DtdButton(
            label = stringResource(R.string.dtd_try_now),
            onClick = {
                val data = AnalyticsEvent("get_dtdplaylist", null)
                FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent(data.name, data.bundle ?: Bundle())
                try {
                    // Opens the app through its custom URI scheme. NEW_TASK lets the launch start
                    // a separate task.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("dtd-playlist://")).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    context.startActivity(intent)
                    // Close the envelope and flip back to the front
                    isEnvelopOpen = false
                    playerState.isFlipped = false
                } catch (_: ActivityNotFoundException) {
                    // Used when no activity handles the scheme. The code then resets the envelope
                    // and the flip exactly as on success, so the player returns to the front
                    // either way.
                    StoreLauncher.openStore(context, "com.example.playlist")
                    isEnvelopOpen = false
                    playerState.isFlipped = false
                } catch (e: Throwable) {
                    // Any other failure leaves the envelope and flip state unchanged.
                    e.printStackTrace()
                }
            },
            modifier = Modifier.width(letterWidth),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // "Don't show again": toggles doNotShowChecked; when checked, flipping back to the front disables the DTD card.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Toggling has no immediate effect on visibility. It is applied by the effect
                    // on the next flip to the front, and unchecking before that flip cancels it.
                    doNotShowChecked = !doNotShowChecked
                    if (doNotShowChecked) {
                        // Logged only when the box becomes checked, not when it is unchecked.
                        val data = AnalyticsEvent("hide_dtdplaylist_entry", null)
                        FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent(data.name, data.bundle ?: Bundle())
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The icon swaps between the checked and unchecked radio drawables based on
            // doNotShowChecked. It is decorative, so it has no content description.
            Icon(
                painter = painterResource(
                    if (doNotShowChecked) R.drawable.ic_radio_checked else R.drawable.ic_radio_16,
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White,
            )
            Text(
                text = stringResource(R.string.dtd_do_not_show_again),
                color = Color(0xFF999999),
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
        }

        // Bottom padding is the navigation bar inset plus 32 dp, keeping the toggle clear of the
        // system bar. For example, a 48 dp inset gives 80 dp.
        Spacer(modifier = Modifier.height(bottomDp(WindowInsets.navigationBars) + 32.dp))
    }
}
