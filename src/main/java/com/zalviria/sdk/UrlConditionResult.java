package com.zalviria.sdk;

/**
 * A condition that ends a task when it is met: valid tells whether reaching it completes the
 * task, waitSeconds how long the participant stays before it counts.
 */
public class UrlConditionResult extends UrlCondition {
    private final boolean valid;
    private final int waitSeconds;

    public UrlConditionResult(String id, UrlConditionType type, String url, boolean valid, int waitSeconds) {
        super(id, type, url);
        this.valid = valid;
        this.waitSeconds = waitSeconds;
    }

    public boolean isValid() {
        return valid;
    }

    public int getWaitSeconds() {
        return waitSeconds;
    }
}
