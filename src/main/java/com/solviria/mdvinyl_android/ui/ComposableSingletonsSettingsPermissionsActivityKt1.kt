/*
 * Holds a shared lambda that renders permissionsPageUI centered in a constraint-aware box, with
 * its modifier built by adaptiveWidthModifier from a center alignment.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solviria.mdvinyl_android.ui.base.adaptiveWidthModifier

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsSettingsPermissionsActivityKt1 {
  /**
   * This lambda needs the BoxWithConstraintsScope receiver to call Modifier.align.
   */
  @JvmField
  val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
          permissionsPageUI(adaptiveWidthModifier(Modifier.align(Alignment.Center)))
      }
}
