/*
 * Reads a string one UTF-16 code unit at a time and returns each unit as an int from 0 to 65535.
 * The constants mark the standard UTF-16 surrogate bounds.
 */
package com.dalsalio.TrustDefender.decoding;

public final class CharStringReader {
    private final String text;
    private int position;
    private final int length;
    public CharStringReader(String input) {
        text = input;
        length = input.length();
    }
    /**
     * Call hasNext first; past the end, charAt throws StringIndexOutOfBoundsException.
     */
    public int nextChar() {
        char c = text.charAt(position++);
        return (int) c & 0xFFFF;
    }
    public static final int HIGH_SURROGATE_START = 55296;
    public static final int HIGH_SURROGATE_END = 56320;
    public boolean hasNext() { return position < length; }

    public static final int LOW_SURROGATE_START = 56320;
    public static final int SURROGATE_RANGE_END = 57344;
}
