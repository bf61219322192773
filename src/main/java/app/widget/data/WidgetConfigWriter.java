/*
 * Builds the INSERT text and binds one entity's fields for the table that tableKind picks, so
 * createQuery and bind must switch the same way and keep the same column order. Parameter
 * positions are 1-based: position n in bind fills the n-th column listed in createQuery. Nullable
 * strings go through bindText, which writes SQL NULL for null.
 */
package app.widget.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.solviria.mdvinyl_android.data.CustomVinyl;
import com.solviria.mdvinyl_android.data.DailyStatistics;

/**
 * Fills the INSERT statements of the three tables, the insert half of each DAO. The kinds are those
 * of EntityUpdateAdapter: 0 widget_config, 1 custom_vinyl, otherwise daily_statistics.
 */
public final class WidgetConfigWriter extends EntityInsertAdapter<Object> {
    public final int tableKind;

    public WidgetConfigWriter(int tableKind) {
        this.tableKind = tableKind;
    }

    @Override
    public final String createQuery() {
        switch (this.tableKind) {
            case 0:
                // OR REPLACE means inserting a widgetId that already has a row replaces that row.
                // The other two tables use plain INSERT, so a repeated id or date fails on the
                // primary key.
                return "INSERT OR REPLACE INTO `widget_config` (`widgetId`,`displayControl`,`displayInfo`,`theme`,`size`,`services`,`recentUserService`,`colorTheme`) VALUES (?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT INTO `custom_vinyl` (`id`,`version`,`style`,`backgroundOpacity`,`backgroundColor`,`materialOpacity`,`splatterPattern2Color`,`splatterPattern1Color`,`marblePatternOpacity`,`labelForegroundColor`,`labelBackgroundColor`,`labelContent`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Any kind other than 0 or 1 lands here, matching the default branch of bind.
            default:
                return "INSERT INTO `daily_statistics` (`date`,`count`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (this.tableKind) {
            case 0:
                WidgetConfig config = (WidgetConfig) entity;
                statement.bindLong(1, config.widgetId);
                // Booleans are stored as 1 or 0 in the INTEGER columns.
                statement.bindLong(2, config.displayControl ? 1L : 0L);
                statement.bindLong(3, config.displayInfo ? 1L : 0L);
                statement.bindLong(4, config.theme);
                statement.bindLong(5, config.size);
                bindText(statement, 6, config.services);
                // recentUserService and colorTheme are nullable and become SQL NULL when absent.
                bindText(statement, 7, config.recentUserService);
                bindText(statement, 8, config.colorTheme);
                return;
            case 1:
                CustomVinyl vinyl = (CustomVinyl) entity;
                bindText(statement, 1, vinyl.id);
                statement.bindLong(2, vinyl.version);
                statement.bindLong(3, vinyl.style);
                statement.bindLong(4, vinyl.backgroundOpacity);
                bindText(statement, 5, vinyl.backgroundColor);
                statement.bindLong(6, vinyl.materialOpacity);
                bindText(statement, 7, vinyl.splatterPattern2Color);
                bindText(statement, 8, vinyl.splatterPattern1Color);
                // marblePatternOpacity is a boxed Integer; checking for null first avoids unboxing
                // null into bindLong.
                if (vinyl.marblePatternOpacity == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, vinyl.marblePatternOpacity);
                }
                bindText(statement, 10, vinyl.labelForegroundColor);
                bindText(statement, 11, vinyl.labelBackgroundColor);
                statement.bindLong(12, vinyl.labelContent);
                statement.bindLong(13, vinyl.createdAt);
                return;
            default:
                // The cast throws ClassCastException if the entity does not match tableKind, for
                // example a WidgetConfig given to a writer built with kind 2.
                DailyStatistics statistics = (DailyStatistics) entity;
                bindText(statement, 1, statistics.date);
                statement.bindLong(2, statistics.count);
        }
    }

    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
