/*
 * A set view pairing a SingletonMap with an ArraySlice. Membership is decided by the map's get,
 * while iteration and copying read the slice.
 */
package app.collect2;

import java.util.Iterator;

public final class SingletonSet extends SetBase {
    public final transient SingletonMap map;
    public final transient ArraySlice slice;

    public SingletonSet(SingletonMap map, ArraySlice slice) {
        this.map = map;
        this.slice = slice;
    }

    @Override 
    public final int copyInto(Object[] dest) {
        return this.slice.copyInto(dest);
    }

    @Override 
    public final boolean contains(Object obj) {
        // This is true only when obj equals the map's stored key. get returns null for a null or
        // non-matching obj, and on a match it either returns a non-null value or throws.
        Object val = this.map.get(obj);
        if (val == null) {
            return false;
        }
        return true;
    }

    @Override 
    public final Iterator iterator() {
        Iterator iter = this.slice.listIterator(0);
        return iter;
    }

    @Override 
    public final int size() {
        this.map.size();
        return 1;
    }
}
