package com.zalviria.sdk.checklist.tutorial;

import org.json.JSONObject;

/**
 * Texts, video and icons of the checklist step that plays the tutorial video; images are Base64 PNGs.
 * Each text or image is read from the step's JSON under the name of its getter without "get"
 * ("title", "primaryButton", ...); a missing key or a null object keeps the default shown here.
 */
public class TutorialConfig {
    private final String title;
    private final String primaryDesc;
    private final String secondaryDesc;
    private final String primaryButton;
    private final String video;
    private final int width;
    private final int height;
    private final String thumbnail;
    private final String retryImage;
    private final String retryText;
    private final String play;
    private final String pause;
    private final String fullscreenIn;
    private final String fullscreenOut;

    public TutorialConfig(JSONObject json) {
        JSONObject source = json != null ? json : new JSONObject();
        title = source.optString("title", "Tutorial");
        primaryDesc = source.optString("primaryDesc", "Watch this short video before you begin.");
        secondaryDesc = source.optString("secondaryDesc", "");
        primaryButton = source.optString("primaryButton", "Continue");
        video = source.optString("video", null);
        width = source.optInt("width", 16);
        height = source.optInt("height", 9);
        thumbnail = source.optString("thumbnail", null);
        retryImage = source.optString("retryImage", null);
        retryText = source.optString("retryText", "Watch again");
        play = source.optString("play", null);
        pause = source.optString("pause", null);
        fullscreenIn = source.optString("fullscreenIn", null);
        fullscreenOut = source.optString("fullscreenOut", null);
    }

    public String getTitle() {
        return title;
    }

    public String getPrimaryDesc() {
        return primaryDesc;
    }

    public String getSecondaryDesc() {
        return secondaryDesc;
    }

    public String getPrimaryButton() {
        return primaryButton;
    }

    public String getVideo() {
        return video;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getRetryImage() {
        return retryImage;
    }

    public String getRetryText() {
        return retryText;
    }

    public String getPlay() {
        return play;
    }

    public String getPause() {
        return pause;
    }

    public String getFullscreenIn() {
        return fullscreenIn;
    }

    public String getFullscreenOut() {
        return fullscreenOut;
    }
}
