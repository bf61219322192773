/*
 * Style provider for a built-in VinylRecordStyle. It carries no custom vinyl data, and its
 * equality and hash depend only on the wrapped style.
 */
package com.solviria.mdvinyl_android.ui.player

import com.solviria.mdvinyl_android.data.CustomVinyl

/** Renders the record with a built-in [VinylRecordStyle]. */
class RegularStyleState(private val style: VinylRecordStyle) : VinylPlayerStyleProvider {
    override val recordStyle: VinylRecordStyle = style
    override val customVinylData: CustomVinyl? = null
    override fun equals(other: Any?): Boolean = other is RegularStyleState && style == other.style
    override fun hashCode(): Int = style.hashCode()
    override fun toString(): String = "Regular(style=$style)"
}
