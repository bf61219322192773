/*
 * Room entity for one user-built vinyl look, stored as a row keyed by id in the custom_vinyl
 * table, with label content kept as an integer that is mapped back to a label style on read.
 */
package com.solviria.mdvinyl_android.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solviria.mdvinyl_android.ui.player.VinylLabelStyle

@Entity(tableName = "custom_vinyl")
data class CustomVinyl(
    @PrimaryKey @JvmField val id: String,
    @JvmField val version: Int,
    @JvmField val style: Int,
    @JvmField val backgroundOpacity: Int,
    @JvmField val backgroundColor: String,
    @JvmField val materialOpacity: Int,
    @JvmField val splatterPattern2Color: String?,
    @JvmField val splatterPattern1Color: String?,
    @JvmField val marblePatternOpacity: Int?,
    @JvmField val labelForegroundColor: String?,
    @JvmField val labelBackgroundColor: String?,
    @JvmField val labelContent: Int,               // VinylLabelStyle value
    @JvmField val createdAt: Long
) {
    /**
     * Compares labelContent with each entry's value in declaration order; an unknown or stale
     * number falls back to AUTO instead of failing.
     */
    fun resolveLabelStyle(): VinylLabelStyle =
        VinylLabelStyle.entries.firstOrNull { it.value == labelContent } ?: VinylLabelStyle.AUTO
}
