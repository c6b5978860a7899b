package codec;

/**
 * Index checks of the list views, with messages that name the bad index and the size.
 */
public final class IndexChecks {
    private IndexChecks() {}

    /** Throws IndexOutOfBoundsException unless 0 <= index < size; returns the index. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0
                    ? "index (" + index + ") must not be negative"
                    : "index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size
                    ? badPositionIndex(start, size, "start index")
                    : end < 0 || end > size
                            ? badPositionIndex(end, size, "end index")
                            : "end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    /** The message for a position outside 0..size. */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
