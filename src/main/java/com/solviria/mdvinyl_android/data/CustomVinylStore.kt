package com.solviria.mdvinyl_android.data

object CustomVinylStore {
    /**
     * The DAO is fetched once, on first use (the player's list or a save), and then reused.
     */
    val database = lazy(DatabaseProvider(1))
    val dao: CustomVinylDao get() = database.value as CustomVinylDao
    suspend fun saveCustomVinyl(vinyl: CustomVinyl) {
        dao.insert(vinyl)
    }
}
