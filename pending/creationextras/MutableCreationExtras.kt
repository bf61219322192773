/*
 * Copies the entries of another CreationExtras at construction, then reads and writes its own map
 * through the index operators.
 */
package creationextras

class MutableCreationExtras(
    initialExtras: CreationExtras
) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    operator fun get(
        key: StatisticsReporter
    ): Any? {
        // Returns null both for a key that is absent and for a key stored with a null value.
        return extras[key]
    }

    operator fun set(
        key: StatisticsReporter,
        value: Any?
    ) {
        extras[key] = value
    }
}
