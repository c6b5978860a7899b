package com.zalviria.sdk.checklist.ok;

import org.json.JSONObject;

/**
 * Texts and image of the checklist step that tells the user the checks are done.
 * Each text or image is read from the step's JSON under the name of its getter without "get"
 * ("title", "primaryButton", ...); a missing key or a null object keeps the default shown here.
 */
public class ChecklistCompletion {
    private final String title;
    private final String description;
    private final String image;
    private final String primaryButton;

    public ChecklistCompletion(JSONObject json) {
        JSONObject source = json != null ? json : new JSONObject();
        title = source.optString("title", "All set");
        description = source.optString("description", "Your device is ready for the study.");
        image = source.optString("image", null);
        primaryButton = source.optString("primaryButton", "Continue");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPrimaryButton() {
        return primaryButton;
    }
}
