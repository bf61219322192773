package sessions

import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import com.solviria.mdvinyl_android.core.music.MediaManager

/** SysNotificationService's listener: the system's new list of active sessions goes to MediaManager. */
class ActiveSessionsListener(private val context: Context) : MediaSessionManager.OnActiveSessionsChangedListener {
    override fun onActiveSessionsChanged(controllers: MutableList<MediaController>?) {
        MediaManager.syncControllers(context, controllers.orEmpty(), keepActiveSelection = true)
    }
}
