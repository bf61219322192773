/*
 * Shows a consent dialog when the stored agreement flag is not set, and sets that flag from the
 * dialog's buttons. PrivacyDialogHolder reads the flag after it enters composition and shows
 * PrivacyDialog while the flag is unset. The dialog hides itself by calling back into the holder's
 * state. Its message has two tagged spans whose taps open fixed URLs. Both buttons write
 * KEY_AGREEMENT as true, so the holder will not show the dialog again on later reads, but only the
 * agree button also writes KEY_AGREEMENT_EXTRA.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.util.ContextHelper

import preferences.AppPreferences

@Composable
fun PrivacyDialogHolder() {
    // Starts as false, so nothing is drawn until the preference has been read. rememberSaveable
    // keeps the value when the activity is recreated.
    val showDialog = androidx.compose.runtime.saveable.rememberSaveable { mutableStateOf(false) }
    // Runs when the holder enters composition. A missing key reads as false, which turns into true
    // here, so a first launch shows the dialog.
    LaunchedEffect(Unit) {
        val prefs = AppPreferences.prefs
        showDialog.value = !prefs.getBoolean(AppPreferences.KEY_AGREEMENT, false)
    }
    if (showDialog.value) {
        // The callback only hides the dialog for this composition. The stored flag is written by
        // the buttons before they call it.
        PrivacyDialog(onDismissRequest = { showDialog.value = false })
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacyDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(28.dp))
                .background(MaterialTheme.colorScheme.background)
                .padding(start = 28.dp, top = 32.dp, end = 28.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val colors = MaterialTheme.colorScheme
            val context = LocalContext.current
            val termsOfService = stringResource(R.string.agreement_link_terms_of_service)
            val privacyPolicy = stringResource(R.string.agreement_link_privacy_policy)
            // The link texts carry string annotations tagged "policy" and "privacy". The click
            // handler maps a tapped character back to a tag through these annotations.
            val annotatedString = buildAnnotatedString {
                append(stringResource(R.string.agreement_alert_message_prefix))
                withStyle(SpanStyle(color = colors.primary)) {
                    pushStringAnnotation(tag = "policy", annotation = termsOfService)
                    append(termsOfService)
                }
                append(stringResource(R.string.account_protocol_mid))
                withStyle(SpanStyle(color = colors.primary)) {
                    pushStringAnnotation(tag = "privacy", annotation = privacyPolicy)
                    append(privacyPolicy)
                }
                append(stringResource(R.string.agreement_alert_message_suffix))
            }
            Text(text = stringResource(R.string.agreement_alert_title), color = colors.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp)
            Spacer(modifier = Modifier.height(16.dp))
            // The handler looks up annotations at the tapped character offset and takes the first
            // one. Its tag chooses the URL. A tap with no annotation, or an unknown tag, returns
            // without opening anything.
            ClickableText(text = annotatedString, style = TextStyle(color = colors.onSurfaceVariant, fontSize = 13.sp, lineHeight = 16.sp), onClick = { offset ->
                annotatedString.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let { annotation ->
                    val url = when (annotation.tag) {
                        "policy" -> "https://legal.example/terms-of-service"
                        "privacy" -> "https://legal.example/privacy-policy"
                        else -> return@let
                    }
                    ContextHelper.jump(context, url)
                }
            })
            Spacer(modifier = Modifier.height(24.dp))
            // The apply() calls update the in-memory preferences at once and save to disk in the
            // background. The holder then hides the dialog through onDismissRequest.
            ThemeButton(
                onClick = {
                    AppPreferences.prefs.edit().putBoolean(AppPreferences.KEY_AGREEMENT, true).apply()
                    AppPreferences.prefs.edit().putBoolean(AppPreferences.KEY_AGREEMENT_EXTRA, true).apply()
                    onDismissRequest()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                text = stringResource(R.string.agreement_action_agree)
            )
            // This button also writes KEY_AGREEMENT, so the dialog will not reappear.
            // KEY_AGREEMENT_EXTRA keeps whatever value it already had.
            TextButton(
                onClick = {
                    AppPreferences.prefs.edit().putBoolean(AppPreferences.KEY_AGREEMENT, true).apply()
                    onDismissRequest()
                }) { Text(text = stringResource(R.string.agreement_action_disagree), color = colors.primary) }
        }
    }
}
