/*
 * Shows a count of whole seconds as HH:MM:SS, built from six single-digit AnimatedCountdownNumber
 * calls with two colon texts between the pairs. Hours, minutes and seconds all come from
 * totalSeconds by integer division and remainder, so each slot gets exactly one digit. The window
 * size class is read from the composition local each time this composes.
 */
package com.solviria.mdvinyl_android.ui.premium

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.unit.sp
import com.solviria.mdvinyl_android.util.LocalWindowSizeClass
import com.solviria.mdvinyl_android.util.isNotStopped
import com.solviria.mdvinyl_android.ui.theme.Fonts

class ElapsedTimeDisplay(private val totalSeconds: Int) {
    @Composable
    operator fun invoke() {
        val sizeClass = LocalWindowSizeClass.current
        Row {
            // Example: 45296 seconds gives 12 hours, then 45296/60=754 and 754%60=34 minutes, and
            // 45296%60=56 seconds, shown as 12:34:56.
            val hours = totalSeconds / 3600
            // The tens digit of the hours never shows more than 9
            AnimatedCountdownNumber(
                number = minOf(hours / 10, 9)
            )
            // Hour counts of 100 or more keep only their last digit here, so 125 hours shows as
            // 95.
            AnimatedCountdownNumber(number = hours % 10)
            // Uses the same sizes as AnimatedCountdownNumber so the colon lines up with the digits.
            Text(
                ":",
                color = x_2.d,
                fontSize = when (sizeClass.isNotStopped) {
                    true -> 110.sp
                    false -> 72.sp
                },
                fontFamily = Fonts.numberFontFamily,
                lineHeight = when (sizeClass.isNotStopped) {
                    true -> 128.sp
                    false -> 84.sp
                },
            )
            // The modulo drops whole hours, which keeps minutes in 0..59 so both digits stay
            // single.
            val minutes = (totalSeconds / 60) % 60
            AnimatedCountdownNumber(number = minutes / 10)
            AnimatedCountdownNumber(number = minutes % 10)
            Text(
                ":",
                color = x_2.d,
                fontSize = when (sizeClass.isNotStopped) {
                    true -> 110.sp
                    false -> 72.sp
                },
                fontFamily = Fonts.numberFontFamily,
                lineHeight = when (sizeClass.isNotStopped) {
                    true -> 128.sp
                    false -> 84.sp
                },
            )
            val seconds = totalSeconds % 60
            AnimatedCountdownNumber(number = seconds / 10)
            AnimatedCountdownNumber(number = seconds % 10)
        }
    }
}
