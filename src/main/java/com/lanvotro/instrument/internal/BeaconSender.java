/*
 * Builds upload URLs and bodies for captured events and request records, then either POSTs them to
 * a shared base URL or hands them to the offline store when offline mode is on. initCommonParams
 * must run before any send, because it sets the static baseUrl and the header map that callback
 * posts carry. Each sender collects query parameters in a JsonPayload, adds identity values
 * through putParams, and flattens them with JsonUtil.toUrlEncodedQuery. Fire-and-forget posts go
 * through postRaw, which sends no headers. Posts that report back go through postWithCallback,
 * which attaches commonParams and passes the response body to the callback.
 */
package com.lanvotro.instrument.internal;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class BeaconSender {

    private static String baseUrl;
    private static JsonPayload commonParams;

    /**
     * Adds up to three identity keys: base goes under "s", customerKey under "H" and page under
     * "U". Each one is added only when it is non-blank, and none are added in offline mode, so
     * queued uploads carry no identity keys.
     */
    static private void putParams(final JsonPayload config, final String base, final String page, final String customerKey) {
        if (!Flags.offlineMode) {
            if (!StringUtils.isBlank(base)) config.put("s", base);
            if (!StringUtils.isBlank(customerKey)) config.put("H", customerKey);
            if (!StringUtils.isBlank(page)) config.put("U", page);
        }
    }

    /**
     * Q, Y and z are fixed at 1 and T at "B", and v holds the event's own timestamp rather than
     * the send time. The body is the event body compressed with StringUtils.deflate.
     */
    public static void sendEvent(final ResponseData event) {
        final String endpoint = event.getUrl();
        final String eventData = event.getBody();
        final long eventTime = event.getTimestamp();
        final JsonPayload param = new JsonPayload();
        param.put("Q", 1);
        param.put("Y", 1);
        param.put("X", event.getCategory());
        param.put("z", 1);
        param.put("v", eventTime);
        param.put("T", "B");
        param.put("u", endpoint);
        final String key = event.key;
        final String page = event.getHash();
        final String customerKey = event.target;
        putParams(param, key, customerKey, page);
        // The query is encoded before branching, so the immediate post and the stored copy carry
        // the same parameters.
        final String query = JsonUtil.toUrlEncodedQuery(param);
        final byte[] data = StringUtils.deflate(eventData);
        final OfflinePolicy session = ConfigStore.getInstance().getAppBackgrounder();
        // Online, the deflated bytes are posted at once; offline, the bytes, the query and the
        // event timestamp are stored for a later send.
        if (!Flags.offlineMode) {
            postRaw(query, data);
        } else {
            session.store(data, query, eventTime);
        }
        // This runs on either branch: when the store already has pending entries, the raw,
        // uncompressed event body is also enqueued.
        if (session.hasPending()) {
            session.enqueue(eventData);
        }
    }

    /**
     * Here t holds the record's timestamp and v the current wall-clock time. Q is set to 2 only
     * when shouldContinue is true and is left out otherwise.
     */
    public static void sendRequest(final ResponseData responseData, final Payload payload, final boolean priority, final boolean shouldContinue, final Callback2<String> callback) {
        final JsonPayload param = new JsonPayload();
        param.put("T", "B");
        final String endpoint = responseData.getUrl();
        param.put("u", endpoint);
        final long eventTime = responseData.getTimestamp();
        param.put("t", eventTime);
        final long now = System.currentTimeMillis();
        param.put("v", now);
        param.put("z", 1);
        if (shouldContinue) {
            param.put("Q", 2);
        }
        final String customerKey = responseData.key;
        final String page = responseData.getHash();
        final String eventId = responseData.target;
        putParams(param, customerKey, eventId, page);
        final byte[] unzipped = payload.getBytes();
        // decorate runs before the query is encoded, so anything it adds to param ends up in the
        // URL. It receives the byte length of payload.getBytes().
        responseData.decorate(param, payload, shouldContinue, unzipped.length);
        final String query = JsonUtil.toUrlEncodedQuery(param);
        // Only the online branch uses the full URL; the offline store gets the bare query together
        // with the priority flag and the callback.
        final String deliveryUrl = baseUrl + "?" + query;
        final OfflinePolicy http = ConfigStore.getInstance().getAppBackgrounder();
        if (!Flags.offlineMode) {
            postWithCallback(deliveryUrl, unzipped, callback);
        } else {
            http.store(unzipped, query, responseData.getTimestamp(), priority, callback);
        }
        // When the store has pending entries, the payload's endpoint string is queued, not its
        // bytes.
        if (http.hasPending()) {
            http.enqueue(payload.getEndpoint());
        }
    }

    /**
     * Appends "&" and the identity parameters to the given endpoint query. If putParams added
     * nothing, because the app is offline or all three values are blank, the endpoint comes back
     * unchanged.
     */
    private static String buildUrl(final String endpoint, final String session, final String customerKey, final String page) {
        final JsonPayload params = new JsonPayload();
        putParams(params, session, customerKey, page);
        return ((!params.isEmpty()
                ? new StringBuilder(endpoint).append("&").append(JsonUtil.toUrlEncodedQuery(params))
                : new StringBuilder(endpoint))).toString();
    }

    /**
     * A null callback is allowed and simply gets nothing; otherwise the callback receives the
     * response body.
     */
    private static void notifyComplete(Callback2<String> callback, HttpRequest.HttpResponse response) {
        if (callback != null) {
            callback.onComplete(response.body);
        }
    }

    /**
     * Reads the base URL and device details once into static fields, which every later send relies
     * on. Calling it again replaces both fields.
     */
    public static void initCommonParams() {
        final ConfigStore sdk = ConfigStore.getInstance();
        final IngestUrls parent = sdk.getSharedState();
        baseUrl = parent.getBaseUrl();
        final DeviceInfoProvider info = sdk.getAppDeviceInfo();
        final JsonPayload headers = new JsonPayload();
        headers.put("browser", info.getAppId());
        headers.put("browserMajorVersion", info.getAppVersion());
        headers.put("deviceName", info.getDeviceModel());
        headers.put("deviceType", "Android");
        headers.put("os", info.getOsVersion());
        headers.put("osType", "Android");
        headers.put("qmnative", info.getInstallId());
        // Declared as deflate, matching StringUtils.deflate in sendEvent.
        headers.put("Content-Encoding", "deflate");
        commonParams = headers;
    }

    /**
     * The baseUrl prefix is added here, so callers pass only the query string. The request has no
     * callback and no headers.
     */
    private static void postRaw(final String query, final byte[] body) {
        final String deliveryUrl = baseUrl + "?" + query;
        new HttpRequest(deliveryUrl, null).setMethod("POST").setBody(body).send();
    }

    /**
     * Despite its name, the first argument is the full delivery URL. Callers prepend baseUrl
     * themselves.
     */
    private static void postWithCallback(final String query, final byte[] body, final Callback2<String> callback) {
        new HttpRequest(query, (HttpRequest.HttpResponse response) -> {
            notifyComplete(callback, response);
        }).setMethod("POST").setHeaders(commonParams).setBody(body).send();
    }

    /**
     * Replays a stored record: "q" holds the saved query and "p" holds the Base64 body. getString
     * throws JSONException when either key is missing.
     */
    public static void sendPayload(final JSONObject event, final String session, final String customerKey, final String page) throws JSONException {
        final String endpoint = event.getString("q");
        final String payload = event.getString("p");
        final String query = buildUrl(endpoint, session, customerKey, page);
        // The post is skipped when either the body text or the built query is blank.
        if (!StringUtils.hasBlank(payload, query)) {
            final byte[] body = Base64.decode(payload, Base64.DEFAULT);
            postRaw(query, body);
        }
    }

    /**
     * Reads the body from "e" rather than "p", and does not check for blanks. baseUrl is added
     * here because postWithCallback takes a complete URL.
     */
    public static void sendPayloadAsync(final JSONObject event, final String session, final String customerKey, final String page, final Callback2<String> callback) throws JSONException {
        final String payload = event.getString("e");
        final String endpoint = event.getString("q");
        final String query = buildUrl(endpoint, session, customerKey, page);
        final String deliveryUrl = baseUrl + "?" + query;
        // Base64.decode throws IllegalArgumentException on malformed input, and that exception
        // propagates to the caller.
        final byte[] body = Base64.decode(payload, Base64.DEFAULT);
        postWithCallback(deliveryUrl, body, callback);
    }
}
