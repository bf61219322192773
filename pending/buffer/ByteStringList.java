/*
 * A random-access list of okio ByteString values built on kotlin.collections.g_2; contains,
 * indexOf and lastIndexOf accept any Object but delegate to the superclass only for ByteString
 * arguments.
 */
package buffer;

import java.util.RandomAccess;

import okio.ByteString;

public final class ByteStringList extends kotlin.collections.g_2 implements RandomAccess {
   public static final int DEFAULT_OFFSET;

   static {
      DEFAULT_OFFSET = 0;
   }

   /**
    * Checking the type first keeps the cast below from throwing ClassCastException;
    * contains("abc") is simply false.
    */
   public final boolean contains(Object element) {
      return !(element instanceof ByteString)?false:super.contains((ByteString)element);
   }

   public final Object get(int index) {
      throw null;
   }

   public final int getSize() {
      throw null;
   }

   /**
    * A non-ByteString argument reports -1, the usual not-found index.
    */
   public final int indexOf(Object element) {
      return !(element instanceof ByteString)?-1:super.indexOf((ByteString)element);
   }

   public final int lastIndexOf(Object element) {
      return !(element instanceof ByteString)?-1:super.lastIndexOf((ByteString)element);
   }
}
