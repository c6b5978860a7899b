package codec;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A read-only list over a range of an array: internalArray() from startIndex() to endIndex().
 * Its sublists are views of the same array.
 */
public abstract class ImmutableSequence<E> extends AbstractList<E> implements RandomAccess {
    public abstract int startIndex();

    public abstract int endIndex();

    public abstract Object[] internalArray();

    @Override
    public ImmutableSequence<E> subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        return new SubListView(this, fromIndex, toIndex - fromIndex);
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new ElementIterator(this, index);
    }
}
