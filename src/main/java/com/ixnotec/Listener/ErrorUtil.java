package com.ixnotec.Listener;

import com.android.volley.VolleyError;
import com.ixnotec.chat.Responses.Response;

import java.nio.charset.StandardCharsets;

/**
 * Turns a Volley error into the SDK's error response.
 */
public class ErrorUtil {

    public static void fireErrorListener(VolleyError error, OnErrorListener errorListener) {
        if (errorListener == null) {
            return;
        }
        Response response = new Response();
        if (error != null && error.networkResponse != null) {
            response.setStatusCode(error.networkResponse.statusCode);
            if (error.networkResponse.data != null) {
                response.setRawData(new String(error.networkResponse.data, StandardCharsets.UTF_8));
            }
        } else {
            response.setStatusCode(500);
        }
        if (error != null) {
            response.setMessage(error.getMessage());
        }
        errorListener.onErrorResponse(response);
    }
}
