/*
 * Puts two key/value pairs into a raw HashMap; if the keys are equal, the second pair wins.
 */
package app.parser;

import java.util.HashMap;

public final class MapUtils {
    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }
}
