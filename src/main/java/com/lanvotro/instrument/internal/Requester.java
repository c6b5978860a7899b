/*
 * Callback-style contract for requesting a URL with an attribute map and receiving the
 * HttpResponse.
 */
package com.lanvotro.instrument.internal;

import java.util.Map;

interface Requester {
    void request(String url, Map<String, Object> attributes, Callback2<HttpRequest.HttpResponse> callback);
}
