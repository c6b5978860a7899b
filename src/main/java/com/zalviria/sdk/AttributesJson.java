/*
 * JSON object prefilled with five keys, each set to an empty string, which toTrackingJson nests
 * under "atr".
 */
package com.zalviria.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttributesJson extends JSONObject {
    AttributesJson() throws JSONException {
        put("tp", "");
        put("lf", "");
        put("tg", "");
        put("id", "");
        put("cn", "");
    }
}
