/*
 * Room database implementation over the daily_statistics and custom_vinyl tables. It supplies Room
 * with an invalidation tracker for both tables, its schema open delegate, one auto migration, and
 * an empty list of required converters. Each DAO is created lazily, at most once, under a lock on
 * the database. Clearing empties both tables, and the open delegate calls initInvalidationTracker
 * once a connection exists.
 */
package com.solviria.mdvinyl_android.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import app.widget.data.RoomSchemaOpenDelegate;
import app.widget.data.AutoMigration1To2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int ZERO;
    public volatile DailyStatisticsDao dailyStatisticsDao;
    public volatile CustomVinylDao customVinylDao;

    static {
        ZERO = 0;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The two empty maps add no extra table or view mappings, so only these two table names
        // are observed.
        return new InvalidationTracker(this, hashMap, hashMap2, "daily_statistics", "custom_vinyl");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        return new RoomSchemaOpenDelegate(this);
    }

    @Override
    public final List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> linkedHashMap) {
        ArrayList<Migration> arrayList = new ArrayList<>();
        // The spec map argument is ignored, and the list always holds exactly this one migration.
        arrayList.add(new AutoMigration1To2(1));
        return arrayList;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means no auto migration needs a spec class supplied at build time.
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Both DAOs map to the same empty list, declaring that neither one needs a type converter.
        List<Class<?>> list = Collections.emptyList();
        hashMap.put(DailyStatisticsDao.class, list);
        hashMap.put(CustomVinylDao.class, list);
        return hashMap;
    }

    @Override
    public final CustomVinylDao getCustomVinylDao() {
        CustomVinylDao customVinylDao;
        // Fast path without a lock. Because the field is volatile, an instance created by another
        // thread is seen fully built.
        if (this.customVinylDao != null) {
            return this.customVinylDao;
        }
        synchronized (this) {
            // Checked again inside the lock, so two threads that both passed the first check still
            // create only one DAO.
            if (this.customVinylDao == null) {
                this.customVinylDao = new CustomVinylDao(this);
            }
            customVinylDao = this.customVinylDao;
        }
        return customVinylDao;
    }

    @Override
    public final DailyStatisticsDao getDailyStatisticsDao() {
        DailyStatisticsDao dailyStatisticsDao;
        if (this.dailyStatisticsDao != null) {
            return this.dailyStatisticsDao;
        }
        // Same double-checked creation as getCustomVinylDao.
        synchronized (this) {
            if (this.dailyStatisticsDao == null) {
                // The new DAO receives this database, which its queries then run against.
                this.dailyStatisticsDao = new DailyStatisticsDao(this);
            }
            dailyStatisticsDao = this.dailyStatisticsDao;
        }
        return dailyStatisticsDao;
    }

    @Override
    public final void clearAllTables() {
        // Deletes the rows of both tables that the tracker watches.
        performClear(false, "daily_statistics", "custom_vinyl");
    }

    /** Called by the open delegate once a connection is open, to start table observation. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
