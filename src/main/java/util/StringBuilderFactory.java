package util;

/**
 * Joins log fragments into one builder, so a caller can append typed values after them.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    /** Appends each part in order, with null written as "null", as string concatenation does. */
    public static StringBuilder concatToBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
