/*
 * An entry-set view over a flat key/value array belonging to a MapBase. Iteration and copying go
 * through an EntryList that is built on first use and cached in the inherited asList field.
 * Membership does not scan the array; it looks the entry's key up in the map.
 */
package app.collect2;

import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends SetBase {
    public final transient MapBase map;
    public final transient Object[] entries;
    public final transient int size;

    public EntrySet(MapBase map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // Integer division, so an array of 5 slots gives size 2.
        this.size = entries.length / 2;
    }

    @Override 
    public final int copyInto(Object[] dest) {
        ListBase list_ = this.asList;
        // The EntryList is stored in asList, which iterator() also fills and reuses, so later
        // calls from either method share one list.
        if (list_ == null) {
            list_ = new EntryList(this);
            this.asList = list_;
        }
        return list_.copyInto(dest);
    }

    @Override 
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object val = entry.getValue();
            // A null-valued entry is never a member.
            if (val == null) {
                return false;
            }
            // The entry's value must equal whatever the map returns for its key. Calling equals on
            // a non-null value against a null lookup result gives false.
            if (!val.equals(this.map.get(key))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override 
    public final Iterator iterator() {
        ListBase list_ = this.asList;
        if (list_ == null) {
            list_ = new EntryList(this);
            this.asList = list_;
        }
        Iterator iter = list_.listIterator(0);
        return iter;
    }

    @Override 
    public final int size() {
        return this.size;
    }
}
