package com.solviria.mdvinyl_android.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** [block]'s value, read again on every resume (for example a permission granted in the settings meanwhile). */
@Composable
fun <T> rememberOnLifecycleResume(block: (Context) -> T): T {
    val context = LocalContext.current
    var value by remember { mutableStateOf(block(context)) }
    DisposableLifecycleEffect { value = block(context) }
    return value
}

/** Opens the app [packageName] at its launcher screen; nothing happens when it has none. */
fun Context.launchApp(packageName: String) {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The activity this context is or wraps, if any. */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** The bottom inset in dp. */
@Composable
fun WindowInsets.bottomDp(): Dp = with(LocalDensity.current) { getBottom(this).toDp() }

val WindowSizeClassWrap?.isExpanded: Boolean
    get() = this?.windowSizeClass?.widthSizeClass == WindowWidthSizeClass.Expanded

/** Wider than tall. */
val WindowSizeClassWrap?.isLandscape: Boolean
    get() = this != null && windowWidth > windowHeight
