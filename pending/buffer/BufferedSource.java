/*
 * Declares a readable source backed by a Buffer2 that layers typed reads (bytes, shorts, ints,
 * longs with Le variants, decimal numbers, UTF-8 text and lines, byte strings) over RawSource and
 * ReadableByteChannel, along with selection against Options and range checks. Most read methods
 * declare EOFException for running out of data.
 */
package buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

import okio.ByteString;

public interface BufferedSource extends RawSource, ReadableByteChannel {
   Buffer2 buffer();

   short readShortLe() throws EOFException;

   long readLongLe() throws EOFException;

   String readUtf8Line(long limit) throws EOFException;

   long select(Options options);

   void require(long byteCount) throws EOFException;

   boolean rangeEquals(long offset, ByteString bytes);

   long readDecimalLong() throws EOFException;

   InputStream inputStream();

   ByteString readByteString(long byteCount) throws EOFException;

   byte readByte() throws EOFException;

   int readInt() throws EOFException;

   short readShort() throws EOFException;

   /**
    * Unlike require above, request returns a boolean and declares no EOFException.
    */
   boolean request(long byteCount);

   void skip(long byteCount) throws EOFException;

   String readUtf8() throws EOFException;

   byte[] readByteArray();

   int readIntLe() throws EOFException;
}
