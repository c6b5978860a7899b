/*
 * Holds a parsed digit run's value and the index just past it.
 */
package app.parser;

public final class ParsedNumber {
    public final long value;
    public final int endIndex;

    public ParsedNumber(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    /**
     * Returns null for an empty range, a non-digit first character or a value above
     * Integer.MAX_VALUE; "42x" from 0 gives value 42, endIndex 2.
     */
    public static ParsedNumber parseDigits(int start, int end, String text) {
        if (start >= end) return null;
        long result = 0;
        int pos;
        for (pos = start; pos < end; pos++) {
            char c = text.charAt(pos);
            if (c < '0' || c > '9') break;
            result = result * 10 + (c - '0');
            if (result > Integer.MAX_VALUE) return null;
        }
        if (pos == start) return null;
        return new ParsedNumber(result, pos);
    }
}
