package com.solviria.mdvinyl_android.data;

import androidx.room.s_2;

import app.widget.data.EntityUpdateAdapter;
import app.widget.data.WidgetConfigWriter;
import app.util.TaggedHolder;

public final class CustomVinylDao {
    public final s_2 database;
    public final TaggedHolder store;

    /**
     * Both the writer and the update adapter get 1 here, where DailyStatisticsDao passes 2.
     */
    public CustomVinylDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.store = new TaggedHolder(new WidgetConfigWriter(1), new EntityUpdateAdapter(1));
    }
}
