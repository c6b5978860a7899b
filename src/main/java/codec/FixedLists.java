package codec;

/** Builds FixedLists. */
public final class FixedLists {
    private FixedLists() {}

    /** The first {@code count} slots of {@code array}, which is not copied. */
    public static FixedList fromArray(int count, Object[] array) {
        return new FixedList(array, count);
    }
}
