/*
 * Room database with the single WidgetConfig table at schema version 2, shared as one lazily built
 * instance through getInstance.
 */
package com.solviria.mdvinyl_android.widget.store

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.widget.data.WidgetConfigDao
import app.widget.data.WidgetConfig
import appcontext.ContextHolder

@Database(entities = [WidgetConfig::class], version = 2)
abstract class WidgetConfigDatabase : RoomDatabase() {
    abstract fun getWidgetConfigDao(): WidgetConfigDao

    companion object {
        /** The app's one widget config database; the widgets read it on the main thread. */
        private val database by lazy {
            // Built on the first getInstance call, so ContextHolder must already hold a context by
            // then.
            Room.databaseBuilder(ContextHolder.context(), WidgetConfigDatabase::class.java, "widget_config_db")
                .allowMainThreadQueries().build()
        }

        @JvmStatic
        fun getInstance(): WidgetConfigDatabase = database
    }
}
