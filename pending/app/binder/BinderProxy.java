/*
 * Hands out whatever binder its public field holds, which is null until assigned.
 */
package app.binder;

import android.os.IBinder;

public final class BinderProxy implements RemoteInterface {
  public IBinder binder;

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
