package com.zalviria.sdk;

/**
 * Told when a study ends, and whether the user cancelled it.
 */
public interface CompletionListener {
    void onCompletion(boolean byUserCancelled);
}
