/*
 * Presents a backing list as a view whose elements pass through a ValueConverter on every read,
 * with no copying or caching. Size, emptiness and removals act on the backing list directly, and
 * iteration goes through ConvertingListIterator. Add and set are not overridden, so they fall to
 * AbstractList, which throws UnsupportedOperationException.
 */
package codec;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ConvertingList extends AbstractList implements RandomAccess, Serializable {
    public final List backing;
    public final ValueConverter converter;

    public ConvertingList(List list, ValueConverter valueConverter) {
        // A null list throws NullPointerException here, while the converter is stored without a
        // check.
        if (list == null) {
            throw null;
        }
        this.backing = (List) list;
        this.converter = valueConverter;
    }

    @Override
    public final Object get(int i) {
        return this.converter.convert(this.backing.get(i));
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ConvertingListIterator(this, this.backing.listIterator(i));
    }

    @Override
    public final Object remove(int i) {
        return this.converter.convert(this.backing.remove(i));
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Clearing the subList view deletes elements i up to, but not including, i2 from the
        // backing list.
        this.backing.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return this.backing.size();
    }
}
