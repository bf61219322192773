/*
 * A closeable handle attached to a Buffer2 through its public buffer field; close detaches it and
 * throws IllegalStateException when nothing is attached, so a second close fails.
 */
package buffer;

import java.io.Closeable;

public final class UnsafeCursor implements Closeable {
   public Buffer2 buffer;

   public final void close() {
      if(this.buffer == null) {
         throw new IllegalStateException("not attached to a buffer");
      } else {
         this.buffer = (Buffer2)null;
      }
   }
}
