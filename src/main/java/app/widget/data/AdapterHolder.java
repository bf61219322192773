package app.widget.data;

import androidx.room.RoomDatabase;

import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase;

/** The widget_config DAO of WidgetConfigDatabase: its insert and update adapters. */
public final class AdapterHolder {
    public final RoomDatabase database;
    public final WidgetConfigWriter writer;
    public final EntityUpdateAdapter updateAdapter;

    public AdapterHolder(WidgetConfigDatabase database) {
        this.database = database;
        this.writer = new WidgetConfigWriter(0);
        this.updateAdapter = new EntityUpdateAdapter(0);
    }
}
