/*
 * Walks a string one UTF-16 code unit at a time. hasNext compares a cursor against the length
 * fixed at construction, and nextChar returns the unit at the cursor as an int and then advances.
 * Both methods also update the shared static seed and state fields, but those never change what
 * either returns.
 */
package com.dalsalio.TrustDefender.util;

public final class CharIterator {
    public static int seedE = 89;

    public static int seedF = 1;

    private int index;

    private final int length;

    public static int stateE;

    private final String text;

    public static final int HIGH_SURROGATE_START = 55296;

    public static final int LOW_SURROGATE_START = 56320;

    public static final int PRIVATE_USE_START = 57344;

    public static final int LOW_SURROGATE_BASE = 56320;

    /**
     * The string must be non-null, since str.length() throws NullPointerException otherwise; the
     * length is read once here and not rechecked.
     */
    public CharIterator(String str) {
        this.text = str;
        this.length = str.length();
    }

    public static int getFiftySeven() {
        return 57;
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwo() {
        return 2;
    }

    /**
     * Callers must check hasNext first, because charAt throws StringIndexOutOfBoundsException once
     * the cursor reaches the length. A surrogate pair comes back as two separate values.
     */
    public int nextChar() {
        String str = this.text;
        int i = this.index;
        char charAt = str.charAt(i);
        int i2 = seedE;
        if ((seedF + i2) * i2 % getTwo() != stateE) {
            seedE = 15;
            stateE = getFiftySeven();
        }
        int i3 = this.index;
        int fiftySeven = getFiftySeven();
        if (fiftySeven * (seedF + fiftySeven) % seedG != 0) {
            seedE = 57;
            stateE = 52;
        }
        this.index = i3 + 1;
        // The mask leaves a char unchanged, so the result always lies from 0 to 65535.
        return charAt & 65535;
    }

    public boolean hasNext() {
        int i = seedE;
        if ((seedF + i) * i % seedG != getZero()) {
            seedE = getFiftySeven();
            stateE = getFiftySeven();
        }
        boolean result = this.index < this.length;
        if (result) {
            int i2 = seedE;
            if ((seedF + i2) * i2 % seedG != stateE) {
                seedE = getFiftySeven();
                stateE = 36;
            }
        }
        return result;
    }

    static public int seedG = 2;

}
