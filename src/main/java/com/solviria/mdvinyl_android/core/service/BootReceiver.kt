/*
 * Receives a broadcast and, when a context is supplied, starts services through ServiceStarter;
 * the intent's action is never checked.
 */
package com.solviria.mdvinyl_android.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import startup.ServiceStarter

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { ServiceStarter.start(it) }
    }
}
