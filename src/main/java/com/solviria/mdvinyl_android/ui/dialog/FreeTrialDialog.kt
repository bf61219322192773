/*
 * Presents a dialog that offers a free trial in exchange for watching an ad, with a title and one
 * full-width ThemeButton. The dialog holds no state of its own. Tapping the button calls only
 * onClickWatchAd, and a back press or an outside tap calls onDismissRequest, so the caller
 * controls when the dialog goes away. Nothing is logged here.
 */
package com.solviria.mdvinyl_android.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.window.DialogProperties

import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FreeTrialDialog(
    onDismissRequest: () -> Unit,
    onClickWatchAd  : () -> Unit,
) {
    // Platform default width is turned off so the Column's fillMaxWidth spans the window. The
    // Column then draws its own 28.dp rounded surface, with wider side padding than the Apple
    // Music dialog.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(28.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(start = 28.dp, end = 28.dp, top = 32.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The style copies headlineSmall and overrides only color and weight, so the font size
            // and line height still come from the theme's typography.
            Text(
                text = stringResource(R.string.watch_ad_get_trial),
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = LocalThemeColors.current.textPrimary,
                    fontWeight = FontWeight.Medium
                )
            )

            Spacer(Modifier.height(24.dp))

            // Clicking does not call onDismissRequest. A caller that wants the dialog closed once
            // the ad starts must do so inside onClickWatchAd, or the dialog stays on screen. The
            // button's height is fixed at 56.dp regardless of window size.
            ThemeButton(
                text = stringResource(R.string.free_trial_confirm_watch_ad),
                onClick = onClickWatchAd,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
            )
        }
    }
}
