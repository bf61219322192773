/*
 * Maps a widget's measured width and height to one of six updater classes, returned as a Class
 * object typed Any. SizeUtils.widgetSize supplies the size. The flag's index picks between the
 * classic and the vibe sets, and within each set the same width and height bounds pick the class.
 */
package app.config

import app.widget.data.WidgetConfig
import app.widget.util.SizeUtils
import com.solviria.mdvinyl_android.widget.imp.classic.LargeClassicWidgetUpdater
import com.solviria.mdvinyl_android.widget.imp.classic.MediumClassicWidgetUpdater
import com.solviria.mdvinyl_android.widget.imp.classic.SmallClassicWidgetUpdater
import com.solviria.mdvinyl_android.widget.imp.classic.XLargeClassicWidgetUpdater
import com.solviria.mdvinyl_android.widget.imp.vibe.VibeWidgetRectangleUpdater
import com.solviria.mdvinyl_android.widget.imp.vibe.VibeWidgetSquareUpdater

/**
 * Behaviour depends only on index: chooseUpdaterClass branches on this value.
 */
class ConfigFlag(val index: Int) {

    companion object {
        /**
         * Index 23 is not 24, so chooseUpdaterClass gives it the vibe updaters.
         */
        @JvmField val widgetVibeDefault = ConfigFlag(23)
    }

    // Index 24 picks the classic widget updaters, every other index the vibe ones
    fun chooseUpdaterClass(config: WidgetConfig): Any {
        val (width, height) = SizeUtils.widgetSize(config)
        return when (index) {
            24 -> {
                // A width equal to smallMaxWidth matches this first range, so the >= test below
                // only matters for larger widths; when smallMaxWidth is above 0, a width of 0 or
                // below fails both tests and falls to the final else.
                if (width in 1..SizeUtils.smallMaxWidth) {
                    SmallClassicWidgetUpdater::class.java
                } else if (width >= SizeUtils.smallMaxWidth && width <= 636) {
                    // Height 314 gives the medium updater; 315, 0 or a negative height gives the
                    // large one.
                    if (height in 1..314) {
                        MediumClassicWidgetUpdater::class.java
                    } else {
                        LargeClassicWidgetUpdater::class.java
                    }
                } else {
                    // Reached by widths above 636, and by non-positive widths as traced above.
                    XLargeClassicWidgetUpdater::class.java
                }
            }
            else -> {
                // Only a middle width with height from 1 to 314 yields the rectangle updater;
                // every other size in this set yields the square one.
                if (width in 1..SizeUtils.smallMaxWidth) {
                    VibeWidgetSquareUpdater::class.java
                } else if (width >= SizeUtils.smallMaxWidth && width <= 636) {
                    if (height in 1..314) {
                        VibeWidgetRectangleUpdater::class.java
                    } else {
                        VibeWidgetSquareUpdater::class.java
                    }
                } else {
                    VibeWidgetSquareUpdater::class.java
                }
            }
        }
    }
}
