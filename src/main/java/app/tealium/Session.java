package app.tealium;

public final class Session {

    /**
     * The session id
     */
    public final long sessionId;

    /**
     * The time of the last event
     */
    public long lastEventTime;

    /**
     * The number of events
     */
    public int eventCount;

    /**
     * true indicates session is started, false it's not.
     */
    public boolean sessionStarted;

    /**
     * Parameter order differs from field order: eventCount comes first, then sessionId.
     */
    public Session(int eventCount, long sessionId, long lastEventTime, boolean sessionStarted) {
        this.sessionId = sessionId;
        this.lastEventTime = lastEventTime;
        this.eventCount = eventCount;
        this.sessionStarted = sessionStarted;
    }

    @Override
    public final boolean equals(Object another) {
        if (this == another) return true;
        if (!(another instanceof Session)) return false;
        Session o = (Session) another;
        // Equality covers all four fields, including the mutable ones, so changing a Session
        // changes its equality and hash.
        if (this.sessionId != o.sessionId) return false;
        if (this.lastEventTime != o.lastEventTime) return false;
        if (this.eventCount != o.eventCount) return false;
        return this.sessionStarted == o.sessionStarted;
    }

    @Override
    public final int hashCode() {
        // Example: sessionId 1, lastEventTime 0, eventCount 0 and started true give
        // (1*31+0)*31=961, then (961+0)*31=29791, then 29792.
        int result = (Long.hashCode(sessionId) * 31 + Long.hashCode(lastEventTime)) * 31;
        result = (result + Integer.hashCode(eventCount)) * 31;
        return result + (sessionStarted ? 1 : 0);
    }

    @Override
    public final String toString() {
        long lastEventTime = this.lastEventTime;
        int eventCount = this.eventCount;
        boolean sessionStarted = this.sessionStarted;
        return "Session(id="
                + this.sessionId
                + ", lastEventTime="
                + lastEventTime
                + ", eventCount="
                + eventCount
                + ", sessionStarted="
                + sessionStarted
                + ")";
    }
}
