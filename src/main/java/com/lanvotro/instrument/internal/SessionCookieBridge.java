/*
 * Forwards cookie changes from the session registry to SessionEventHandler2 by posting the update
 * onto the handler's scheduler; setCookies ignores the pair unless both cookies are non-blank.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.SessionCookieOnChangeListener;

final class SessionCookieBridge extends SessionCookieOnChangeListener {

    private SessionEventHandler2 owner;

    public SessionCookieBridge(SessionEventHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange(String sessionIdCookie, String userIdCookie) {
        SessionEventHandler2.getScheduler(this.owner).post(() -> applyCookies(sessionIdCookie, userIdCookie));
    }

    private void applyCookies(String sessionIdCookie, String userIdCookie) {
        SessionEventHandler2.setCookies(this.owner, sessionIdCookie, userIdCookie);
    }
}
