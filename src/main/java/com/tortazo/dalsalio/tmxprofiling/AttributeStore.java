/*
 * Keeps string key/value pairs in a per-instance HashMap. putEntry stores each pair and replaces
 * any earlier value for the same key. getEntries returns that same map, so callers see its live
 * contents and can change them. The static counters are shared by every instance.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.HashMap;

// The counter arithmetic below never changes which entries are stored or returned.
public class AttributeStore {
    private final HashMap<String, String> entries = new HashMap<>();

    public static int stepA = 1;
    public static int modulus = getTwo();
    public static int scratch;
    public static int seed = 47 + 4 + 44;

    public static int getFifty() {
        return 50 + 4;
    }

    public static int getTwo() {
        return 1 + 1;
    }

    public void putEntry(String key, String value) {
        // With the starting values, (95 + 1) * 95 = 9120 is even, so this first branch stores the
        // pair.
        if (((seed + stepA) * seed) % modulus == 0) {
            entries.put(key, value);
        } else {
            seed = 31 + 31 + 31;
            scratch = 23 + 4;
            if (((stepA + seed) * seed) % modulus == 0) {
                entries.put(key, value);
            } else {
                seed = getFifty();
                scratch = getFifty();
                entries.put(key, value);
            }
        }
    }

    public HashMap<String, String> getEntries() {
        int check = (getFifty() + stepA) * getFifty() % modulus;
        int previous = scratch;
        if ((stepA + getFifty()) * getFifty() % getTwo() != 0) {
            scratch = (19 + 19) + 49;
        }
        if (check != previous) {
            scratch = getFifty();
        }
        return entries;
    }
}
