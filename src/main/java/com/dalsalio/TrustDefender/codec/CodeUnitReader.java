/*
 * Reads a string one UTF-16 code unit at a time without pairing surrogates; call hasNext before
 * each nextCodeUnit.
 */
package com.dalsalio.TrustDefender.codec;

public final class CodeUnitReader {

    public static final int HIGH_SURROGATE_START = 55296;
    public static final int LOW_SURROGATE_START = 55296 + 1024;
    public static final int NON_SURROGATE_START = 57344;

    private int position;
    private final String text;
    private final int length;

    public static final int LOW_SURROGATE_BASE = LOW_SURROGATE_START;


    public CodeUnitReader(String s) {
        text = s;
        length = s.length();
    }

    public int nextCodeUnit() {
        // Past the end, charAt throws StringIndexOutOfBoundsException. The mask leaves the char's
        // value (0 to 65535) unchanged.
        return ((int)text.charAt(position++)) & 0xffff;
    }


    public boolean hasNext() {
        return position < length;
    }

}
