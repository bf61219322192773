/*
 * Lays out a horizontal bar with padding that depends on the window size class and the top inset
 * from alignment, then a spacer that pushes a localized cancel label to the trailing edge. The
 * label appears only while one of its visibility flags holds, and a tap on it calls onCancel. Its
 * color follows the system dark-theme setting.
 */
package com.solviria.mdvinyl_android.ui.premium

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.premium.PremiumViewModel
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.isNotStopped
import state.VisibilityState
import com.solviria.mdvinyl_android.ui.theme.ThemeColors

/**
 * The constructor values stay fixed, but invoke reads settings, premiumState.visible and
 * PremiumViewModel.cancelable on each composition, so the label follows their current values.
 */
class CancelButtonContent(
    private val settings: WindowSizeClassWrap,
    private val alignment: PaddingValues,
    private val onClick: () -> Unit,
    private val forceVisible: Boolean,
    private val premiumState: VisibilityState,
    private val onCancel: () -> Unit,
) {
    /**
     * It must be called from composable code, because it uses stringResource, remember and
     * isSystemInDarkTheme.
     */
    @Composable
    operator fun invoke() {
        // Horizontal padding in dp: 20 on the wider layout, 16 otherwise.
        val kind = when (settings.isNotStopped) {
            true -> 20
            false -> 16
        }
        // Top padding from alignment is added on top of the 12 dp vertical padding.
        Row(
            modifier = Modifier
                .padding(horizontal = kind.dp, vertical = 12.dp)
                .padding(top = alignment.calculateTopPadding()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The filled weight pushes the cancel text to the trailing edge.
            Spacer(Modifier.weight(1.0f, true))

            // Shown when any one of the three flags is true; otherwise the row holds only the
            // spacer.
            if (forceVisible || premiumState.visible.value || PremiumViewModel.cancelable.value) {
                // The clickable modifier sits on the Text, so only the label's own bounds react to
                // taps, not the padding or the spacer.
                Text(
                    text = stringResource(R.string.cancel),
                    style = MaterialTheme.typography.j,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // With indication set to null, a tap shows no ripple. The remembered
                        // interaction source is kept across recompositions.
                        onCancel()
                    },
                    color = when (isSystemInDarkTheme()) {
                        // The dark theme uses the dark palette's primary color, while the light
                        // theme uses the light palette's secondary color, so the color role
                        // changes with the theme.
                        true -> ThemeColors.Dark.primary
                        false -> ThemeColors.Light.secondary
                    }
                )
            }
        }
    }
}
