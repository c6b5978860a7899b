/*
 * Abstract base for read-only random-access lists, with equality, hashing, search, copying,
 * sublists and iteration all built on size() and get(). The index-based mutators shown here throw
 * UnsupportedOperationException. Sublists become ImmutableSubList views, this list itself, or the
 * shared ImmutableList.EMPTY. Iteration goes through ListViewIterator, with one shared EMPTY
 * iterator for empty lists.
 */
package app.collect2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ListBase
extends PreferenceSaveCoroutine implements List, RandomAccess {
    /**
     * Shared iterator returned for any empty list, built in the static block over
     * ImmutableList.EMPTY at index 0.
     */
    public static final ListViewIterator EMPTY;

    @Override
    public int copyInto(Object[] target) {
        int size = this.size();
        int position = 0;
        while (position < size) {
            target[position] = this.get(position);
            ++position;
        }
        return size;
    }

    @Override
    @Deprecated
    public final void add(int position, Object object) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    @Override
    @Deprecated
    public final boolean addAll(int position, Collection collection) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    @Override
    public final boolean contains(Object object) {
        // Since indexOf returns -1 for null, contains(null) is false.
        int position = this.indexOf(object);
        boolean found = position >= 0;
        return found;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List other = (List) object;
        int size = this.size();
        // Lists of different sizes can never be equal, so this skips the element walk.
        if (size != other.size()) {
            return false;
        }
        // Random-access lists are compared by index; others are walked with both iterators in
        // step.
        if (other instanceof RandomAccess) {
            for (int position = 0; position < size; position++) {
                Object mine = this.get(position);
                Object theirs = other.get(position);
                // Null-safe element match: identical references, including two nulls, match;
                // otherwise mine.equals(theirs) decides.
                if (mine != theirs && (mine == null || !mine.equals(theirs))) {
                    return false;
                }
            }
            return true;
        }
        ListViewIterator ownIterator = this.listIterator(0);
        Iterator otherIterator = other.iterator();
        while (ownIterator.hasNext()) {
            if (!otherIterator.hasNext()) {
                return false;
            }
            Object mine = ownIterator.next();
            Object theirs = otherIterator.next();
            if (mine != theirs && (mine == null || !mine.equals(theirs))) {
                return false;
            }
        }
        // Equal only if the other iterator is also exhausted.
        return !otherIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = this.size();
        int hash = 1;
        int position = 0;
        while (position < size) {
            // Same 31-based formula as java.util.List: for one element e the result is 31 +
            // e.hashCode().
            hash = hash * 31 + this.get(position).hashCode();
            ++position;
        }
        return hash;
    }

    @Override
    public ListBase subList(int from, int to) {
        CardControl.checkPositionIndexes(from, to, this.size());
        int length = to - from;
        // The whole range returns this list itself and an empty range returns ImmutableList.EMPTY.
        // Example: size 5 and subList(1, 3) give an ImmutableSubList with offset 1 and length 2.
        if (length == this.size()) {
            return this;
        }
        if (length == 0) {
            return ImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, from, length);
    }

    @Override
    public final int indexOf(Object object) {
        // Null is never searched for, so null input always gives -1.
        if (object == null) {
            return -1;
        }
        int size = this.size();
        for (int position = 0; position < size; position++) {
            if (object.equals(this.get(position))) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final ListViewIterator listIterator(int index) {
        ListViewIterator listViewIterator;
        int size = this.size();
        // Valid start positions are 0 to size inclusive; size means the iterator starts after the
        // last element.
        if (index < 0) {
            throw new IndexOutOfBoundsException(CardControl.badPositionIndex(index, size, "index"));
        }
        if (index > size) {
            throw new IndexOutOfBoundsException(CardControl.badPositionIndex(index, size, "index"));
        }
        boolean empty = this.isEmpty();
        // Empty lists share the one EMPTY iterator instead of allocating a new one; after the
        // bound checks, index can only be 0 here.
        if (empty) {
            listViewIterator = EMPTY;
        } else {
            ListBase listBase = this;
            listViewIterator = new ListViewIterator(listBase, index);
        }
        return listViewIterator;
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        // Scans backward from the last position, so the highest matching index wins.
        int position = -1 + this.size();
        while (position >= 0) {
            Object element = this.get(position);
            boolean matches = object.equals(element);
            if (matches) {
                return position;
            }
            --position;
        }
        return -1;
    }

    @Override
    @Deprecated
    public final Object remove(int position) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    @Override
    @Deprecated
    public final Object set(int position, Object object) {
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
        throw unsupportedOperationException;
    }

    static {
        // EMPTY is built from ImmutableList.EMPTY, so that field is read while this class
        // initializes.
        ListBase listBase = ImmutableList.EMPTY;
        EMPTY = new ListViewIterator(listBase, 0);
    }
}
