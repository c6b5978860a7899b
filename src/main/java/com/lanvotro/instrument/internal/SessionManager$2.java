package com.lanvotro.instrument.internal;

final class SessionManager$2 implements SessionStore.SessionListener {

    private SessionManager manager;

    public SessionManager$2(SessionManager manager) {
        this.manager = manager;
    }

    /**
     * A null record or a blank session id counts as no stored session: state is cleared and the
     * session id becomes empty, keeping the current user id.
     */
    @Override
    public final void onSessionLoaded(SessionStore.SessionRecord data) {
        if (data == null || StringUtils.isBlank(data.sessionId)) {
            manager.clearSession();
            manager.setSession("", SessionManager.getUserId(manager));
            GestureSampling.reset();
        } else {
            // A stored session is resumed as is, and last activity is set to now so it is not
            // judged idle at once.
            manager.setSession(data.sessionId, data.userId);
            SessionManager.setLastActivity(manager, System.currentTimeMillis());
        }
    }
}
