package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.LanvoTro;

final class SessionManager$4$1 implements Runnable {

    private SessionManager$4 parent;

    public SessionManager$4$1(SessionManager$4 val) {
        this.parent = val;
    }

    @Override
    public final void run() {
        // The recorder starts only once services report ready; listeners are notified either way.
        if (SessionManager.getServices(parent.outer).isReady())
            SessionManager.getServices(parent.outer).getRecorder().start(SessionManager.getServices(parent.outer));
        TaskExecutor.execute(new SessionManager$5(parent.outer));
        DebugLog.info("Session started | replay=" + LanvoTro.getReplay());
    }
}
