/*
 * Holds a list hash-combining step (result plus the list's hash, times prime) and a concatenation
 * of five strings.
 */
package unnamed;

import java.util.List;

public final class ListHashUtil {
    public static int hashCombineList(int result, int prime, List items) {
        return (result + items.hashCode()) * prime;
    }

    public static String concatFiveStrings(String p1, String p2, String p3, String p4, String p5) {
        return p1 + p2 + p3 + p4 + p5;
    }
}
