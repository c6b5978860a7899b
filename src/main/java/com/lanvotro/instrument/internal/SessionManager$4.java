package com.lanvotro.instrument.internal;

final class SessionManager$4 implements Callback2 {

    final SessionManager outer;
    private ResponseData event;
    private String lastSessionId;

    public SessionManager$4(SessionManager manager, ResponseData startEvent, String sessionId) {
        this.outer = manager;
        this.event = startEvent;
        this.lastSessionId = sessionId;
    }

    @Override
    public final void onComplete(Object object) {
        // The response is expected as "sessionId/userId/third part"; any other number of parts
        // skips session setup but still sends the event.
        String response = (String) object;
        try {
            SessionManager.initStore(outer);
            String[] data = response.split("/");
            EventReporter.capture(RequestType.APP_TYPE.id, "native", null, EventFlags.FLAG_1024);
            EventReporter.capture(RequestType.QM_VERSION.id, SessionManager.getServices(outer).getDeviceInfo().getVersion(), null, EventFlags.FLAG_512);

            if (!Flags.DISABLED && data.length == 3) {
                    String sessionId = data[0];
                    String userId = data[1];
                    outer.setSession(sessionId, userId);

                    event.setSessionParts(data);
                    SessionManager.getEventSink(outer).handle(event);
                    // Persisting, tracking start and the timer restart run only on the first start
                    // or when the server returns a different session id than before.
                    if (!SessionManager.isSessionStarted(outer) || !lastSessionId.equals(sessionId)) {
                        SessionManager.persistSession(outer, sessionId, userId);
                        if (!SessionManager.isSessionStarted(outer)) {
                            // Tracking starts once; later session id changes only persist and
                            // restart the timer.
                            SessionManager.startSessionTracking(outer);
                            if (StringUtils.isOnWifi())
                                SessionManager.getServices(outer).getStore().save(SessionManager.getUserId(outer));
                        }
                        RootDetector.scheduleRootReport();
                        SessionManager.getServices(outer).getTimer().restart();
                        // Recorder start and listener notification run off this thread, after the
                        // new session is set.
                        TaskExecutor.execute(new SessionManager$4$1(this));
                    }
            }

            BeaconSender.sendEvent(event);

            // The event is stored only when it has params, under the sync lock shared with other
            // users of the store.
            if (!event.getParams().isEmpty()) {
                synchronized (SessionManager.getSyncLock(outer)) {
                    SessionManager.storeEvent(outer, event);
                }
            }
        } catch (Exception e) {
            DebugLog.addErrorWithTrace(ErrorCode.EVENT_ENGINE_GET_START_EVENT_CALLBACK_EXCEPTION.code, e);
            EventReporter.recordEvent(ErrorCode.EVENT_ENGINE_GET_START_EVENT_CALLBACK_EXCEPTION);
        }
    }
}
