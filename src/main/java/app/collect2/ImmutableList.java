/*
 * An array-backed list exposing the first length slots of elements, with offset always 0. EMPTY
 * holds a zero-length array. copyInto copies those slots to the start of the destination and
 * returns the count. backingArray returns the array itself rather than a copy.
 */
package app.collect2;

public final class ImmutableList extends ListBase {
    public final transient Object[] elements;
    public final transient int length;
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0], 0);

    public ImmutableList(Object[] array, int count) {
        this.elements = array;
        this.length = count;
    }

    @Override 
    public final int copyInto(Object[] dstArr) {
        Object[] arr = this.elements;
        int len = this.length;
        // dstArr must hold at least len slots, or System.arraycopy throws. For example, length 3
        // copies arr[0..2] into dstArr[0..2].
        System.arraycopy(arr, 0, dstArr, 0, len);
        return len;
    }

    @Override 
    public final int count() {
        return this.length;
    }

    @Override 
    public final int offset() {
        return 0;
    }

    @Override 
    public final Object get(int index) {
        // The bound is length, not elements.length, so array slots past length cannot be reached.
        Preconditions.checkElementIndex(index, this.length);
        Object element = this.elements[index];
        if (element == null) {
            throw new NullPointerException();
        }
        return element;
    }

    @Override 
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override 
    public final int size() {
        return this.length;
    }
}
