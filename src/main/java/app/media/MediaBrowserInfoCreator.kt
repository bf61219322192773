/*
 * Rebuilds a MediaBrowserInfo from a Parcel by reading three strings, and makes typed arrays for
 * the Parcelable machinery.
 */
package app.media

import android.os.Parcel
import android.os.Parcelable

import com.solviria.mdvinyl_android.core.data.MediaBrowserInfo

class MediaBrowserInfoCreator : Parcelable.Creator<MediaBrowserInfo> {
    override fun createFromParcel(parcel: Parcel): MediaBrowserInfo = MediaBrowserInfo().apply {
        packageName = ""
        className = ""
        serviceClassName = ""
        // The fields are read in a fixed order: package, class, then service class. The writer
        // must use the same order.
        packageName = parcel.readString()
        className = parcel.readString()
        serviceClassName = parcel.readString()
    }

    /**
     * Every slot starts as null.
     */
    override fun newArray(size: Int): Array<MediaBrowserInfo?> = arrayOfNulls(size)
}
