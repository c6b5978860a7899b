package com.zalviria.sdk.task;

import com.zalviria.sdk.task.floatingbar.FloatingBarModel;

/**
 * What TaskBarActivity shows, read from the task's floating bar settings: with a single button
 * the task follows the complete strategy. The callback hears the user; the screen sets
 * activityListener while it is shown.
 */
public class TaskBarConfig {

    private static final float BUTTON_TEXT_SIZE = 16f;

    private final FloatingBarModel model;
    public TaskBarCallback callback;
    public ActivityListener activityListener;

    public TaskBarConfig(FloatingBarModel model) {
        this.model = model;
    }

    public boolean isHtmlEnabled() {
        return model.isHtml();
    }

    public boolean isCompleteStrategy() {
        return model.hasOnlySingleButton();
    }

    public boolean isConfirmationEnabled() {
        return model.hasConfirmationMessage();
    }

    public String getMessage() {
        return model.getDescriptionText();
    }

    public int getMessageTextColor() {
        return model.getDescriptionTextColor();
    }

    public float getMessageTextSize() {
        return model.getDescriptionTextSize();
    }

    public int getBackgroundColor() {
        return model.getPopupBackgroundColor();
    }

    public String getSuccessText() {
        return model.getSuccessButtonText();
    }

    public String getCompleteText() {
        return model.getSingleButtonText();
    }

    public String getAbandonText() {
        return model.getAbandonButtonText();
    }

    public int getSuccessButtonColor() {
        return model.getSuccessButtonColor();
    }

    public int getAbandonButtonColor() {
        return model.getAbandonButtonColor();
    }

    public int getSuccessTextColor() {
        return model.getSuccessButtonTextColor();
    }

    public int getAbandonTextColor() {
        return model.getAbandonButtonTextColor();
    }

    public float getSuccessTextSize() {
        return BUTTON_TEXT_SIZE;
    }

    public float getAbandonTextSize() {
        return BUTTON_TEXT_SIZE;
    }

    public String getSuccessConfirmation() {
        return model.getDialogSuccessButtonConfirmationMessage();
    }

    public String getCompleteConfirmation() {
        return model.getDialogSingleButtonConfirmationMessage();
    }
}
