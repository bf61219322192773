/*
 * Declares the basic byte sink: write2 takes a byte count and a source Buffer2, alongside flush,
 * close and timeout.
 */
package buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface RawSink extends Closeable, Flushable {
   void write2(long byteCount, Buffer2 source);

   void close();

   void flush();

   Timeout timeout();
}
