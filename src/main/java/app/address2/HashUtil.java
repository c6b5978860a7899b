/*
 * Adds the state's hash code to the given hash, then multiplies by the prime. For example, a state
 * hash of 5, a hashCode of 3 and a prime of 31 give (5 + 3) × 31 = 248, with int overflow wrapping
 * around.
 */
package app.address2;

import androidx.compose.runtime.MutableState;

public final class HashUtil {
    public static int combineHash(MutableState state, int hashCode, int prime) {
        return (state.hashCode() + hashCode) * prime;
    }
}
