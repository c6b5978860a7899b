/*
 * Wraps a view with throttle settings and exposes whether throttling applies, the delay to use,
 * and the retry and enabled flags.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class ThrottledView extends BaseViewInfo {
    private final ViewSettings.Throttle config;

    public ThrottledView(View view, ViewSettings.Throttle config) {
        super(view);
        this.config = config;
    }

    public boolean isThrottled() {
        // Any positive configured delay counts as throttled.
        return this.config.delay > 0;
    }

    public int getDelay() {
        // The delay is raised to at least 500; for example, 200 gives 500, while 800 stays 800.
        return Math.max(this.config.delay, 500);
    }

    public boolean isAutoRetry() {
        return this.config.autoRetry;
    }

    public boolean isEnabled() {
        return this.config.enabled;
    }
}
