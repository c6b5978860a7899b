package app.telemetry2;

import nav.AppComposeRoot;
import time.Clock;

import android.os.SystemClock;

public final class ClockImpl implements Clock {
    public final AppComposeRoot timeConfig;

    public ClockImpl(AppComposeRoot timeConfig) {
        this.timeConfig = timeConfig;
    }

    @Override
    public final long getUptime() {
        // elapsed realtime shifted by the configured offset
        return timeConfig.offset + SystemClock.elapsedRealtime();
    }
}
