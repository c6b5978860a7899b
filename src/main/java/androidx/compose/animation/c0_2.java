package androidx.compose.animation;

import kotlin.jvm.functions.Function0;

/**
 * Returns (base + fn.hashCode()) * mult.
 *
 * @param base the value added to the hash code
 * @param mult the multiplier
 * @param fn   the Function0 whose hashCode to mix in
 * @return the combined hash
 */
public final class c0_2 {
    /**
     * For example, base 2, hash 3 and mult 10 give 50. Overflow wraps silently, and a null fn
     * throws NullPointerException.
     */
    public static int a(int base,
                        int mult,
                        Function0 fn) {
        int fh = fn.hashCode();
        return (base + fh) * mult;
    }
}
