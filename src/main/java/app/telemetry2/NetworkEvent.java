/*
 * Serializes a network request into a flat JSONObject with dotted attribute keys. For http or
 * https it writes the method, status, reason phrase and all headers; for any other protocol it
 * writes only the protocol name. A thrown exception or a 4xx/5xx status sets the error and
 * failed-request flags, and a trace context adds its ids and hint.
 */
package app.telemetry2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkEvent extends BaseNetworkResponse {
    public String requestMethod;
    public AbstractMap requestHeaders;
    public AbstractMap responseHeaders;
    public Exception exception;
    public TraceContext traceContext;

    /**
     * Fills and returns the caller's object, replacing same-named keys. The protocol match ignores
     * case, but the name written here is always "http".
     */
    public final JSONObject toJson(JSONObject obj) throws JSONException {
        if ("http".equalsIgnoreCase(this.protocol) || "https".equalsIgnoreCase(this.protocol)) {
            obj.put("network.protocol.name", "http");
            obj.put("http.request.method", this.requestMethod);
            if (this.statusCode > 0) {
                obj.put("http.response.status_code", this.statusCode);
            }
            // Statuses 400 through 599 set both flags; the exception branch may set them again,
            // and put simply replaces them.
            if (this.statusCode >= 400 && this.statusCode <= 599) {
                obj.put("characteristics.has_error", true);
                obj.put("characteristics.has_failed_request", true);
            }
            if (this.reasonPhrase != null) {
                obj.put("http.response.reason_phrase", this.reasonPhrase);
            }
            if (this.responseHeaders != null) {
                for (Map.Entry entry : (Set<Map.Entry>) this.responseHeaders.entrySet()) {
                    if (entry.getKey() == null) continue;
                    // Null keys are skipped, and keys are lowercased, so headers that differ only
                    // in case collapse to the later entry; a value list ["a", "b"] becomes "a, b".
                    String key = ((String) entry.getKey()).toLowerCase();
                    List values = (List) entry.getValue();
                    obj.put("http.response.header." + key, String.join(", ", values));
                }
            }
            if (this.requestHeaders != null) {
                for (Map.Entry entry : (Set<Map.Entry>) this.requestHeaders.entrySet()) {
                    if (entry.getKey() == null) continue;
                    String key = ((String) entry.getKey()).toLowerCase();
                    List values = (List) entry.getValue();
                    obj.put("http.request.header." + key, String.join(", ", values));
                }
            }
        } else {
            obj.put("network.protocol.name", this.protocol);
        }
        // Recorded for every protocol, as the full stack trace text, class name and message.
        if (this.exception != null) {
            obj.put("characteristics.has_exception", true);
            StringWriter sw = new StringWriter();
            this.exception.printStackTrace(new PrintWriter(sw));
            obj.put("exception.stack_trace", sw.toString());
            obj.put("exception.type", this.exception.getClass().getName());
            obj.put("exception.message", this.exception.getMessage());
            obj.put("characteristics.has_error", true);
            obj.put("characteristics.has_failed_request", true);
        }
        if (this.traceContext != null) {
            // Ids are written only when toTraceparent finds both non-null; the hint is written
            // either way.
            if (this.traceContext.toTraceparent() != null) {
                obj.put("trace.id", this.traceContext.traceId);
                obj.put("span.id", this.traceContext.spanId);
            }
            obj.put("request.trace_context_hint", this.traceContext.traceContextHint);
        }
        return obj;
    }
}
