/*
 * Lays out an onboarding title and description whose alignment and text sizes switch on the
 * current window size class. Wider windows centre both texts with larger fonts, while compact
 * windows align them to the start.
 */
package com.solviria.mdvinyl_android.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solviria.mdvinyl_android.ui.theme.LocalThemeColors
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.isCompact
import com.solviria.mdvinyl_android.util.isNotCompact

@Composable
fun OnboardingTextContent(
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // Every alignment and font-size choice below reads this value, so a change in window size
    // recomposes the layout.
    val wsc = LocalWindowSizeClass.current
    // There is a fixed 20dp gap between the title row and the description, whatever the window
    // size.
    Column(
        modifier              = modifier,
        verticalArrangement   = Arrangement.spacedBy(20.dp),
        horizontalAlignment   = if (wsc.isNotCompact) Alignment.CenterHorizontally
        else Alignment.Start,
    ) {
        // In compact windows the weighted spacer makes this `Row` take all the width the `Column`
        // allows, with the title pinned at the start.
        Row {
            // The line height equals the font size (44sp or 33sp), so a wrapped title has no extra
            // leading between its lines.
            Text(
                text       = title,
                fontSize   = if (wsc.isNotCompact) 44.sp else 33.sp,
                fontWeight = FontWeight.Bold,
                color      = LocalThemeColors.current.textPrimary,
                textAlign  = if (wsc.isNotCompact) TextAlign.Center else TextAlign.Start,
                lineHeight = if (wsc.isNotCompact) 44.sp else 33.sp,
            )
            // Fills the rest of the row after the title
            if (wsc.isCompact) {
                Spacer(Modifier.weight(1f))
            }
        }
        // The description follows the same rule: 17sp or 15sp, with line height equal to the font
        // size.
        Text(
            text       = description,
            fontSize   = if (wsc.isNotCompact) 17.sp else 15.sp,
            color      = LocalThemeColors.current.textSecondary,
            textAlign  = if (wsc.isNotCompact) TextAlign.Center else TextAlign.Start,
            lineHeight = if (wsc.isNotCompact) 17.sp else 15.sp,
        )
    }
}
