/*
 * Holds one static r2_2, PLAYER_ARTWORK, built once at class load from a StateDefaultsProvider
 * created with argument 28.
 */
package ui;

import androidx.compose.runtime.r2_2;

import com.solviria.mdvinyl_android.ui.player.StateDefaultsProvider;

public abstract class PlayerControlsSpec {
   public static final r2_2 PLAYER_ARTWORK;

   public PlayerControlsSpec() {
   }

   static {
      StateDefaultsProvider defaults = new StateDefaultsProvider(28);
      PLAYER_ARTWORK = new r2_2(defaults);
   }
}
