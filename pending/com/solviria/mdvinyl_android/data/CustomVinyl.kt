package com.solviria.mdvinyl_android.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solviria.mdvinyl_android.ui.player.VinylLabelStyle

@Entity
data class CustomVinyl(
    @PrimaryKey val id: String,
    val version: Int,
    val style: Int,
    val backgroundOpacity: Int,
    val backgroundColor: String,
    val materialOpacity: Int,
    val splatterPattern2Color: String?,
    val splatterPattern1Color: String?,
    val marblePatternOpacity: Int?,
    val labelForegroundColor: String?,
    val labelBackgroundColor: String?,
    val labelContent: Int,               // VinylLabelStyle value
    val createdAt: Long
) {
    /**
     * A labelContent that matches no VinylLabelStyle value falls back to AUTO, so unknown stored
     * numbers never throw.
     */
    fun resolveLabelStyle(): VinylLabelStyle =
        VinylLabelStyle.entries.firstOrNull { it.value == labelContent } ?: VinylLabelStyle.AUTO
}
