package codec;

/** A read-only list of the first {@code count} slots of an array. */
public final class FixedList extends ImmutableSequence<Object> {
    private final Object[] array;
    private final int count;

    FixedList(Object[] array, int count) {
        this.array = array;
        this.count = count;
    }

    @Override
    public int startIndex() {
        return 0;
    }

    @Override
    public int endIndex() {
        return count;
    }

    @Override
    public Object[] internalArray() {
        return array;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, count);
        return array[index];
    }

    @Override
    public int size() {
        return count;
    }
}
