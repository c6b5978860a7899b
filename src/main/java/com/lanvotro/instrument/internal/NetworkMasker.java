package com.lanvotro.instrument.internal;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network capture of the session: the config's "network_logging" block says whether requests and
 * their bodies are captured, and which headers are kept; masked headers go out as "*****". Each
 * captured request becomes a NetworkBuilder entry that goes to the session as a "net" event.
 */
public final class NetworkMasker {
    static final String MASK = "*****";

    public enum BodyType {
        MULTIPART
    }

    /** What a captured request says of itself: its URL (with a GraphQL name) and status. */
    public static class QueryState {
        public String url;
        public String method;
        public int statusCode;
    }

    private volatile boolean captureEnabled;
    private volatile boolean captureBodies;
    private volatile boolean apiRequestCapture;
    private final Set<String> maskedHeaders = new HashSet<>();
    private final List<java.util.regex.Pattern> urlPatterns = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final GraphQlParser graphQl = new GraphQlParser();

    public synchronized void configure(JSONObject settings) {
        maskedHeaders.clear();
        maskedHeaders.add("authorization");
        maskedHeaders.add("cookie");
        maskedHeaders.add("set-cookie");
        if (settings == null) {
            captureEnabled = false;
            return;
        }
        captureEnabled = settings.optBoolean("enabled", true);
        captureBodies = settings.optBoolean("capture_bodies", false);
        apiRequestCapture = settings.optBoolean("api_requests", false);
        urlPatterns.clear();
        JSONArray urls = settings.optJSONArray("urls");
        if (urls != null) {
            for (int i = 0; i < urls.length(); i++) {
                java.util.regex.Pattern pattern = StringUtils.compilePattern(urls.optString(i));
                if (pattern != null) {
                    urlPatterns.add(pattern);
                }
            }
        }
        JSONArray masked = settings.optJSONArray("mask_headers");
        if (masked != null) {
            for (int i = 0; i < masked.length(); i++) {
                maskedHeaders.add(masked.optString(i).toLowerCase(Locale.ROOT));
            }
        }
    }

    /** Whether a URL is one to capture: it matches a pattern of the settings, or there is none. */
    public boolean matches(String url, boolean whenNoRules) {
        if (!captureEnabled) {
            return false;
        }
        if (urlPatterns.isEmpty()) {
            return whenNoRules;
        }
        for (java.util.regex.Pattern pattern : urlPatterns) {
            if (StringUtils.matchesPattern(url, pattern)) {
                return true;
            }
        }
        return false;
    }

    public boolean isApiRequestCaptureEnabled() {
        return apiRequestCapture;
    }

    public static boolean isMultipart(List<String> contentTypes) {
        if (contentTypes != null) {
            for (String type : contentTypes) {
                if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What stands for a body that is not copied. */
    public static String placeholderBody(BodyType type) {
        return "[" + type.name().toLowerCase(Locale.ROOT) + " body]";
    }

    public static NetworkBuilder buildEntry(String url, String method, long duration, long startTime, int statusCode,
            Request request, Object response, Buffer responseBody, Map<String, List<String>> requestHeaders,
            Map<String, List<String>> responseHeaders) {
        NetworkBuilder entry = new NetworkBuilder();
        entry.state.url = url;
        entry.state.method = method;
        entry.state.statusCode = statusCode;
        entry.duration = duration;
        entry.startTime = startTime;
        entry.requestHeaders = requestHeaders;
        entry.responseHeaders = responseHeaders;
        if (request != null && request.body() != null) {
            try {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                entry.requestBody = buffer.readString(StandardCharsets.UTF_8);
            } catch (Exception ignored) {
            }
        }
        entry.responseBody = response instanceof String ? (String) response
                : responseBody == null ? null : responseBody.readString(StandardCharsets.UTF_8);
        return entry;
    }

    /** Sends an entry to the running session, masked by the current settings. */
    public static void submit(NetworkBuilder entry) {
        ConfigStore store = ConfigStore.getInstance();
        if (!store.isEnabled()) {
            return;
        }
        NetworkMasker masker = store.getIdSource();
        if (!masker.captureEnabled) {
            return;
        }
        if (entry.state.url != null && entry.state.url.contains("graphql") && entry.requestBody != null) {
            masker.graphQl.applyGraphQlName(entry.state, entry.requestBody, entry.responseBody);
        }
        store.getSdkConfig().addEvent(entry.toPayload(masker.maskedHeaders, masker.captureBodies));
    }
}
