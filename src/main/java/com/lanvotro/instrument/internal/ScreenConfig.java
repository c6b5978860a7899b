package com.lanvotro.instrument.internal;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen the app is shown on, in px, and the display rotation each activity was last seen
 * in, so that a rotation is noticed once when the activity comes back.
 */
public final class ScreenConfig {
    private final Map<String, Integer> rotations = new HashMap<>();
    private volatile int width;
    private volatile int height;

    public ScreenConfig() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /** Records the activity's rotation and takes the screen size from it. */
    public synchronized void track(Activity activity) {
        rotations.put(activity.getClass().getName(), rotationOf(activity));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /**
     * The activity's rotation (0 to 3) when it differs from the one recorded for it, or -1 when it
     * is the same or none was recorded.
     */
    public synchronized int indexOf(Activity activity) {
        Integer recorded = rotations.get(activity.getClass().getName());
        int rotation = rotationOf(activity);
        return recorded != null && recorded != rotation ? rotation : -1;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The height under which a view group counts as short: a quarter of the screen. */
    public int getMaxHeight() {
        return height / 4;
    }

    @SuppressWarnings("deprecation")
    private static int rotationOf(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }
}
