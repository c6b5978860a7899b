package com.lanvotro.instrument.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This creates the envelopes for messages from client to SDK and from SDK to client.
 *
 */
public final class MessageFactory {

    private final String source;

    public MessageFactory(final String source) {
        this.source = source;
    }

    /**
     * build a native message wrapper around a web response,
     * that is acknowledging or replying
     *
     * @param msg client request
     * @param optResult the response data
     * @param error the optional error
     * @return full message
     */
    public Message2 acknowledge(final Message2 msg, final String optResult, final String error) {
        return new Message2(msg.getMessageId(), msg.getMethod(), msg.getUrl(), withAck(optResult), "quantum", source, Boolean.TRUE, error);
    }

    /**
     * build an outgoing message
     *
     * @param method REST verb
     * @param url resource part of the URL only
     * @param data JSON payload in String format
     * @return constructed message
     */
    public Message2 createMessage(final String method, final String url, final String data) {
        final String uuid = StringUtils.generateUuid();
        return new Message2(uuid, method, url, data, "quantum", source, Boolean.FALSE, null);
    }

    public String getSource() {
        return source;
    }

    private static String withAck(final String dat) {
        if(StringUtils.isBlank(dat)) {
            return "{\"ack\": true}";
        }
        try {
            JSONObject json = new JSONObject(dat);
            json.put("ack", true);
            return json.toString();
        } catch (JSONException ignored) {
            // message will be malformed
            return "{\"malformed-response\": true, \"ack\": true}";
        }
    }

    public boolean isValid(final Message2 msg) {
        final boolean isTrustedNamespace = source.equals(msg.getScope())
            || (msg.getUrl() != null && msg.getUrl().contains("connect"));
        return "quantum".equals(msg.getNamespace())
            && isTrustedNamespace
            && msg.getMessageId() != null && msg.getMethod() != null && msg.getUrl() != null;
    }

}
