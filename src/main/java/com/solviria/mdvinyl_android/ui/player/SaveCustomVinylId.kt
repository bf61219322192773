/*
 * Stores the chosen custom vinyl id as custom_vinyl_id in the player's prefs, written
 * asynchronously; a null id removes the key.
 */
package com.solviria.mdvinyl_android.ui.player

fun saveCustomVinylId(id: String?) {
    val editor = VinylPlayerState.prefs.edit()
    editor.putString("custom_vinyl_id", id)
    editor.apply()
}
