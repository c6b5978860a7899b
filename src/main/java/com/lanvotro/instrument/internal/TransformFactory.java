/*
 * Chooses a Transformer from a JSON spec: a "regex" key wins over "case", and a null spec or one
 * with neither key yields null.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class TransformFactory {

    public static Transformer create(JSONObject json) {
        if (json != null) {
            if (json.has("regex")) {
                return new RegexReplacer(json);
            } else if (json.has("case")) {
                return new CaseConverter(json);
            }
        }
        return null;
    }
}
