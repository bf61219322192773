package helpers

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.appsflyer.AppsFlyerLib

object AppHelpers {
    private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

    /** Starts install attribution; purchases are logged to it later (af_purchase). */
    @JvmStatic
    fun setup(context: Context) {
        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, null, context).start(context)
    }

    /** The Parcelable under key, read the way the running Android version supports. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, type)
        } else {
            @Suppress("DEPRECATION")
            type.cast(bundle.getParcelable(key))
        }
}
