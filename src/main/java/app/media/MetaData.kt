/*
 * Holds the metadata for one media item. It offers two derived checks and a lazily built, smaller
 * RGB_565 copy of the album bitmap. Being a data class, equality and copy cover every constructor
 * field, though toString prints only some of them.
 */
package app.media

import android.graphics.Bitmap

import com.solviria.mdvinyl_android.util.downscaleBitmap

data class MetaData(
    val mediaId: String? = "",
    val artist: String? = "",
    val title: String? = "",
    val album: String? = "",
    val subtitle: String? = "",
    val queueId: Long? = 0L,
    val position: Long = 0L,
    val lastUpdated: Long = 0L,
    val duration: Long = 0L,
    val albumBitmap: Bitmap? = null,
    val artBitmap: Bitmap? = null,
    val albumArtUri: String? = null,
    val thumbnail: Bitmap? = null,
    val artUri: String? = "",
    val playing: Boolean = false,
    val packageName: String? = "",
    val timestamp: Long = 0L,
) {
    // 延迟生成缩小后的 RGB_565 位图副本，首次使用时才执行；失败时为 null。
    val lazyRgbBitmap: Bitmap? by lazy {
        // The lazy delegate runs this at most once per instance, on first access. Any exception
        // becomes null, and so does a missing albumBitmap.
        runCatching {
            albumBitmap?.copy(Bitmap.Config.RGB_565, true)?.let { it.downscaleBitmap() }
        }.getOrNull()
    }

    /**
     * Title and packageName must be non-blank, but album only has to be non-null. So album = ""
     * with title = "Song" and packageName = "pkg" still counts as playable.
     */
    val isPlayable: Boolean
        get() = !title.isNullOrBlank() && album != null && !packageName.isNullOrBlank()

    /**
     * Either field is enough: title = " " with artist = "A" gives true.
     */
    val hasTitleOrArtist: Boolean
        get() = !title.isNullOrBlank() || !artist.isNullOrBlank()

    /**
     * Subtitle, queueId, position, lastUpdated, artBitmap, thumbnail and timestamp are left out of
     * this text.
     */
    override fun toString(): String =
        "MetaData(mediaId=$mediaId, artist=$artist, title=$title, album=$album, duration=$duration, " +
            "albumBitmap=$albumBitmap, albumArtUri=$albumArtUri, artUri=$artUri, playing=$playing, " +
            "packageName=$packageName)"
}
