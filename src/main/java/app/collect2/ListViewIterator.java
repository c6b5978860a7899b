/*
 * Read-only bidirectional cursor over a ListBase: it snapshots the list size at construction and
 * reads elements through list.get, moving index forward on next and backward on previous. add,
 * remove and set all throw UnsupportedOperationException.
 */
package app.collect2;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListViewIterator
implements ListIterator, Iterator {
    /**
     * The cursor sits between elements: next reads at index, and previous reads at index-1.
     */
    public int index;
    /**
     * Captured once, so hasNext compares against the size at construction.
     */
    public final int size;
    public final ListBase list;

    public ListViewIterator(ListBase list, int index) {
        int size = list.size();
        // The start position must be 0 to size inclusive, as for List.listIterator.
        if (index < 0) {
            throw new IndexOutOfBoundsException(CardControl.badPositionIndex(index, size, "index"));
        }
        if (index > size) {
            throw new IndexOutOfBoundsException(CardControl.badPositionIndex(index, size, "index"));
        }
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final Object elementAt(int position) {
        ListBase listBase = this.list;
        Object object = listBase.get(position);
        return object;
    }

    @Override
    @Deprecated
    public final void add(Object object) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    @Override
    public final boolean hasNext() {
        int current = this.index;
        int limit = this.size;
        boolean result = current < limit;
        return result;
    }

    @Override
    public final boolean hasPrevious() {
        int current = this.index;
        boolean result = current > 0;
        return result;
    }

    @Override
    public final Object next() {
        boolean available = this.hasNext();
        if (available) {
            // Reads, then advances: from index 2 it returns get(2) and leaves index at 3.
            return this.elementAt(this.index++);
        }
        NoSuchElementException noSuchElementException = new NoSuchElementException();
        throw noSuchElementException;
    }

    @Override
    public final int nextIndex() {
        int current = this.index;
        return current;
    }

    @Override
    public final Object previous() {
        boolean available = this.hasPrevious();
        if (available) {
            // Steps back before reading, so next followed by previous returns the same element:
            // index 3 becomes 2 and get(2) is returned.
            return this.elementAt(--this.index);
        }
        NoSuchElementException noSuchElementException = new NoSuchElementException();
        throw noSuchElementException;
    }

    @Override
    public final int previousIndex() {
        // At the start this is -1.
        return this.index - 1;
    }

    @Override
    @Deprecated
    public final void remove() {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    @Override
    @Deprecated
    public final void set(Object object) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }
}
