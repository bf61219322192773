/*
 * Carries a media browser's package, class and service class names as a Parcelable. writeToParcel
 * writes the three strings in a fixed order, and CREATOR must read them back in that same order.
 */
package com.solviria.mdvinyl_android.core.data

import android.os.Parcel
import android.os.Parcelable
import app.media.MediaBrowserInfoCreator

class MediaBrowserInfo() : Parcelable {
    var packageName: String? = null
    var className: String? = null
    var serviceClassName: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(className)
        parcel.writeString(serviceClassName)
    }

    companion object {
        @JvmField
        val CREATOR = MediaBrowserInfoCreator()
    }
}
