/*
 * Computes an activity's window metrics by choosing a strategy on each call from the API level (34
 * and up, 30 and up, or older) and handing it a density helper fixed at construction: the API 34
 * one from 34 on, the base one otherwise.
 */
package windowmetrics

import android.app.Activity
import android.os.Build
import kotlin.collections.y_2
import windowcompat.DensityCompatHelper
import windowcompat.DensityHelperApi34
import windowcompat.WindowCompatHelper

class WindowMetricsCalculatorImpl : WindowMetricsCalculator {
    val densityHelper: DensityCompatHelper =
        if (Build.VERSION.SDK_INT >= 34) DensityHelperApi34.instance else WindowCompatHelper.baseDensity

    init {
        y_2.d(arrayOf(1, 2, 4, 8, 16, 32, 64, 128))
    }

    override fun computeMetrics(activity: Activity): WindowMetrics {
        val strategy = if (Build.VERSION.SDK_INT >= 34) WindowCompatHelper.api34Metrics
        else if (Build.VERSION.SDK_INT >= 30) WindowCompatHelper.api30Metrics
        else WindowCompatHelper.baseMetrics
        return strategy.computeCurrentWindowMetrics(activity, densityHelper)
    }
}
