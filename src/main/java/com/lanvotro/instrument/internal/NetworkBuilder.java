package com.lanvotro.instrument.internal;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One captured network request: its state (URL, method, status), timing, headers and bodies,
 * written as a "net" event with the masked headers hidden.
 */
public final class NetworkBuilder {
    public final NetworkMasker.QueryState state = new NetworkMasker.QueryState();
    public long duration;
    public long startTime;
    public String requestBody;
    public String responseBody;
    public Map<String, List<String>> requestHeaders;
    public Map<String, List<String>> responseHeaders;

    JsonPayload toPayload(Set<String> maskedHeaders, boolean withBodies) {
        JsonPayload payload = new JsonPayload();
        payload.put("t", "net");
        payload.put("url", state.url);
        payload.put("m", state.method);
        payload.put("s", state.statusCode);
        payload.put("d", duration);
        payload.put("st", startTime);
        payload.put("qh", headers(requestHeaders, maskedHeaders));
        payload.put("rh", headers(responseHeaders, maskedHeaders));
        if (withBodies) {
            payload.put("qb", requestBody);
            payload.put("rb", responseBody);
        }
        return payload;
    }

    private static JsonPayload headers(Map<String, List<String>> headers, Set<String> masked) {
        JsonPayload out = new JsonPayload();
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                String name = header.getKey();
                if (name != null) {
                    out.put(name, masked.contains(name.toLowerCase(java.util.Locale.ROOT)) ? NetworkMasker.MASK
                            : String.join(",", header.getValue()));
                }
            }
        }
        return out;
    }
}
