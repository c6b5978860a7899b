package com.lanvotro.instrument;

/**
 * Told of each critical error that stops the SDK (see internal.CriticalErrorReporter).
 */
public interface CriticalErrorListener {
    void onError(String message);
}
