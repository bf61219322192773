/*
 * Shows a dismissible Material 3 dialog whose text, filled in with the app name, asks for a
 * permission, plus one full-width button. The button calls ClickModifiers.requestPermission with
 * the context from ContextHolder and then closes the dialog through the caller's onDismissRequest.
 * The default DialogProperties are used, so a back press or a tap outside also calls
 * onDismissRequest without making the request.
 */
package com.solviria.mdvinyl_android.ui.dialog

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.util.ClickModifiers

import appcontext.ContextHolder

/**
 * The opt-in is required because this AlertDialog overload, which takes a free-form content
 * lambda, is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoPermissionDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
    ) {
        // Modifier order matters: clipping before background gives the fill rounded corners, and
        // padding after background keeps the inset inside the coloured area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(28.dp))
                .background(MaterialTheme.colorScheme.background)
                .padding(start = 28.dp, top = 32.dp, end = 28.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The app name string is passed as the format argument of the description string.
            Text(
                text = stringResource(R.string.guide_permission_desc_short, stringResource(R.string.app_name)),
                style = MaterialTheme.typography.titleMedium.copy(color = LocalThemeColors.current.onSurface, fontWeight = FontWeight.Medium),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The dialog closes as soon as the request is started, and no grant result is awaited
            // here.
            ThemeButton(
                onClick = {
                    ClickModifiers.requestPermission(ContextHolder.context())
                    onDismissRequest()
                },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                text = stringResource(R.string.guide_allow_access),
            )
        }
    }
}
