package com.lanvotro.instrument.internal;

final class SessionManager$7 implements Runnable {

    private SessionManager manager;
    private boolean forceRefresh;
    private boolean notifyListeners;

    public SessionManager$7(SessionManager manager, boolean forceRefresh, boolean notifyListeners) {
        this.manager = manager;
        this.forceRefresh = forceRefresh;
        this.notifyListeners = notifyListeners;
    }

    @Override
    public final void run() {
        // Runnable wrapper so the session change can be run on another thread with the given
        // flags.
        SessionManager.applyChange(manager, forceRefresh, notifyListeners);
    }
}
