/*
 * Declares a closeable byte source whose read takes a byte count and a destination Buffer2,
 * returning a long, plus timeout.
 */
package buffer;

import java.io.Closeable;

public interface RawSource extends Closeable {
   Timeout timeout();

   long read(long byteCount, Buffer2 sink);
}
