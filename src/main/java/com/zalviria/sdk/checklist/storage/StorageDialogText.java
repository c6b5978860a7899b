package com.zalviria.sdk.checklist.storage;

import org.json.JSONObject;

/**
 * The texts of the storage check and the free space it asks for, read from the check's JSON; a
 * null JSON gives the defaults.
 */
public class StorageDialogText {
    private final String title;
    private final String actionButton;
    private final String secondaryButton;
    private final String errorTitle;
    private final String errorDescription;
    private final int requiredSpace;

    public StorageDialogText(JSONObject json) {
        JSONObject source = json != null ? json : new JSONObject();
        title = source.optString("title", "Storage check");
        actionButton = source.optString("actionButton", "Try again");
        secondaryButton = source.optString("secondaryButton", "Exit");
        errorTitle = source.optString("errorTitle", "Not enough space");
        errorDescription = source.optString("errorDescription", "Free some space on the device to take part in the study.");
        requiredSpace = source.optInt("requiredSpace", 100);
    }

    public String getTitle() {
        return title;
    }

    public String getActionButton() {
        return actionButton;
    }

    public String getSecondaryButton() {
        return secondaryButton;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /** Megabytes the study needs free. */
    public int getRequiredSpace() {
        return requiredSpace;
    }
}
