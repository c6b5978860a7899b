/*
 * Listener that sets the shared flag FlagHolder.isSet when it gets a true result and never clears
 * it; b mixes a float's hash as (base + hash) * mult.
 */
package androidx.compose.animation;

import flags.FlagHolder;
import listeners.BooleanCallbacks;

public final class H0_2 implements BooleanCallbacks.Listener {

    public H0_2() {
    }

    @Override
    public void onResult(boolean value) {
        if (value) {
            FlagHolder.isSet = true;
        }
    }

    public static int b(float x, int base, int mult) {
        int fh = Float.hashCode(x);
        return (base + fh) * mult;
    }

}
