/*
 * Receives page requests by method, url and body; answers through ResultCallback with an error and
 * a result.
 */
package com.lanvotro.instrument.internal;

public interface MessageRequestHandler {

    void onRequest(String method, String url, String body, ResultCallback callback);

    interface ResultCallback {
        void onResult(String error, String result);
    }
}
