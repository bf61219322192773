/*
 * Holds one shared composable lambda with no arguments, kept as a single static instance for
 * reuse.
 */
package com.solviria.mdvinyl_android.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsAppListSelectKt1 {
  // Draws nothing.
  @JvmField
  val lambda1: @Composable () -> Unit = {
  }
}
