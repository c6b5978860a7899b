/*
 * Intercepts each OkHttp call, times it, and returns the response unchanged. When capture is
 * enabled and the URL matches the capture rules, it also records the URL, method, duration,
 * status, both header sets and a copy of the body, and submits that record. Multipart responses
 * get a placeholder instead of a body copy. Any error while recording is logged and swallowed, so
 * the app still gets its response.
 */
package com.lanvotro.instrument.internal;

import java.io.IOException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public final class NetworkInterceptor implements Interceptor {

    public NetworkInterceptor() {
        DebugLog.addInfoEvent("okhttp create");
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The timing covers only chain.proceed; that call sits outside the try, so its exceptions
        // reach the caller.
        long startTime = System.currentTimeMillis();
        Response actualResponse = chain.proceed(request);
        Headers responseHeaders = actualResponse.headers();
        long endTime = System.currentTimeMillis();

        try {
            HttpUrl url = request.url();
            DebugLog.addInfoEvent("okhttp " + url.host());
            Object copiedResponse = actualResponse;

            boolean isMultipart = false;
            // OkHttp's toMultimap lowercases header names, so the lowercase key matches any
            // casing.
            List<String> contentTypes = responseHeaders.toMultimap().get("content-type");
            if (NetworkMasker.isMultipart(contentTypes)) {
                isMultipart = true;
            }

            // multipart bodies are not copied; a placeholder stands in for the response
            if (isMultipart) {
                copiedResponse = NetworkMasker.placeholderBody(NetworkMasker.BodyType.MULTIPART);
            }

            // The rules are evaluated even when capture is disabled, since this runs before the
            // isEnabled check.
            boolean searchResponses = ConfigStore.getInstance().getCaptureRules().matches(url.toString(), true);
            if (ConfigStore.getInstance().isEnabled() && searchResponses) {
                // Duration is end minus start, e.g. 1000 and 1250 give 250 ms.
                NetworkBuilder data = NetworkMasker.buildEntry(url.toString(), request.method(), endTime - startTime, startTime,
                        actualResponse.code(), request, copiedResponse, snapshotBody(actualResponse, isMultipart),
                        request.headers().toMultimap(), responseHeaders.toMultimap());
                NetworkMasker.submit(data);
            }
        } catch (Exception e) {
            DebugLog.addInfoEvent("okhttp er=" + e);
        }
        return actualResponse;
    }

    // buffers the whole body and returns a copy, leaving the original readable
    private static Buffer snapshotBody(Response response, boolean isMultipart) {
        ResponseBody body = response.body();
        // No body or a multipart body yields null, the same result as a failed read below.
        if (body == null || isMultipart) {
            return null;
        }
        try {
            BufferedSource source = body.source();
            source.request(Integer.MAX_VALUE);
            return source.getBuffer().clone();
        } catch (Throwable ignored) {
        }
        return null;
    }

}
