/*
 * Abstract Binder base for RemoteInterface, with RESULT_OK fixed at 0.
 */
package app.binder;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
  public static final int RESULT_OK = 0;

}
