package app.widget.data;

import androidx.room.s_2;
import androidx.room.t_2;
import androidx.room.u_2;

import com.solviria.mdvinyl_android.data.AppDatabase_Impl;
import com.solviria.mdvinyl_android.widget.store.WidgetConfigDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Handles schema creation, dropping and checking for two databases. schemaKind picks the database,
 * and every method switches on it, so a table added to one schema must be added to each switch.
 */
public final class DailyDatabaseOpenDelegate extends u_2 {
    // 0 for the widget config database, 1 for the app database
    public final int schemaKind;

    public final s_2 database;

    @Override
    public final void a(n3.a_2 db) {
        // Every CREATE uses IF NOT EXISTS, so running this on a file that already has the tables
        // leaves their data in place.
        switch(this.schemaKind){
          case 0:
            gd.d_2.w(db, "CREATE TABLE IF NOT EXISTS `widget_config` (`widgetId` INTEGER NOT NULL, `displayControl` INTEGER NOT NULL, `displayInfo` INTEGER NOT NULL, `theme` INTEGER NOT NULL, `size` INTEGER NOT NULL, `services` TEXT NOT NULL, `recentUserService` TEXT, `colorTheme` TEXT, PRIMARY KEY(`widgetId`))");
            gd.d_2.w(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on id 42 keeps a single row. The stored hash must equal the first
            // string passed to the constructor for schemaKind 0, so change both together.
            gd.d_2.w(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cdea4a773685f93199d0c55b52f77f5')");
            return;
          default:
            // count defaults to 0 here. The check in g expects the same default, given as the text
            // "0".
            gd.d_2.w(db, "CREATE TABLE IF NOT EXISTS `daily_statistics` (`date` TEXT NOT NULL, `count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`date`))");
            // custom_vinyl has 13 columns. The map in g is sized 13 and must list the same names,
            // types and NOT NULL flags.
            gd.d_2.w(db, "CREATE TABLE IF NOT EXISTS `custom_vinyl` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `style` INTEGER NOT NULL, `backgroundOpacity` INTEGER NOT NULL, `backgroundColor` TEXT NOT NULL, `materialOpacity` INTEGER NOT NULL, `splatterPattern2Color` TEXT, `splatterPattern1Color` TEXT, `marblePatternOpacity` INTEGER, `labelForegroundColor` TEXT, `labelBackgroundColor` TEXT, `labelContent` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            gd.d_2.w(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must equal the first string passed to the constructor for schemaKind 1.
            gd.d_2.w(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65169bbe940140dea817fbec18a2191d')");
            return;
        }
    }

    @Override
    public final void b(n3.a_2 db) {
        switch(this.schemaKind){
          case 0:
            gd.d_2.w(db, "DROP TABLE IF EXISTS `widget_config`");
            return;
          default:
            gd.d_2.w(db, "DROP TABLE IF EXISTS `daily_statistics`");
            gd.d_2.w(db, "DROP TABLE IF EXISTS `custom_vinyl`");
            return;
        }
    }

    @Override
    public final void c(n3.a_2 db) {
    }

    @Override
    public final void d(n3.a_2 db) {
        switch(this.schemaKind){
          case 0:
            // The cast must match the constructor that set schemaKind. Each constructor pairs a
            // kind with its own database type.
            s_2 _db = this.database;
            ((WidgetConfigDatabase_Impl) _db).i(db);
            return;
          default:
            ((AppDatabase_Impl) this.database).i(db);
            return;
        }
    }

    @Override
    public final void e(n3.a_2 db) {
    }

    @Override
    public final void f(n3.a_2 db) {
        switch(this.schemaKind){
          case 0:
            androidx.room.util.a_2.d(db);
            return;
          default:
            androidx.room.util.a_2.d(db);
            return;
        }
    }

    @Override
    public final t_2 g(n3.a_2 db) {
        switch(this.schemaKind){
          case 0:
            final HashMap _columnsWidgetConfig = new HashMap(8);
            // These entries must agree with the CREATE statement in a: services is required, while
            // recentUserService and colorTheme may be null.
            _columnsWidgetConfig.put("widgetId", new androidx.room.util.d_2("widgetId", "INTEGER", true, 1, null, 1));
            _columnsWidgetConfig.put("displayControl", new androidx.room.util.d_2("displayControl", "INTEGER", true, 0, null, 1));
            _columnsWidgetConfig.put("displayInfo", new androidx.room.util.d_2("displayInfo", "INTEGER", true, 0, null, 1));
            _columnsWidgetConfig.put("theme", new androidx.room.util.d_2("theme", "INTEGER", true, 0, null, 1));
            _columnsWidgetConfig.put("size", new androidx.room.util.d_2("size", "INTEGER", true, 0, null, 1));
            _columnsWidgetConfig.put("services", new androidx.room.util.d_2("services", "TEXT", true, 0, null, 1));
            _columnsWidgetConfig.put("recentUserService", new androidx.room.util.d_2("recentUserService", "TEXT", false, 0, null, 1));
            _columnsWidgetConfig.put("colorTheme", new androidx.room.util.d_2("colorTheme", "TEXT", false, 0, null, 1));
            final HashSet _foreignKeysWidgetConfig = new HashSet(0);
            final HashSet _indicesWidgetConfig = new HashSet(0);
            final androidx.room.util.g_2 _infoWidgetConfig = new androidx.room.util.g_2("widget_config", _columnsWidgetConfig, _foreignKeysWidgetConfig, _indicesWidgetConfig);
            final androidx.room.util.g_2 _existingWidgetConfig = androidx.room.util.g_2.a(db, "widget_config");
            if (!_infoWidgetConfig.equals(_existingWidgetConfig)) {
                return new t_2("widget_config(com.solviria.mdvinyl_android.widget.store.WidgetConfig).\n"
                        + " Expected:\n" + _infoWidgetConfig + "\n"
                        + " Found:\n" + _existingWidgetConfig, false);
            }
            return new t_2(null, true);
          default:
            final HashMap _columnsDailyStatistics = new HashMap(2);
            _columnsDailyStatistics.put("date", new androidx.room.util.d_2("date", "TEXT", true, 1, null, 1));
            // The default is the SQL text "0", matching DEFAULT 0 in the CREATE statement. A
            // different spelling would make the comparison fail.
            _columnsDailyStatistics.put("count", new androidx.room.util.d_2("count", "INTEGER", true, 0, "0", 1));
            final HashSet _foreignKeysDailyStatistics = new HashSet(0);
            final HashSet _indicesDailyStatistics = new HashSet(0);
            final androidx.room.util.g_2 _infoDailyStatistics = new androidx.room.util.g_2("daily_statistics", _columnsDailyStatistics, _foreignKeysDailyStatistics, _indicesDailyStatistics);
            final androidx.room.util.g_2 _existingDailyStatistics = androidx.room.util.g_2.a(db, "daily_statistics");
            // daily_statistics is checked first, so a mismatch there returns before custom_vinyl
            // is read.
            if (!_infoDailyStatistics.equals(_existingDailyStatistics)) {
                return new t_2("daily_statistics(com.solviria.mdvinyl_android.data.DailyStatistics).\n"
                        + " Expected:\n" + _infoDailyStatistics + "\n"
                        + " Found:\n" + _existingDailyStatistics, false);
            }
            final HashMap _columnsCustomVinyl = new HashMap(13);
            _columnsCustomVinyl.put("id", new androidx.room.util.d_2("id", "TEXT", true, 1, null, 1));
            _columnsCustomVinyl.put("version", new androidx.room.util.d_2("version", "INTEGER", true, 0, null, 1));
            _columnsCustomVinyl.put("style", new androidx.room.util.d_2("style", "INTEGER", true, 0, null, 1));
            _columnsCustomVinyl.put("backgroundOpacity", new androidx.room.util.d_2("backgroundOpacity", "INTEGER", true, 0, null, 1));
            _columnsCustomVinyl.put("backgroundColor", new androidx.room.util.d_2("backgroundColor", "TEXT", true, 0, null, 1));
            _columnsCustomVinyl.put("materialOpacity", new androidx.room.util.d_2("materialOpacity", "INTEGER", true, 0, null, 1));
            _columnsCustomVinyl.put("splatterPattern2Color", new androidx.room.util.d_2("splatterPattern2Color", "TEXT", false, 0, null, 1));
            _columnsCustomVinyl.put("splatterPattern1Color", new androidx.room.util.d_2("splatterPattern1Color", "TEXT", false, 0, null, 1));
            _columnsCustomVinyl.put("marblePatternOpacity", new androidx.room.util.d_2("marblePatternOpacity", "INTEGER", false, 0, null, 1));
            _columnsCustomVinyl.put("labelForegroundColor", new androidx.room.util.d_2("labelForegroundColor", "TEXT", false, 0, null, 1));
            _columnsCustomVinyl.put("labelBackgroundColor", new androidx.room.util.d_2("labelBackgroundColor", "TEXT", false, 0, null, 1));
            _columnsCustomVinyl.put("labelContent", new androidx.room.util.d_2("labelContent", "INTEGER", true, 0, null, 1));
            _columnsCustomVinyl.put("createdAt", new androidx.room.util.d_2("createdAt", "INTEGER", true, 0, null, 1));
            final HashSet _foreignKeysCustomVinyl = new HashSet(0);
            final HashSet _indicesCustomVinyl = new HashSet(0);
            final androidx.room.util.g_2 _infoCustomVinyl = new androidx.room.util.g_2("custom_vinyl", _columnsCustomVinyl, _foreignKeysCustomVinyl, _indicesCustomVinyl);
            final androidx.room.util.g_2 _existingCustomVinyl = androidx.room.util.g_2.a(db, "custom_vinyl");
            if (!_infoCustomVinyl.equals(_existingCustomVinyl)) {
                return new t_2("custom_vinyl(com.solviria.mdvinyl_android.data.CustomVinyl).\n"
                        + " Expected:\n" + _infoCustomVinyl + "\n"
                        + " Found:\n" + _existingCustomVinyl, false);
            }
            return new t_2(null, true);
        }
    }

    private void onPreValidate(n3.a_2 db) {
    }

    private void onPostValidate(n3.a_2 db) {
    }

    private void onPreMigrate(n3.a_2 db) {
    }

    private void onPostMigrate(n3.a_2 db) {
    }

    public DailyDatabaseOpenDelegate(WidgetConfigDatabase_Impl database) {
        // The first string must equal the hash that a writes into room_master_table for schemaKind
        // 0.
        super(2, "8cdea4a773685f93199d0c55b52f77f5", "a8cb1265e3b7f9e70d26d850d2e18e97");
        this.schemaKind = 0;
        this.database = database;
    }

    public DailyDatabaseOpenDelegate(AppDatabase_Impl database) {
        // The first string must equal the hash that a writes into room_master_table for schemaKind
        // 1.
        super(2, "65169bbe940140dea817fbec18a2191d", "9d0128ebff8621be7ef4a7d2bf7b3b4b");
        this.schemaKind = 1;
        this.database = database;
    }

}
