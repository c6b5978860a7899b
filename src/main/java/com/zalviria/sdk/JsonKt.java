/*
 * Null-returning wrappers over org.json lookups, callable from Kotlin with a receiver.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class JsonKt {
    public static final JSONObject optJsonObject(JSONObject optJsonObject, String key) {
        Intrinsics.checkNotNullParameter(optJsonObject, "$receiver");
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns null when the key is missing or its value is not a JSON object.
        return optJsonObject.optJSONObject(key);
    }

    public static final String optStringOrNull(JSONObject optStringOrNull, String key) {
        Intrinsics.checkNotNullParameter(optStringOrNull, "$receiver");
        Intrinsics.checkNotNullParameter(key, "key");
        // Passing null as the fallback makes a missing key yield null instead of an empty string.
        return optStringOrNull.optString(key, null);
    }
}
