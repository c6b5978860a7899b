/*
 * Immutable singly linked list that ends in an empty node of size zero with a null tail; removal
 * copies only the cells before the removed element, and iteration walks the tails until it reaches
 * the empty node.
 */
package app.collections;

import java.util.Iterator;

public final class ConsList<E> implements Iterable<E> {
  public static final ConsList<Object> EMPTY = new ConsList<>();
  public final E head;
  public final int size;
  public final ConsList<E> tail;
  public ConsList() {
    this.size = 0;
    this.head = null;
    this.tail = null;
  }
  public ConsList(E head, ConsList<E> tail) {
    this.head = head;
    this.tail = tail;
    this.size = tail.size + 1;
  }
  public ConsList<E> minus(Object value) {
    if (this.size != 0) {
      if (java.util.Objects.equals(this.head, value)) {
        return this.tail;
      }
      // When the match is further on, this cell is rebuilt over the shortened tail; an unchanged
      // tail means this list is returned as is.
      ConsList<E> newTail = this.tail.minus(value);
      if (newTail != this.tail) {
        return new ConsList<E>(this.head, newTail);
      }
    }
    return this;
  }
  public ConsList<E> getNode(int index) {
    // An index equal to size is allowed and yields the empty end node.
    if(index < 0 || index > this.size) {
      throw new IndexOutOfBoundsException();
    }
    if (index == 0) {
      return this;
    }
    else {
      return this.tail.getNode(index - 1);
    }
  }
  @Override
  public Iterator<E> iterator() {
    final ConsList<E> start = this.getNode(0);
    ConsListIterator<E> iterator = new ConsListIterator<>();
    iterator.node = start;
    return iterator;
  }
  public static final class ConsListIterator<E> implements Iterator<E> {
    public ConsList<E> node;
    @Override
    public boolean hasNext() {
      // The iterator is exhausted once the current node is the empty end node.
      return this.node.size > 0;
    }
    @Override
    public E next() {
      E h = this.node.head;
      this.node = this.node.tail;
      return h;
    }
    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }
}
