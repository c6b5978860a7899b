package com.lanvotro.instrument.internal;

/**
 * One impression zone being watched: how often its view came into sight, how long it stayed the
 * last time, and whether its text was tapped. Numbered ("#") zones are persistent: they go away
 * with their view, where named zones only lose the view link.
 */
public final class TrackedEntry {
    /** What the zone reports in a batch: seen only, or seen and interacted with. */
    public enum Event {
        VIEWED(0), INTERACTED(1);

        private final int value;

        Event(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private TrackedRef ref;
    private final String label;
    private final double ratio;
    private final boolean persistent;
    private long startTime;
    private long elapsed;
    private long reportedElapsed;
    private int count;
    private int reportedCount;
    private boolean matched;
    private Event event = Event.VIEWED;

    public TrackedEntry(TrackedRef ref, String label, double ratio, boolean persistent) {
        this.ref = ref;
        this.label = label;
        this.ratio = ratio;
        this.persistent = persistent;
    }

    public TrackedRef getRef() {
        return ref;
    }

    public void setRef(TrackedRef ref) {
        this.ref = ref;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return label;
    }

    public double getRatio() {
        return ratio;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public String getType() {
        return persistent ? "d" : "s";
    }

    public long getStartTime() {
        return startTime;
    }

    public long getElapsed() {
        return elapsed;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    /**
     * A time starts a visible stretch, unless one is running, and counts one impression; 0 ends
     * it.
     */
    public void setVisibleSince(long time) {
        if (time == 0) {
            startTime = 0;
        } else if (startTime == 0) {
            startTime = time;
            count++;
        }
    }

    public void markMatched() {
        matched = true;
    }

    /** Whether anything changed since the entry was last sent. */
    public boolean isReady() {
        return elapsed != reportedElapsed || count != reportedCount || matched;
    }

    /** Takes the values to send and marks them as reported. */
    public void prepare() {
        event = matched ? Event.INTERACTED : Event.VIEWED;
        matched = false;
        reportedElapsed = elapsed;
        reportedCount = count;
    }

    public Event getEvent() {
        return event;
    }

    public int getCount() {
        return count;
    }
}
