/*
 * Notification listener service that keeps the app's view of active media sessions current.
 * onCreate, onStartCommand and onListenerConnected each register an ActiveSessionsListener with
 * MediaSessionManager, at most once thanks to listenerRegistered. Each of them then asks
 * SysMediaHelper to refresh sessions while keeping the current selection. Posted notifications are
 * passed on to SysMediaHelper. On destroy, the listener is unregistered, and every controller held
 * in MediaManager is released and cleared. A state-update broadcast is sent only if a controller
 * had been active.
 */
package com.solviria.mdvinyl_android.core.service

import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSessionManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.solviria.mdvinyl_android.core.music.MediaManager
import com.solviria.mdvinyl_android.core.music.SysMediaHelper
import com.solviria.mdvinyl_android.util.UiHelpers.logDebug
import appcontext.ContextHolder
import sessions.ActiveSessionsListener

class SysNotificationService : NotificationListenerService() {

    /**
     * Guards against registering the listener twice, since several lifecycle callbacks call
     * registerSessionListener; reset in onDestroy.
     */
    private var listenerRegistered = false
    /**
     * Assigned in onCreate, so registerSessionListener must not run before onCreate or the
     * lateinit access throws.
     */
    private lateinit var onActiveSessionsChangedListener: ActiveSessionsListener

    private fun registerSessionListener() {
        if (listenerRegistered) return
        try {
            val mediaSessionManager = getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager?
            if (mediaSessionManager != null) {
                // 监听媒体会话变化，方便更快更新
                val listenerClass = ComponentName(this, SysNotificationService::class.java)
                // Passing this listener component lets the system check notification-listener
                // access before handing out active session updates.
                mediaSessionManager.addOnActiveSessionsChangedListener(onActiveSessionsChangedListener, listenerClass)
                listenerRegistered = true
            }
        } catch (e: Exception) {
            // If registration fails, the flag stays false, so the next callback tries again.
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        onActiveSessionsChangedListener = ActiveSessionsListener(applicationContext)
        registerSessionListener()
        SysMediaHelper.refreshSessions(this, keepActiveSelection = true)
        logDebug("SysNotificationService", "")
    }

    override fun onDestroy() {
        // 注销监听器
        if (listenerRegistered) {
            runCatching {
                val mediaSessionManager = getSystemService(MEDIA_SESSION_SERVICE) as? MediaSessionManager
                mediaSessionManager?.removeOnActiveSessionsChangedListener(onActiveSessionsChangedListener)
            }
            // Cleared even if removal threw, so a later registration is not blocked.
            listenerRegistered = false
        }

        // Release every controller and tell listeners if one was active
        val hadActiveController = MediaManager.currentController != null
        val controllers = MediaManager.controllers
        // toSet() drops controllers stored under more than one key and iterates a new collection,
        // so clearing the map afterwards is not affected.
        for (controller in controllers.values.toSet()) {
            controller.release()
        }
        controllers.clear()
        MediaManager.setActiveController(null)
        if (hadActiveController) {
            ContextHolder.context().sendBroadcast(Intent("vinyl.state.update.action"))
        }
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        registerSessionListener()
        SysMediaHelper.refreshSessions(this, keepActiveSelection = true)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        registerSessionListener()
        SysMediaHelper.refreshSessions(this, keepActiveSelection = true)
        logDebug("notification listener connected", TAG)
    }

    override fun onListenerDisconnected() {
        // Asks the system to reconnect this listener so session tracking resumes.
        requestRebind(ComponentName(this, SysNotificationService::class.java))
        logDebug("notification listener disconnected", TAG)


        super.onListenerDisconnected()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        SysMediaHelper.onNotificationPosted(sbn)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        logDebug("onNotificationRemoved: ${sbn?.packageName}", "")
    }

    companion object {
        private const val TAG = "SysNotificationService"
    }
}
