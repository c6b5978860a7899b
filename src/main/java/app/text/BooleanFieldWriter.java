package app.text;

/**
 * Finishes a StringBuilder with a number and a suffix.
 */
public final class BooleanFieldWriter {
    private BooleanFieldWriter() {
    }

    public static String build(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
