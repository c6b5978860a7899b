/*
 * Wraps a Request as a TrackedRequest so the tracing code can read its URL, host and method. When
 * a response arrives it estimates the request and response sizes on the wire from the network
 * response's start lines and headers. headersLength does the per-header counting for both
 * directions. stateKey is the tag for debug error logs from this class.
 */
package okhttp.tracing;

import app.nav.TraceConfig;
import app.nav.UrlParts;
import okhttp3.Request;
import okhttp3.Response;
import app.logging.DtLog;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class OkHttpRequestState extends TrackedRequest {

    public final Request request;
    public Response response;
    public static final String stateKey;

    static {
        boolean debug = TraceConfig.debug;
        stateKey = "dtxOkRequestStateParms";
    }

    public OkHttpRequestState(Request request, TrackingOperation operation) {
        super(operation);
        this.request = request;
    }

    /**
     * Byte length of the header lines plus the value of a Content-Length header, if present.
     */
    public static long headersLength(TreeMap headers) {
        // Each header value counts as its own line. For example, Host: a.com adds 4 + 4 + 5 = 13,
        // and Content-Length: 10 adds 14 + 4 + 2 = 20 for the line plus 10 for the body, 30 in
        // all.
        long length = 0L;
        for (Map.Entry headerValuePair : (Set<Map.Entry>) headers.entrySet()) {
            // add 2 for ": " separator and 2 for "\r\n" line break
            long headerLength = ((String) headerValuePair.getKey()).length() + 2 + 2;

            for (String value : (List<String>) headerValuePair.getValue()) {
                length += value.length() + headerLength;
            }

            // Only the first Content-Length value is added as body length. A value that is not a
            // number adds nothing beyond its header line.
            if ("Content-Length".equalsIgnoreCase((String) headerValuePair.getKey()) && ((List) headerValuePair.getValue()).size() > 0) {
                try {
                    length += Long.parseLong((String) ((List) headerValuePair.getValue()).get(0));
                } catch (NumberFormatException e) {
                    if (TraceConfig.debug) {
                        DtLog.error(stateKey, "invalid content length", e);
                    }
                }
            }
        }

        return length;
    }


    @Override
    public final String getTypeName() {
        // Returns the simple class name, "Request", whenever a request is present.
        return request != null ? Request.class.getSimpleName() : "NA";
    }

    @Override
    public final String getUrlDisplay() {
        return DtLog.sanitize(UrlParts.parse(request.url.urlString).display);
    }

    @Override
    public final String getHost() {
        return request.url.host;
    }

    @Override
    public final String getMethod() {
        return request.method;
    }

    @Override
    public final URL getUrl() {
        return request.url.toUrl();
    }

    @Override
    public final Object[] getParams() {
        return new Object[] { request, response, exception};
    }

    @Override
    public final boolean isTracked() {
        return true;
    }

    public final void setResponse(Response response) {
        this.response = response;

        // The response is stored first, so it still appears in getParams when there is no network
        // response. In that case both sizes keep whatever values they already had, which are -1 by
        // default.
        Response networkResponse = response.networkResponse;
        if (networkResponse == null) {
            return;
        }
        try {
            Request request = networkResponse.request;
            long protocolLen = networkResponse.protocol.name.length();
            // The request line is approximated as protocol name plus URL file part (path and
            // query) plus method, with 2 + 2 for separators and the line break. The status line is
            // protocol plus status code digits plus message, counted the same way.
            requestSize = protocolLen
                    + request.url.toUrl().getFile().length()
                    + request.method.length()
                    + 2 + 2
                    + headersLength(request.headers.toTreeMap())
                    + "\r\n".length(); // terminal "empty line" after headers
            responseSize = protocolLen
                    + String.valueOf(networkResponse.code).length()
                    + networkResponse.message.length()
                    + 2 + 2
                    + headersLength(networkResponse.headers.toTreeMap())
                    + "\r\n".length(); // terminal "empty line" after headers
        } catch (Exception e) {
            if (TraceConfig.debug) {
                DtLog.error(stateKey, e.getMessage(), e);
            }
            // Any failure while measuring marks both sizes as unknown with -1, rather than leaving
            // one of them half computed.
            requestSize = -1L;
            responseSize = -1L;
        }
    }

}
