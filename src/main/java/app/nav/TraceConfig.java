package app.nav;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * debugEnabled is a compile-time constant, so every guard on it is fixed at false; enabled starts
 * off.
 */
public final class TraceConfig {

    public static final boolean debugEnabled = false;
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static final boolean debug = debugEnabled;
    public static final AtomicBoolean isEnabled = enabled;

    public static AtomicBoolean getEnabled() {
        return enabled;
    }

    public static boolean enabled() {
        return enabled.get();
    }
}
