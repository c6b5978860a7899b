package com.lanvotro.instrument.internal;

/**
 * Visitor run when the SDK pauses or the app is suspended: it drops each web view session's
 * bridge, leaving the session ready to be resumed.
 */
public final class SessionPauseVisitor implements Session.InstanceVisitor {
    @Override
    public void accept(Session session) {
        Session.disposeBridgeOf(session);
    }
}
