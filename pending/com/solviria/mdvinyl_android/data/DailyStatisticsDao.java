package com.solviria.mdvinyl_android.data;

import androidx.room.s_2;

import app.widget.data.EntityUpdateAdapter;
import app.widget.data.WidgetConfigWriter;
import app.util.TaggedHolder;

public final class DailyStatisticsDao {
    public final s_2 database;
    public final TaggedHolder store;

    /**
     * Same construction as CustomVinylDao, but with 2 passed to both parts.
     */
    public DailyStatisticsDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.store = new TaggedHolder(new WidgetConfigWriter(2), new EntityUpdateAdapter(2));
    }
}
