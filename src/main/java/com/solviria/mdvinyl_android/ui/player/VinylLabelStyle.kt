package com.solviria.mdvinyl_android.ui.player

/** What a custom vinyl's label shows; value is what custom_vinyl.labelContent stores. */
enum class VinylLabelStyle(val value: Int) {
    AUTO(0),
    IMAGE(1),
    TEXT(2)
}
