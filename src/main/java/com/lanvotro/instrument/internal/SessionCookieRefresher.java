/*
 * On any session-cookie change, visits every live Session with a SessionConsumerAdapter. The
 * static refreshView forwards to Session.refreshView.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.SessionCookieOnChangeListener;

final class SessionCookieRefresher extends SessionCookieOnChangeListener {

    public SessionCookieRefresher() {
        super();
    }

    @Override
    public void onChange(String qmsId, String qmdeviceId) {
        Session.forEachAll(new SessionConsumerAdapter());
    }

    public static void refreshView(final Session that) {
        Session.refreshView(that);
    }
}
