package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * The config's "hot_reload" settings: whether a new config is applied while a session runs.
 */
public final class EventRouter {
    private final ConfigStore store;
    private volatile boolean enabled;

    public EventRouter(ConfigStore store) {
        this.store = store;
    }

    public void configure(JSONObject hotReload) {
        enabled = hotReload != null && hotReload.optBoolean("enabled", false);
    }
}
