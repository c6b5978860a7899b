package com.lanvotro.instrument.internal;

public final class FlushTask implements Runnable {
    @Override
    public final void run() {
        // Running this task only triggers the web view sessions' start; it carries no state of its own.
        Session.triggerStart();
    }
}
