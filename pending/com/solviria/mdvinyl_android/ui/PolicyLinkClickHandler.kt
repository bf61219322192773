/*
 * Handles an Int click by taking the first result of linkSource.b(p1, p1) and opening one of two
 * legal pages through ActivityResolver.openUrl.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import com.solviria.mdvinyl_android.util.ActivityResolver

class PolicyLinkClickHandler(
    private val linkSource: a1.i,
    private val context: Context,
    private val kind: Int,
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        when (kind) {
            else -> {
                // With no result, firstOrNull gives null, o?.d is null and no branch matches, so
                // nothing opens.
                val o = linkSource.b(p1, p1).firstOrNull()
                when (o?.d) {
                    "policy" -> ActivityResolver.openUrl(context, "https://legal.example/terms")
                    "privacy" -> ActivityResolver.openUrl(context, "https://legal.example/privacy")
                }
            }
        }
    }
}
