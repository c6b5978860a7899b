package app.collect;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A fixed-size {@link ListIterator} implementation that supports forward and backward
 * traversal, with bounds determined by the subject list's size at construction.
 */
public final class IndexedListIterator implements ListIterator, Iterator {

 /** Number of traversable elements, equal to the subject's size. */
 public final int size;

 /** Index of the next element to be returned by {@code next()}. */
 public int cursor;

 /** The list being traversed. */
 public final ImmutableListBase list;

 /**
  * Constructs an iterator over the specified subject starting at the given position.
  *
  * @param subject the list to iterate, must not be {@code null}
  * @param initialPosition the starting index (0-based)
  * @throws NullPointerException if subject is {@code null}
  * @throws IndexOutOfBoundsException if initialPosition is negative or exceeds the subject's size
  */
 public IndexedListIterator(ImmutableListBase subject, int initialPosition) {
  // The size is captured once; later changes to the list would not move the bounds.
  int size = subject.size();
  // A start equal to size is allowed and gives an iterator already at the end.
  if (initialPosition < 0 || initialPosition > size) {
   throw new IndexOutOfBoundsException(
       Preconditions.indexMessage(initialPosition, size, "index"));
  }
  this.size = size;
  this.cursor = initialPosition;
  this.list = subject;
 }

 public final Object getItem(int pos) {
  return list.get(pos);
 }

 /** Adding is not supported. */
 @Deprecated
 @Override
 public final void add(Object obj) {
  // The iterator is read-only; add, remove and set always throw.
  throw new UnsupportedOperationException();
 }

 @Override
 public final boolean hasNext() {
  // Cursor runs from 0 to size inclusive; hasNext is false at size.
  return cursor < size;
 }

 @Override
 public final boolean hasPrevious() {
  return cursor > 0;
 }

 @Override
 public final Object next() {
  if (!hasNext()) {
   throw new NoSuchElementException();
  }
  // Returns the element at the cursor, then advances.
  return getItem(cursor++);
 }

 @Override
 public final int nextIndex() {
  return cursor;
 }

 @Override
 public final Object previous() {
  if (!hasPrevious()) {
   throw new NoSuchElementException();
  }
  // Steps back first, so next and previous return the same element in turn.
  return getItem(--cursor);
 }

 @Override
 public final int previousIndex() {
  // At the start this is -1, as ListIterator requires.
  return cursor - 1;
 }

 /** Removal is not supported. */
 @Deprecated
 @Override
 public final void remove() {
  throw new UnsupportedOperationException();
 }

 /** Replacement is not supported. */
 @Deprecated
 @Override
 public final void set(Object obj) {
  throw new UnsupportedOperationException();
 }
}
