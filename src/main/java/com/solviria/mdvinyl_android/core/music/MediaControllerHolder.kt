package com.solviria.mdvinyl_android.core.music

/** The MediaControllerWrap registered last for each package name. */
object MediaControllerHolder {
    val wraps = mutableMapOf<String, MediaControllerWrap>()
}
