/*
 * Implements MessagePosterApi by handing each url, payload and callback straight to
 * HttpRequest.post.
 */
package com.lanvotro.instrument.internal;

public final class MessagePoster implements MessagePosterApi {

    @Override
    public void post(final String url, final String payload, final Callback2<HttpRequest.HttpResponse> callback) {
        HttpRequest.post(url, payload, callback);
    }

}
