/*
 * Loads at most one WidgetConfig by widgetId as a function of an open connection: invoke prepares
 * a SELECT, binds the id, finds each column's index by name and maps the first row into a
 * WidgetConfig, or returns null when nothing matches. The statement is closed in a finally block
 * whether mapping succeeds or throws.
 */
package app.widget.data;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class WidgetConfigLoader implements Function1 {
    public final int widgetId;

    public WidgetConfigLoader(int widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public final Object invoke(Object _connection) {
        // SQLite bind positions start at 1, and the query has its single placeholder there.
        int _argIndex = 1;
        final String _sql = "SELECT * FROM widget_config where widgetId = ? limit 1";
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            _stmt.bindLong(_argIndex, this.widgetId);
            // Indexes are looked up by name rather than relying on the order of SELECT *; a column
            // missing from the result throws here before any row is read.
            final int _columnIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetId");
            final int _columnIndexOfDisplayControl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayControl");
            final int _columnIndexOfDisplayInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayInfo");
            final int _columnIndexOfTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "theme");
            final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
            final int _columnIndexOfServices = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "services");
            final int _columnIndexOfRecentUserService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentUserService");
            final int _columnIndexOfColorTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colorTheme");
            final WidgetConfig _result;
            // step() returns false when no row has this widgetId, which leads to the null result;
            // limit 1 means one step is all that is needed.
            if (_stmt.step()) {
                final int _tmpWidgetId = (int) _stmt.getLong(_columnIndexOfWidgetId);
                // Any nonzero stored value maps to true, so 1 gives true and 0 gives false.
                final boolean _tmpDisplayControl = (int) _stmt.getLong(_columnIndexOfDisplayControl) != 0;
                final boolean _tmpDisplayInfo = (int) _stmt.getLong(_columnIndexOfDisplayInfo) != 0;
                final int _tmpTheme = (int) _stmt.getLong(_columnIndexOfTheme);
                final int _tmpSize = (int) _stmt.getLong(_columnIndexOfSize);
                final String _tmpServices;
                // isNull is checked before getText so that a NULL column becomes a null field
                // instead of being read as text.
                if (_stmt.isNull(_columnIndexOfServices)) {
                    _tmpServices = null;
                } else {
                    _tmpServices = _stmt.getText(_columnIndexOfServices);
                }
                final String _tmpRecentUserService;
                if (_stmt.isNull(_columnIndexOfRecentUserService)) {
                    _tmpRecentUserService = null;
                } else {
                    _tmpRecentUserService = _stmt.getText(_columnIndexOfRecentUserService);
                }
                final String _tmpColorTheme;
                if (_stmt.isNull(_columnIndexOfColorTheme)) {
                    _tmpColorTheme = null;
                } else {
                    _tmpColorTheme = _stmt.getText(_columnIndexOfColorTheme);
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
