/*
 * Reads and writes one session record (session id, user id, timestamp) per tracker through a
 * content provider at a URI from SessionUris, and watches that URI. registerObserver stores the
 * tracker, max age and listener. Each change calls notifySession on the TaskExecutor handler,
 * which rereads the record and reports it unless it carries this instance's last write time, so
 * the instance's own writes are filtered out. Provider failures are swallowed: reads give null and
 * writes give false.
 */
package com.lanvotro.instrument.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

public final class SessionStore {

    private final Context context;
    private final ContentResolver resolver;
    /**
     * Volatile so that a value stored by writeSession is visible to notifySession on whatever
     * thread the observer runs.
     */
    private volatile long lastWriteTime = 0L;
    private SessionListener listener;
    private ContentObserver observer;
    private String trackerId;
    private long maxAgeMs;

    public SessionStore(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    public final SessionRecord readSession(String trackerId, long maxAgeMs) {
        Cursor cursor = null;
        try {
            Uri uri = SessionUris.buildSessionUri(trackerId);
            cursor = resolver.query(uri, null, null, null, null);

            // Only the first row is read. A missing column throws and the method ends with null.
            if (cursor != null && cursor.moveToFirst()) {
                String sessionId = cursor.getString(cursor.getColumnIndexOrThrow("session_id"));
                String userId = cursor.getString(cursor.getColumnIndexOrThrow("user_id"));
                long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));

                // Entries older than maxAgeMs are treated as expired
                if (maxAgeMs <= 0 || timestamp <= 0 || System.currentTimeMillis() - timestamp < maxAgeMs) {
                    // Reached when maxAgeMs is zero or less (no expiry), the timestamp is zero or
                    // less, or the age is below maxAgeMs. For example, maxAgeMs 60000 with a row
                    // 90000 ms old falls through to the null below.
                    return new SessionRecord(sessionId, userId, timestamp);
                }
                return null;
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returned when there is no cursor, no row, or any exception.
        return null;
    }

    public final boolean isProviderInstalled() {
        try {
            ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider("com.lanvotro.session.provider", 0);
            return (providerInfo != null);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * The old observer must be unregistered before the new fields are stored, because
     * unregisterObserver sets listener to null.
     */
    public final void registerObserver(final String trackerId, final long maxAgeMs, @SuppressWarnings("hiding") final SessionListener listener) {
        if (observer != null) {
            unregisterObserver();
        }
        this.listener = listener;
        this.trackerId = trackerId;
        this.maxAgeMs = maxAgeMs;

        // Change notifications are delivered on the TaskExecutor handler.
        observer = new ContentObserver(TaskExecutor.getHandler()) {
            @Override
            public final void onChange(boolean selfChange) {
                SessionStore.notifySession(SessionStore.this);
            }
        };

        try {
            Uri uri = SessionUris.buildSessionUri(trackerId);
            // With notifyForDescendants set to false, changes under deeper paths of this URI are
            // not reported.
            resolver.registerContentObserver(uri, false, observer);

        } catch (Exception ignored) {
            // If registration fails, there is no observer, but the listener and tracker stay
            // stored.
            observer = null;
        }
    }

    public final void unregisterObserver() {
        if (observer != null) {
            try {
                resolver.unregisterContentObserver(observer);
            } catch (Exception ignored) {
            }
            observer = null;
        }
        listener = null;
    }

    public final boolean writeSession(String trackerId, String sessionId, String userId) {
        try {
            Uri uri = SessionUris.buildSessionUri(trackerId);
            ContentValues values = new ContentValues();
            values.put("session_id", sessionId);
            values.put("user_id", userId);
            long now = System.currentTimeMillis();
            values.put("timestamp", now);
            // Stored before the insert, so the onChange that this insert causes finds a matching
            // timestamp and is not reported. The value is stored even if the insert then throws.
            lastWriteTime = now;

            resolver.insert(uri, values);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void notifySession(SessionStore instance) {
        if (instance.listener != null && instance.trackerId != null) {
            try {
               SessionRecord record = instance.readSession(instance.trackerId, instance.maxAgeMs);
                // A null record, meaning missing or expired, is always reported. A record stamped
                // with exactly lastWriteTime is treated as this instance's own write and skipped.
                if (record == null || record.timestamp != instance.lastWriteTime) {
                    instance.listener.onSessionLoaded(record);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public interface SessionListener {
        void onSessionLoaded(SessionRecord s);
    }

    public static final class SessionRecord {
        public final String sessionId;
        public final String userId;
        public final long timestamp;

        public SessionRecord(String sessionId, String userId, long timestamp) {
            this.sessionId = sessionId;
            this.userId = userId;
            this.timestamp = timestamp;
        }
    }
}
