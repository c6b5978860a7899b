/*
 * Holds one batch read by EventDao.fetchBatch: the shared grouping keys, the id of the last row
 * included, the segments and whether the table was exhausted.
 */
package app.eventstore;

import segment.EventSegments;

public final class EventRecord {
    public final long visitorId;
    public final int sessionId;
    public final int sequenceNr;
    public final int serverId;
    public final long id;
    public final EventSegments segments;
    public final boolean endOfBatch;

    public EventRecord(long visitorId, int sessionId, int sequenceNr, int serverId, long id, EventSegments segments, boolean endOfBatch) {
        this.visitorId = visitorId;
        this.sessionId = sessionId;
        this.sequenceNr = sequenceNr;
        this.serverId = serverId;
        this.id = id;
        this.segments = segments;
        this.endOfBatch = endOfBatch;
    }
}
