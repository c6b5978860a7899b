/*
 * Adds seed to the state's hash code and multiplies the sum by multiplier; int overflow wraps.
 */
package app.callbacks3;

import androidx.compose.runtime.MutableState;

public final class HashUtil {
    public static int combineHash(MutableState state, int seed, int multiplier) {
        return (state.hashCode() + seed) * multiplier;
    }
}
