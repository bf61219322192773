/*
 * Holds composable lambdas as shared singletons: one empty block, and a private sample block that
 * stacks Separator, SmallButton, ActionButton and LabeledSwitch in a Column with no-op callbacks.
 */
package com.solviria.mdvinyl_android.ui.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    /**
     * Renders nothing when invoked.
     */
    val emptyContent: @Composable () -> Unit = {}

    // Sample content showing the shared components together
    private val previewContent: @Composable () -> Unit = {
        Column {
            Separator()
            SmallButton(text = "GET", onClick = {})
            // Full width with a fixed 48.dp height.
            ActionButton(
                onClick = {},
                modifier = Modifier.fillMaxWidth().height(48.dp),
                text = "Test Click",
                cornerRadius = 24,
            )
            LabeledSwitch(label = "Label", checked = true, onCheckedChange = {})
        }
    }
}
