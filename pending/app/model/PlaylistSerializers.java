/*
 * serializer() returns the shared UserRegisterReqSerializer.INSTANCE, typed as tc.a_2.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class PlaylistSerializers {
   @NotNull
   public final tc.a_2 serializer() {
      return UserRegisterReqSerializer.INSTANCE;
   }
}
