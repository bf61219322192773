package com.solviria.mdvinyl_android.data;

import androidx.room.InvalidationTracker;
import androidx.room.u_2;

import app.widget.data.DailyDatabaseOpenDelegate;
import app.widget.data.IntHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over the daily_statistics and custom_vinyl tables, handing out lazily created
 * DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public static final int ZERO;
    public volatile DailyStatisticsDao dailyStatisticsDao;
    public volatile CustomVinylDao customVinylDao;

    static {
        ZERO = 0;
    }

    @Override
    public final InvalidationTracker a() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Observers are notified only for the two table names listed; both maps are passed empty.
        return new InvalidationTracker(this, hashMap, hashMap2, "daily_statistics", "custom_vinyl");
    }

    @Override
    public final u_2 b() {
        return new DailyDatabaseOpenDelegate(this);
    }

    @Override
    public final List c(LinkedHashMap linkedHashMap) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new IntHolder(1));
        return arrayList;
    }

    @Override
    public final Set e() {
        return new HashSet();
    }

    @Override
    public final Map f() {
        HashMap hashMap = new HashMap();
        // Each DAO is registered with an empty list, so neither needs any entry from this map.
        List list = Collections.EMPTY_LIST;
        hashMap.put(DailyStatisticsDao.class, list);
        hashMap.put(CustomVinylDao.class, list);
        return hashMap;
    }

    @Override
    public final CustomVinylDao getSongDao() {
        CustomVinylDao customVinylDao;
        if (this.customVinylDao != null) {
            return this.customVinylDao;
        }
        // Double-checked creation: the volatile read skips the lock once set, and the second check
        // inside the lock stops two threads from building separate DAOs.
        synchronized (this) {
            if (this.customVinylDao == null) {
                this.customVinylDao = new CustomVinylDao(this);
            }
            customVinylDao = this.customVinylDao;
        }
        return customVinylDao;
    }

    @Override
    public final DailyStatisticsDao getAlbumDao() {
        DailyStatisticsDao dailyStatisticsDao;
        if (this.dailyStatisticsDao != null) {
            return this.dailyStatisticsDao;
        }
        // Same double-checked creation as getSongDao.
        synchronized (this) {
            if (this.dailyStatisticsDao == null) {
                this.dailyStatisticsDao = new DailyStatisticsDao(this);
            }
            dailyStatisticsDao = this.dailyStatisticsDao;
        }
        return dailyStatisticsDao;
    }
}
