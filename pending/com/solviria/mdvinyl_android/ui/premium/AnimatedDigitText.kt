/*
 * Renders an integer as a single text in the number font. It uses 110sp type with a 128sp line
 * height when the wrapped size class reports isNotStopped, and 72sp with 84sp otherwise.
 */
package com.solviria.mdvinyl_android.ui.premium

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.unit.sp
import com.solviria.mdvinyl_android.util.WindowSizeClassWrap
import com.solviria.mdvinyl_android.util.isNotStopped
import com.solviria.mdvinyl_android.ui.theme.Fonts

class AnimatedDigitText(private val settings: WindowSizeClassWrap) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        targetState: Int,
    ) {
        Text(
            text = targetState.toString(),
            color = x_2.d,
            fontSize = when (settings.isNotStopped) {
                true -> 110.sp
                false -> 72.sp
            },
            fontFamily = Fonts.numberFontFamily,
            lineHeight = when (settings.isNotStopped) {
                true -> 128.sp
                false -> 84.sp
            },
        )
    }
}
