/*
 * Logs successful service binding for one of two services chosen by kind: kind 0 reports the
 * widget update service and any other kind reports the notification service. Disconnection is
 * ignored, and the binder passed on connection is not kept.
 */
package app.receiver;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solviria.mdvinyl_android.util.UiHelpers;

public final class ServiceConnectionHelper implements ServiceConnection {
    public final int kind;

    private void onWidgetUnbound(ComponentName name) {}

    private void onWidgetBound(ComponentName name) {}

    /**
     * Any kind other than 0 selects the notification service message.
     */
    public ServiceConnectionHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        switch (kind) {
            case 0 -> UiHelpers.logDebug("bind WidgetUpdateService succeed", "WidgetsUpdateService");
            default -> UiHelpers.logDebug("bind NotificationService succeed", "SysNotificationService");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
