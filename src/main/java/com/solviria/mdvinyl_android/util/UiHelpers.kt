package com.solviria.mdvinyl_android.util

import android.util.Log

object UiHelpers {
    /** Logs message under tag (the app's debug trace). */
    @JvmStatic
    fun verifyTag(message: String, tag: String) {
        Log.d(tag, message)
    }
}
