package com.solviria.mdvinyl_android.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [CustomVinyl::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * Resolved on first access, so the app context must exist by then.
         */
        val instance by lazy { com.solviria.mdvinyl_android.data.ctx.appContext.vinylDatabase }
    }

    abstract fun getSongDao(): CustomVinylDao

    abstract fun getAlbumDao(): DailyStatistics
}
