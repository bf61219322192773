package savedstate

import androidx.compose.runtime.q1_2
import androidx.compose.runtime.r2_2
import com.solviria.mdvinyl_android.ui.player.StateDefaultsProvider
import k3.f
import qb.d_2

object SavedStateLocals {

    // Resolved by reflection; falls back to a new local when the accessor is missing,
    // carries the d_2 annotation or returns something else.
    val localSavedStateRegistryOwner: q1_2 = runCatching {
        // The !! throws on a null class loader; runCatching turns that and any reflection failure
        // into the fallback.
        val getLocalSavedStateRegistryOwner = f::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalSavedStateRegistryOwner")
        if (getLocalSavedStateRegistryOwner.annotations.any { it is d_2 }) {
            null
        } else {
            getLocalSavedStateRegistryOwner.invoke(null) as? q1_2
        }
    }.getOrNull() ?: r2_2(StateDefaultsProvider(26))
}
