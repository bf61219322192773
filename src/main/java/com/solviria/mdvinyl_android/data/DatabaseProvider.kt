package com.solviria.mdvinyl_android.data

import androidx.room.Room
import appcontext.ContextHolder

/**
 * Kind 0 builds a new database, 1 returns the custom vinyl DAO, and any other value returns the daily statistics DAO.
 */
class DatabaseProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> Room.databaseBuilder(
                ContextHolder.context(),
                AppDatabase::class.java,
                "app_db"
            )
                .build()
            1 -> AppDatabase.lazyInstance.value.getCustomVinylDao()
            else -> AppDatabase.lazyInstance.value.getDailyStatisticsDao()
        }
    }
}
