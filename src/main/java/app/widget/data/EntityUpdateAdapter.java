/*
 * Binds entity fields into UPDATE statements for three tables. tableKind, fixed at construction,
 * selects both the SQL text in createQuery and the matching branch of bind, so the two switches
 * must stay in step for each kind. Room's EntityDeleteOrUpdateAdapter prepares the text from
 * createQuery and calls bind once per entity before running it. Each branch binds every SET column
 * and then the key again.
 */
package app.widget.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.solviria.mdvinyl_android.data.CustomVinyl;
import com.solviria.mdvinyl_android.data.DailyStatistics;

/**
 * Fills the UPDATE statements returned by createQuery. Positions follow the SET list in order, and the key
 * is bound once more at the end for the WHERE clause.
 */
public final class EntityUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
        // 0: widget_config, 1: custom_vinyl, otherwise daily_statistics
        public final int tableKind;

        /**
         * Any value other than 0 or 1 selects daily_statistics in both switches, because both use
         * it as their default branch.
         */
        public EntityUpdateAdapter(int tableKind) {
            super();
            this.tableKind = tableKind;
        }

        @Override
        public final void bind(SQLiteStatement _stmt, Object _entity) {
            switch(this.tableKind){
              case 0:
                // The entity must be the type that matches tableKind; passing a CustomVinyl to a
                // tableKind 0 adapter fails here with a ClassCastException before anything is
                // bound.
                WidgetConfig _entity_3 = (WidgetConfig) _entity;
                _stmt.bindLong(1, _entity_3.widgetId);
                // Booleans are stored as 1 or 0 in INTEGER columns, so displayControl true binds
                // 1L and false binds 0L.
                _stmt.bindLong(2, _entity_3.displayControl ? 1L : 0L);
                _stmt.bindLong(3, _entity_3.displayInfo ? 1L : 0L);
                _stmt.bindLong(4, _entity_3.theme);
                _stmt.bindLong(5, _entity_3.size);
                // Each nullable string goes through bindNull when absent, so SQL NULL is bound
                // rather than a null Java string.
                final String _tmpServices = _entity_3.services;
                if (_tmpServices == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindText(6, _tmpServices);
                }
                final String _tmpRecentUserService = _entity_3.recentUserService;
                if (_tmpRecentUserService == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindText(7, _tmpRecentUserService);
                }
                final String _tmpColorTheme = _entity_3.colorTheme;
                if (_tmpColorTheme == null) {
                    _stmt.bindNull(8);
                } else {
                    _stmt.bindText(8, _tmpColorTheme);
                }
                // Position 9 fills WHERE widgetId = ?, the same value bound at position 1, so the
                // key column is set to itself and the row is found by the entity's own id.
                _stmt.bindLong(9, _entity_3.widgetId);
                return;
              case 1:
                // custom_vinyl has 13 SET columns at positions 1 to 13, and the key is bound again
                // at 14.
                CustomVinyl _entity_5 = (CustomVinyl) _entity;
                if (_entity_5.id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, _entity_5.id);
                }
                _stmt.bindLong(2, _entity_5.version);
                _stmt.bindLong(3, _entity_5.style);
                _stmt.bindLong(4, _entity_5.backgroundOpacity);
                if (_entity_5.backgroundColor == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindText(5, _entity_5.backgroundColor);
                }
                _stmt.bindLong(6, _entity_5.materialOpacity);
                if (_entity_5.splatterPattern2Color == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindText(7, _entity_5.splatterPattern2Color);
                }
                if (_entity_5.splatterPattern1Color == null) {
                    _stmt.bindNull(8);
                } else {
                    _stmt.bindText(8, _entity_5.splatterPattern1Color);
                }
                // marblePatternOpacity is a boxed Integer: null binds SQL NULL, otherwise
                // intValue() is widened to a long, so 80 binds 80L.
                if (_entity_5.marblePatternOpacity == null) {
                    _stmt.bindNull(9);
                } else {
                    _stmt.bindLong(9, _entity_5.marblePatternOpacity.intValue());
                }
                if (_entity_5.labelForegroundColor == null) {
                    _stmt.bindNull(10);
                } else {
                    _stmt.bindText(10, _entity_5.labelForegroundColor);
                }
                if (_entity_5.labelBackgroundColor == null) {
                    _stmt.bindNull(11);
                } else {
                    _stmt.bindText(11, _entity_5.labelBackgroundColor);
                }
                _stmt.bindLong(12, _entity_5.labelContent);
                _stmt.bindLong(13, _entity_5.createdAt);
                // The WHERE key repeats id with the same null handling as position 1, keeping
                // positions 1 and 14 equal.
                if (_entity_5.id == null) {
                    _stmt.bindNull(14);
                } else {
                    _stmt.bindText(14, _entity_5.id);
                }
                return;
              default:
                // daily_statistics is keyed by date, so date fills both position 1 and the WHERE
                // placeholder at 3, with count between them at 2.
                DailyStatistics _entity_4 = (DailyStatistics) _entity;
                if (_entity_4.date == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, _entity_4.date);
                }
                _stmt.bindLong(2, _entity_4.count);
                if (_entity_4.date == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindText(3, _entity_4.date);
                }
                return;
            }
        }

        @Override
        public final String createQuery() {
            // Placeholder counts must match the branches in bind: 9 for widget_config, 14 for
            // custom_vinyl, 3 for daily_statistics.
            switch(this.tableKind){
              case 0:
                // Under SQLite's UPDATE OR REPLACE, an update that hits a uniqueness conflict
                // deletes the conflicting row instead of aborting; the other two tables use plain
                // UPDATE, which aborts on conflict.
                return "UPDATE OR REPLACE `widget_config` SET `widgetId` = ?,`displayControl` = ?,`displayInfo` = ?,`theme` = ?,`size` = ?,`services` = ?,`recentUserService` = ?,`colorTheme` = ? WHERE `widgetId` = ?";
              case 1:
                return "UPDATE `custom_vinyl` SET `id` = ?,`version` = ?,`style` = ?,`backgroundOpacity` = ?,`backgroundColor` = ?,`materialOpacity` = ?,`splatterPattern2Color` = ?,`splatterPattern1Color` = ?,`marblePatternOpacity` = ?,`labelForegroundColor` = ?,`labelBackgroundColor` = ?,`labelContent` = ?,`createdAt` = ? WHERE `id` = ?";
              default:
                return "UPDATE `daily_statistics` SET `date` = ?,`count` = ? WHERE `date` = ?";
            }
        }
    }
