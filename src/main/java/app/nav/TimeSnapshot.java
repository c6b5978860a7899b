package app.nav;

/**
 * Wall clock and elapsed realtime read together once; the offsets turn a later elapsed reading
 * into wall-clock time that no clock change can move backwards.
 */
public final class TimeSnapshot {
    public final long wallClockOffsetMillis;
    public final long wallClockOffsetNanos;

    public TimeSnapshot(long wallMillis, long elapsedMillis, long elapsedNanos) {
        this.wallClockOffsetMillis = wallMillis - elapsedMillis;
        this.wallClockOffsetNanos = wallMillis * 1_000_000L - elapsedNanos;
    }
}
