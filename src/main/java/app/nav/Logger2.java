/*
 * Acts as the static entry point for app monitoring: it starts the agent, opens user actions, and
 * reports error codes, exceptions, business events and log lines. Most public methods are aliases
 * that forward to startAction, reportErrorCode, reportException, sendBizEvent or DtLog.log. The
 * reporting paths check isEnabled, which needs both the tracing switch and the controller's
 * capture flag, and send nothing otherwise. sendBizEvent turns a caller's JSON payload into an
 * enriched, filtered and size-checked beacon payload and queues it through CommPrefsAnalytics.
 * startAgent builds the agent's components and hands them to CommPrefsAnalytics.start, guarded by
 * lock and the started flag.
 */
package app.nav;

import android.app.Application;
import android.os.SystemClock;

import app.callback.AgentSettings;
import app.callback.MonitorMode;
import app.session6.AppVersion;
import app.telemetry2.AppComponents;
import app.telemetry2.ClockImpl;
import app.telemetry2.ContextHolder;

import app.text.BooleanFieldWriter;

import app.crash.ErrorDetails;
import app.crash.ErrorDetailsBuilder;
import app.crash.ErrorTypeNames;

import app.session.AgentHolder;

import app.bizevent.Attribute;
import app.bizevent.AttributeFilter;
import app.bizevent.AttributeFilterBuilder;
import app.bizevent.BeaconConstants;
import app.bizevent.BeaconRequest;

import app.device.DeviceInfo;

import app.logging.DtLog;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class Logger2 {

    /**
     * Shared by tag, TAG and name below, and by the log aliases that take no tag.
     */
    public static final String logTag;
    /**
     * Held by startAgent so that two threads cannot both pass the started check and start the
     * agent twice.
     */
    public static final Object lock;
    /**
     * Becomes true only after CommPrefsAnalytics.start returns without throwing, so a failed start
     * leaves it false and a later call can try again.
     */
    public static final AtomicBoolean started;

    static {
        // Touches the classes this one depends on so they are initialised first.
        String str = AlertViewModel.tag;
        boolean z = TraceConfig.debugEnabled;
        logTag = "dtxDynatrace";
        lock = new Object();
        started = new AtomicBoolean(false);
    }

    // The app's names for the agent's tag and its tracing switch.
    public static final String tag = logTag;
    public static final String TAG = logTag;
    public static final String name = logTag;
    /**
     * This is the same AtomicBoolean object as TraceConfig.enabled, so reading or setting it under
     * either name sees one value.
     */
    public static final AtomicBoolean tracesEnabled = TraceConfig.enabled;

    /**
     * Tells whether startAgent has completed a start, not whether events are being captured right
     * now; isEnabled answers that.
     */
    public static boolean isStarted() {
        return started.get();
    }

    /**
     * Forwards to reportErrorCode; the overload taking a name and a Throwable goes to
     * reportException instead.
     */
    public static void reportError(int code, String errorName) {
        reportErrorCode(code, errorName);
    }

    public static TraceSpan startAction(String name) {
        // When tracing is off, returns the shared no-op span so callers can end or annotate it
        // without a null check; otherwise TraceFactory opens the action, with null as its second
        // argument.
        return !TraceConfig.enabled.get() ? NoopTraceSpan.INSTANCE : TraceFactory.enterAction(name, null);
    }

    // The app's names for a user action: each starts one, which the caller ends (end, send, log, ...).
    public static TraceSpan startSpan(String name) { return startAction(name); }
    public static TraceSpan event(String name) { return startAction(name); }
    public static TraceSpan log(String name) { return startAction(name); }
    public static TraceSpan logEvent(String name) { return startAction(name); }
    public static TraceSpan error(String name) { return startAction(name); }
    public static TraceSpan create(String name) { return startAction(name); }
    public static TraceSpan startTrace(String name) { return startAction(name); }
    public static TraceSpan getTrace(String name) { return startAction(name); }
    public static TraceSpan forScreen(String name) { return startAction(name); }
    public static TraceSpan forTag(String name) { return startAction(name); }
    public static TraceSpan trace(String name) { return startAction(name); }
    public static TraceSpan start(String name) { return startAction(name); }
    public static TraceSpan forEvent(String name) { return startAction(name); }
    public static TraceSpan screen(String name) { return startAction(name); }
    public static TraceSpan tag(String name) { return startAction(name); }
    public static TraceSpan action(String name) { return startAction(name); }
    public static TraceSpan newTrace(String name) { return startAction(name); }
    public static TraceSpan forMessage(String name) { return startAction(name); }
    public static TraceSpan message(String name) { return startAction(name); }
    public static TraceSpan logScreen(String name) { return startAction(name); }
    public static TraceSpan info(String name) { return startAction(name); }
    public static TraceSpan forName(String name) { return startAction(name); }
    public static TraceSpan begin(String name) { return startAction(name); }
    public static TraceSpan trackAction(String name) { return startAction(name); }
    public static TraceSpan of(String name) { return startAction(name); }
    public static TraceSpan newEvent(String name) { return startAction(name); }
    public static TraceSpan a(String name) { return startAction(name); }
    public static TraceSpan enterAction(String name) { return startAction(name); }
    public static TraceSpan enter(String name) { return startAction(name); }

    /** The user that later events are tagged with; a null or empty tag leaves them untagged. */
    public static volatile String userTag;

    /**
     * The field is volatile, so any thread reading userTag sees the latest value; the tag is also
     * written to the log under logTag.
     */
    public static void identifyUser(String tag) {
        userTag = tag;
        DtLog.log(logTag, "identifyUser: " + tag);
    }

    // The app's names for an error with its throwable: each is reported as an exception.
    public static void d(String errorName, Throwable throwable) { reportException(errorName, throwable); }
    public static void log(String errorName, Throwable throwable) { reportException(errorName, throwable); }
    public static void logError(String errorName, Throwable throwable) { reportException(errorName, throwable); }
    /**
     * Unlike the overloads that take a Throwable, this one reports a numeric error code through
     * reportError.
     */
    public static void logError(int code, String errorName) { reportError(code, errorName); }
    public static void error(String errorName, Throwable throwable) { reportException(errorName, throwable); }
    public static void debug(String errorName, Throwable throwable) { reportException(errorName, throwable); }
    public static void logd(String errorName, Throwable throwable) { reportException(errorName, throwable); }
    public static void reportError(String errorName, Throwable throwable) { reportException(errorName, throwable); }
    public static void logException(String errorName, Throwable throwable) { reportException(errorName, throwable); }
    public static void recordError(String errorName, Throwable throwable) { reportException(errorName, throwable); }

    // The app's names for a business event with its JSON payload.
    public static void logEvent(String eventType, JSONObject payload) { sendBizEvent(eventType, payload); }
    public static void track(String eventType, JSONObject payload) { sendBizEvent(eventType, payload); }

    // Plain log lines, in logcat only.
    public static void d(String message) { DtLog.log(logTag, message); }
    public static void debug(String message) { DtLog.log(logTag, message); }
    public static void log(String tag, String message) { DtLog.log(tag, message); }
    public static void e(String tag, String message) { DtLog.log(tag, message); }
    public static void error(String tag, String message) { DtLog.log(tag, message); }
    public static void logWithTag(String tag, String message) { DtLog.log(tag, message); }

    /**
     * True only when tracing is on and the controller is capturing; the tracing switch is read
     * first, so the controller is not consulted while tracing is off.
     */
    public static boolean isEnabled() {
        if (!TraceConfig.enabled.get()) {
            return false;
        }
        return CommPrefsAnalytics.controller.capturing.get();
    }

    public static void reportErrorCode(int code, String errorName) {
        // The trace line is written before any check, so even a rejected call leaves a record.
        DtLog.trace("dtxEventGeneration", "reportError, errorName: " + errorName + ", errorCode: " + code);
        if (errorName != null && isEnabled()) {
            // One session is fetched and passed to both the dispatched report and the event below,
            // so the two carry the same session.
            AgentHolder session = AgentHolder.obtain(false);
            CommPrefsAnalytics.eventDispatcher.dispatch(session, new ErrorReport(code, session, errorName));

            // The code travels as the event's only string argument; for example, code 404 becomes
            // {"404"}.
            String[] msgs = new String[]{String.valueOf(code)};

            // isEnabled is read again, so if capture turned off after the dispatch above, only
            // this type 9 event is skipped.
            if (isEnabled()) {
                CommPrefsAnalytics.reportEvent(
                        errorName,
                        9,
                        0L,
                        null,
                        session,
                        AlertViewModel.runtime.eventContext,
                        msgs
                );
            }
        }
    }

    public static void reportException(String errorName, Throwable throwable) {
        DtLog.trace("dtxEventGeneration", "reportError, errorName: " + errorName);
        // A null name stops both the dispatch and the event, whereas a null throwable alone only
        // skips the dispatch.
        if (errorName == null) {
            DtLog.trace("dtxEventGeneration", "event is rejected, name can't be null");
            return;
        }

        if (isEnabled()) {
            AgentHolder session = AgentHolder.obtain(false);
            if (throwable != null) {
                CommPrefsAnalytics.eventDispatcher.dispatch(session, new ExceptionReport(session, throwable, errorName));
            } else {
                DtLog.trace("dtxEventGeneration", "Grail event is rejected, throwable can't be null");
            }

            // In APP_MON monitor mode the builder gets a limit of 10; in every other mode it gets
            // Integer.MAX_VALUE.
            int maxStack = AlertViewModel.runtime.settings.monitorMode == MonitorMode.APP_MON ? 10 : Integer.MAX_VALUE;
            ErrorDetails details;
            if (throwable == null) {
                // Without a throwable the event is still sent, with a null type, message and stack
                // trace and a kind of 1.
                details = new ErrorDetails(null, null, null, 1);
            } else {
                details = new ErrorDetailsBuilder(maxStack, throwable).build();
            }

            // The event's string arguments are the detail type, message and stack trace, plus the
            // name ErrorTypeNames gives for the numeric kind.
            String[] arr = new String[]{
                    details.type,
                    details.message,
                    details.stackTrace,
                    ErrorTypeNames.nameOf(details.kind)
            };

            // As in reportErrorCode, capture turning off at this point drops only this type 10
            // event, even though the report above may already have been dispatched.
            if (isEnabled()) {
                CommPrefsAnalytics.reportEvent(
                        errorName,
                        10,
                        0L,
                        null,
                        session,
                        AlertViewModel.runtime.eventContext,
                        arr
                );
            }
        }
    }

    /**
     * Builds the payload in stages: fixed enrichment attributes, a filtered copy of the caller's
     * keys, a merge where each attribute's policy decides whether an existing caller value stays,
     * a 16384-byte limit, and then a placeholder swap. payload must not be null, since its length
     * is read without a guard.
     */
    public static void sendBizEvent(String eventType, JSONObject payload) {
        if (!isEnabled()) {
            return;
        }

        String tag = CommPrefsAnalytics.tag;
        // Adds the snapshot's nanosecond offset to the boot-relative elapsedRealtimeNanos, so the
        // timestamp is taken before any validation of the call.
        long wallNow = TimeSource2.instance.snapshot.wallClockOffsetNanos + SystemClock.elapsedRealtimeNanos();

        // Rejected only after the enabled check, so when capture is off an empty type is dropped
        // without a log line.
        if (eventType == null || eventType.isEmpty()) {
            if (TraceConfig.debugEnabled) {
                DtLog.log(CommPrefsAnalytics.tag, "Cannot send biz event whose type is 'null' or empty");
            }
            return;
        }

        // Unlike the error paths, this reads the current session directly instead of calling
        // obtain.
        AgentHolder session = AgentHolder.current;
        AgentSettings cfg = AlertViewModel.runtime.settings;
        DeviceInfo info = DeviceInfo.getInstance();

        String osVersion = info.osVersion;
        String manufacturer = info.manufacturer;
        String modelId = info.modelId;
        boolean jailbroken = info.rooted;
        String bundleId = AlertViewModel.bundleId;

        if (info.batteryLevel >= 0) {
        }

        String sid = BooleanFieldWriter.build(new StringBuilder().append(session.id).append("_"), session.sequence, "-0");
        String appId = String.valueOf(session.id);
        String appName = cfg.applicationId;
        cfg.variant.ordinal();

        AppVersion av = info.appVersion;
        String versionCode = null;
        String versionName = null;
        // Without version info both values stay null and are passed on as null attribute values.
        if (av != null) {
            versionCode = String.valueOf(av.getVersionCode());
            versionName = av.getVersionName();
        }

        // A TreeSet iterates in the attributes' natural order and keeps only one of any two that
        // compare equal, so Attribute's ordering decides both the merge order and which duplicates
        // survive.
        TreeSet<Attribute> attrs = new TreeSet<Attribute>();
        attrs.add(Attribute.overridable(wallNow, "timestamp"));
        attrs.add(Attribute.overridable(bundleId, "event.provider"));
        attrs.add(Attribute.reserved(eventType, "event.type"));
        attrs.add(Attribute.reserved("BIZ_EVENT", "event.kind"));

        // Size of the caller's attributes, with the caller's own "event.type" replaced by the given one.
        int baseSize = 0;
        Charset utf8 = StandardCharsets.UTF_8;

        int keys = payload.length();
        // Measures the caller's own event.type entry so its bytes can be subtracted, because the
        // given eventType replaces it. For {"event.type":"x","a":1} this counts 1 for the comma,
        // 13 for "event.type": with its quotes and colon, and 3 for the quoted "x", so baseSize is
        // 17.
        if (payload.has("event.type")) {
            baseSize += keys > 1 ? 1 : 0;
            baseSize += 13;
            keys--;
            try {
                String v = payload.getString("event.type");
                String quoted = '"' + v + '"';
                baseSize += quoted.getBytes(utf8).length;
            } catch (JSONException e1) {
                try {
                    // Reached only when getString throws; the value's text is then counted without
                    // quotes, and a second failure adds nothing.
                    String v2 = payload.get("event.type").toString();
                    baseSize += v2.getBytes(utf8).length;
                } catch (JSONException e2) {
                }
            }
        }

        String jsonStr = payload.toString();
        int jsonSize = jsonStr.getBytes(utf8).length - baseSize;
        // One comma is counted when other caller keys remain next to the new event.type entry.
        int sep = keys > 0 ? 1 : 0;
        String metaStr = String.format("\"%s\":\"%s\"", "event.type", eventType);
        int metaSize = metaStr.getBytes(utf8).length + sep;
        // For {"a":1} with eventType buy, jsonSize is 7, sep is 1 and metaStr is 18 bytes, so 26
        // is recorded, which is the length of {"a":1,"event.type":"buy"}.
        attrs.add(Attribute.reserved((long) (jsonSize + metaSize), "dt.rum.custom_attributes_size"));

        attrs.add(Attribute.reserved(appName, "dt.rum.application.id"));
        attrs.add(Attribute.reserved(appId, "dt.rum.instance.id"));
        attrs.add(Attribute.reserved(sid, "dt.rum.sid"));
        attrs.add(Attribute.reserved("1.3", "dt.rum.schema_version"));
        attrs.add(Attribute.overridable(manufacturer, "device.manufacturer"));
        attrs.add(Attribute.overridable(modelId, "device.model.identifier"));
        attrs.add(Attribute.overridable(jailbroken, "device.is_rooted"));
        attrs.add(Attribute.overridable("Android", "os.name"));
        attrs.add(Attribute.overridable(osVersion, "os.version"));
        attrs.add(Attribute.overridable(versionCode, "app.version"));
        attrs.add(Attribute.overridable(versionName, "app.short_version"));
        attrs.add(Attribute.overridable(bundleId, "app.bundle"));

        AttributeFilterBuilder b = new AttributeFilterBuilder();
        // Keys that begin with dt. survive the copy below only if they match this pattern.
        b.pattern = Pattern.compile("dt\\.agent\\..*");
        AttributeFilter filter = new AttributeFilter(b);

        String filterTag = AttributeFilter.tag;

        JSONObject enriched = new JSONObject();
        Iterator<?> itr = payload.keys();
        // A caller key is copied if it begins with dt. and matches the pattern, or if it neither
        // begins with dt. nor equals dt. For example, dt.agent.x and price are kept, while
        // dt.rum.sid and dt are dropped with a log line. A key whose value fails to read is
        // skipped.
        while (itr.hasNext()) {
            String key = (String) itr.next();
            try {
                AttributeFilterBuilder cfg2 = filter.config;
                boolean reserved;
                if (key.startsWith("dt.")) {
                    reserved = ((Pattern) cfg2.pattern).matcher(key).matches();
                } else {
                    reserved = !key.equals("dt");
                }

                if (reserved) {
                    enriched.put(key, payload.get(key));
                } else if (TraceConfig.debugEnabled) {
                    DtLog.log(filterTag, "Found reserved attribute \"" + key + "\" in the JSON payload. This attribute is removed from the JSON payload.");
                }
            } catch (JSONException e) {
                if (TraceConfig.debugEnabled) {
                    DtLog.logError(filterTag, "Unexpected JSON error", e);
                }
            }
        }

        ArrayList<String> reservedKeys = new ArrayList<String>();
        // Attributes are applied in TreeSet order onto the filtered copy, and reservedKeys
        // collects each key whose caller value was kept.
        for (Attribute attr : attrs) {
            String key = attr.key;
            boolean exists = false;
            if (enriched.has(key)) {
                Object old = null;
                try {
                    old = enriched.get(key);
                } catch (JSONException e) {
                }

                // If the attribute's policy keeps existing values, the caller's value stays;
                // otherwise the attribute overwrites it.
                if (attr.policy.keepsExisting()) {
                    exists = true;
                } else if (TraceConfig.debugEnabled) {
                    DtLog.log(filterTag, "Event payload already contains a reserved or invalid value for key \"" + key + "\". This value will be overwritten.");
                }
            }

            if (exists) {
                reservedKeys.add(key);
            } else {
                try {
                    Object val = attr.value;
                    // A null attribute value removes the key entirely, so any caller value under
                    // that key is lost as well.
                    if (val == null) {
                        enriched.remove(key);
                        if (TraceConfig.debugEnabled) {
                            DtLog.log(filterTag, "Value for attribute \"" + key + "\" is invalid. Therefore this attribute is omitted.");
                        }
                    } else {
                        enriched.put(key, val);
                    }
                } catch (JSONException e) {
                    // If JSONObject refuses a value, such as a non-finite number, the key is left
                    // as it was.
                    if (TraceConfig.debugEnabled) {
                        DtLog.logError(filterTag, "Unsupported value type for enrichment attribute \"" + key + "\"", e);
                    }
                }
            }
        }

        reservedKeys.size();
        String finalJson = enriched.toString();
        if (finalJson == null) {
            finalJson = null;
            if (TraceConfig.debugEnabled) {
                DtLog.log(filterTag, "JSON serialization failed.");
            }
        } else if (finalJson.getBytes(utf8).length > 16384) {
            if (TraceConfig.debugEnabled) {
                DtLog.log(filterTag, "Event payload size (" + finalJson.getBytes(utf8).length + " bytes) exceeds the size limit of 16384 bytes");
            }
            finalJson = null;
        }

        if (finalJson == null) {
            if (TraceConfig.debugEnabled) {
                DtLog.log(CommPrefsAnalytics.tag, "Event \"" + eventType + "\" has been discarded");
            }
            return;
        }

        String safe = DtLog.sanitize(finalJson);
        String tsToken = BeaconConstants.timestampKey;
        String sentinel = tsToken + "1000000000000000000";
        String replacement = tsToken + "%%SEND_NOW%%";
        // Replaces only the first occurrence of the timestamp key followed by the fixed number
        // with the placeholder. replaceFirst reads the sentinel as a regular expression, and a
        // payload without it is sent unchanged.
        safe = safe.replaceFirst(sentinel, replacement);

        BeaconRequest.BeaconRequestBuilder b2 = new BeaconRequest.BeaconRequestBuilder();
        b2.session = session;
        b2.serverId = CommPrefsAnalytics.serverConfig.serverId;
        b2.eventType = eventType;
        b2.payload = safe;
        // sendNow is set on every business event.
        b2.sendNow = true;
        Event event = new BeaconRequest(b2);
        // The lifecycle monitor is notified before the event is queued.
        CommPrefsAnalytics.lifecycleMonitor.onEvent();
        CommPrefsAnalytics.addEvent(event, event.context);
    }

    /**
     * Returns silently, without logging, when the application or settings are null, when running
     * in an isolated process, or when running in a process whose name differs from the one in the
     * application info.
     */
    public static void startAgent(AgentSettings settings, Application application) {
        if (application == null) {
            return;
        }
        if (settings == null) {
            return;
        }

        String dtLogTag = DtLog.tag;
        if (android.os.Process.isIsolated()) {
            return;
        }

        // Application.getProcessName needs API level 28; a null name is treated as the main
        // process.
        String pname = Application.getProcessName();
        if (pname != null && !pname.equals(application.getApplicationInfo().processName)) {
            return;
        }

        // The started check and the set both happen under lock, so concurrent calls start the
        // agent only once, and a call after a successful start does nothing.
        synchronized (lock) {
            if (!started.get()) {
                try {
                    AppComponents deps = new AppComponents(
                            settings.buildConfiguration(),
                            new ClockImpl(TimeSource2.startSnapshot),
                            application,
                            new ContextHolder(application)
                    );
                    // started is set only if this call returns normally.
                    CommPrefsAnalytics.start(application, settings, deps);
                    started.set(true);
                } catch (Exception e) {
                    if (TraceConfig.debugEnabled) {
                        DtLog.logError(logTag, "unable to start agent", e);
                    }
                }
            }
        }
    }
}
