/*
 * A random-access list of key/value entries read from an EntrySet's flat array. Pair i is stored
 * with its key at slot 2i and its value at 2i+1.
 */
package app.collect2;

import java.util.AbstractMap;

public final class EntryList extends ListBase {
    public final EntrySet entrySet;

    public EntryList(EntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override 
    public final Object get(int index) {
        final int i = index;
        // The bound is entrySet.size(), which is half the array length. An odd trailing slot is
        // therefore never read.
        Preconditions.checkElementIndex(i, entrySet.size());

        // For example, index 1 reads tmp[2] as the key and tmp[3] as the value.
        int index2 = index * 2;
        Object[] tmp = (Object[]) entrySet.entries;
        Object key1 = tmp[index2];
        if (key1 == null) {
            throw new NullPointerException();
        }
        Object value = tmp[index2 + 1];
        if (value == null) {
            throw new NullPointerException();
        }
        // Each call builds a new entry, so two calls with the same index return equal but distinct
        // objects.
        return new AbstractMap.SimpleImmutableEntry(key1, value);
    }

    @Override 
    public final int size() {
        return entrySet.size();
    }
}
