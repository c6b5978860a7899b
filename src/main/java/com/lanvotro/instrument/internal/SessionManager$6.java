package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.EventCallbackListener;

import java.util.Iterator;

final class SessionManager$6 implements Runnable {

    private SessionManager manager;
    private int code;
    private String message;

    public SessionManager$6(SessionManager manager, int code, String message) {
        this.manager = manager;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        // Null entries are removed; an exception from a listener is not caught and ends the loop,
        // so later listeners miss this event.
        Iterator<EventCallbackListener> iterator = SessionManager.getEventListeners(manager).iterator();
        while (iterator.hasNext()) {
            EventCallbackListener l = iterator.next();
            if (l != null)
                l.onComplete(code, message);
            else iterator.remove();
        }
    }
}
