/*
 * Copies a media session's MediaMetadata into the app's MetaData. For most fields it takes a
 * preferred key and falls back to a second or third key when the earlier one is missing.
 */
package media

import android.media.MediaMetadata
import app.media.MetaData

/** Reads a session's MediaMetadata into the app's track model. */
object MediaMetaMapper {
    fun fromMetadata(metadata: MediaMetadata, packageName: String): MetaData {
        // Album art comes before the general art bitmap. The chosen bitmap fills both albumBitmap
        // and thumbnail, while artBitmap always reads the art key on its own.
        val art = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
            ?: metadata.getBitmap(MediaMetadata.METADATA_KEY_ART)
        // The album art URI is also the first choice for artUri, ahead of the art URI and then the
        // display icon URI.
        val albumArtUri = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)
        // Missing strings stay null, while getLong gives 0 for a missing duration.
        return MetaData(
            mediaId = metadata.getString(MediaMetadata.METADATA_KEY_MEDIA_ID),
            artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST)
                ?: metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST),
            title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE)
                ?: metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE),
            album = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM),
            subtitle = metadata.description?.subtitle?.toString(),
            duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION),
            albumBitmap = art,
            thumbnail = art,
            artBitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART),
            albumArtUri = albumArtUri,
            artUri = albumArtUri ?: metadata.getString(MediaMetadata.METADATA_KEY_ART_URI)
                ?: metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI),
            packageName = packageName
        )
    }
}
