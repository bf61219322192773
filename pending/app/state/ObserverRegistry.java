/*
 * Holds two i0_2 instances, keyMap and valueMap, created for each registry.
 */
package app.state;

import androidx.collection.i0_2;

public final class ObserverRegistry {
  public final i0_2
      keyMap = new i0_2();
  public final i0_2
      valueMap = new i0_2();
}
