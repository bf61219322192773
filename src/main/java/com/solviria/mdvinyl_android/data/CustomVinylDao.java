package com.solviria.mdvinyl_android.data;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

import app.widget.data.EntityUpdateAdapter;
import app.widget.data.WidgetConfigWriter;

public final class CustomVinylDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter<Object> store;

    /**
     * Both the writer and the update adapter get 1 here, where DailyStatisticsDao passes 2.
     */
    public CustomVinylDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.store = new EntityUpsertAdapter<>(new WidgetConfigWriter(1), new EntityUpdateAdapter(1));
    }
}
