package F0;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The runtime's update of a restarted call's changed flags, under the name that the
 * compiled-form callers use; Kotlin callers cannot reach the runtime's own function.
 */
public final class U0_2 {
    private U0_2() {
    }

    public static int a(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
