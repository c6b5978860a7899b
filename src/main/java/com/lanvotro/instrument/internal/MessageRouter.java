/*
 * A two-level lookup table that maps a method, then a url, to a handler that turns a request body
 * into a MessageResult. WebBridge registers handlers here and looks one up for each incoming
 * request. A lookup returns null when either key is unregistered.
 */
package com.lanvotro.instrument.internal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class MessageRouter {

    private final Map<String, Map<String, MessageHandler>> handlers = new HashMap<>();

    public MessageHandler getHandler(final String method, final String url) {
        final Map<String, MessageHandler> map = handlers.get(method);
        // A null return means nothing is registered, which WebBridge reports as
        // "MessageHandler:404".
        return map != null ? map.get(url) : null;
    }

    public void register(final String method, final String url, final MessageHandler handler) {
        Map<String, MessageHandler> map = handlers.get(method);
        if (map == null) {
            map = new HashMap<>();
            handlers.put(method, map);
        }
        // Registering the same method and url again replaces the earlier handler.
        map.put(url, handler);
    }

    @FunctionalInterface
    public interface MessageHandler {
        MessageResult invoke(String body) throws JSONException;
    }

    /**
     * Neither constructor sets error, so getError returns null for every instance. Text given to
     * the one-argument constructor comes back through getResult.
     */
    public static final class MessageResult {
        private final String result;
        private final String error;

        public MessageResult() {
            this(null);
        }

        public MessageResult(final String result) {
            this.result = result;
            this.error = null;
        }

        public String getError() {
            return error;
        }

        public String getResult() {
            return result;
        }
    }
}
