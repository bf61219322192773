package com.solviria.mdvinyl_android.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap

/** An installed app that a widget may follow; checked: the widget follows it. */
class AppInfo(val packageName: String, val name: String, val icon: ImageBitmap?, checked: Boolean = false) {
    var checked by mutableStateOf(checked)
}
