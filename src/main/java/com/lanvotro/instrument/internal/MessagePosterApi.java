package com.lanvotro.instrument.internal;

/**
 * Posts a payload to a URL and reports the response to the callback.
 */
public interface MessagePosterApi {
    void post(String url, String payload, Callback2<HttpRequest.HttpResponse> callback);
}
