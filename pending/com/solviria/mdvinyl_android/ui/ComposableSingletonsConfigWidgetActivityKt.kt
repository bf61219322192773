/*
 * Holds two shared composable lambdas for the widget configuration screen. The first draws a 24dp
 * box with a 4dp purple circular border. The second shows the localized save label in the app's
 * button style and button text colour.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solviria.mdvinyl_android.domestic.R
import com.solviria.mdvinyl_android.ui.theme.AppColors
import com.solviria.mdvinyl_android.ui.theme.AppTypography

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsConfigWidgetActivityKt {
  /**
   * This lambda can only run where an AnimatedVisibilityScope receiver exists, so callers use it
   * as animated content.
   */
  @JvmField
  val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(Modifier.size(24.dp).border(4.dp, Color(0xFF8E65FF), CircleShape))
      }

  @JvmField
  val lambda2: @Composable () -> Unit = {
          val text = stringResource(R.string.save)
          Text(text, style = AppTypography.button.copy(color = AppColors.buttonText))
      }
}
