/*
 * Wraps one write of a single WidgetConfig as a function of an open connection: invoke casts its
 * argument to SQLiteConnection and passes it, with the stored entity, to one of two statement
 * objects held by the DAO.
 */
package app.widget.data;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class EntityActionCallback implements Function1 {
    // 0 runs the update adapter, anything else the writer
    public final int actionKind;

    public final WidgetConfigDao adapters;

    public final WidgetConfig entity;

    public EntityActionCallback(WidgetConfigDao adapters, WidgetConfig entity, int actionKind) {
        this.actionKind = actionKind;
        this.adapters = adapters;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object connection) {
        // Both branches return null, so a caller gets no row count or row id back from this
        // callback.
        switch(this.actionKind){
          case 0:
            this.adapters.updateAdapter.handle((SQLiteConnection)connection, this.entity);
            return null;
          default:
            this.adapters.writer.insert((SQLiteConnection)connection, this.entity);
            return null;
        }
    }
}
