package com.lanvotro.instrument.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvotro.instrument.LanvoTro;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One initialized session of the SDK: it holds the builder's settings and gathers what the
 * session records (events in the SDK's EventQueue, replay changes, out-of-band events, data and
 * log lines). flush sends them in one batch to the collector, whose address the loaded config
 * gives (IngestUrls); while none is known, or the send fails, they wait for the next flush.
 */
public final class Config {
    private static final String PREFS = "lanvotro";
    private static final String PREF_USER_ID = "uid";

    private final LanvoTro.Builder builder;
    private final MaskingRules flags;
    private final PendingSettings startup;
    private final NetworkStatusMonitor networkStatus;
    private final UserState userState;
    private final EventQueue events = new EventQueue();
    private final List<JsonPayload> records = new ArrayList<>();
    private final List<JsonPayload> replay = new ArrayList<>();
    private final Map<String, Object> data = new LinkedHashMap<>();
    private final List<String> logLines = new ArrayList<>();
    private final List<SessionCookieOnChangeListener> cookieListeners = new CopyOnWriteArrayList<>();
    private volatile boolean released;

    public Config(LanvoTro.Builder builder, MaskingRules flags, PendingSettings startup, NetworkStatusMonitor networkStatus,
            EventDispatcher2 platformInfo, NetworkMasker network, PageTracker pageTracker, UserState userState) {
        this.builder = builder;
        this.flags = flags;
        this.startup = startup;
        this.networkStatus = networkStatus;
        this.userState = userState;
        Flags.testMode = builder.testMode;
    }

    public static Context getContext(LanvoTro.Builder builder) {
        return builder.context == null ? null : builder.context.getApplicationContext();
    }

    public String getKey() {
        return builder.appKey;
    }

    /** A key that the app gives; none is given at initialize, so the config's key applies. */
    public String getPublicKey() {
        return "";
    }

    public MaskingRules getFlags() {
        return flags;
    }

    public PendingSettings getStartup() {
        return startup;
    }

    public NetworkStatusMonitor getEventMappings() {
        return networkStatus;
    }

    public boolean isEnabled() {
        return !released;
    }

    public boolean isCrashReportingEnabled() {
        return builder.crashReporting;
    }

    public boolean isCrashHandlingEnabled() {
        return builder.crashReporting && !builder.testMode;
    }

    /** The user id that an earlier run kept, or null on the first run. */
    public String getInitialState() {
        Context context = getContext(builder);
        return context == null ? null : prefs(context).getString(PREF_USER_ID, null);
    }

    /** Keeps the session's user id for the next run. */
    private void saveUserId(String userId) {
        Context context = getContext(builder);
        if (context != null && userId != null) {
            prefs(context).edit().putString(PREF_USER_ID, userId).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** An event with its id, value, attributes and flags, queued for the collector. */
    public void sendEvent(int id, String value, JSONObject attributes, FlagHolder[] eventFlags) {
        if (released) {
            return;
        }
        Map<String, Object> attrs = new HashMap<>();
        if (attributes != null) {
            for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                attrs.put(key, attributes.opt(key));
            }
        }
        int flagBits = 0;
        if (eventFlags != null) {
            for (FlagHolder flag : eventFlags) {
                if (flag != null) {
                    flagBits |= flag.getFlag();
                }
            }
        }
        if (flagBits != 0) {
            attrs.put("f", flagBits);
        }
        events.enqueue(new EventQueue.PendingEvent(attrs, id, value));
    }

    /** The settings of the session's queue: its key, and whether it runs in test mode. */
    public JSONObject getQueueSettings() {
        try {
            return new JSONObject().put("key", builder.appKey).put("test", builder.testMode);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public EventQueue getEventQueue() {
        return events;
    }

    public synchronized void addEvent(JsonPayload payload) {
        if (!released) {
            records.add(payload);
        }
    }

    public synchronized void addReplayEvent(JsonPayload payload) {
        if (!released) {
            replay.add(payload);
        }
    }

    /** An event that the page of another process sent, kept apart under its message id. */
    public synchronized void addOobEvent(String messageId, JsonPayload payload) {
        if (!released) {
            payload.put("oob", messageId);
            records.add(payload);
        }
    }

    public synchronized void putData(String key, JsonList value) {
        data.put(key, value);
    }

    public void log(String line) {
        log(line, false);
    }

    /** A line of the SDK's own log; an error line goes out with the next batch. */
    public synchronized void log(String line, boolean error) {
        if (error) {
            logLines.add(line);
        }
        DebugLog.logInfo(line);
    }

    /** A captured page: its markup goes out with the replay changes. */
    public synchronized void submit(PageCapture capture) {
        JsonPayload page = new JsonPayload();
        page.put("t", "page");
        page.put("n", capture.pageName);
        page.put("h", capture.html);
        page.put("r", capture.referrer);
        replay.add(page);
    }

    public synchronized void reportCrash(String summary, String trace) {
        JsonPayload crash = new JsonPayload();
        crash.put("t", "crash");
        crash.put("s", summary);
        crash.put("st", trace);
        records.add(crash);
        flush();
    }

    public void addSessionCookieListener(SessionCookieOnChangeListener listener) {
        cookieListeners.add(listener);
    }

    public void addChangeListener(SessionCookieOnChangeListener listener) {
        addSessionCookieListener(listener);
    }

    /** Tells the cookie listeners of a new session. */
    public void onSessionChanged(String sessionId, String userId) {
        saveUserId(userId);
        for (SessionCookieOnChangeListener listener : cookieListeners) {
            listener.onChange(sessionId, userId);
        }
    }

    /** Sends what was gathered to the collector; nothing is lost while no collector answers. */
    public void flush() {
        final String url = ConfigStore.getInstance().getSharedState().getBaseUrl();
        final List<EventQueue.PendingEvent> sent = events.drain();
        final JSONObject batch = new JSONObject();
        final List<JsonPayload> sentRecords;
        final List<JsonPayload> sentReplay;
        synchronized (this) {
            sentRecords = new ArrayList<>(records);
            sentReplay = new ArrayList<>(replay);
            try {
                JSONArray evs = new JSONArray();
                for (EventQueue.PendingEvent event : sent) {
                    evs.put(new JSONObject().put("id", event.eventId).put("v", event.value)
                            .put("a", new JSONObject(event.attributes)));
                }
                JSONArray recs = new JSONArray();
                for (JsonPayload record : sentRecords) {
                    recs.put(new JSONObject(record));
                }
                JSONArray changes = new JSONArray();
                for (JsonPayload change : sentReplay) {
                    changes.put(new JSONObject(change));
                }
                // The collector's format is not given: these batch keys are this file's own.
                batch.put("key", builder.appKey).put("sub", builder.subscriptionId)
                        .put("sid", userState.getSessionId()).put("uid", userState.getUserId())
                        .put("evs", evs).put("recs", recs).put("replay", changes)
                        .put("data", new JSONObject(data)).put("log", new JSONArray(logLines));
            } catch (Exception e) {
                requeue(sent, Collections.<JsonPayload>emptyList(), Collections.<JsonPayload>emptyList());
                return;
            }
            if (StringUtils.isBlank(url) || (sent.isEmpty() && sentRecords.isEmpty() && sentReplay.isEmpty())) {
                requeue(sent, Collections.<JsonPayload>emptyList(), Collections.<JsonPayload>emptyList());
                return;
            }
            records.clear();
            replay.clear();
            data.clear();
            logLines.clear();
        }
        HttpRequest.post(url, batch.toString(), new Callback2<HttpRequest.HttpResponse>() {
            @Override
            public void onComplete(HttpRequest.HttpResponse response) {
                if (response == null || response.statusCode < 200 || response.statusCode >= 300) {
                    requeue(sent, sentRecords, sentReplay);
                }
            }
        });
    }

    /** What a send did not deliver goes back in front of what was gathered since. */
    private void requeue(List<EventQueue.PendingEvent> sent, List<JsonPayload> sentRecords, List<JsonPayload> sentReplay) {
        List<EventQueue.PendingEvent> newer = events.drain();
        for (EventQueue.PendingEvent event : sent) {
            events.enqueue(event);
        }
        for (EventQueue.PendingEvent event : newer) {
            events.enqueue(event);
        }
        synchronized (this) {
            records.addAll(0, sentRecords);
            replay.addAll(0, sentReplay);
        }
    }

    /** Ends the session: nothing more is gathered. */
    public void release() {
        released = true;
        cookieListeners.clear();
    }
}
