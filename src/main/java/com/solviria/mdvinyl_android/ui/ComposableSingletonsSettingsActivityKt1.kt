/*
 * Holds a shared lambda that renders pageUI centered in a constraint-aware box, with its modifier
 * built by adaptiveWidthModifier.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solviria.mdvinyl_android.ui.base.adaptiveWidthModifier

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsSettingsActivityKt1 {
  /**
   * Modifier.align is only reachable through the BoxWithConstraintsScope receiver, so the lambda
   * must take that receiver.
   */
  @JvmField
  val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
          pageUI(adaptiveWidthModifier(Modifier.align(Alignment.Center)))
      }
}
