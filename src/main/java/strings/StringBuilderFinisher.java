package strings;

/**
 * Ends a text being built: appends the last two parts to the builder and returns the whole text
 * (a builder holding "00-abc-" with "def" and "-01" gives "00-abc-def-01").
 */
public final class StringBuilderFinisher {
    private StringBuilderFinisher() {
    }

    public static String finish(StringBuilder builder, String part, String last) {
        return builder.append(part).append(last).toString();
    }

    public static String append(StringBuilder builder, String part, String last) {
        return finish(builder, part, last);
    }
}
