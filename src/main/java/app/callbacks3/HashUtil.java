package app.callbacks3;

import runtime.MutableState2;

public final class HashUtil {
    /**
     * Result can overflow int; e.g. hash 10, seed 2, multiplier 31 gives 372.
     */
    public static int combineHash(MutableState2 state, int seed, int multiplier) {
        return (state.hashCode() + seed) * multiplier;
    }
}
