package com.lanvotro.instrument.internal;

import android.webkit.WebView;

import org.json.JSONException;

/**
 * this is for communication of the web view to and from the SDK.
 */
public final class WebBridge {

    /**
     * this is a javascript interface, made to be accessible from SDK running inside WebView
     * allowing communication back to SDK
     */
    private final JavascriptBridge webBridge;
    private final MessageRouter handlers = new MessageRouter();

    public WebBridge(
        final WebView webView,
        final MessageFactory messageFactory,
        final WebViewLogger logger,
        final BridgeFactory jsBridgeFactory,
        final SurveyScheduler executor) {
        webBridge = jsBridgeFactory.create(webView, messageFactory, logger, executor, this::handleRequest);
    }

    public void clear() {
        webBridge.clear();
    }

    public void registerHandler(final String method, final String url, final MessageRouter.MessageHandler handler) {
        this.handlers.register(method, url, handler);
    }

    private void handleRequest(final String method, final String url, final String data, final MessageRequestHandler.ResultCallback callback) {
        final MessageRouter.MessageHandler handler = handlers.getHandler(method, url);
        String error;
        if (handler == null) {
            error = "MessageHandler:404";
        } else {
            error = "MessageHandler:Exception";
            try {
                final MessageRouter.MessageResult result = handler.invoke(data);
                callback.onResult(result.getError(), result.getResult());
                return;
            } catch (JSONException ignored) {
            }
        }
        callback.onResult(error, null);
    }

    // REST url, POST data, callback when this request has a response
    public void dispatch(
        final String method,
        final String url,
        final String payload,
        final ResponseAck requestCallback) {
        webBridge.sendRequest(method, url, payload, requestCallback);
    }

    public static class ResponseAck implements JavascriptBridge.ResponseCallback {
        private final String name;

        public ResponseAck(String name) {
            this.name = name;
        }


        @Override
        public void onResponse(String result) {
        }
    }
}
