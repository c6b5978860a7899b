package com.lanvotro.instrument.internal;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request to the collector, run on the SDK's background thread. The callback, if any,
 * gets the response; a request that fails before a status arrives reports status 0.
 */
public final class HttpRequest {
    private static final int DEFAULT_TIMEOUT_MS = 15000;

    private final String url;
    private final Callback2<HttpResponse> callback;
    private String method = "GET";
    private byte[] body;
    private Map<String, Object> headers = new HashMap<>();
    private int timeoutMs;

    public static final class HttpResponse {
        public int statusCode;
        public String body;
        public Map<String, List<String>> headers;

        /** Header names compare without case, as HTTP defines them. */
        public String getHeader(String name) {
            if (headers == null) {
                return null;
            }
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)
                        && entry.getValue() != null && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }
    }

    public HttpRequest(String url, Callback2<HttpResponse> callback) {
        this.url = url;
        this.callback = callback;
    }

    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequest get() {
        return setMethod("GET");
    }

    public HttpRequest withDefaults() {
        this.timeoutMs = DEFAULT_TIMEOUT_MS;
        return this;
    }

    public HttpRequest setup() {
        this.headers.put("Accept", "application/json");
        return this;
    }

    public HttpRequest setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public HttpRequest setHeaders(Map<String, Object> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public HttpRequest setParams(Map<String, Object> params) {
        return setHeaders(params);
    }

    public void send() {
        execute();
    }

    public void execute() {
        TaskExecutor.runOnBackground(this::run);
    }

    public static void send(String url, String body) {
        new HttpRequest(url, null).setMethod("POST").setBody(body.getBytes(StandardCharsets.UTF_8)).send();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void post(String url, String payload, Callback2 callback) {
        new HttpRequest(url, callback).setMethod("POST").setBody(payload.getBytes(StandardCharsets.UTF_8)).send();
    }

    private void run() {
        HttpResponse response = new HttpResponse();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS);
            connection.setReadTimeout(timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS);
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            response.statusCode = connection.getResponseCode();
            response.headers = connection.getHeaderFields();
            InputStream in = response.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    for (int n; (n = stream.read(chunk)) > 0; ) {
                        buffer.write(chunk, 0, n);
                    }
                    response.body = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            response.statusCode = 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (callback != null) {
            callback.onComplete(response);
        }
    }
}
