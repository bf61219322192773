/*
 * Lays out the widgets step of onboarding as a column. A flexible area fills all leftover height,
 * followed by a title and description, then a continue button that calls onNext. The file also
 * declares four fixed dp sizes.
 */
package com.solviria.mdvinyl_android.ui.onboarding

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.t_2
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import buttons.ActionButton

import com.solviria.mdvinyl_android.domestic.R

import texts.TitleAndDescription

import com.solviria.mdvinyl_android.ui.theme.AppTypography
import com.solviria.mdvinyl_android.ui.theme.AppColors

/**
 * The short and wide sizes share a 158dp height, and the wide one is 338dp across. The two art
 * sizes share a 300dp height.
 */
val ShortTileSize = DpSize(158.dp, 158.dp)
val WideTileSize = DpSize(338.dp, 158.dp)
val ArtTileSize = DpSize(286.dp, 300.dp)
val WideArtTileSize = DpSize(628.dp, 300.dp)

@Composable
internal fun WidgetsPage(
    bottomPadding: Dp,
    modifier: Modifier,
    onNext: () -> Unit,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Weight 1 makes this empty box absorb all spare height, which pushes the text and button
        // to the bottom.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
        }

        // bottomPadding serves as a maximum width here. widthIn comes before the 30dp horizontal
        // padding, so the padding is taken from inside the cap. For example, with bottomPadding of
        // 400dp the text gets at most 340dp.
        TitleAndDescription(
            stringResource(R.string.welcome_widgets_title),
            stringResource(R.string.welcome_widgets_description),
            Modifier
                .padding(bottom = 40.dp)
                .widthIn(max = bottomPadding)
                .padding(horizontal = 30.dp),
        )

        // The button uses the same width cap and inner padding as the text, so both line up. The
        // style overrides the button text color and weight.
        ActionButton(
            text = stringResource(R.string.guide_continue),
            textStyle = AppTypography.button.copy(color = AppColors.buttonText, fontWeight = t_2.h),
            modifier = Modifier
                .widthIn(max = bottomPadding)
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .height(56.dp),
            onClick = { onNext() },
        )
    }
}
