/*
 * Holds restored values by key, each read as a list whose elements getFirst hands out one per
 * call. register separately collects DeferredAction providers per key. The filter passed at
 * construction answers matches.
 */
package saveable

import androidx.collection.m0_2
import app.media.DeferredAction
import app.widget.data.AdapterHolder

class MultiValueRegistry(
    map: LinkedHashMap<String, Any?>?,
    val filter: (Any?) -> Boolean,
) : ValueRegistry {
    /**
     * This is null when the source map is null or empty; otherwise every entry is copied into an
     * m0_2 sized to the map.
     */
    val values: m0_2<String, Any?>? =
        if (map == null || map.isEmpty()) null else m0_2<String, Any?>(map.size).apply {
            map.forEach { (key, value) -> l(key, value) }
        }

    override fun matches(value: Any) = filter(value)

    // Takes the first restored value and puts the rest back for later calls.
    override fun getFirst(key: String): Any? {
        // A stored value that is not a List throws ClassCastException here. With [a, b, c], this
        // call returns a and leaves [b, c] under the key.
        val list = values?.j(key) as List<*>?
        if (list != null && list.isNotEmpty()) {
            if (list.size > 1 && values != null) {
                values.l(key, list.subList(1, list.size))
            }
            return list[0]
        }
        return null
    }

    override fun register(key: String, provider: DeferredAction): AdapterHolder {
        // An empty key fails too, since any finds no non-whitespace character in it.
        require(key.any { !it.isWhitespace() }) { "Registered key is empty or blank" }
        val providers = index ?: m0_2<String, MutableList<DeferredAction>>().also { index = it }
        var list = providers.g(key)
        if (list == null) {
            list = ArrayList()
            providers.l(key, list)
        }
        // Duplicates are allowed, because each call appends and registration order is kept.
        list.add(provider)
        return AdapterHolder(providers, 16, key, provider)
    }

    /**
     * This stays null until the first register call creates it.
     */
    var index: m0_2<String, MutableList<DeferredAction>>? = null

}
