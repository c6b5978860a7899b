/*
 * JSON object prefilled with keys x and y, both set to empty strings.
 */
package com.zalviria.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class PositionJson extends JSONObject {
    PositionJson() throws JSONException {
        put("x", "");
        put("y", "");
    }
}
