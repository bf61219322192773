/*
 * Composable that takes the widget configuration view model and emits no UI.
 */
package com.solviria.mdvinyl_android.premium.ad

import androidx.compose.runtime.Composable
import com.solviria.mdvinyl_android.ui.ConfigWidgetViewModel

@Composable
fun ConfigWidgetBannerAd(configWidgetViewModel: ConfigWidgetViewModel) {
    // Draws nothing.
}
