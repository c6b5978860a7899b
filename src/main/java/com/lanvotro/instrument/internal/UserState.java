/*
 * Per-user session state: a user ID that can be carried over between runs, the current session ID
 * and replay link, and an Identifiers holder that is wiped whenever update gets a blank session
 * ID.
 */
package com.lanvotro.instrument.internal;

public final class UserState {
    private String userId;
    private String sessionId = "";
    private String replayLink = "";
    private final Identifiers identifiers = new Identifiers();
    private boolean empty = true;

    public final String getUserId() {
        return this.userId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getReplayLink() {
        return this.replayLink;
    }

    public final Identifiers getIdentifiers() {
        return this.identifiers;
    }

    public final boolean isEmpty() {
        return this.empty;
    }

    /** Takes the user id that an earlier run kept; a session starts empty all the same. */
    public final void init(String keptUserId) {
        // A blank kept ID leaves userId unchanged, which is null on a fresh instance.
        if (!StringUtils.isBlank(keptUserId)) {
            this.userId = keptUserId;
        }
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void update(String sessionId, String replayLink) {
        if (sessionId != null) {
            this.sessionId = sessionId;
        }
        if (replayLink != null) {
            this.replayLink = replayLink;
        }
        // Emptiness is judged from the argument, not the stored field, so a blank session ID marks
        // the state empty and clears all five identifier fields even when replayLink is updated.
        boolean isEmpty = StringUtils.isBlank(sessionId);
        this.empty = isEmpty;
        if (isEmpty) {
            this.identifiers.ecid = null;
            this.identifiers.qmUserIdCookie = null;
            this.identifiers.qmSessionIdCookie = null;
            this.identifiers.qmSessionReplayLink = null;
            this.identifiers.context = null;
        }
    }
}
