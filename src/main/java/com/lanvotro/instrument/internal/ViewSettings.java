package com.lanvotro.instrument.internal;

/**
 * Per-view capture settings.
 */
public final class ViewSettings {
    private ViewSettings() {
    }

    /** Throttling of a view's capture: the delay in ms, whether to retry, and whether it is on. */
    public static final class Throttle {
        public final int delay;
        public final boolean autoRetry;
        public final boolean enabled;

        public Throttle(int delay, boolean autoRetry, boolean enabled) {
            this.delay = delay;
            this.autoRetry = autoRetry;
            this.enabled = enabled;
        }
    }
}
