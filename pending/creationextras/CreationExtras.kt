/*
 * Keeps extras in a map keyed by StatisticsReporter; equality, hash and text depend only on that
 * map, so instances of any subclasses with equal maps compare equal.
 */
package creationextras

abstract class CreationExtras {
    val extras: MutableMap<StatisticsReporter, Any?> = mutableMapOf()
    final override fun equals(other: Any?): Boolean {
        if (other !is CreationExtras) return false
        return this.extras == other.extras
    }
    final override fun hashCode(): Int {
        return extras.hashCode()
    }
    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
