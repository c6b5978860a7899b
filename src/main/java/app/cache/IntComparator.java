/*
 * A Comparator whose compare casts both arguments to FetchCoroutine, so a null or any other type
 * throws, and then gives ordering.BooleanCompare.compare the constant 2 for both sides.
 */
package app.cache;

import java.util.Comparator;

public final class IntComparator<T> implements Comparator {
    public final int compare(Object obj, Object obj2) {
        FetchCoroutine fetchCoroutine = (FetchCoroutine) obj;
        fetchCoroutine.getClass();
        Integer valueOf = Integer.valueOf(2);
        fetchCoroutine = (FetchCoroutine) obj2;
        fetchCoroutine.getClass();
        return ordering.BooleanCompare.compare(valueOf, Integer.valueOf(2));
    }
}
