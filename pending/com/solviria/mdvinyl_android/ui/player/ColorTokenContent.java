/*
 * Serves two unrelated pieces of composable content, chosen by id, and reads the three Object
 * fields differently in each branch. Branch 0 shows PlayerColorPicker for one color token of a
 * CustomVinylDesignToolState. Every other id shows a Material 3 composable whose action is a
 * PlayerActionCallback. Both branches cache their callback in the composer and rebuild it only
 * when its keys change or the cached value is k_2.a.
 */
package com.solviria.mdvinyl_android.ui.player;

import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.q_2;
import androidx.compose.runtime.s0_2;

import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylColorPickerKt;
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState;
import com.solviria.mdvinyl_android.ui.player.custom.CustomVinylDesignToolState$ColorToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorTokenContent implements Function2 {
  public final int id;
  /**
   * Cast to a graphics layer in branch 0 and to a coroutine scope in the other branch. value and
   * holder change type the same way, so passing the wrong kinds for the id fails with
   * ClassCastException when invoke runs.
   */
  public final Object layer;
  public final Object value;
  public final Object holder;

  /**
   * Arguments arrive in a different order from the fields: layer first, then id, then value and
   * holder.
   */
  public ColorTokenContent(Object layer, int i, Object value, Object holder) {
    this.id = i;
    this.layer = layer;
    this.value = value;
    this.holder = holder;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.id) {
      case 0: {
        l_2 composer = (l_2) obj;
        int intValue = ((Number) obj2).intValue();
        CustomVinylDesignToolState$ColorToken token = (CustomVinylDesignToolState$ColorToken) this.value;
        q_2 skipComposer;

        // Skip when nothing changed and the composer allows skipping.
        if ((intValue & 3) == 2 && (skipComposer = (q_2) composer).D()) {
          skipComposer.U();
        } else {
          androidx.compose.ui.graphics.layer.b_2 graphicsLayer = (androidx.compose.ui.graphics.layer.b_2) this.layer;
          q_2 composerImpl = (q_2) composer;
          composerImpl.a0(-1633490746);
          // Only the token's ordinal keys the cache, so a different toolState paired with the same
          // token reuses the old callback.
          boolean changed = composerImpl.d(token.ordinal());
          CustomVinylDesignToolState toolState = (CustomVinylDesignToolState) this.holder;
          Object callback = composerImpl.O();
          if (changed || callback == k_2.a) {
            callback = new s0_2(toolState, 3, token);
            composerImpl.k0(callback);
          }
          Function1 action = (Function1) callback;
          composerImpl.p(false);

          CustomVinylColorPickerKt.PlayerColorPicker(graphicsLayer, action,
          androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.m_2.a, 1.0F), composerImpl, 384);
        }
        return Unit.INSTANCE;
      }
      default: {
        l_2 composer = (l_2) obj;
        int intValue = ((Number) obj2).intValue();
        String str = (String) this.value;
        kotlinx.coroutines.b0_2 coroutineScope = (kotlinx.coroutines.b0_2) this.layer;
        q_2 skipComposer;

        if ((intValue & 3) == 2 && (skipComposer = (q_2) composer).D()) {
          skipComposer.U();
        } else {
          q_2 composerImpl = (q_2) composer;
          composerImpl.a0(-1746271574);
          // The non-short-circuit | runs both the h and f checks every time. The callback is
          // rebuilt when either the scope or the string has changed.
          boolean changed = composerImpl.h(coroutineScope) | composerImpl.f(str);
          e1_2 state = (e1_2) this.holder;
          Object callback = composerImpl.O();
          if (changed || callback == k_2.a) {
            // The state holder is not a key, so a new holder with the same scope and string keeps
            // the earlier callback.
            callback = new PlayerActionCallback(coroutineScope, str, state, 1);
            composerImpl.k0(callback);
          }
          Function0 action = (Function0) callback;
          composerImpl.p(false);

          androidx.compose.material3.d_2.d(action, null, false, null,
          new androidx.compose.material3.g_2(androidx.compose.ui.graphics.x_2.g,
              ((androidx.compose.material3.j_2) composerImpl.j(androidx.compose.material3.l_2.a)).w,
              androidx.compose.ui.graphics.x_2.g,
              ((androidx.compose.material3.j_2) composerImpl.j(androidx.compose.material3.l_2.a)).w),
          null, null, null, null,
          VinylPlayerComposables.contentLambda$9, composerImpl, 805306368, 494);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
