package com.zalviria.sdk.checklist.media;

import org.json.JSONObject;

/**
 * Settings and texts of the checklist step that checks the microphone and camera: the level (0 to 1)
 * that counts as sound, and the seconds to wait for it before the error shows.
 * Each value is read from the step's JSON under the name of its getter without "get"
 * ("title", "primaryButton", ...); a missing key or a null object keeps the default shown here.
 */
public class MediaBadge {
    private final String title;
    private final String primaryButton;
    private final String errorTitle;
    private final String errorPrimaryButton;
    private final String errorSecondaryButton;
    private final boolean hasAudio;
    private final boolean hasVideo;
    private final double threshold;
    private final double errorTimeout;

    public MediaBadge(JSONObject json) {
        JSONObject source = json != null ? json : new JSONObject();
        title = source.optString("title", "Sound check");
        primaryButton = source.optString("primaryButton", "Continue");
        errorTitle = source.optString("errorTitle", "No sound heard");
        errorPrimaryButton = source.optString("errorPrimaryButton", "Try again");
        errorSecondaryButton = source.optString("errorSecondaryButton", "Exit");
        hasAudio = source.optBoolean("hasAudio", true);
        hasVideo = source.optBoolean("hasVideo", true);
        threshold = source.optDouble("threshold", 0.2);
        errorTimeout = source.optDouble("errorTimeout", 10);
    }

    public String getTitle() {
        return title;
    }

    public String getPrimaryButton() {
        return primaryButton;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getErrorPrimaryButton() {
        return errorPrimaryButton;
    }

    public String getErrorSecondaryButton() {
        return errorSecondaryButton;
    }

    public boolean getHasAudio() {
        return hasAudio;
    }

    public boolean getHasVideo() {
        return hasVideo;
    }

    public double getThreshold() {
        return threshold;
    }

    public double getErrorTimeout() {
        return errorTimeout;
    }
}
