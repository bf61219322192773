/*
 * Shows a Material 3 dialog hinting that a music player should be opened, with one OK button. Back
 * presses and outside taps are turned off, so the button is the only way to close it. When the
 * dialog enters composition it logs one Firebase Analytics event, and tapping OK logs a second
 * event before calling the caller's onDismissRequest.
 */
package com.solviria.mdvinyl_android.ui.dialog

import analytics.AnalyticsEvent

import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.google.firebase.analytics.FirebaseAnalytics

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors

import appcontext.ContextHolder

/**
 * 无音乐播放时显示的提示弹窗。
 * - 不可通过点击蒙层或返回键关闭
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoPlayerDialog(
    onDismissRequest: () -> Unit,
) {
    // Keyed on Unit, the effect runs once each time the dialog enters composition, so
    // recompositions do not log the show event again.
    LaunchedEffect(Unit) {
        val event = AnalyticsEvent("show_no_music_popup", null)
        // If the event's bundle is null, an empty Bundle is sent instead, so logEvent always
        // receives a non-null parameter bundle.
        FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent(event.name, event.bundle ?: Bundle())
    }
    // With both dismiss flags false, this onDismissRequest is not triggered by back or outside
    // taps, and only the OK button below closes the dialog.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    ) {
        // The layout matches NoPermissionDialog: the clip comes before the background and the
        // padding sits inside the coloured area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(28.dp))
                .background(MaterialTheme.colorScheme.background)
                .padding(start = 28.dp, top = 32.dp, end = 28.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.open_any_player_hint),
                style = MaterialTheme.typography.titleMedium.copy(color = LocalThemeColors.current.onSurface, fontWeight = FontWeight.Medium),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The tap is logged before onDismissRequest is called, so the event is sent before the
            // caller is told to close the dialog.
            ThemeButton(
                onClick = {
                    val event = AnalyticsEvent("no_music_popup_ok_tapped", null)
                    FirebaseAnalytics.getInstance(ContextHolder.context()).logEvent(event.name, event.bundle ?: Bundle())
                    onDismissRequest()
                },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                text = stringResource(R.string.ok),
            )
        }
    }
}
