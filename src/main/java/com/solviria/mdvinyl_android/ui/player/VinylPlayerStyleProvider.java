/*
 * Gives the player its record style and its custom vinyl settings through two getters.
 */
package com.solviria.mdvinyl_android.ui.player;

import com.solviria.mdvinyl_android.data.CustomVinyl;

public interface VinylPlayerStyleProvider {
    VinylRecordStyle getRecordStyle();

    CustomVinyl getSettings();
}
