/*
 * Downloads a JSON configuration and keeps both its body and its HTTP validators in app files.
 * fetch loads the saved validators once, adds conditional request values, and passes the response
 * to handleResponse. handleResponse turns it into FRESH with a new body, NOT_MODIFIED with the
 * cached body, or FAILED. cacheMeta and the in-memory body are shared across calls, and
 * handleResponse is synchronized around them.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RemoteConfigLoader {

    /**
     * Outcome handed to fetch callbacks; body is null only for FAILED.
     */
    public static final class FetchResult {
        public final FetchStatus status;
        public final String body;

        private FetchResult(FetchStatus status, String body) {
            this.status = status;
            this.body = body;
        }

        public static FetchResult failure() {
            return new FetchResult(FetchStatus.FAILED, null);
        }

        public static FetchResult notModified(String cachedBody) {
            return new FetchResult(FetchStatus.NOT_MODIFIED, cachedBody);
        }

        public static FetchResult fresh(String body) {
            return new FetchResult(FetchStatus.FRESH, body);
        }

        public enum FetchStatus {
            FRESH,
            NOT_MODIFIED,
            FAILED
        }
    }

    private final Context context;
    private final String configKey;
    private final boolean testMode;
    private final String overrideUrl;
    private final HttpClient httpClient;
    private final String cacheFileName;
    private final String metaFileName;
    private CacheHeaders cacheMeta;
    private volatile boolean loaded = false;
    /**
     * Last body returned, so a 304 can be answered without reading the cache file again.
     */
    private volatile String cachedBody;

    public RemoteConfigLoader(Context context, String configKey, boolean testMode, String overrideUrl) {
        this(context, configKey, testMode, overrideUrl, new HttpClient());
    }

    private RemoteConfigLoader(Context context, String configKey, boolean testMode, String overrideUrl, HttpClient httpClient) {
        this.context = context;
        this.httpClient = httpClient;
        this.configKey = configKey;
        this.testMode = testMode;
        this.overrideUrl = overrideUrl;
        // Test mode gets separate cache files: key "shop" gives the suffix "shop-test", so test
        // and production configs do not share files.
        String suffix = testMode ? configKey + "-test" : configKey;
        this.cacheFileName = String.format("i.QMConfig-%1$s", suffix);
        this.metaFileName = String.format("i.QMConfigMeta-%1$s", suffix);
        this.cacheMeta = new CacheHeaders();
    }

    public String getConfigUrl() {
        // A non-blank override wins outright. Otherwise the key, with "-test" appended in test
        // mode, is placed into a fixed path.
        if (!StringUtils.isBlank(overrideUrl)) {
            return overrideUrl;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(configKey);
            if (testMode) {
                sb.append("-test");
            }
            return String.format("https://cdn.lanvotro.com/qmobilescripts/android/%1$s.json", sb.toString());
        }
    }

    public File getCacheFile() {
        return context.getFileStreamPath(cacheFileName);
    }

    public String getCachedConfig() {
        String contents = StringUtils.readFileFromContext(cacheFileName, context);
        return StringUtils.isBlank(contents) ? null : contents;
    }

    public void fetch(String url, final Callback2<FetchResult> callback) {
        // The metadata file is read only on the first fetch. Later calls reuse cacheMeta as
        // updated by handleResponse.
        if (!loaded) {
            cacheMeta = loadCacheMeta();
            loaded = true;
        }
        HashMap<String, Object> headers = new HashMap<>();
        String etag = cacheMeta.etag;
        // Conditional values are added only when saved, so a fetch with no stored validators sends
        // none.
        if (etag != null && !etag.isEmpty()) {
            headers.put("If-None-Match", cacheMeta.etag);
        }

        String lm = cacheMeta.lastModified;
        if (lm != null && !lm.isEmpty()) {
            headers.put("If-Modified-Since", cacheMeta.lastModified);
        }

        try {
            // An exception from handleResponse or from the callback is reported to the callback as
            // a failure result. So is one thrown while starting the request, via the outer catch.
            httpClient.request(url, headers, (Callback2<HttpRequest.HttpResponse>) response -> {
                try {
                    FetchResult result = RemoteConfigLoader.this.handleResponse(response);
                    callback.onComplete(result);
                } catch (Exception e) {
                    callback.onComplete(FetchResult.failure());
                }
            });
        } catch (Exception e) {
            callback.onComplete(FetchResult.failure());
        }
    }

    private CacheHeaders loadCacheMeta() {
        // A missing, blank or unparseable metadata file yields empty CacheHeaders, meaning no
        // conditional values.
        try {
            String json = StringUtils.readFileFromContext(metaFileName, context);
            if (!StringUtils.isBlank(json)) {
                return CacheHeaders.parse(json);
            }
        } catch (Exception ignored) {
        }
        return new CacheHeaders();
    }

    public synchronized FetchResult handleResponse(HttpRequest.HttpResponse response) {
        // A 304 refreshes the saved validators and reuses the body from memory, falling back to
        // the cache file. With neither, the result is FAILED even though nothing changed.
        if (response.statusCode == 304) {
            cacheMeta.updateFromResponse(response);
            StringUtils.saveFileNow(metaFileName, cacheMeta.toJson(), context);
            String body = null;
            if (cachedBody != null) {
                body = cachedBody;
            } else {
                body = StringUtils.readFileFromContext(cacheFileName, context);
                if (StringUtils.isBlank(body)) {
                    body = null;
                }
            }

            if (body != null) {
                cachedBody = body;
                return FetchResult.notModified(body);
            }
            return FetchResult.failure();

        } else if (response.statusCode == 200 && !StringUtils.isBlank(response.body)) {
            cacheMeta.updateFromResponse(response);
            cachedBody = response.body;
            // The body is saved before the validators that describe it.
            StringUtils.saveFileNow(cacheFileName, response.body, context);
            StringUtils.saveFileNow(metaFileName, cacheMeta.toJson(), context);
            return FetchResult.fresh(response.body);
        }

        // Any other status, or a 200 with a blank body, fails without touching cache or
        // validators.
        return FetchResult.failure();
    }

    public static final class HttpClient implements Requester {
        private HttpClient() {
        }

        @Override
        public void request(String url, Map<String, Object> headers, Callback2<HttpRequest.HttpResponse> cb) {
            HttpRequest request = new HttpRequest(url, cb);
            request.get().withDefaults().setup();
            // Conditional values are copied into a JsonPayload and set via setParams only when at
            // least one exists.
            if (!headers.isEmpty()) {
                JsonPayload params = new JsonPayload();
                for (Map.Entry<String, Object> entry : headers.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
                request.setParams(params);
            }
            request.execute();
        }
    }
}
