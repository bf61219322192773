package startup

import android.content.Context
import android.content.Intent
import app.receiver.ServiceConnectionHelper
import com.solviria.mdvinyl_android.core.service.SysNotificationService
import com.solviria.mdvinyl_android.widget.service.WidgetsUpdateService

/** Starts the app's services (after boot): the widget update service, and binds it and the notification listener. */
object ServiceStarter {
    @JvmStatic
    fun start(context: Context) {
        val app = context.applicationContext
        val widgets = Intent(app, WidgetsUpdateService::class.java)
        runCatching { app.startService(widgets) }
        app.bindService(widgets, ServiceConnectionHelper(0), Context.BIND_AUTO_CREATE)
        app.bindService(Intent(app, SysNotificationService::class.java), ServiceConnectionHelper(1), Context.BIND_AUTO_CREATE)
    }
}
