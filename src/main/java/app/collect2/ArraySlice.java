/*
 * A list of one element that reads its elements array with a stride of two from offset. The
 * constructor always fixes size at 1.
 */
package app.collect2;

public final class ArraySlice extends ListBase {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public ArraySlice(Object[] array, int index) {
        this.elements = array;
        this.offset = index;
        this.size = 1;
    }

    @Override 
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.size);
        // For index 0 this reads elements[offset]. No larger index passes the check above while
        // size is 1.
        int index2 = index *2 + this.offset;
        Object val = this.elements[index2];
        // A null slot throws NullPointerException instead of being returned.
        if (val == null) {
            throw new NullPointerException();
        }
        return val;
    }

    @Override 
    public final int size() {
        return this.size;
    }
}
