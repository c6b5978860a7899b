/*
 * Key Set view over a CompactMap. Iteration and removal go to the delegate map's keySet when
 * delegateOrNull returns one, and to the map's own operations otherwise; clear, contains and size
 * always pass to the map.
 */
package app.collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class KeySetView extends AbstractSet {
    public final CompactMap owner;

    public KeySetView(CompactMap map) {
        this.owner = map;
    }

    @Override 
    public final void clear() {
        this.owner.clear();
    }

    @Override 
    public final boolean contains(Object o) {
        return this.owner.containsKey(o);
    }

    @Override 
    public final Iterator iterator() {
        CompactMap map = this.owner;
        Map<Object, Object> map2 = map.delegateOrNull();
        return map2 != null ? map2.keySet().iterator() : new KeyIterator(map);
    }

    @Override 
    public final boolean remove(Object o) {
        CompactMap map = this.owner;
        Map<Object, Object> map2 = map.delegateOrNull();
        // Without a delegate, removal succeeds only when removeKey returns something other than
        // CompactMap.NOT_FOUND.
        return map2 != null ? map2.keySet().remove(o) : map.removeKey(o) != CompactMap.NOT_FOUND;
    }

    @Override 
    public final int size() {
        return this.owner.size();
    }
}
