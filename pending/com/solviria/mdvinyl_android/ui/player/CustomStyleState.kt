/*
 * Style provider backed by a CustomVinyl. Equality, hash and text all derive from data alone, so
 * two instances wrapping equal data are interchangeable as keys.
 */
package com.solviria.mdvinyl_android.ui.player

import com.solviria.mdvinyl_android.data.CustomVinyl

/** Renders the record with a user-defined custom vinyl style. */
class CustomStyleState(val data: CustomVinyl) : VinylPlayerStyleProvider {
    /**
     * Resolved once, at construction.
     */
    override val recordStyle: VinylRecordStyle =
        CustomVinylRecordStyle.findByValue(data.style)
    override val customVinylData: CustomVinyl get() = data
    override fun equals(other: Any?): Boolean = other is CustomStyleState && data == other.data
    override fun hashCode(): Int = data.hashCode()
    override fun toString(): String = "Custom(style=$data)"
}
