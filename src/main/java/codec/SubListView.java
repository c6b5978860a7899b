/*
 * A window of length elements into a parent ImmutableSequence, starting at offset. Reads, nested
 * sublists and start and end positions are shifted by offset and handed to the parent, and the
 * parent's backing array is shared.
 */
package codec;

@SuppressWarnings("serial")
public final class SubListView extends ImmutableSequence {
  public final ImmutableSequence delegate;
  public final transient int offset;
  public final transient int length;

  /**
   * No bounds check here, so callers must keep offset plus length within the parent.
   */
  public SubListView(ImmutableSequence parent, int offset, int length) {
    this.delegate = parent;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public int startIndex() {
    return delegate.startIndex() + offset;
  }

  @Override
  public int endIndex() {
    // E.g. parent startIndex 2, offset 3 and length 4 give start 5 and end 9 in the shared array.
    return delegate.startIndex() + offset + length;
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public Object get(int index) {
    // Checked against this view's length, not the parent's size, so index 4 fails for length 4.
    IndexChecks.checkElementIndex(index, length);
    return delegate.get(index + offset);
  }

  @Override
  public ImmutableSequence<Object> subList(int fromIndex, int toIndex) {
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
    // Bounds are checked in view coordinates and then shifted, so the parent builds the result
    // directly.
    return delegate.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public Object[] internalArray() {
    return delegate.internalArray();
  }
}
