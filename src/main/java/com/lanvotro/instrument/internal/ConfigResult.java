package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * A config fetch result as the recorder receives it: the settings object it applies.
 */
public final class ConfigResult {
    public final JSONObject settings;

    public ConfigResult(JSONObject settings) {
        this.settings = settings;
    }
}
