/*
 * Room database over DailyStatistics and CustomVinyl at schema version 2, exposing a DAO for each;
 * one shared instance is built lazily through DatabaseProvider.
 */
package com.solviria.mdvinyl_android.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [DailyStatistics::class, CustomVinyl::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        val lazyInstance = lazy { DatabaseProvider(0).invoke() as AppDatabase }

        val instance by lazyInstance
    }

    abstract fun getCustomVinylDao(): CustomVinylDao

    abstract fun getDailyStatisticsDao(): DailyStatisticsDao
}
