/*
 * Keeps one shared composable lambda that shows the localized go-to-settings label with a text
 * decoration applied.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.solviria.mdvinyl_android.domestic.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsWidgetListActivityKt1 {
  /**
   * The RowScope receiver means this lambda is meant as the content of a row-based composable.
   */
  @JvmField
  val lambda1: @Composable RowScope.() -> Unit = {
          val text = stringResource(R.string.go_to_settings)
          Text(text, textDecoration = TextDecoration.c)
      }
}
