package androidx.compose.animation;

import kotlin.jvm.functions.Function2;

/**
 * Returns (base + fn.hashCode()) * mult.
 *
 * @param base  the value added to the hash code
 * @param mult  the multiplier
 * @param fn    the Function2 whose hashCode to mix in
 * @return      the mixed hash
 */
public final class E_2 {
    /**
     * Computes (base + fn.hashCode()) * mult. For example, base 1, hash 4 and mult 31 give 155.
     * Overflow wraps in int arithmetic, and a null fn throws.
     */
    public static int a(int base,
                        int mult,
                        Function2 fn) {
        int fh = fn.hashCode();
        return (base + fh) * mult;
    }
}
