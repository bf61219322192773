/*
 * Lays out the widget onboarding step as a vertical column. An empty flexible area sits on top,
 * then a title and description, then a continue button that calls onNext. The text and the button
 * are both capped at maxContentWidth dp and inset 30 dp on each side, so they line up.
 */
package com.solviria.mdvinyl_android.ui.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource

import com.solviria.mdvinyl_android.ui.base.ThemeButton
import com.solviria.mdvinyl_android.ui.theme.AppColors
import com.solviria.mdvinyl_android.ui.theme.AppTypography

import com.solviria.mdvinyl_android.domestic.R

/**
 * maxContentWidth is a plain Float converted to dp inside, so callers pass a number, not a Dp;
 * modifier applies only to the outer Column.
 */
@Composable
fun WidgetScene(
    maxContentWidth: Float,
    modifier: Modifier = Modifier,
    onNext: () -> Unit,
) {
    // Horizontal centering matters once widthIn caps a child below the column's width; for
    // example, a cap of 400 leaves the button's content at 340 dp after its padding.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this box all the height left after the text and button are measured,
        // which pushes them to the bottom.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
        }

        // Text pushed above button, with safe spacing
        OnboardingTextContent(
            title = stringResource(R.string.welcome_widgets_title),
            description = stringResource(R.string.welcome_widgets_description),
            modifier = Modifier
                .padding(bottom = 40.dp)
                .widthIn(max = maxContentWidth.dp)
                .padding(horizontal = 30.dp)
        )

        // CTA Button
        ThemeButton(
            onClick = { onNext() },
            modifier = Modifier
                .widthIn(max = maxContentWidth.dp)
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .height(56.dp),
            text = stringResource(R.string.guide_continue),
            textStyle = AppTypography.button.copy(
                color = AppColors.buttonText,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

// Widget sizes

private val squareWidgetSize = DpSize(158.dp, 158.dp)
/**
 * The wide size keeps the square's 158 dp height, while the medium and large sizes share a 300 dp
 * height.
 */
private val wideWidgetSize = DpSize(338.dp, 158.dp)
private val mediumWidgetSize = DpSize(286.dp, 300.dp)
private val largeWidgetSize = DpSize(628.dp, 300.dp)
