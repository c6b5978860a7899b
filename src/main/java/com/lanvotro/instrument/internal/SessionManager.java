package com.lanvotro.instrument.internal;

import android.content.Context;

import com.lanvotro.instrument.EventCallbackListener;
import com.lanvotro.instrument.LanvoTro;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The session handshake with the collector. start posts a start event to the collector address
 * (the base URL of the kept config); the answer "sessionId/userId/page" sets and persists the
 * session (SessionManager$4). Until a collector answers, the session stays unstarted and the
 * events wait in the session's queue. A session that another process of the app writes to the
 * session provider is taken over (SessionManager$2); an idle session is renewed (SessionManager$7).
 */
public final class SessionManager {

    static final long SESSION_MAX_AGE_MS = 30L * 60L * 1000L;
    /** The code that the event listeners get with the id of a session that ended. */
    static final int SESSION_ENDED = 0;

    private final SessionStore store;
    private final String trackerId;
    private final Services services;
    private final EventSink eventSink = new EventSink();
    private final Object syncLock = new Object();
    private final List<ResponseData> storedEvents = new ArrayList<>();
    private final List<SessionCookieOnChangeListener> startListeners;
    private final List<EventCallbackListener> eventListeners = new ArrayList<>();
    private volatile String sessionId = "";
    private volatile String userId;
    private volatile boolean started;
    private volatile boolean storeReady;
    private volatile long lastActivity;

    /** The start listeners are told of each session that the collector starts. */
    public SessionManager(Context context, String trackerId, List<SessionCookieOnChangeListener> startListeners) {
        this.startListeners = new ArrayList<>(startListeners);
        this.store = new SessionStore(context);
        this.trackerId = trackerId;
        this.services = new Services(context, this);
        this.userId = ConfigStore.getInstance().getEventLog2().getUserId();
    }

    /**
     * Posts the start event when the config names a collector; its answer goes to
     * SessionManager$4. No answer leaves the session unstarted.
     */
    public void start() {
        final String url = ConfigStore.getInstance().getSharedState().getBaseUrl();
        if (StringUtils.isBlank(url)) {
            return;
        }
        BeaconSender.initCommonParams();
        final JsonPayload start = new JsonPayload();
        start.put("t", "start");
        start.put("sid", sessionId);
        start.put("uid", userId);
        final ResponseData event = new ResponseData(url, JsonUtil.toJsonObject(start).toString(), 0, System.currentTimeMillis());
        final SessionManager$4 answered = new SessionManager$4(this, event, sessionId);
        BeaconSender.sendRequest(event, new StartPayload(event, url), true, false, (Callback2<String>) answer -> {
            if (answer != null) {
                answered.onComplete(answer);
            }
        });
    }

    void clearSession() {
        synchronized (syncLock) {
            storedEvents.clear();
        }
        started = false;
        lastActivity = 0L;
    }

    void setSession(String sessionId, String userId) {
        this.sessionId = sessionId;
        if (userId != null) {
            this.userId = userId;
        }
    }

    static String getSessionId(SessionManager manager) {
        return manager.sessionId;
    }

    static String getUserId(SessionManager manager) {
        return manager.userId;
    }

    static void setLastActivity(SessionManager manager, long time) {
        manager.lastActivity = time;
    }

    /** Hears, once, of sessions that other processes write to the session provider. */
    static void initStore(SessionManager manager) {
        if (!manager.storeReady && manager.store.isProviderInstalled()) {
            manager.storeReady = true;
            manager.store.registerObserver(manager.trackerId, SESSION_MAX_AGE_MS, new SessionManager$2(manager));
        }
    }

    static Services getServices(SessionManager manager) {
        return manager.services;
    }

    static EventSink getEventSink(SessionManager manager) {
        return manager.eventSink;
    }

    static boolean isSessionStarted(SessionManager manager) {
        return manager.started;
    }

    static void persistSession(SessionManager manager, String sessionId, String userId) {
        manager.store.writeSession(manager.trackerId, sessionId, userId);
    }

    /** The session is started: the SDK's state and the cookie listeners learn of it. */
    static void startSessionTracking(SessionManager manager) {
        manager.started = true;
        manager.lastActivity = System.currentTimeMillis();
        ConfigStore store = ConfigStore.getInstance();
        store.getEventLog2().setUserId(manager.userId);
        store.getEventLog2().update(manager.sessionId, null);
        store.getSdkConfig().onSessionChanged(manager.sessionId, manager.userId);
    }

    static Object getSyncLock(SessionManager manager) {
        return manager.syncLock;
    }

    static void storeEvent(SessionManager manager, ResponseData event) {
        manager.storedEvents.add(event);
    }

    static List<SessionCookieOnChangeListener> getStartListeners(SessionManager manager) {
        return manager.startListeners;
    }

    static List<EventCallbackListener> getEventListeners(SessionManager manager) {
        return manager.eventListeners;
    }

    /**
     * A forced change, or a session idle for longer than its age, ends the session and starts a
     * new handshake.
     */
    static void applyChange(SessionManager manager, boolean forceRefresh, boolean notifyListeners) {
        boolean idle = System.currentTimeMillis() - manager.lastActivity >= SESSION_MAX_AGE_MS;
        if (!forceRefresh && !idle) {
            return;
        }
        String ended = manager.sessionId;
        manager.clearSession();
        manager.setSession("", manager.userId);
        manager.start();
        if (notifyListeners) {
            TaskExecutor.execute(new SessionManager$6(manager, SESSION_ENDED, ended));
        }
    }

    /** The start event's body, posted to the collector address. */
    private static final class StartPayload implements Payload {
        private final ResponseData event;
        private final String url;

        StartPayload(ResponseData event, String url) {
            this.event = event;
            this.url = url;
        }

        @Override
        public byte[] getBytes() {
            return event.getBody().getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public String getEndpoint() {
            return url;
        }
    }

    /** Takes the start event that the collector answered into the running session's records. */
    static final class EventSink {
        void handle(ResponseData event) {
            JsonPayload record = new JsonPayload();
            record.put("t", "session_start");
            record.put("sid", event.key);
            record.put("uid", event.target);
            record.put("pg", event.getHash());
            ConfigStore.getInstance().getSdkConfig().addEvent(record);
        }
    }

    /** What a started session needs: recorder, user store, idle timer and the SDK's version. */
    static final class Services {
        private final Recorder recorder = new Recorder();
        private final UserStore userStore;
        private final IdleTimer timer;
        private final SdkInfo deviceInfo = new SdkInfo();

        Services(Context context, SessionManager manager) {
            this.userStore = new UserStore(context);
            this.timer = new IdleTimer(manager);
        }

        boolean isReady() {
            return ConfigStore.getInstance().isEnabled() && !SdkState.isPaused();
        }

        Recorder getRecorder() {
            return recorder;
        }

        UserStore getStore() {
            return userStore;
        }

        IdleTimer getTimer() {
            return timer;
        }

        SdkInfo getDeviceInfo() {
            return deviceInfo;
        }
    }

    static final class Recorder {
        void start(Services services) {
            SdkState.start(true, StartReason.MANUAL_API);
        }
    }

    static final class UserStore {
        private final Context context;

        UserStore(Context context) {
            this.context = context;
        }

        void save(String userId) {
            context.getSharedPreferences("com.lanvotro.session", Context.MODE_PRIVATE).edit()
                    .putString("user_id", userId).apply();
        }
    }

    /** Renews the session when it was idle for SESSION_MAX_AGE_MS. */
    static final class IdleTimer {
        private final SessionManager manager;
        private TaskExecutor.ScheduledTask pending;

        IdleTimer(SessionManager manager) {
            this.manager = manager;
        }

        synchronized void restart() {
            TaskExecutor.cancel(pending);
            pending = TaskExecutor.schedule(new SessionManager$7(manager, false, true), (int) SESSION_MAX_AGE_MS);
        }
    }

    static final class SdkInfo {
        String getVersion() {
            String version = LanvoTro.class.getPackage() == null ? null : LanvoTro.class.getPackage().getImplementationVersion();
            return version == null ? "" : version;
        }
    }
}
