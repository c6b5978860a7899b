package com.lanvotro.instrument.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One event on its way to the collector: its address, body, category, time and parameters, and
 * the session parts ("session/user/page") that the session start returns.
 */
public final class ResponseData {
    private final String url;
    private final String body;
    private final int category;
    private final long timestamp;
    private final Map<String, Object> params = new LinkedHashMap<>();
    /** The session id. */
    public String key;
    /** The user id. */
    public String target;
    private String hash;

    public ResponseData(String url, String body, int category, long timestamp) {
        this.url = url;
        this.body = body;
        this.category = category;
        this.timestamp = timestamp;
    }

    public void setSessionParts(String[] parts) {
        key = parts[0];
        target = parts[1];
        hash = parts[2];
    }

    /** Adds the event's own parameters and the unencoded body size to a request's query. */
    public void decorate(JsonPayload query, Payload payload, boolean continued, int size) {
        for (Map.Entry<String, Object> e : params.entrySet()) {
            query.put(e.getKey(), e.getValue());
        }
        query.put("l", size);
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public int getCategory() {
        return category;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getHash() {
        return hash;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
