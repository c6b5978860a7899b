package com.zalviria.sdk.checklist.permissions;

import org.json.JSONObject;

/**
 * Texts of the checklist step that asks for the microphone and camera permissions.
 * Each text or image is read from the step's JSON under the name of its getter without "get"
 * ("title", "primaryButton", ...); a missing key or a null object keeps the default shown here.
 */
public class PermissionStrings {
    private final String welcomeTitle;
    private final String welcomeDescription;
    private final String welcomeActionButton;
    private final String permissionsTitle;
    private final String permissionsActionButton;
    private final String permissionsSecondaryButton;
    private final String bothErrorTitle;
    private final String bothErrorDescription;
    private final String bothErrorSecondary;
    private final String audioErrorTitle;
    private final String audioErrorDescription;
    private final String audioErrorSecondary;
    private final String videoErrorTitle;
    private final String videoErrorDescription;
    private final String videoErrorSecondary;
    private final String errorActionButton;
    private final String errorSecondaryButton;
    private final boolean audioEnabled;
    private final boolean videoEnabled;

    public PermissionStrings(JSONObject json) {
        JSONObject source = json != null ? json : new JSONObject();
        welcomeTitle = source.optString("welcomeTitle", "Before you start");
        welcomeDescription = source.optString("welcomeDescription", "This study records your screen, camera and voice while you use the app.");
        welcomeActionButton = source.optString("welcomeActionButton", "Continue");
        permissionsTitle = source.optString("permissionsTitle", "Permissions");
        permissionsActionButton = source.optString("permissionsActionButton", "Allow");
        permissionsSecondaryButton = source.optString("permissionsSecondaryButton", "Not now");
        bothErrorTitle = source.optString("bothErrorTitle", "Camera and microphone");
        bothErrorDescription = source.optString("bothErrorDescription", "The study needs the camera and the microphone.");
        bothErrorSecondary = source.optString("bothErrorSecondary", "Allow both in the app settings to continue.");
        audioErrorTitle = source.optString("audioErrorTitle", "Microphone");
        audioErrorDescription = source.optString("audioErrorDescription", "The study needs the microphone.");
        audioErrorSecondary = source.optString("audioErrorSecondary", "Allow it in the app settings to continue.");
        videoErrorTitle = source.optString("videoErrorTitle", "Camera");
        videoErrorDescription = source.optString("videoErrorDescription", "The study needs the camera.");
        videoErrorSecondary = source.optString("videoErrorSecondary", "Allow it in the app settings to continue.");
        errorActionButton = source.optString("errorActionButton", "Settings");
        errorSecondaryButton = source.optString("errorSecondaryButton", "Exit");
        // The check asks for both the microphone and the camera unless the JSON turns one off.
        audioEnabled = source.optBoolean("audio", true);
        videoEnabled = source.optBoolean("video", true);
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public String getWelcomeTitle() {
        return welcomeTitle;
    }

    public String getWelcomeDescription() {
        return welcomeDescription;
    }

    public String getWelcomeActionButton() {
        return welcomeActionButton;
    }

    public String getPermissionsTitle() {
        return permissionsTitle;
    }

    public String getPermissionsActionButton() {
        return permissionsActionButton;
    }

    public String getPermissionsSecondaryButton() {
        return permissionsSecondaryButton;
    }

    public String getBothErrorTitle() {
        return bothErrorTitle;
    }

    public String getBothErrorDescription() {
        return bothErrorDescription;
    }

    public String getBothErrorSecondary() {
        return bothErrorSecondary;
    }

    public String getAudioErrorTitle() {
        return audioErrorTitle;
    }

    public String getAudioErrorDescription() {
        return audioErrorDescription;
    }

    public String getAudioErrorSecondary() {
        return audioErrorSecondary;
    }

    public String getVideoErrorTitle() {
        return videoErrorTitle;
    }

    public String getVideoErrorDescription() {
        return videoErrorDescription;
    }

    public String getVideoErrorSecondary() {
        return videoErrorSecondary;
    }

    public String getErrorActionButton() {
        return errorActionButton;
    }

    public String getErrorSecondaryButton() {
        return errorSecondaryButton;
    }
}
