/*
 * Holds the validators for a conditional HTTP fetch (ETag, Last-Modified) plus the earliest time
 * of the next check. The values round-trip through a small JSON string for storage and are
 * refreshed from each response.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheHeaders {

    /**
     * One minute, in milliseconds.
     */
    private static final long MIN_INTERVAL_MS = 60_000L;

    public String etag = "";
    public String lastModified = "";
    private long nextCheckAt = 0L;

    /**
     * Null, empty or malformed JSON yields a default instance with empty strings and nextCheckAt
     * of 0; each missing key falls back to its own default.
     */
    public static CacheHeaders parse(final String json) {
        CacheHeaders h = new CacheHeaders();
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject obj = new JSONObject(json);
                h.etag = obj.optString("etag", "");
                h.lastModified = obj.optString("lastModified", "");
                h.nextCheckAt = obj.optLong("nextCheckAt", 0L);
            } catch (JSONException ignored) {}
        }
        return h;
    }

    /**
     * Falls back to "{}" if building the JSON fails.
     */
    public String toJson() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("etag", etag);
            obj.put("lastModified", lastModified);
            obj.put("nextCheckAt", nextCheckAt);
            return obj.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /**
     * If the response has no header map, nothing changes, not even nextCheckAt. Otherwise only
     * non-empty header values replace the stored ones, and the next check is pushed one minute
     * ahead, e.g. a response at 1,000 ms sets nextCheckAt to 61,000.
     */
    public void updateFromResponse(final HttpRequest.HttpResponse response) {
        if (response.headers == null) return;
        String newEtag = response.getHeader("ETag");
        if (newEtag != null && !newEtag.isEmpty()) etag = newEtag;
        String newLm = response.getHeader("Last-Modified");
        if (newLm != null && !newLm.isEmpty()) lastModified = newLm;
        nextCheckAt = System.currentTimeMillis() + MIN_INTERVAL_MS;
    }
}
