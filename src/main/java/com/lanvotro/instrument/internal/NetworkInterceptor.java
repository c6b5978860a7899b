package com.lanvotro.instrument.internal;

import java.io.IOException;
import java.util.List;

import zs.C_2;
import zs.F_2;
import zs.G_2;
import zs.u_2;
import zs.v_2;
import zs.w_2;

public final class NetworkInterceptor implements w_2 {

    public NetworkInterceptor() {
        DebugLog.addInfoEvent("okhttp create");
    }

    @Override
    public final F_2 intercept(w_2.a_2 chain) throws IOException {
        C_2 request = chain.request();
        long startTime = System.currentTimeMillis();
        // The request goes on unchanged and the same response is returned, so capture never alters
        // what the caller receives.
        F_2 actualResponse = chain.a(request);
        u_2 responseHeaders = actualResponse.f;
        long endTime = System.currentTimeMillis();

        // Any failure while building or submitting the entry is only logged; it never reaches the
        // caller.
        try {
            v_2 url = request.a;
            DebugLog.addInfoEvent("okhttp " + url.d);
            Object copiedResponse = actualResponse;

            boolean isMultipart = false;
            List<String> contentTypes = responseHeaders.j().get("content-type");
            if (NetworkMasker.isMultipart(contentTypes)) {
                isMultipart = true;
            }

            // multipart bodies are not copied; a placeholder stands in for the response
            if (isMultipart) {
                copiedResponse = NetworkMasker.placeholderBody(NetworkMasker.BodyType.MULTIPART);
            }

            // Entries are built only when capture is enabled and the URL matches the rules.
            boolean searchResponses = ConfigStore.getInstance().getCaptureRules().matches(url.i, true);
            if (ConfigStore.getInstance().isEnabled() && searchResponses) {
                NetworkBuilder data = NetworkMasker.buildEntry(url.i, request.b, endTime - startTime, startTime,
                        actualResponse.d, request, copiedResponse, snapshotBody(actualResponse, isMultipart),
                        request.c.j(), responseHeaders.j());
                NetworkMasker.submit(data);
            }
        } catch (Exception e) {
            DebugLog.addInfoEvent("okhttp er=" + e);
        }
        return actualResponse;
    }

    // buffers the whole body and returns a copy, leaving the original readable
    private static Os.e_2 snapshotBody(F_2 response, boolean isMultipart) {
        G_2 body = response.g;
        if (body == null || isMultipart) {
            return null;
        }
        try {
            Os.g_2 source = body.source();
            // Requesting up to Integer.MAX_VALUE bytes pulls the entire body into the buffer.
            source.J(Integer.MAX_VALUE);
            // The clone is handed off, so the buffered bytes stay in place for the caller to read.
            return source.d().clone();
        } catch (Throwable ignored) {
        }
        return null;
    }

}
