/*
 * Walks an ImmutableSequence forward and backward with a cursor that sits between elements, from 0
 * up to size. next and previous move the cursor and read through elementAt, while remove, set and
 * add always throw UnsupportedOperationException.
 */
package codec;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A bidirectional, read-only iterator over an {@link ImmutableSequence}.
 */
@SuppressWarnings("rawtypes") // implements ListIterator
public final class ElementIterator implements ListIterator, Iterator {
  /**
   * Read once in the constructor, and hasNext compares against this value instead of asking the
   * list again.
   */
  public final int size;
  public int index;
  public final ImmutableSequence list;

  public ElementIterator(ImmutableSequence list, int index) {
    this.size = list.size();
    // Accepts index equal to size, so for size 3 the valid starts are 0 through 3.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(IndexChecks.badPositionIndex(index, size, "index"));
    }
    this.index = index;
    this.list = list;
  }

  public Object elementAt(int index) {
    return list.get(index);
  }

  @Override
  public boolean hasNext() {
    return index < size;
  }

  @Override
  public boolean hasPrevious() {
    return index > 0;
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Returns the element at the cursor, then advances: from index 0 it yields element 0 and
    // leaves index 1.
    return elementAt(index++);
  }

  @Override
  public int nextIndex() {
    return index;
  }

  @Override
  public Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    // Steps back first, so from index 1 it yields element 0, the same element the preceding next
    // returned.
    return elementAt(--index);
  }

  @Override
  public int previousIndex() {
    return index - 1;
  }

  @Deprecated
  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public void set(Object e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public void add(Object e) {
    throw new UnsupportedOperationException();
  }
}
