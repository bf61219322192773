/*
 * Holds a shared lambda that composes IconToolBar and then pageUI, in that order, with no layout
 * wrapped around them.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.Composable
import com.solviria.mdvinyl_android.ui.base.IconToolBar

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsSettingsActivityKt2 {
  @JvmField
  val lambda1: @Composable () -> Unit = {
          IconToolBar()
          pageUI()
      }
}
