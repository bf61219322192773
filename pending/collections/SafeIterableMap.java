/*
 * Keeps key-value pairs in a doubly linked list of Node objects with head and tail ends and a size
 * count, and lets iterators survive removals. Each iterator() call registers a fresh EntryIterator
 * in the WeakHashMap iterators, so it is dropped once no caller holds it; remove tells every
 * registered Listener about the node before unlinking it. Lookups scan from head, so findNode and
 * remove take time linear in the number of entries. equals, hashCode and toString all walk entries
 * through iterator(), so they register iterators too.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
   public int size = 0;
   public Node head;
   public Node tail;
   public final WeakHashMap iterators = new WeakHashMap();

   public Node findNode(Object key) {
      Node node;
      // Walks from head until a node whose key equals the argument; the loop falls off the end and
      // returns null when no key matches or the map is empty.
      for(node = this.head; node != null && !node.key.equals(key); node = node.next) {
         ;
      }

      return node;
   }

   public Object remove(Object key) {
      Node node = this.findNode(key);
      // A missing key changes nothing: size, links and iterators stay as they were and null is
      // returned.
      if(node == null) {
         return null;
      } else {
         --this.size;
         WeakHashMap liveIterators = this.iterators;
         if(!liveIterators.isEmpty()) {
            // let every live iterator step past the node before it is unlinked
            Iterator listenerIterator = liveIterators.keySet().iterator();

            while(listenerIterator.hasNext()) {
               ((Listener)listenerIterator.next()).onRemove(node);
            }
         }

         // Bridges the previous node to the following one; when the removed node was head, the
         // following node becomes the new head.
         Node previous = node.previous;
         Node following;
         if(previous != null) {
            following = node.next;
            previous.next = following;
         } else {
            following = node.next;
            this.head = following;
         }

         // The following node then points back to the previous one, or tail moves back when the
         // removed node was last; removing the only node leaves head and tail both null.
         Node next = node.next;
         if(next != null) {
            next.previous = previous;
         } else {
            this.tail = previous;
         }

         // Clearing both links cuts the removed node off from the list, so the node no longer
         // reaches its former neighbours.
         node.next = null;
         node.previous = null;
         return node.value;
      }
   }

   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         if(!(other instanceof SafeIterableMap)) {
            return false;
         }

         SafeIterableMap otherMap = (SafeIterableMap)other;
         // Different sizes settle the answer without walking either list.
         if(this.size != otherMap.size) {
            return false;
         }

         Iterator iterator = this.iterator();
         Iterator otherIterator = otherMap.iterator();

         Map.Entry entry;
         while(true) {
            while(true) {
               EntryIterator entryIterator = (EntryIterator)iterator;
               // Once either side runs out, the maps are equal only if both ran out together.
               if(!entryIterator.hasNext() || !((EntryIterator)otherIterator).hasNext()) {
                  result = !entryIterator.hasNext() && !((EntryIterator)otherIterator).hasNext();
                  break;
               }

               entry = (Map.Entry)entryIterator.next();
               Object otherEntry = ((EntryIterator)otherIterator).next();
               // Entries match when both are null or the first equals the second; entries are
               // compared position by position, so the same pairs in a different list order
               // compare unequal.
               if(entry != null || otherEntry == null) {
                  if(entry == null || entry.equals(otherEntry)) {
                     continue;
                  }

                  result = false;
                  break;
               }

               result = false;
               break;
            }

            return result;
         }
      }

      return result;
   }

   public final int hashCode() {
      Iterator iterator = this.iterator();

      int hash;
      // Sums entry hash codes, so the result does not depend on list order; an empty map hashes to
      // 0.
      for(hash = 0; ((EntryIterator)iterator).hasNext(); hash += ((Map.Entry)((EntryIterator)iterator).next()).hashCode()) {
         ;
      }

      return hash;
   }

   public final Iterator iterator() {
      EntryIterator iterator = new EntryIterator(this.head, this.tail, 0);
      // The WeakHashMap only weakly holds the iterator, so an abandoned iterator stops getting
      // removal callbacks once it is garbage collected.
      this.iterators.put(iterator, Boolean.FALSE);
      return iterator;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      Iterator iterator = this.iterator();

      while(((EntryIterator)iterator).hasNext()) {
         builder.append(((Map.Entry)((EntryIterator)iterator).next()).toString());
         // The separator is added only while another entry follows, so there is no trailing comma
         // and an empty map prints "[]".
         if(((EntryIterator)iterator).hasNext()) {
            builder.append(", ");
         }
      }

      builder.append("]");
      return builder.toString();
   }
}
