package codec;

import java.util.ListIterator;

/**
 * A list iterator that gives each element of the backing iterator through transform; it can
 * remove, but not set or add.
 */
public abstract class MappingListIterator implements ListIterator {
    public final ListIterator backing;

    public MappingListIterator(ListIterator backing) {
        this.backing = backing;
    }

    public abstract Object transform(Object obj);

    @Override
    public final boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backing.next());
    }

    @Override
    public final boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public final Object previous() {
        return transform(backing.previous());
    }

    @Override
    public final int nextIndex() {
        return backing.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return backing.previousIndex();
    }

    @Override
    public final void remove() {
        backing.remove();
    }

    @Override
    public void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
