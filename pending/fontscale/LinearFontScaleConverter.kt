/*
 * Converts values through TableLookup.lookup over two paired tables. a and b pass the two tables
 * in swapped order, so each runs the mapping the other way. The arrays are kept as passed, not
 * copied, and equality, hashing and toString all read their contents.
 */
package fontscale

import math.TableLookup

/** A [FontScaleConverter] backed by two matching, non-empty tables of sp and dp values. */
class LinearFontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : FontScaleConverter {

    init {
        // Equal, non-empty lengths are checked up front so that every position in one table has a
        // partner in the other.
        require(
            fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()
        ) { "Array lengths must match and be nonzero" }
    }
    override fun a(value: Float) = TableLookup.lookup(value, toDpValues, fromSpValues)
    override fun b(value: Float) = TableLookup.lookup(value, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false

        if (other !is LinearFontScaleConverter) return false

        // contentEquals is needed because equals on an array compares identity, not elements.
        return (fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues))
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        // The hash is 31 * hash(fromSpValues) + hash(toDpValues), which stays consistent with the
        // content-based equals.
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                "}"
    }
}
