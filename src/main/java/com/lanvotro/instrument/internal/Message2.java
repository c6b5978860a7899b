package com.lanvotro.instrument.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message of the web view bridge, in either direction: a request (method and url with a
 * body) or, when {@link #isResponse()}, the reply to the request of the same message id.
 */
public final class Message2 {
    private final String messageId;
    private final String method;
    private final String url;
    private final String body;
    private final String namespace;
    private final String scope;
    private final Boolean response;
    private final String error;

    public Message2(String messageId, String method, String url, String body, String namespace, String scope,
            Boolean response, String error) {
        this.messageId = messageId;
        this.method = method;
        this.url = url;
        this.body = body;
        this.namespace = namespace;
        this.scope = scope;
        this.response = response;
        this.error = error;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getScope() {
        return scope;
    }

    public Boolean getResponse() {
        return response;
    }

    public boolean isResponse() {
        return Boolean.TRUE.equals(response);
    }

    public String getError() {
        return error;
    }

    /** The message under the keys the bridge reads it from; null when it cannot be written. */
    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.putOpt("messageId", messageId);
            json.putOpt("method", method);
            json.putOpt("url", url);
            json.putOpt("body", body);
            json.putOpt("namespace", namespace);
            json.putOpt("scope", scope);
            json.putOpt("response", response);
            json.putOpt("error", error);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
