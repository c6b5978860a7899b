/*
 * Presents the keys of an AppComposeRoot as a Set backed by that root. iterator and remove use the
 * key set of the root's backing Map when getMap returns one, and the root's own storage otherwise.
 * contains, size and clear always go straight to the root.
 */
package codec;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class CompactKeySet extends AbstractSet {
    public final AppComposeRoot map;

    public CompactKeySet(AppComposeRoot appComposeRoot) {
        this.map = appComposeRoot;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        AppComposeRoot appComposeRoot = this.map;
        Map map2 = appComposeRoot.getMap();
        if (map2 != null) {
            return map2.keySet().iterator();
        }
        return new ArrayPageAdapter(appComposeRoot);
    }

    @Override
    public final boolean remove(Object obj) {
        AppComposeRoot appComposeRoot = this.map;
        Map map2 = appComposeRoot.getMap();
        if (map2 != null) {
            return map2.keySet().remove(obj);
        }
        // removeInternal returns the NOT_FOUND marker for an absent key, so any other return
        // counts as a removal and yields true.
        if (appComposeRoot.removeInternal(obj) != AppComposeRoot.NOT_FOUND) {
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
