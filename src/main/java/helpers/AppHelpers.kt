package helpers

import android.content.Context
import com.appsflyer.AppsFlyerLib

object AppHelpers {
    private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

    /** Starts install attribution; purchases are logged to it later (af_purchase). */
    @JvmStatic
    fun setup(context: Context) {
        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, null, context).start(context)
    }
}
