/*
 * Turns SDK data events into XDM experience events. onConfigLoaded loads event names, error IDs
 * and the adobe mapping, and when the edge client is enabled it also registers for cookie changes
 * and starts the ECID request with retries. onDataEvent maps an event's fields through the
 * matching MappingEntry list and passes the result to dispatchEvent. dispatchEvent queues the
 * event until the ECID and both session cookies are known. setEcid and setCookies are posted
 * through the scheduler by the callbacks; once all three values are set, they rebuild the shared
 * session context and flush the queue.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.LanvoTro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEventHandler2 implements ConfigListener {
    private final EventQueue pendingEvents;
    /**
     * Null until the ECID and both cookies are known. dispatchEvent reads it to choose between
     * queueing and sending, and flushPendingEvents replaces it under the pendingEvents lock.
     */
    private volatile Map<String, Object> sessionContext;
    private final AdobeEdgeClient adobeClient;
    private final MappingParser mappingParser;
    private final DeviceInfoProvider appInfo;
    private final PageTracker pageInfo;
    private final ScreenConfig screenMetrics;
    private final NetworkStatusMonitor networkInfo;
    private final Config sessionRegistry;
    private final TaskScheduler scheduler;
    /**
     * Set only when the adobe config parses and the client is enabled; onDataEvent ignores every
     * event while this is null.
     */
    private MappingConfig mapping = null;
    /**
     * Keyed by event ID as a string; gives the name used for eventName or errorName.
     */
    private Map<String, String> eventNames = new HashMap();
    /**
     * Event IDs whose events are sent as qm.error with the error fields filled.
     */
    private List<Integer> errorIds = new ArrayList();
    /**
     * Defaults for the retry settings, used when the adobe config leaves them out.
     */
    private int ecidMaxAttempts = 5;
    private int ecidRetryMillis = 500;
    /**
     * Device section, built lazily and cached after the first dispatch.
     */
    private Map<String, Object> baseAttributes = null;
    /**
     * All three must be set before queued events are sent; each is written only from tasks posted
     * on the scheduler.
     */
    private String ecid = null;
    private String sessionIdCookie = null;
    private String userIdCookie = null;

    public SessionEventHandler2(AdobeEdgeClient adobeClient, MappingParser mappingParser, DeviceInfoProvider appInfo, PageTracker pageInfo, ScreenConfig screenMetrics, NetworkStatusMonitor networkInfo, Config sessionRegistry, TaskScheduler scheduler) {
        this.adobeClient = adobeClient;
        this.mappingParser = mappingParser;
        this.appInfo = appInfo;
        this.pageInfo = pageInfo;
        this.screenMetrics = screenMetrics;
        this.networkInfo = networkInfo;
        this.sessionRegistry = sessionRegistry;
        this.scheduler = scheduler;
        this.pendingEvents = new EventQueue();
    }

    public static TaskScheduler getScheduler(SessionEventHandler2 handler) {
        return handler.scheduler;
    }

    public static int getEcidRetryMillis(SessionEventHandler2 handler) {
        return handler.ecidRetryMillis;
    }

    private Map<String, String> buildUrlAttributes() {
        String baseUrl = this.appInfo.getSafeAppName();
        String path = this.pageInfo.getPageName();
        HashMap map = new HashMap();
        // With app name "Shop" and page "Cart", url becomes "Shop/Cart" and urlPath becomes
        // "Cart".
        map.put("url", baseUrl + "/" + path);
        map.put("urlFull", StringUtils.buildHttpsUrl(baseUrl, path));
        map.put("urlPath", path);
        return map;
    }

    private static List<String> splitPath(String str) {
        ArrayList arrayList = new ArrayList();
        // Splits on dots and drops empty segments, so "_t1..qmMetadata" gives [_t1, qmMetadata]
        // and ".x" gives [x].
        for (String segment : str.split("\\.")) {
            if (!segment.isEmpty()) {
                arrayList.add(segment);
            }
        }
        return arrayList;
    }

    private Map<String, Object> buildDeviceAttributes() {
        // Static device facts are gathered once; later calls return the same map objects.
        if (this.baseAttributes == null) {
            this.baseAttributes = new HashMap();
            HashMap device = new HashMap();
            this.baseAttributes.put("device", device);
            device.put("userAgent", this.appInfo.getUserAgent());
            HashMap info = new HashMap();
            device.put("info", info);
            info.put("manufacturer", this.appInfo.getManufacturer());
            info.put("model", this.appInfo.getProduct());
            info.put("name", this.appInfo.getDeviceModel());
            HashMap os = new HashMap();
            device.put("os", os);
            os.put("name", "Android");
            os.put("version", this.appInfo.getOsVersion());
            os.put("nameAndVersion", "Android " + this.appInfo.getOsVersion());
            HashMap app = new HashMap();
            device.put("app", app);
            app.put("name", this.appInfo.getRawAppName());
            app.put("version", this.appInfo.getRawVersion());
            app.put("nameAndVersion", this.appInfo.getRawAppName() + " " + this.appInfo.getRawVersion());
            app.put("packageName", this.appInfo.getPlatform());
            HashMap qmSdk = new HashMap();
            device.put("qmSdk", qmSdk);
            qmSdk.put("version", this.appInfo.getInstallId());
            qmSdk.put("isTestMode", Flags.testMode);
            HashMap size = new HashMap();
            device.put("size", size);
            size.put("screen", this.screenMetrics.getWidth() + "x" + this.screenMetrics.getHeight());
        }
        // Connectivity can change, so it is refreshed on every call
        Map device = (Map) this.baseAttributes.get("device");
        // The device map is shared across calls, so each call replaces its connectivity entry in
        // place.
        if (device != null) {
            HashMap connectivity = new HashMap();
            device.put("connectivity", connectivity);
            connectivity.put("networkType", this.networkInfo.getNetworkStatus());
        }
        return this.baseAttributes;
    }

    private Map<String, String> buildEventAttributes(String eventKey, String value, boolean isError) {
        String eventName = "UNKNOWN";
        // IDs with no configured name fall back to UNKNOWN; the lookup uses the ID as a string
        // because config keys are strings.
        if (this.eventNames != null && this.eventNames.containsKey(eventKey)) {
            eventName = this.eventNames.get(eventKey);
        }
        HashMap map = new HashMap();
        // For an error ID named "Crash" with value "x", errorName is "Crash", errorValue is "x",
        // and both event fields are empty; a plain event is the mirror image.
        map.put("eventName", isError ? "" : eventName);
        map.put("eventValue", isError ? "" : value);
        map.put("errorName", isError ? eventName : "");
        map.put("errorValue", isError ? value : "");
        return map;
    }

    private void flushPendingEvents() {
        // Nothing happens until the ECID and both cookies are present, so whichever of setEcid and
        // setCookies completes the set triggers the flush.
        if (this.ecid != null && this.sessionIdCookie != null && this.userIdCookie != null) {
            HashMap ctx = new HashMap();
            ctx.put("ecid", this.ecid);
            ctx.put("qmUserIdCookie", this.userIdCookie);
            ctx.put("qmSessionIdCookie", this.sessionIdCookie);
            // The replay link is read at flush time, so each later cookie change or ECID update
            // also refreshes it.
            ctx.put("qmSessionReplayLink", LanvoTro.getReplay());
            // Publishing the context and draining under this lock stops dispatchEvent from
            // queueing an event after the drain, where it would never be sent.
            synchronized (pendingEvents) {
                sessionContext = ctx;
                for (EventQueue.PendingEvent pe : pendingEvents.drain()) {
                    try {
                        // The context is already set, so these calls send rather than queue again;
                        // a failing event is skipped so the rest still go out.
                        dispatchEvent(pe.attributes, pe.eventId, pe.value);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    @Override
    public final void onConfigLoaded(SdkConfig sdkConfig) {
        // Each section is optional; a missing one keeps the current value.
        JSONObject eventNameMap = sdkConfig.optJSONObject("eventNameMap");
        if (eventNameMap != null) {
            this.eventNames = new HashMap();
            for (Map.Entry<String, Object> entry : JsonUtils.toMap(eventNameMap).entrySet()) {
                this.eventNames.put(entry.getKey(), entry.getValue().toString());
            }
        }
        JSONArray ids = sdkConfig.optJSONArray("errorIds");
        if (ids != null) {
            this.errorIds = new ArrayList(ids.length());
            for (Object obj : JsonUtils.toList(ids)) {
                // Only Integer elements are kept, so IDs of any other type are dropped.
                if (obj instanceof Integer) {
                    this.errorIds.add((Integer) obj);
                }
            }
        }
        JSONObject adobeConfig = sdkConfig.optJSONObject("adobe");
        if (adobeConfig != null) {
            try {
                // The mapping, retry settings, cookie listener and first ECID request are all
                // skipped when the SDK modules are missing.
                if (this.adobeClient.isEnabled()) {
                    // A JSONException here leaves mapping null, so the later steps are skipped and
                    // onDataEvent ignores every event.
                    this.mapping = this.mappingParser.parse(adobeConfig);
                    this.ecidMaxAttempts = adobeConfig.optInt("get_ecid_max_attempts", 5);
                    this.ecidRetryMillis = adobeConfig.optInt("get_ecid_retry_millis", 500);
                    this.sessionRegistry.addChangeListener(new SessionCookieBridge(this));
                    // The chain starts at attempt 0 with the configured limit, and
                    // EcidRetryCallback continues it through scheduleEcidRetry.
                    this.adobeClient.requestEcid(new EcidRetryCallback(this, 0, this.ecidMaxAttempts));
                }
            } catch (JSONException ignored) {
            }
        }
    }

    public final void onDataEvent(JsonPayload data) {
        try {
            if (this.mapping != null && this.adobeClient.isEnabled()) {
                // The payload must carry an Integer under i and a String under v; a failed cast or
                // any other error drops the event through the catch.
                int eventId = (Integer) data.get("i");
                String value = (String) data.get("v");
                // ev is optional; without it, eventData is null for ev-sourced fields.
                Map eventData = data.containsKey("ev") ? JsonUtils.toMap((JSONObject) data.get("ev")) : null;
                for (Map.Entry<String, List<MappingEntry>> entry : this.mapping.eventMap.entrySet()) {
                    String key = entry.getKey();
                    // Map keys are unique, so at most one mapping list matches a given event ID.
                    if (String.valueOf(eventId).equals(key)) {
                        HashMap attrs = new HashMap();
                        mapFields(attrs, entry.getValue(), key, value, eventData, null);
                        dispatchEvent(attrs, eventId, value);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Called by EcidRetryCallback after the retry delay; issues a fresh request with the next
     * attempt number.
     */
    public static void scheduleEcidRetry(SessionEventHandler2 handler, int attempt, int maxAttempts) {
        handler.adobeClient.requestEcid(new EcidRetryCallback(handler, attempt, maxAttempts));
    }

    public static void setEcid(SessionEventHandler2 handler, String value) {
        handler.ecid = value;
        handler.flushPendingEvents();
    }

    public static void setCookies(SessionEventHandler2 handler, String sessionIdCookie, String userIdCookie) {
        // A pair with either cookie blank is ignored entirely, and the previous pair stays.
        if (!StringUtils.isBlank(sessionIdCookie) && !StringUtils.isBlank(userIdCookie)) {
            handler.sessionIdCookie = sessionIdCookie;
            handler.userIdCookie = userIdCookie;
            handler.flushPendingEvents();
        }
    }

    private void dispatchEvent(Map<String, Object> attributes, int eventId, String value) {
        // Events are held back until the ECID and session cookies are known
        if (sessionContext == null) {
            synchronized (pendingEvents) {
                // The check is repeated under the lock, so an event cannot be queued after
                // flushPendingEvents has drained; a caller that sees the context set falls through
                // and sends.
                if (sessionContext == null) {
                    pendingEvents.enqueue(new EventQueue.PendingEvent(attributes, eventId, value));
                    return;
                }
            }
        }
        // Metadata is layered in this order: session context, then URL, event and device
        // attributes, and each putAll overrides earlier keys of the same name.
        HashMap metadata = new HashMap(sessionContext);
        boolean isError = errorIds.contains(eventId);
        metadata.putAll(buildUrlAttributes());
        metadata.putAll(buildEventAttributes(String.valueOf(eventId), value, isError));
        metadata.putAll(buildDeviceAttributes());
        // The metadata lands at the split qualified path, so with tenant "_t1" and prefix "p" it
        // goes under [_t1, p, qmMetadata].
        JsonUtil.setByPath(attributes, splitPath(mapping.qualify("qmMetadata")), metadata);
        attributes.put("eventType", isError ? "qm.error" : "qm.event");
        attributes.put("producedBy", "quantum-metric");
        adobeClient.sendEvent(attributes, mapping.datastreamId);
    }

    /**
     * Fills target from each MappingEntry in turn. A fixed value wins; otherwise the source names
     * where the value comes from, and a null, empty-string or NOT_FOUND value skips the entry. For
     * array items the call recurses with the item map as itemContext.
     */
    private void mapFields(Map<String, Object> target, List<MappingEntry> mappings, String eventKey, String value, Map<String, Object> eventData, Map<String, Object> itemContext) {
        for (MappingEntry entry : mappings) {
            Object sourceValue = entry.fixedValue;
            if (sourceValue == null) {
                // A $ source reads the current array item after dropping two characters, so
                // "$.name" reads name; an ev source drops three, so "ev.total" reads total from
                // eventData.
                if (entry.source.startsWith("$")) {
                    sourceValue = JsonUtil.getByPath(itemContext, entry.source.substring(2));
                } else if (entry.source.startsWith("ev")) {
                    sourceValue = JsonUtil.getByPath(eventData, entry.source.substring(3));
                } else if (entry.source.equals("value")) {
                    sourceValue = value;
                } else {
                    sourceValue = null;
                }
            }
            if (sourceValue != null && !sourceValue.equals("") && sourceValue != JsonUtil.NOT_FOUND) {
                Object converted;
                if (entry.type.equals(ValueType.ARRAY)) {
                    // An ARRAY entry whose source is not a collection is skipped.
                    if (!(sourceValue instanceof Collection)) {
                        continue;
                    }
                    Collection sourceCollection = (Collection) sourceValue;
                    ArrayList resultList = new ArrayList();
                    // itemType converts each element. Otherwise itemMappings maps each Map element
                    // into a new map and drops elements that are not maps; with neither set, null
                    // is written.
                    if (entry.itemType != null) {
                        for (Object item : sourceCollection) {
                            resultList.add(ValueConverter.convert(item, entry.itemType));
                        }
                        converted = resultList;
                    } else if (entry.itemMappings != null) {
                        for (Object item : sourceCollection) {
                            if (item instanceof Map) {
                                Map itemMap = (Map) item;
                                HashMap tempTarget = new HashMap();
                                mapFields(tempTarget, entry.itemMappings, eventKey, value, eventData, itemMap);
                                resultList.add(tempTarget);
                            }
                        }
                        converted = resultList;
                    } else {
                        converted = null;
                    }
                } else {
                    converted = ValueConverter.convert(sourceValue, entry.type);
                }
                // A non-empty overrideTarget is used as is. Inside an array item the target stays
                // relative to the item, while top-level targets are qualified, so "x" becomes
                // "_t1.p.x".
                String targetKey = !entry.overrideTarget.isEmpty() ? entry.overrideTarget : itemContext != null ? entry.target : mapping.qualify(entry.target);
                JsonUtil.setByPath(target, splitPath(targetKey), converted);
            }
        }
    }
}
