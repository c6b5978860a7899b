package com.zalviria.sdk;

import org.json.JSONObject;

/**
 * Null-returning lookups in JSON objects.
 */
public final class JsonExtKt {
    private JsonExtKt() {
    }

    /** The object under the key, or null when the key is absent or holds no object. */
    public static JSONObject optJsonObject(JSONObject json, String key) {
        return json.optJSONObject(key);
    }

    /** The string under the key, or null when the key is absent or null. */
    public static String optStringOrNull(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
