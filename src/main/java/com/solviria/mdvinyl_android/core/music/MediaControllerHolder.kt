package com.solviria.mdvinyl_android.core.music

/** The MediaControllerWrap registered last for each package name. */
object MediaControllerHolder {
    val wraps = mutableMapOf<String, MediaControllerWrap>()

    /**
     * A widget's controller: the one of the package it showed last while still registered, else the best one among
     * its services, else (with anyPlayer) the current one.
     */
    fun get(services: String?, lastSource: String?, anyPlayer: Boolean): MediaControllerWrap? =
        lastSource?.let { wraps[it] } ?: MediaManager.getController(services)
            ?: MediaManager.currentController.takeIf { anyPlayer }
}
