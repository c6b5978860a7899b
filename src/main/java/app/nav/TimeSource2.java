/*
 * Holds a time snapshot taken once at class load and derives current times from the boot clock.
 */
package app.nav;

import android.os.SystemClock;

public final class TimeSource2 {

    public static final TimeSnapshot startSnapshot = new TimeSnapshot(System.currentTimeMillis(), SystemClock.elapsedRealtime(), SystemClock.elapsedRealtimeNanos());
    public static final TimeSource2 instance = new TimeSource2(startSnapshot);
    public final TimeSnapshot snapshot;

    public TimeSource2(TimeSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * Adds the snapshot's millisecond offset to elapsedRealtime, so the result moves with the boot
     * clock rather than with the system clock.
     */
    public final long currentTime() {
        long startTimelapsed = this.snapshot.wallClockOffsetMillis;
        return SystemClock.elapsedRealtime() + startTimelapsed;
    }
}
