package androidx.compose.animation;

import kotlin.jvm.functions.Function1;

/**
 * Returns (base + fn.hashCode()) * mult.
 *
 * @param base the value added to the hash code
 * @param mult the multiplier
 * @param fn   the Function1 whose hashCode to mix in
 * @return the combined hash
 */
public final class J_2 {

    /**
     * Int overflow wraps silently. A null fn throws NullPointerException from hashCode.
     */
    public static int a(int base, int mult, Function1 fn) {
        int fh = fn.hashCode();
        return (base + fh) * mult;
    }
}
