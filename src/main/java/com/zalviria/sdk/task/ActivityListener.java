package com.zalviria.sdk.task;

/**
 * Lets the holder of a TaskBarConfig close the task bar screen that shows it.
 */
public interface ActivityListener {

    void onDismiss();
}
