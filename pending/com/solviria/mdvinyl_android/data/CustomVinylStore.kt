package com.solviria.mdvinyl_android.data

object CustomVinylStore {
    /**
     * The DAO is fetched once, on the first save, and then reused.
     */
    private val database = lazy(DatabaseProvider(1))
    suspend fun saveCustomVinyl(vinyl: CustomVinyl) {
        (database.value as CustomVinylDao).insert(vinyl)
    }
}
