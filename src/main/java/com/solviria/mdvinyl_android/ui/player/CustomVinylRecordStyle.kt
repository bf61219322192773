package com.solviria.mdvinyl_android.ui.player

/** The record styles a custom vinyl can have; value is what custom_vinyl.style stores. */
enum class CustomVinylRecordStyle(val value: Int) {
    TRANSPARENT(0),
    SPLATTER(1),
    MARBLE(2);

    /** The player style that draws this custom style (a splatter record is drawn as SPLASH). */
    fun toVinylRecordStyle(): VinylRecordStyle = when (this) {
        TRANSPARENT -> VinylRecordStyle.TRANSPARENT
        SPLATTER -> VinylRecordStyle.SPLASH
        MARBLE -> VinylRecordStyle.MARBLE
    }

    companion object {
        @JvmStatic
        fun findByValue(value: Int): VinylRecordStyle = VinylRecordStyleLookup.findByValue(value)
    }
}
