/*
 * Index checks that build a descriptive message and throw IndexOutOfBoundsException for a bad
 * index. They throw IllegalArgumentException instead when a non-negative index meets a negative
 * size. checkPositionIndexes accepts positions 0 to size inclusive, while checkElementIndex
 * accepts only 0 to size minus 1. Messages are filled through Formatter2.format %s slots.
 */
package app.collect2;

public final class Preconditions {

    /**
     * Requires 0 <= start <= end <= size. For example, start 2, end 1 and size 5 reports that end
     * index (1) must not be less than start index (2).
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        RuntimeException exc = null;
        if (start < 0 || end < start || end > size) {
            StringBuilder msg = new StringBuilder();
            // Start is reported first whenever it lies outside 0..size, even if end is also bad.
            if (start < 0 || start > size) {
                msg.append(badPositionIndex(start, size, "start index"));
            } else if (end < 0 || end > size) {
                msg.append(badPositionIndex(end, size, "end index"));
            } else {
                msg.append(Formatter2.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
            }
            exc = new IndexOutOfBoundsException(msg.toString());
        }
        if (exc != null) {
            throw exc;
        }
    }

    /**
     * A negative index is reported before size is examined. A negative size therefore raises
     * IllegalArgumentException only when the index is non-negative.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        String result = "";
        if (index < 0) {
            result = Formatter2.format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size" + ": " + size);
        } else {
            result = Formatter2.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        return result;
    }

    /**
     * Requires 0 <= index < size. For example, index 3 with size 3 reports that index (3) must be
     * less than size (3), and index -1 reports that it must not be negative.
     */
    public static void checkElementIndex(int index, int size) {
        RuntimeException exc = null;
        if (!(index >= 0 && index < size)) {
            StringBuilder msg = new StringBuilder();
            if (index >= 0) {
                if (size < 0) {
                    throw new IllegalArgumentException("negative size" + ": " + size);
                }
                msg.append(Formatter2.format("%s (%s) must be less than size (%s)", "index", index, size));
            } else {
                msg.append(Formatter2.format("%s (%s) must not be negative", "index", index));
            }
            exc = new IndexOutOfBoundsException(msg.toString());
        }
        if (exc != null) {
            throw exc;
        }
    }
}
