/*
 * Abstract read-only Map whose view methods require the concrete object to be a SingletonMap.
 * entrySet, keySet and values are built from its elements array on first use and cached in
 * transient fields, so they are rebuilt after deserialization rather than stored. containsKey and
 * getOrDefault both rely on get(). Mutators throw UnsupportedOperationException and isEmpty
 * reports false.
 */
package app.collect2;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class MapBase
implements Map,
Serializable {
    /**
     * Lazy caches, null until first requested.
     */
    public transient EntrySet entrySetView;
    public transient SingletonSet keySetView;
    public transient ArraySlice valuesView;

    @Override
    public abstract Object get(Object key);

    @Override
    @Deprecated
    public final void clear() {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    @Override
    public final boolean containsKey(Object object) {
        // A key whose value is null reads as absent, since only a non-null get result counts.
        return this.get(object) != null;
    }

    @Override
    public final boolean containsValue(Object object) {
        ListBase values = this.valuesView;
        if (values == null) {
            // The cast throws ClassCastException for any other subclass; values are an ArraySlice
            // over elements with argument 1, the same view that values() caches.
            SingletonMap map = (SingletonMap) this;
            values = this.valuesView = new ArraySlice(map.elements, 1);
        }
        return values.contains(object);
    }

    @Override
    public final Set entrySet() {
        EntrySet entrySet = this.entrySetView;
        if (entrySet == null) {
            SingletonMap map = (SingletonMap) this;
            // Created once and returned on later calls; hashCode and toString share it.
            return this.entrySetView = new EntrySet(map, map.elements);
        }
        return entrySet;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        boolean isMap = object instanceof Map;
        if (!isMap) {
            return false;
        }
        Set set = this.entrySet();
        Set otherSet = ((Map) object).entrySet();
        // Maps compare by their entry sets, so iteration order plays no part in equality.
        return set.equals(otherSet);
    }

    @Override
    public final Object getOrDefault(Object object, Object defaultValue) {
        Object value = this.get(object);
        // A stored null value also falls back to defaultValue.
        if (value != null) {
            return value;
        }
        return defaultValue;
    }

    @Override
    public final int hashCode() {
        Set entrySet = this.entrySetView;
        if (entrySet == null) {
            SingletonMap map = (SingletonMap) this;
            entrySet = this.entrySetView = new EntrySet(map, map.elements);
        }
        int hash = 0;
        for (Object entry : entrySet) {
            // Sum of the entry hashes, so entry order does not matter; null entries add 0.
            hash += entry != null ? entry.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        // Returns false without inspecting the elements.
        return false;
    }

    @Override
    public final Set keySet() {
        SingletonSet singletonSet = this.keySetView;
        if (singletonSet == null) {
            SingletonMap map = (SingletonMap) this;
            // Keys are an ArraySlice over the same elements array with argument 0, wrapped in a
            // SingletonSet tied to this map.
            ArraySlice keys = new ArraySlice(map.elements, 0);
            return this.keySetView = new SingletonSet(map, keys);
        }
        return singletonSet;
    }

    @Override
    @Deprecated
    public final Object put(Object object, Object object2) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    @Override
    @Deprecated
    public final void putAll(Map map) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    @Override
    @Deprecated
    public final Object remove(Object object) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    @Override
    public final String toString() {
        int first = 1;
        // Initial capacity is min(1 * 8, 2^30) = 8 characters; the builder grows as needed.
        int capacity = (int) Math.min(1 * 8L, 1073741824L);
        StringBuilder builder = new StringBuilder(capacity);
        builder.append('{');
        for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySet) entrySet()) {
            // first starts at 1, so no separator precedes the first entry; the output looks like
            // {k1=v1, k2=v2}.
            if (first == 0) {
                builder.append(", ");
            }
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = 0;
        }
        return builder.append('}').toString();
    }

    @Override
    public final Collection values() {
        ArraySlice arraySlice = this.valuesView;
        if (arraySlice == null) {
            SingletonMap map = (SingletonMap) this;
            return this.valuesView = new ArraySlice(map.elements, 1);
        }
        return arraySlice;
    }
}
