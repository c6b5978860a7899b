/*
 * Presents a CompactMap's entries as a Set. Each lookup or removal first asks the map for
 * delegateOrNull: when a delegate Map exists, the call goes to its entrySet; otherwise it works
 * directly on the map's compact key, value and entry arrays. Clear and size always pass straight
 * to the owning map.
 */
package app.collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractSet {
    public final CompactMap owner;

    public EntrySetView(CompactMap map) {
        this.owner = map;
    }

    @Override 
    public final void clear() {
        this.owner.clear();
    }

    @Override 
    public final boolean contains(Object o) {
        CompactMap map = this.owner;
        Map<Object, Object> map2 = map.delegateOrNull();
        if (map2 != null) {
            return map2.entrySet().contains(o);
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            int index = map.indexOf(entry.getKey());
            // True only when the key is found and ClosePaymentAction.equal accepts the stored
            // value against the entry's value; anything else falls through to false.
            if (index != -1 && ClosePaymentAction.equal(map.valueArray()[index], entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public final Iterator iterator() {
        CompactMap map = this.owner;
        Map<Object, Object> map2 = map.delegateOrNull();
        return map2 != null ? map2.entrySet().iterator() : new EntryIterator(map);
    }

    @Override 
    public final boolean remove(Object o) {
        CompactMap map = this.owner;
        Map<Object, Object> map2 = map.delegateOrNull();
        if (map2 != null) {
            return map2.entrySet().remove(o);
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            // While the arrays are not yet allocated there is nothing to remove, so the method
            // returns false.
            if (!map.needsAllocArrays()) {
                int mask = map.hashMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object obj = map.table;
                Objects.requireNonNull(obj);
                int removed = CompactTables.remove(key, value, mask, obj, map.entryArray(), map.keyArray(), map.valueArray());
                if (removed != -1) {
                    map.moveLastEntry(removed, mask);
                    // Adding 32 to metadata makes open HashIterators throw
                    // ConcurrentModificationException on their next step.
                    map.entryCount--;
                    map.metadata += 32;
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override 
    public final int size() {
        return this.owner.size();
    }
}
