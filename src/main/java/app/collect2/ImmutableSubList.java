/*
 * Read-only window of length elements starting at offset inside a parent ListBase. Reads and
 * further sublists shift positions by offset and go back to the parent, sharing its backing array.
 */
package app.collect2;

public final class ImmutableSubList
extends ListBase {
    public final ListBase parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ListBase parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Returns an absolute end position, not a size: parent offset 2, offset 3 and length 4 give 9.
     */
    @Override
    public final int count() {
        int parentOffset = this.parent.offset();
        int end = parentOffset + this.offset;
        end += this.length;
        return end;
    }

    @Override
    public final int offset() {
        int parentOffset = this.parent.offset();
        return parentOffset + this.offset;
    }

    @Override
    public final Object get(int position) {
        // The bounds check uses length, not the parent's size, so positions past the window fail
        // even when the parent has them.
        CardControl.checkElementIndex(position, this.length);
        ListBase listBase = this.parent;
        int start = this.offset;
        return listBase.get(position + start);
    }

    @Override
    public final Object[] backingArray() {
        ListBase listBase = this.parent;
        Object[] objectArray = listBase.backingArray();
        return objectArray;
    }

    @Override
    public final ListBase subList(int from, int to) {
        CardControl.checkPositionIndexes(from, to, this.length);
        int start = this.offset;
        // The new view wraps the parent rather than this view: with offset 3, subList(1, 3)
        // becomes parent.subList(4, 6).
        return this.parent.subList(from + start, to + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
