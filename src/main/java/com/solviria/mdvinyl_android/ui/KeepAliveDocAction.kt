/*
 * Click handler that opens the keep-alive documentation address from string resources with an
 * ACTION_VIEW intent.
 */
package com.solviria.mdvinyl_android.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solviria.mdvinyl_android.domestic.R
import appcontext.ContextHolder

class KeepAliveDocAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The string comes from the ContextHolder context, while the intent is started from
            // the constructor's context.
            data = Uri.parse(ContextHolder.context().getString(R.string.permissions_keep_alive_doc))
        }
        context.startActivity(intent)
    }
}
