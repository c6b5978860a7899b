package com.lanvotro.instrument.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;

/**
 * The listener entries that the config names by id: each with its class and event types.
 */
public final class ConnectivityMonitor implements Refreshable {
    private final Map<String, Object[]> entries = new LinkedHashMap<>();

    public synchronized void addListenerEntry(String id, String className, JSONArray types) {
        entries.put(id, new Object[]{className, types});
    }

    @Override
    public synchronized void refresh() {
        entries.clear();
    }
}
