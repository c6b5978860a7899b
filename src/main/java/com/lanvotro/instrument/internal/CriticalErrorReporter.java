/*
 * Logs critical SDK errors and forwards the message text to the CriticalErrorListener registered
 * on the ConfigStore, if one is set.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.CriticalErrorListener;

public final class CriticalErrorReporter {

    private final ConfigStore sdk;

    public CriticalErrorReporter(ConfigStore sdk) {
        this.sdk = sdk;
    }

    /**
     * Builds a fixed stop message that ends in the numeric code, then logs and forwards it like
     * reportError.
     */
    public final void reportInternalError(ErrorCode internal) {
        String error = "Internal Error. Stopping Quantum Metric SDK. Error Code: " + internal.code;
        DebugLog.info(error);
        CriticalErrorListener listener = sdk.getErrorListener();
        if (listener != null) {
            try {
                // Exceptions thrown by the listener are swallowed, so a failing callback never
                // propagates into the code that is reporting the error.
                listener.onError(error);
            } catch (Exception e) { }
        }
    }

    public final void reportError(String error) {
        DebugLog.info(error);
        CriticalErrorListener listener = sdk.getErrorListener();
        if (listener != null) {
            try {
                listener.onError(error);
            } catch (Exception e) { }
        }
    }

}
