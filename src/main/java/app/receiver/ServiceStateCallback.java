/*
 * Routes each observed change by kind. Kind 0 triggers a widget refresh on a WidgetsUpdateService,
 * and every other kind copies the value into a Compose MutableState, so UI that reads it
 * recomposes.
 */
package app.receiver;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

import com.solviria.mdvinyl_android.widget.service.WidgetsUpdateService;

public final class ServiceStateCallback implements Observer<Object> {
    public final int kind;
    public final Object target;

    public ServiceStateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        // Kind 0 needs a WidgetsUpdateService target and ignores value; other kinds forward value
        // to a MutableState.
        switch (kind) {
            case 0 -> {
                WidgetsUpdateService service = (WidgetsUpdateService) this.target;

                // Every change causes a call to updateAllWidgets with false, whatever value was
                // delivered.
                service.widgetUpdater.updateAllWidgets(false);
            }
            // The cast is unchecked, so a target of the wrong type only fails with
            // ClassCastException when the first value arrives.
            default -> ((MutableState<Object>) target).setValue(value);
        }
    }
}
