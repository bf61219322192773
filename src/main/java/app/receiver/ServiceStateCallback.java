package app.receiver;

import androidx.compose.runtime.e1_2;
import androidx.lifecycle.d0_2;

import com.solviria.mdvinyl_android.widget.service.WidgetsUpdateService;

public final class ServiceStateCallback implements d0_2 {
    public final int kind;
    public final Object target;

    public ServiceStateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object value) {
        // Kind 0 needs a WidgetsUpdateService target and ignores value; other kinds forward value
        // to an e1_2.
        switch (kind) {
            case 0 -> {
                WidgetsUpdateService service = (WidgetsUpdateService) this.target;

                service.updater.requestUpdate(false);
            }
            default -> ((e1_2) target).setValue(value);
        }
    }
}
