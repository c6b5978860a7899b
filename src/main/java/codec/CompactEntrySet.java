/*
 * Presents the entries of an AppComposeRoot as a Set that reads and writes through to it.
 * contains, iterator and remove first ask the root for a backing Map. When one is returned, the
 * call goes to that Map's entry set. Otherwise the set works on the root's own key, value and hash
 * arrays. size and clear always go straight to the root.
 */
package codec;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class CompactEntrySet extends AbstractSet {
    /**
     * The root map that every call reads and changes; the set holds no entries of its own.
     */
    public final AppComposeRoot map;

    public CompactEntrySet(AppComposeRoot appComposeRoot) {
        this.map = appComposeRoot;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        AppComposeRoot appComposeRoot = this.map;
        Map map2 = appComposeRoot.getMap();
        if (map2 != null) {
            return map2.entrySet().contains(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            int indexOf = appComposeRoot.indexOf(entry.getKey());
            // An entry matches only when its key is found and the value in that slot equals its
            // value, so the same key with a different value gives false. Objects.equals lets a
            // null value match a stored null.
            if (indexOf != -1 && Objects.equals(appComposeRoot.getValues()[indexOf], entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        AppComposeRoot appComposeRoot = this.map;
        Map map2 = appComposeRoot.getMap();
        if (map2 != null) {
            return map2.entrySet().iterator();
        }
        return new FragmentPageAdapter(appComposeRoot);
    }

    @Override
    public final boolean remove(Object obj) {
        AppComposeRoot appComposeRoot = this.map;
        Map map2 = appComposeRoot.getMap();
        if (map2 != null) {
            return map2.entrySet().remove(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // When isFull() is true, nothing is searched and the call falls through to return
            // false.
            if (!appComposeRoot.isFull()) {
                int currentHash = appComposeRoot.currentHash();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object obj2 = appComposeRoot.table;
                Objects.requireNonNull(obj2);
                // The slot is located from the entry's key and value, the root's current hash and
                // its three arrays. A result of -1 means nothing matched, and the root is left
                // unchanged.
                int findIndex = LoginViewModel.findIndex(key, value, currentHash, obj2, appComposeRoot.getHashes(), appComposeRoot.getKeys(), appComposeRoot.getValues());
                if (findIndex != -1) {
                    // count drops only after removeEntry succeeds, and modCount is raised so that
                    // an open HashIterator throws on its next call.
                    appComposeRoot.removeEntry(findIndex, currentHash);
                    appComposeRoot.count--;
                    // the modification count advances in steps of 32
                    appComposeRoot.modCount += 32;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
