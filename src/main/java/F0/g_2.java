package F0;

import androidx.compose.runtime.ComposablesKt;

/** The runtime's report that a node was emitted without an applier, under the name the callers use. */
public final class g_2 {
    private g_2() {
    }

    public static void b() {
        ComposablesKt.invalidApplier();
    }
}
