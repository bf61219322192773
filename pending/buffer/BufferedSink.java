/*
 * Declares a sink that adds typed writes (byte strings, UTF-8 text, decimal longs, raw byte
 * arrays, byte, short and int values) on top of RawSink and WritableByteChannel; each write is
 * declared to return a BufferedSink, so calls can be chained.
 */
package buffer;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends RawSink, WritableByteChannel {
   BufferedSink writeByteString(ByteString byteString);

   BufferedSink writeUtf8(String string);

   void flush();

   BufferedSink writeDecimalLong(long value);

   BufferedSink write(byte[] source);

   BufferedSink writeByte(int value);

   BufferedSink writeInt(int value);

   BufferedSink writeShort(int value);
}
