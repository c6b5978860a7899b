package app.address2;

import F0.L1_2;

public final class HashUtil {
    /**
     * Adds hashCode to the state's own hash, then multiplies by prime; int overflow wraps
     * silently.
     */
    public static int combineHash(L1_2 state, int hashCode, int prime) {
        return (state.hashCode() + hashCode) * prime;
    }
}
