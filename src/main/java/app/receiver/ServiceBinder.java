/*
 * A Binder subclass with no members of its own, so it behaves exactly as a plain
 * android.os.Binder.
 */
package app.receiver;

import android.os.Binder;

public final class ServiceBinder extends Binder {
}
