/*
 * Presents a HashMapBuilder's entries or keys as a set backed by the map itself, so removals and
 * clearing change the map directly. Adding always throws. Size, clearing and emptiness behave the
 * same for both kinds. Bulk removal and retention first run checkMutable on the map and then hand
 * the work to the base set.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

// kind 0 is the entry view of the map, any other kind is the key view
public final class MapCollectionView extends MutableSetBase {
   public final int kind;
   public final HashMapBuilder map;

   public MapCollectionView(HashMapBuilder map, int kind) {
      super();
      this.kind = kind;
      this.map = map;
   }

   /**
    * Both kinds throw UnsupportedOperationException; the entry kind first runs the argument check,
    * so a null element fails that check instead.
    */
   public final boolean add(Object element) {
      switch (this.kind) {
         case 0:
            KtChecks.checkNotNullArgument((Map.Entry)element, "element");
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final boolean addAll(Collection elements) {
      switch (this.kind) {
         case 0:
            KtChecks.checkNotNullArgument(elements, "elements");
            throw new UnsupportedOperationException();
         default:
            KtChecks.checkNotNullArgument(elements, "elements");
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final int getSize() {
      switch (this.kind) {
         case 0:
            // Both kinds report the map's length, since each entry has exactly one key.
            return this.map.length;
         default:
            return this.map.length;
      }
   }

   public final void clear() {
      switch (this.kind) {
         case 0:
            // Clearing either view empties the backing map.
            this.map.clear();
            return;
         default:
            this.map.clear();
      }
   }

   public final boolean contains(Object element) {
      switch (this.kind) {
         case 0:
            // Anything that is not a Map.Entry is reported absent; entries are looked up through
            // containsEntry.
            boolean isEntry = element instanceof Map.Entry;
            if (!isEntry) {
               return false;
            }

            Map.Entry entry = (Map.Entry)element;
            KtChecks.checkNotNullArgument(entry, "element");
            return this.map.containsEntry(entry);
         default:
            return this.map.containsKey(element);
      }
   }

   public boolean containsAll(Collection elements) {
      switch (this.kind) {
         case 0:
            KtChecks.checkNotNullArgument(elements, "elements");
            // The entry view passes the whole collection to the map, while the key view uses the
            // base set's check.
            return this.map.containsAllEntries(elements);
         default:
            return super.containsAll(elements);
      }
   }

   public final boolean isEmpty() {
      switch (this.kind) {
         case 0:
            return this.map.isEmpty();
         default:
            return this.map.isEmpty();
      }
   }

   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            HashMapBuilder entryMap = this.map;
            // getClass() serves only to fail on a null map before an iterator is built over it.
            entryMap.getClass();
            return new MapBuilderIterator(entryMap, 0);
         default:
            HashMapBuilder keyMap = this.map;
            keyMap.getClass();
            return new MapBuilderIterator(keyMap, 1);
      }
   }

   public final boolean remove(Object element) {
      switch (this.kind) {
         case 0:
            boolean isEntry = element instanceof Map.Entry;
            boolean removed = false;
            if (!isEntry) {
               return false;
            }

            Map.Entry entry = (Map.Entry)element;
            KtChecks.checkNotNullArgument(entry, "element");
            HashMapBuilder entryMap = this.map;
            entryMap.getClass();
            // checkMutable runs before the lookup, so it applies even when the entry turns out to
            // be absent.
            entryMap.checkMutable();
            int index = entryMap.findKey(entry.getKey());
            if (index < 0) {
               return removed;
            }

            // A found key index implies a values array exists, and this check enforces that.
            Object[] values = entryMap.valuesArray;
            KtChecks.checkNotNull(values);
            // The entry is removed only if its value equals the stored one; for example, a key
            // stored with value 1 against an entry holding 2 returns false and leaves the map
            // unchanged.
            if (KtChecks.areEqual(values[index], entry.getValue())) {
               entryMap.removeAt(index);
               removed = true;
            }

            return removed;
         default:
            HashMapBuilder keyMap = this.map;
            keyMap.checkMutable();
            // Key removal ignores the value and returns whether the key was found.
            int keyIndex = keyMap.findKey(element);
            boolean keyRemoved;
            if (keyIndex < 0) {
               keyRemoved = false;
            } else {
               keyMap.removeAt(keyIndex);
               keyRemoved = true;
            }

            return keyRemoved;
      }
   }

   public final boolean removeAll(Collection elements) {
      switch (this.kind) {
         case 0:
            KtChecks.checkNotNullArgument(elements, "elements");
            // Mutability is checked before the base set runs, even for an empty collection.
            this.map.checkMutable();
            return super.removeAll(elements);
         default:
            KtChecks.checkNotNullArgument(elements, "elements");
            this.map.checkMutable();
            return super.removeAll(elements);
      }
   }

   public final boolean retainAll(Collection elements) {
      switch (this.kind) {
         case 0:
            KtChecks.checkNotNullArgument(elements, "elements");
            this.map.checkMutable();
            return super.retainAll(elements);
         default:
            KtChecks.checkNotNullArgument(elements, "elements");
            this.map.checkMutable();
            return super.retainAll(elements);
      }
   }
}
