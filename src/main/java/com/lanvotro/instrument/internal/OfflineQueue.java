package com.lanvotro.instrument.internal;

import android.content.Context;
import org.json.JSONObject;

/**
 * The queue of messages kept for sending later; it takes its size from the config's "offline"
 * object.
 */
public final class OfflineQueue implements ConfigListener {
    private final PageTracker pageTracker;
    private final AppDeviceInfo deviceInfo;
    private final UserState userState;
    private final Context context;
    private final SurveyScheduler scheduler;
    private volatile int maxEntries = 100;

    public OfflineQueue(PageTracker pageTracker, AppDeviceInfo deviceInfo, UserState userState, Context context,
                        SurveyScheduler scheduler) {
        this.pageTracker = pageTracker;
        this.deviceInfo = deviceInfo;
        this.userState = userState;
        this.context = context;
        this.scheduler = scheduler;
    }

    @Override
    public void onConfigLoaded(SdkConfig config) {
        JSONObject offline = config.optJSONObject("offline");
        if (offline != null) maxEntries = offline.optInt("max_entries", maxEntries);
    }
}
