/*
 * Builds a StringBuilder holding a, the list's string form, then b, c and d, in that order.
 */
package app.text.util;

import java.util.List;

public final class ListFormatter {
    public static StringBuilder concat(String a, String b, String c, String d, List list) {
        return new StringBuilder(a).append(list).append(b).append(c).append(d);
    }
}
