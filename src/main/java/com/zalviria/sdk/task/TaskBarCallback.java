package com.zalviria.sdk.task;

/**
 * Hears what the user did on the task bar screen.
 */
public interface TaskBarCallback {

    void onCancel();

    void onSuccess();

    void onAbandon();

    void onSkip();

    void onPolicyClicked();
}
