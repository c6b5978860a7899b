package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * Where an event goes once its rule fires: ConfigStore routes it to the sink or to the recorder.
 */
@FunctionalInterface
public interface EventRecorder {
    void record(int action, String message, JSONObject data, FlagHolder[] flags);
}
