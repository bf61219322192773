package com.solviria.mdvinyl_android.util

import android.content.Context
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.core.app.NotificationManagerCompat
import com.solviria.mdvinyl_android.premium.PremiumManager
import com.solviria.mdvinyl_android.premium.UserViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Shared UI helpers. */
object UiHelpers {
    /** Logs message under tag (the app's debug trace). */
    @JvmStatic
    fun logDebug(message: String, tag: String) {
        Log.d(tag, message)
    }

    /** Whether the user has premium (the members backend's state or the premium manager's). */
    @JvmStatic
    fun isPremium(context: Context): Boolean =
        UserViewModel.instance.isPro.value == true || PremiumManager.INSTANCE.isPremium()

    /** Replaces a state flow's value by [transform] of it, atomically. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun updateState(state: MutableStateFlow<*>, transform: (Any?) -> Any?) = (state as MutableStateFlow<Any?>).update(transform)

    /** Whether the user has granted this app notification-listener access (what reading media sessions needs). */
    @JvmStatic
    fun isNotificationListenerEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /** A colour as hex text ("#AARRGGBB" with both flags set). */
    @JvmStatic
    fun colorToHex(color: Color, includeAlpha: Boolean, includeHash: Boolean): String =
        com.solviria.mdvinyl_android.util.colorToHex(color.value, includeAlpha, includeHash)

    @JvmStatic
    fun parseHexColor(text: String): Color? = com.solviria.mdvinyl_android.util.parseHexColor(text)
}
