package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.util.Iterator;

final class SessionManager$5 implements Runnable {

    private SessionManager manager;

    public SessionManager$5(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // A null listener, or one that throws, is removed, so a failing listener is not called on
        // later session starts.
        Iterator<SessionCookieOnChangeListener> iterator = SessionManager.getStartListeners(manager).iterator();
        while (iterator.hasNext()) {
            SessionCookieOnChangeListener l = iterator.next();
            try {
                if (l != null)
                    l.onChange(SessionManager.getSessionId(manager), SessionManager.getUserId(manager));
                else iterator.remove();
            } catch (Exception e) {
                iterator.remove();
            }
        }
    }
}
