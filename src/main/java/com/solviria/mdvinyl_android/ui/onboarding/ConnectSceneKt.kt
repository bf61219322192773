/*
 * Renders an onboarding scene that asks about access: a centred illustration, a title with a
 * description, and two buttons that each report a choice through one callback. Two equal weighted
 * spacers keep the image centred in the height the text and buttons leave free. The shared
 * `maxContentWidth` caps the text block and the wide button. The scene keeps no state of its own,
 * so the caller decides what to do with the `Boolean` it receives.
 */
package com.solviria.mdvinyl_android.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.ui.theme.AppColors
import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass

/**
 * `onNext` is the only output. The theme button passes `false` and the plain button passes `true`,
 * so callers must tell the two taps apart by that argument.
 */
@Composable
fun ConnectScene(
    maxContentWidth: Dp,
    modifier: Modifier = Modifier,
    onNext: (granted: Boolean) -> Unit
) {
    // The caller's `modifier` sets the scene's size; the inner `Column` then fills that box.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val windowSizeClass = LocalWindowSizeClass.current
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Equal weights split the spare height evenly above and below the 180dp image; a short
            // screen can shrink both gaps to zero.
            Spacer(Modifier.weight(1f))

            Image(
                painter      = painterResource(R.drawable.ic_guide_permission),
                contentDescription = null,
                modifier     = Modifier.size(180.dp),
            )

            Spacer(Modifier.weight(1f))

            val title = stringResource(R.string.guide_permission_player)
            // The app name fills two format arguments of the description string, so the resource
            // must accept two arguments.
            val desc = stringResource(
                R.string.guide_permission_desc,
                stringResource(R.string.app_name), stringResource(R.string.app_name)
            )

            // Padding order matters here: the horizontal inset is applied inside the width cap, so
            // a 600dp cap leaves at most 540dp for text.
            OnboardingTextContent(
                title = title,
                description = desc,
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .widthIn(max = maxContentWidth)
                    .padding(horizontal = 30.dp)
            )

            val viewActionButtonText = stringResource(R.string.guide_allow_access)
            val viewActionButtonFontSize = AppTypography.button
            val viewActionButtonStyle = viewActionButtonFontSize.copy(
                color = AppColors.actionText,
                fontWeight = FontWeight.SemiBold,
            )
            // Because `widthIn` comes before `fillMaxWidth`, the button fills the width up to the
            // cap, and the 30dp inset is then taken from that width.
            val buttonModifier = Modifier
                .widthIn(max = maxContentWidth)
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .height(56.dp)
            // `remember(onNext)` keeps the same click lambda across recompositions and builds a
            // new one only when `onNext` changes.
            ThemeButton(
                onClick = remember(onNext) { { onNext(false) } },
                modifier = buttonModifier,
                text = viewActionButtonText,
                textStyle = viewActionButtonStyle,
            )

            // This button gets no modifier, so it wraps its label and ignores the width cap and
            // 56dp height used above.
            Button(remember(onNext) { { onNext(true) } }) {
                Text(text = stringResource(R.string.guide_grant_access))
            }
        }
    }
}
