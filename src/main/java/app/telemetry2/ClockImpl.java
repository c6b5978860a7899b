/*
 * Implements Clock over Android's boot-relative elapsed realtime, which keeps counting through
 * deep sleep, and re-reads the offset from the given TimeSnapshot on every call.
 */
package app.telemetry2;

import app.nav.TimeSnapshot;
import time.Clock;

import android.os.SystemClock;

public final class ClockImpl implements Clock {
    public final TimeSnapshot timeConfig;

    public ClockImpl(TimeSnapshot timeConfig) {
        this.timeConfig = timeConfig;
    }

    @Override
    public final long getUptime() {
        // elapsed realtime shifted by the configured offset
        return timeConfig.wallClockOffsetMillis + SystemClock.elapsedRealtime();
    }
}
