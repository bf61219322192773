/*
 * Pairs window bounds with a density as a value: equality needs the same runtime class and equal
 * bounds and density, and the hash folds both together with a multiplier of 31.
 */
package windowmetrics

import windowbounds.WindowBounds

class WindowMetrics(_bounds: WindowBounds, density: Float) {
    val bounds: WindowBounds = _bounds
    val density: Float = density
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as WindowMetrics
        if (bounds != that.bounds) return false
        if (density != that.density) return false
        return true
    }
    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }
    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }
}
