/*
 * Holds one static r2_2, PLAYER_CONTROLS, built once at class load from a StateDefaultsProvider
 * created with argument 27.
 */
package ui;

import androidx.compose.runtime.r2_2;

import com.solviria.mdvinyl_android.ui.player.StateDefaultsProvider;

public abstract class PlayerArtworkSpec {
   public static final r2_2 PLAYER_CONTROLS;

   public PlayerArtworkSpec() {
   }

   static {
      StateDefaultsProvider defaults = new StateDefaultsProvider(27);
      PLAYER_CONTROLS = new r2_2(defaults);
   }
}
