package com.lanvotro.instrument.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * Offline mode: keeps the posts made while offline with their query and time, up to the count and
 * age that the config's "offline" object allows.
 */
public final class OfflinePolicy {
    private final ConfigStore store;
    private final List<Object[]> stored = new ArrayList<>();
    private final List<String> pending = new ArrayList<>();
    private int maxEntries = 100;
    private long maxAgeMillis = 24L * 60 * 60 * 1000;

    public OfflinePolicy(ConfigStore store) {
        this.store = store;
    }

    public synchronized void update(JSONObject offline) {
        maxEntries = offline.optInt("max_entries", maxEntries);
        maxAgeMillis = offline.optLong("max_age", maxAgeMillis);
    }

    /** A cached config file is usable when it exists and is younger than the allowed age. */
    public boolean isUsable(File file) {
        return file != null && file.exists()
                && System.currentTimeMillis() - file.lastModified() <= maxAgeMillis;
    }

    public synchronized void store(byte[] body, String query, long time) {
        store(body, query, time, false, null);
    }

    public synchronized void store(byte[] body, String query, long time, boolean priority, Callback2<String> callback) {
        if (stored.size() >= maxEntries) {
            if (!priority) return;
            stored.remove(0);
        }
        stored.add(new Object[]{body, query, time, callback});
    }

    public synchronized boolean hasPending() {
        return !stored.isEmpty();
    }

    public synchronized void enqueue(String name) {
        pending.add(name);
    }
}
