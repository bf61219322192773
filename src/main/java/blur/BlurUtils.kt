package blur

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.scale

/** Blurs a bitmap by scaling it down by the radius and back up with filtering. */
object BlurUtils {
    /** The size of the result and the blur radius, in pixels. */
    class Options {
        var width = 0
        var height = 0
        var radius = 1
    }

    fun blur(context: Context, bitmap: Bitmap, options: Options): Bitmap? {
        val r = options.radius.coerceAtLeast(1)
        if (options.width <= 0 || options.height <= 0) return null
        val small = bitmap.scale((options.width / r).coerceAtLeast(1), (options.height / r).coerceAtLeast(1))
        return small.scale(options.width, options.height)
    }
}
