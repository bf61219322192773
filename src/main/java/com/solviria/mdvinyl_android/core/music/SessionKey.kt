package com.solviria.mdvinyl_android.core.music

import android.media.session.MediaSession

/**
 * Data class equality on package and token lets MediaManager use this as a map key.
 */
data class SessionKey(val packageName: String, val token: MediaSession.Token)
