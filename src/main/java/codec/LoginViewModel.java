package codec;

import java.util.Objects;

/**
 * Bucket lookups over the flat arrays of an AppComposeRoot.
 */
public final class LoginViewModel {
    private LoginViewModel() {}

    /** The bucket of a key: its spread hash under the mask (a table length less one). */
    static int bucket(Object key, int mask) {
        int h = key == null ? 0 : key.hashCode();
        return (h ^ (h >>> 16)) & mask;
    }

    /**
     * Finds the entry that holds {@code key} and, unless {@code values} is null, {@code value};
     * unlinks it from its bucket's chain and gives its slot, or -1 when there is none.
     */
    public static int findIndex(Object key, Object value, int mask, Object table, int[] hashes, Object[] keys, Object[] values) {
        int[] buckets = (int[]) table;
        int bucket = bucket(key, mask);
        int previous = -1;
        int next = buckets[bucket];
        while (next != 0) {
            int i = next - 1;
            if (Objects.equals(key, keys[i]) && (values == null || Objects.equals(value, values[i]))) {
                if (previous == -1) {
                    buckets[bucket] = hashes[i];
                } else {
                    hashes[previous] = hashes[i];
                }
                hashes[i] = 0;
                return i;
            }
            previous = i;
            next = hashes[i];
        }
        return -1;
    }
}
