package codec;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A hash map kept in flat arrays: entry i has its key at getKeys()[i], its value at getValues()[i]
 * and, at getHashes()[i], one more than the index of the next entry in its bucket (0 ends the
 * chain). The table holds one more than the index of each bucket's first entry. Entries fill
 * slots 0 to count-1 in insertion order; a removal moves the last entry into the freed slot.
 */
public final class AppComposeRoot extends AbstractMap {
    /** What removeInternal returns when the key is absent. */
    public static final Object NOT_FOUND = new Object();
    public static final Object SENTINEL = NOT_FOUND;

    private static final int INITIAL_CAPACITY = 4;

    /** The bucket table, an int[]; null until the first put. */
    public Object table;
    public int count;
    /** Advances by 32 on every structural change, as the iterators expect. */
    public int modCount;
    private int[] entries;
    private Object[] keys;
    private Object[] values;

    /** The map that holds the entries instead of the arrays, if any; this one always uses them. */
    public Map getMap() {
        return null;
    }

    /** True while no arrays are allocated, that is before the first put. */
    public boolean isFull() {
        return table == null;
    }

    /** The mask that picks a bucket from a hash. */
    public int currentHash() {
        return ((int[]) table).length - 1;
    }

    public int[] getHashes() {
        return entries;
    }

    public Object[] getKeys() {
        return keys;
    }

    public Object[] getValues() {
        return values;
    }

    public Object[] keyArray() {
        return keys;
    }

    public Object[] valueArray() {
        return values;
    }

    /** The slot of the key, or -1. */
    public int indexOf(Object key) {
        if (isFull()) {
            return -1;
        }
        int next = ((int[]) table)[LoginViewModel.bucket(key, currentHash())];
        while (next != 0) {
            int i = next - 1;
            if (java.util.Objects.equals(key, keys[i])) {
                return i;
            }
            next = entries[i];
        }
        return -1;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) != -1;
    }

    @Override
    public Object get(Object key) {
        int i = indexOf(key);
        return i == -1 ? null : values[i];
    }

    @Override
    public Object put(Object key, Object value) {
        if (isFull()) {
            table = new int[INITIAL_CAPACITY];
            entries = new int[INITIAL_CAPACITY];
            keys = new Object[INITIAL_CAPACITY];
            values = new Object[INITIAL_CAPACITY];
        }
        int i = indexOf(key);
        if (i != -1) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        if (count == keys.length) {
            int capacity = keys.length * 2;
            entries = Arrays.copyOf(entries, capacity);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
            rehash(capacity);
        }
        int slot = count;
        keys[slot] = key;
        values[slot] = value;
        link(slot, currentHash());
        count++;
        modCount += 32;
        return null;
    }

    @Override
    public Object remove(Object key) {
        Object old = removeInternal(key);
        return old == NOT_FOUND ? null : old;
    }

    /** Removes the key's entry and gives its value, or NOT_FOUND when the key is absent. */
    public Object removeInternal(Object key) {
        if (isFull()) {
            return NOT_FOUND;
        }
        int mask = currentHash();
        int i = LoginViewModel.findIndex(key, null, mask, table, entries, keys, null);
        if (i == -1) {
            return NOT_FOUND;
        }
        Object old = values[i];
        removeEntry(i, mask);
        count--;
        modCount += 32;
        return old;
    }

    /**
     * Fills slot {@code dst}, already unlinked from its bucket, with the last entry (slot
     * count-1), so that the slots stay contiguous; count is not changed here.
     */
    public void removeEntry(int dst, int mask) {
        int last = count - 1;
        if (dst < last) {
            int[] buckets = (int[]) table;
            int bucket = LoginViewModel.bucket(keys[last], mask);
            if (buckets[bucket] == last + 1) {
                buckets[bucket] = dst + 1;
            } else {
                int i = buckets[bucket] - 1;
                while (entries[i] != last + 1) {
                    i = entries[i] - 1;
                }
                entries[i] = dst + 1;
            }
            keys[dst] = keys[last];
            values[dst] = values[last];
            entries[dst] = entries[last];
        }
        keys[last] = null;
        values[last] = null;
        entries[last] = 0;
    }

    @Override
    public void clear() {
        if (isFull()) {
            return;
        }
        modCount += 32;
        Arrays.fill(keys, 0, count, null);
        Arrays.fill(values, 0, count, null);
        Arrays.fill(entries, 0, count, 0);
        Arrays.fill((int[]) table, 0);
        count = 0;
    }

    @Override
    public Set keySet() {
        return new CompactKeySet(this);
    }

    @Override
    public Set entrySet() {
        return new CompactEntrySet(this);
    }

    @Override
    public Collection values() {
        return new AbstractCollection() {
            @Override
            public Iterator iterator() {
                return new ArrayCountAdapter(AppComposeRoot.this);
            }

            @Override
            public int size() {
                return count;
            }

            @Override
            public void clear() {
                AppComposeRoot.this.clear();
            }
        };
    }

    private void link(int slot, int mask) {
        int[] buckets = (int[]) table;
        int bucket = LoginViewModel.bucket(keys[slot], mask);
        entries[slot] = buckets[bucket];
        buckets[bucket] = slot + 1;
    }

    private void rehash(int buckets) {
        table = new int[buckets];
        for (int i = 0; i < count; i++) {
            link(i, buckets - 1);
        }
    }
}
