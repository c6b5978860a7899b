package codec;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/**
 * A live view that converts the elements of a list without random access as they are read.
 */
public final class SyleRixWrapper extends AbstractSequentialList implements Serializable {
    public final List backing;
    public final ValueConverter converter;

    public SyleRixWrapper(List backing, ValueConverter converter) {
        this.backing = backing;
        this.converter = converter;
    }

    @Override
    public ListIterator listIterator(int index) {
        return new TransformingListIterator(this, backing.listIterator(index));
    }

    @Override
    public int size() {
        return backing.size();
    }

    @Override
    public void clear() {
        backing.clear();
    }
}
