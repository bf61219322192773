package com.solviria.mdvinyl_android.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityResolver {
    /** The activity that [context] is or wraps, or null (e.g. the application context). */
    fun findActivity(context: Context): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
}
