/*
 * Base for HTTP requests sent through the injected HttpClient. Subclasses override getUrl and
 * getBody, and execute picks the GET or POST call from the method set beforehand. Each operation
 * carries JSON Accept and Content-Type headers, an optional listener and a 10000 ms timeout.
 * SyncHttpOperationQueue adds a session header and passes the client's result to the listener.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import java.net.URI;
import java.util.HashMap;

import org.json.JSONException;

public class Operation {

    public HttpClient networking;

    /**
     * getHeaders returns this same map, so headers added by the queue are sent with a POST.
     */
    private HashMap<String,String> headers = new HashMap<>();
    private HttpMethod method;
    private OperationListener listener;
    private int timeoutMs = 10000;
    private String url="";
    private String body = "";

    public Operation() {
        this.headers.put("Accept", "application/json");
        this.headers.put("Content-Type", "application/json");
    }

    public String getUrl() {
        return url;
    }

    public final void execute(HttpClient.ResponseCallback callback){
        try {
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            if (method == null) {
                // With no method set, nothing is sent and the callback is never invoked.
                return;
            }
            switch (method){
                case GET:
                    if (networking == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networking");
                    }
                    // The GET call receives neither the header map nor a body.
                    networking.getAsync(new URI(getUrl()), true, callback, timeoutMs);
                break;
                case POST:
                    if (networking == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networking");
                    }
                    networking.postAsync(new URI(getUrl()), headers, getBody(), callback, timeoutMs);
                break;
            }
        } catch (Throwable thrown) {
            // Any throwable is rethrown unchanged, for example a URISyntaxException from a
            // malformed getUrl result or a JSONException from getBody.
            throw rethrowUnchecked(thrown);
        }
    }

    public final void setMethod(HttpMethod method) {
        this.method = method;
    }

    public final void setListener(OperationListener listener) {
        this.listener = listener;
    }

    public String getBody() throws JSONException {
        return "";
    }

    public final HashMap<String, String> getHeaders() {
        return headers;
    }

    public final OperationListener getListener() {
        return listener;
    }

    // Lets checked exceptions such as URISyntaxException pass without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
