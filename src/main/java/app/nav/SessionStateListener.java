package app.nav;

import app.listener2.Callback2;

/**
 * Forwards lifecycle callbacks to the session manager, but only after TraceConfig.started is
 * set.
 */
public final class SessionStateListener implements Callback2 {

    @Override
    public void onStart() {
        if (!TraceConfig.started.get()) {
            return;
        }
        // On start, the session is marked inactive, not active.
        CommPrefsAnalytics.sessionManager.setActive(false);
    }

    @Override
    public void onStop() {
        if (!TraceConfig.started.get()) {
            return;
        }
        CommPrefsAnalytics.stop();
    }
}
