package com.lanvotro.instrument.internal;

import android.view.View;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * The views that the config's "view_snapshotting" list names (by simple or full class name):
 * the capture draws them as a bitmap of the view instead of their own background.
 */
public final class RequestTracker {
    private final Set<String> snapshotClasses = ConcurrentHashMap.newKeySet();

    public void setSnapshotList(JSONArray classNames) {
        snapshotClasses.clear();
        if (classNames != null) {
            for (int i = 0; i < classNames.length(); i++) {
                String name = classNames.optString(i);
                if (!StringUtils.isBlank(name)) {
                    snapshotClasses.add(name);
                }
            }
        }
    }

    public BackgroundSource.Provider findProvider(View view) {
        if (snapshotClasses.isEmpty() || view == null) {
            return null;
        }
        Class<?> type = view.getClass();
        return snapshotClasses.contains(type.getSimpleName()) || snapshotClasses.contains(type.getName())
                ? BackgroundSource.SNAPSHOT : null;
    }
}
