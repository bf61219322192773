/*
 * Runs widget_config reads and writes against the widget config database, each as one blocking
 * DBUtil.performBlocking call. Reads pass read-only and no transaction; insert and update pass
 * writable and in a transaction. They hand the entity, and this DAO, to EntityActionCallback; the
 * DAO's writer and updateAdapter are both built for kind 0, the widget_config table.
 */
package app.widget.data;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase;

import java.util.ArrayList;
import java.util.List;

/** The widget_config DAO of WidgetConfigDatabase: its insert and update adapters and its queries. */
public final class WidgetConfigDao {
    public final RoomDatabase database;
    public final WidgetConfigWriter writer;
    public final EntityUpdateAdapter updateAdapter;

    public WidgetConfigDao(WidgetConfigDatabase database) {
        this.database = database;
        this.writer = new WidgetConfigWriter(0);
        this.updateAdapter = new EntityUpdateAdapter(0);
    }

    /** The row of one widget, or null. */
    public WidgetConfig getById(int widgetId) {
        return (WidgetConfig) DBUtil.performBlocking(database, true, false, new WidgetConfigLoader(widgetId));
    }

    /** Every widget's row (ids first, then each row through the loader). */
    public List<WidgetConfig> getAll() {
        // The id list and the rows are read in separate blocking calls, so the rows are not read
        // as one snapshot of the table.
        List<Integer> ids = DBUtil.performBlocking(database, true, false, connection -> {
            List<Integer> result = new ArrayList<>();
            try (SQLiteStatement stmt = connection.prepare("SELECT widgetId FROM widget_config")) {
                while (stmt.step()) result.add((int) stmt.getLong(0));
            }
            return result;
        });
        List<WidgetConfig> configs = new ArrayList<>();
        // One query per widget after the id query: 5 widgets cost 6 blocking calls.
        for (int id : ids) configs.add(getById(id));
        return configs;
    }

    public void insert(WidgetConfig config) {
        // The last argument 1 selects insert; update below passes 0 for the same callback type.
        DBUtil.performBlocking(database, false, true, new EntityActionCallback(this, config, 1));
    }

    public void update(WidgetConfig config) {
        DBUtil.performBlocking(database, false, true, new EntityActionCallback(this, config, 0));
    }
}
