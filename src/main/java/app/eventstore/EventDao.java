/*
 * Stores analytics events in the local "Events" table and reads them back in upload-sized batches.
 * The constructor opens the helper and compiles three delete statements on it; deleteOlderThan,
 * insertEvent and removeEvents hand work to that helper and are synchronized on this DAO.
 * fetchBatch walks the table in visitor, session, sequence, server and id order and groups rows
 * into an EventRecord. Database errors in the maintenance calls are caught and logged only when
 * TraceConfig.debugEnabled is set.
 */
package app.eventstore;

import segment.EventSegments;

import app.nav.TraceConfig;

import nav.BasicSegment;

import app.callback.FlushRequest;

import app.logging.DtLog;

import android.app.Application;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedList;

public final class EventDao {
    public final EventDbHelper database;
    public static final String TAG;

    /**
     * Creates the "DTXDb" helper at version 10 and compiles the three statements on its writable
     * database before publishing it in the field. The third statement keeps only the newest N rows
     * of one event_id, ranked by session_start + event_start.
     */
    public EventDao(Application application) {
        EventDbHelper helper =
                new EventDbHelper(application, "DTXDb", null, 10);
        helper.deleteExpiredStatement = helper.getWritableDatabase()
                .compileStatement("DELETE FROM Events WHERE session_start + event_start < ?");
        helper.deleteExpiredExcept50Statement = helper.getWritableDatabase()
                .compileStatement("DELETE FROM Events WHERE session_start + event_start < ? AND event_id <> 50");
        helper.trimByEventIdStatement = helper.getWritableDatabase()
                .compileStatement("DELETE FROM Events WHERE event_id= ? AND id NOT IN (SELECT id FROM Events WHERE event_id= ? ORDER BY (session_start + event_start) DESC LIMIT ?)");
        this.database = helper;
    }

    public final synchronized void deleteOlderThan(long currentTime, boolean onlyWebRequests) {
        long deleteToTime;
        // The cutoff is nine minutes before currentTime; for example, 1,000,000 ms gives 1,000,000
        // - 540,000 = 460,000. The flag is passed on to the helper unchanged.
        deleteToTime = currentTime - 9 * 60L * 1000L;
        try {
            this.database.deleteExpired(deleteToTime, onlyWebRequests);
        } catch (Exception ex) {
            if (TraceConfig.debugEnabled)
                DtLog.logWarning(TAG, "Database error.", ex);
        }
    }

    /**
     * Hands the record's session, sequence, server, visitor and id to the helper's deleteBatch. A
     * failure is swallowed, so the caller never sees it.
     */
    public final synchronized void insertEvent(EventRecord eventRecord) {
        try {
            EventDbHelper database = this.database;
            long visitorId = eventRecord.visitorId;
            database.deleteBatch(eventRecord.sessionId,
                    eventRecord.sequenceNr,
                    eventRecord.serverId,
                    visitorId,
                    eventRecord.id);
        } catch (Exception ex) {
            if (TraceConfig.debugEnabled)
                DtLog.logError(TAG, "Database error.", ex);
        }
    }

    // Collects consecutive events of one visitor, session, sequence and server until the size limit is passed.
    public final EventRecord fetchBatch(long batchSizeLimit) {
        // Reads every column, but the event_start and event_id values are read and not used in the
        // batch.
        String[] columnNames = new String[]{"id", "visitor_id", "session_id", "sequence_nr", "basic_segment", "event_segment", "event_id", "session_start", "event_start", "multiplicity", "server_id", "app_id", "sr_param"};
        // Distinct query over rows with id >= 0. The sort keeps all rows of one
        // visitor/session/sequence/server group next to each other, which the grouping loop below
        // needs.
        Cursor cursor = this.database.getReadableDatabase().query(true, "Events", columnNames, "id >= 0", null, null, null, "visitor_id ASC, session_id ASC, sequence_nr ASC, server_id ASC, id ASC", null);
        if (cursor == null) {
            if (TraceConfig.debugEnabled) {
                DtLog.log(TAG, "null cursor for fetchEvents");
            }
            return null;
        }
        // An empty table yields null, like a null cursor.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        int idIndex = cursor.getColumnIndexOrThrow("id");
        int visitorIdIndex = cursor.getColumnIndexOrThrow("visitor_id");
        int sessionIdIndex = cursor.getColumnIndexOrThrow("session_id");
        int sequenceNrIndex = cursor.getColumnIndexOrThrow("sequence_nr");
        int basicSegmentIndex = cursor.getColumnIndexOrThrow("basic_segment");
        int eventSegmentIndex = cursor.getColumnIndexOrThrow("event_segment");
        int eventIdIndex = cursor.getColumnIndexOrThrow("event_id");
        int sessionStartIndex = cursor.getColumnIndexOrThrow("session_start");
        cursor.getColumnIndexOrThrow("event_start");
        int multiplicityIndex = cursor.getColumnIndexOrThrow("multiplicity");
        int serverIdIndex = cursor.getColumnIndexOrThrow("server_id");
        int srParamIndex = cursor.getColumnIndexOrThrow("sr_param");
        ArrayList<String> events = new ArrayList<>();
        long visitorId = 0L;
        long lastId = -1L;
        String segments = null;
        int serverId = 0;
        int sessionId = 0;
        int sequenceNr = 0;
        int totalLength = 0;
        boolean endOfCursor;
        // The first row is always taken, even if it alone passes batchSizeLimit. After that, a row
        // is added only if it shares all four keys and keeps the running length within the limit.
        while (true) {
            long newVisitorId = cursor.getLong(visitorIdIndex);
            int newSessionId = cursor.getInt(sessionIdIndex);
            int newSequenceNr = cursor.getInt(sequenceNrIndex);
            String eventSegment = cursor.getString(eventSegmentIndex);
            cursor.getInt(eventIdIndex);
            int newServerId = cursor.getInt(serverIdIndex);
            if (segments == null) {
                // The header is the row's basic segment followed by the formatted sr_param (null
                // when the column is SQL NULL), session start and multiplicity.
                segments = cursor.getString(basicSegmentIndex) + BasicSegment.SegmentFormatter.format(cursor.isNull(srParamIndex) ? null : cursor.getString(srParamIndex), cursor.getLong(sessionStartIndex), cursor.getInt(multiplicityIndex));
                events.add(eventSegment);
                // Each event counts its own length plus one separator. For example, a 20-char
                // header and events of 10 and 15 chars give 31, then 47; with a limit of 40, the
                // second row ends the batch.
                totalLength = segments.length() + 1 + eventSegment.length();
                lastId = cursor.getLong(idIndex);
                sessionId = newSessionId;
                sequenceNr = newSequenceNr;
                visitorId = newVisitorId;
                serverId = newServerId;
            } else {
                totalLength = (totalLength + 1) + eventSegment.length();
                if (visitorId != newVisitorId || sessionId != newSessionId || sequenceNr != newSequenceNr || serverId != newServerId || totalLength > batchSizeLimit) {
                    // The row that broke the batch is not consumed, so a later fetch starts from
                    // it.
                    endOfCursor = false;
                    break;
                }
                events.add(eventSegment);
                lastId = cursor.getLong(idIndex);
            }
            if (!cursor.moveToNext()) {
                endOfCursor = true;
                break;
            }
        }
        cursor.close();
        // The id is that of the last row included. endOfBatch is true only when the cursor ran
        // out.
        return new EventRecord(visitorId, sessionId, sequenceNr, serverId, lastId, new EventSegments(segments, events), endOfCursor);
    }

    public final synchronized void removeEvents(LinkedList<EventQueue.PendingEvent> batch, FlushRequest requestType) {
        // deleteEvents sits outside the try, so its exceptions reach the caller.
        this.database.deleteEvents(batch);
        if (requestType.maxStoredEvents > 0) {
            boolean isSessionRequest = false;
            for (int i = 0; i < batch.size(); i++) {
                // Trimming runs only when the flushed batch holds an event with id 50 and the
                // request sets a positive maxStoredEvents.
                if (50 == (batch.get(i).eventId)) {
                    isSessionRequest = true;
                    break;
                }
            }
            if (isSessionRequest) {
                try {
                    this.database.trimEvents(requestType.maxStoredEvents);
                } catch (Exception e) {
                    if (TraceConfig.debugEnabled) {
                        DtLog.logError(TAG, "Database error.", e);
                    }
                }
            }
        }
    }

    static {
        // reads the flag so that TraceConfig is initialized first
        boolean debug = TraceConfig.debugEnabled;
        TAG = "dtxDataAccessObject";
    }
}
