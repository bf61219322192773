/*
 * Fetches a stored custom record by id and makes it the current record.
 */
package com.solviria.mdvinyl_android.ui.player

import com.solviria.mdvinyl_android.data.CustomVinylStore

suspend fun VinylPlayerState.loadCustomVinylRecord(id: String) {
    val record = CustomVinylStore.dao.getById(id)
    // An unknown id leaves the current record unchanged.
    if (record != null) {
        setCurrentRecord(record)
    }
}
