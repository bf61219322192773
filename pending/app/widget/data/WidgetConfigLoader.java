package app.widget.data;

import kotlin.jvm.functions.Function1;

/**
 * Reads the one widget_config row for this widget id and maps it to a WidgetConfig. Returns null
 * when no row matches.
 */
public final class WidgetConfigLoader implements Function1 {
    public final int widgetId;

    public WidgetConfigLoader(int widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public final Object invoke(Object _connection) {
        int _argIndex = 1;
        // widgetId is the primary key, so at most one row can match. The limit 1 only makes that
        // explicit.
        final String _sql = "SELECT * FROM widget_config where widgetId = ? limit 1";
        final n3.c_2 _stmt = ((n3.a_2) _connection).f0(_sql);
        try {
            // The query has a single placeholder, number 1, which is the widgetId in the WHERE
            // clause.
            _stmt.h(_argIndex, this.widgetId);
            final int _columnIndexOfWidgetId = androidx.room.util.a_2.f(_stmt, "widgetId");
            final int _columnIndexOfDisplayControl = androidx.room.util.a_2.f(_stmt, "displayControl");
            final int _columnIndexOfDisplayInfo = androidx.room.util.a_2.f(_stmt, "displayInfo");
            final int _columnIndexOfTheme = androidx.room.util.a_2.f(_stmt, "theme");
            final int _columnIndexOfSize = androidx.room.util.a_2.f(_stmt, "size");
            final int _columnIndexOfServices = androidx.room.util.a_2.f(_stmt, "services");
            final int _columnIndexOfRecentUserService = androidx.room.util.a_2.f(_stmt, "recentUserService");
            final int _columnIndexOfColorTheme = androidx.room.util.a_2.f(_stmt, "colorTheme");
            final WidgetConfig _result;
            if (_stmt.V()) {
                final int _tmpWidgetId = (int) _stmt.getLong(_columnIndexOfWidgetId);
                // Booleans are stored as INTEGER, and any nonzero value reads as true, so a stored
                // 2 becomes true. The writer stores only 1 or 0.
                final boolean _tmpDisplayControl = (int) _stmt.getLong(_columnIndexOfDisplayControl) != 0;
                final boolean _tmpDisplayInfo = (int) _stmt.getLong(_columnIndexOfDisplayInfo) != 0;
                final int _tmpTheme = (int) _stmt.getLong(_columnIndexOfTheme);
                final int _tmpSize = (int) _stmt.getLong(_columnIndexOfSize);
                final String _tmpServices;
                // services is NOT NULL in the schema but is still read null-safely here, the same
                // way as the two nullable text columns.
                if (_stmt.isNull(_columnIndexOfServices)) {
                    _tmpServices = null;
                } else {
                    _tmpServices = _stmt.n(_columnIndexOfServices);
                }
                final String _tmpRecentUserService;
                if (_stmt.isNull(_columnIndexOfRecentUserService)) {
                    _tmpRecentUserService = null;
                } else {
                    _tmpRecentUserService = _stmt.n(_columnIndexOfRecentUserService);
                }
                final String _tmpColorTheme;
                if (_stmt.isNull(_columnIndexOfColorTheme)) {
                    _tmpColorTheme = null;
                } else {
                    _tmpColorTheme = _stmt.n(_columnIndexOfColorTheme);
                }
                _result = new WidgetConfig(_tmpWidgetId, _tmpDisplayControl, _tmpDisplayInfo, _tmpTheme, _tmpSize, _tmpServices, _tmpRecentUserService, _tmpColorTheme);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
