package com.zalviria.sdk;

/**
 * Told by the tutorial's video when the step's button may be used.
 */
public interface CheckButtonStateListener {
    void enableAction();
}
