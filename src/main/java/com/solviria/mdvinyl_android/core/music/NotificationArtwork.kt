package com.solviria.mdvinyl_android.core.music

import android.graphics.Bitmap

/**
 * Pairs an artwork bitmap with the title and artist it was taken for.
 */
data class NotificationArtwork(
    val bitmap: Bitmap,
    val title: String?,
    val artist: String?
)
