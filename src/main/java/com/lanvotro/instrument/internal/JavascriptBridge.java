/*
 * Two-way message channel between native code and script running in a WebView. The constructor
 * registers the object as the JavaScript interface "QMSDKv5". The page calls postMessage with JSON
 * text, which is parsed into a Message2 and checked by MessageFactory.isValid. A valid response
 * goes to the callback stored for its id, and any other valid message goes to the
 * MessageRequestHandler. Outgoing messages from sendRequest or dispatchMessage are wrapped in a
 * script calling window.QMSDKv5.handleAndroidMessage, which is posted through the TaskScheduler.
 * The web view is held weakly, so after clear() or garbage collection sends are dropped.
 */
package com.lanvotro.instrument.internal;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringConcatUtils;

public final class JavascriptBridge {

    /**
     * Receives the body of the matching response, or null when that response carried an error.
     */
    public interface ResponseCallback {
        void onResponse(String result);
    }

    private final MessageRequestHandler requestHandler;
    private final MessageFactory messageFactory;
    private final WebViewLogger logger;
    /**
     * Keyed by message id. postMessage is called by WebView on a background thread while
     * sendRequest adds entries, so a concurrent map keeps both sides consistent.
     */
    private final Map<String, ResponseCallback> pendingCallbacks = new ConcurrentHashMap<>();
    /**
     * Weak, so the bridge never keeps the view alive; every send path checks for null.
     */
    private final WeakReference<WebView> viewRef;

    private final TaskScheduler executor;

    /**
     * Bridge API injected into web view including
     * - send
     * - receive
     * - receive responses
     * - receive requests
     *
     * @param webView        the web view to proxy. Accepts weak reference
     * @param messageFactory to create messages
     * @param messageReceiver listener to incoming messages
     */
    public JavascriptBridge(
        final WebView webView,
        final MessageFactory messageFactory,
        final WebViewLogger logger,
        final TaskScheduler executor,
        final MessageRequestHandler messageReceiver) {

        this.viewRef = new WeakReference<>(webView);
        this.messageFactory = messageFactory;
        this.logger = logger;
        this.executor = executor;
        this.requestHandler = messageReceiver;
        // The name is the window object that page scripts use to reach postMessage.
        webView.addJavascriptInterface(this, "QMSDKv5");
    }

    @JavascriptInterface
    public boolean postMessage(final String message) {
        // Any runtime failure is logged and reported to the page as false rather than thrown back
        // into the script call.
        try {
            return handleMessage(message);
        } catch (Exception e) {
            logger.logCommsError("pm exception " + e.getMessage());
        }
        return false;
    }

    private void evaluateScript(final String script) {
        final WebView webView = viewRef.get();
        if (webView == null) {
            return;
        }
        // The result arrives as JSON text: the wrapper script returns e.message only when it
        // throws, and otherwise yields undefined, which arrives as "null".
        webView.evaluateJavascript(script, this::onScriptResult);
    }

    private void onScriptResult(final String result) {
        // Example: a successful call yields "null" and nothing is logged; a thrown error yields
        // its quoted message, which is logged.
        if (result != null && !result.equals("null")) {
            logger.logCommsError("sd js exception " + result);
        }
    }

    public void clear() {
        // After this, injectMessage logs "sd wv null" and drops each message.
        viewRef.clear();
    }

    private void injectMessage(final Message2 message) {
        final WebView webView = viewRef.get();
        if (webView == null) {
            logger.logCommsError("sd wv null");
            return;
        }
        final String msgWithoutAck = message.toJson();
        if (msgWithoutAck == null) {
            logger.logCommsError("sd msg null");
            return;
        }
        // JSONObject.quote turns the message JSON into a JS string literal, so quotes or newlines
        // in the payload cannot break out of the script.
        final String script = StringConcatUtils.concat3("(function () {"
            + "    try {"
            + "        window.QMSDKv5.handleAndroidMessage(", JSONObject.quote(msgWithoutAck), ");"
            + "    } catch (e) {"
            + "        return e.message;"
            + "    }"
            + "})()");
        // WebView methods must run on the view's own thread, and this path may be reached from the
        // postMessage thread, so evaluation is deferred through the scheduler.
        executor.post(() -> evaluateScript(script));
    }

    /**
     * Replies to a received request: the result and error are wrapped by acknowledge and injected
     * into the page.
     */
    public static void dispatchMessage(final JavascriptBridge bridge, final Message2 message, final String result, final String errorText) {
        bridge.injectResponse(message, result, errorText);
    }

    private void injectResponse(final Message2 message, final String result, final String exception) {
        // The response reuses the request's id, method and url, so the page can match it to its
        // request.
        Message2 response = messageFactory.acknowledge(message, result, exception);
        injectMessage(response);
    }

    public void sendRequest(final String method, final String uri, final String data, final ResponseCallback callback) {
        final Message2 message = messageFactory.createMessage(method, uri, data);
        // The callback is stored before injection, so even an immediate reply finds it.
        pendingCallbacks.put(message.getMessageId(), callback);
        injectMessage(message);
    }

    //region receive logic

    private boolean handleMessage(final String inputRaw) {
        if (inputRaw == null) {
            logger.logCommsError("pm msg null");
            return false;
        }
        final Message2 msg;
        try {
            JSONObject json = new JSONObject(inputRaw);
            // scalar fields
            final String id = json.optString("messageId", null);
            final String method = json.optString("method", null);
            final String uri = json.optString("url", null);
            final String body = json.optString("body", null);
            final String namespace = json.optString("namespace", null);
            final String originater = json.optString("scope", null);
            // Stays null when the key is absent, so a missing flag is distinct from false.
            final Boolean response = json.has("response") ? json.optBoolean("response") : null;
            final String error = json.optString("error", null);
            msg = new Message2(id, method, uri, body, namespace, originater, response, error);
        } catch (JSONException exception) {
            logger.logCommsError("pm msg parse");
            return false;
        }
        // isValid requires namespace "quantum", a scope equal to the factory source or a url
        // containing "connect", and non-null id, method and url.
        if (messageFactory.isValid(msg)) {
            if (msg.isResponse()) {
                //noinspection ResultOfMethodCallIgnored
                msg.getResponse();
                // A response with an unknown or already answered id is dropped, yet the method
                // still returns true.
                final ResponseCallback callback = pendingCallbacks.get(msg.getMessageId());
                if (callback != null) {
                    if (msg.getError() != null) {
                        logger.logCommsError("pm msg error " + msg.getError());
                        callback.onResponse(null);
                    } else {
                        callback.onResponse(msg.getBody());
                    }
                    // Removing the entry after the callback means each id is answered once; a
                    // duplicate response finds nothing.
                    pendingCallbacks.remove(msg.getMessageId());
                }

            } else {
                // A valid message that is not a response is treated as a request; the handler
                // answers later through a ReplyCallback bound to this bridge and the original
                // message.
                requestHandler.onRequest(msg.getMethod(), msg.getUrl(), msg.getBody(), new ReplyCallback(this, msg));
            }
            return true;
        }
        logger.logCommsError("pm msg invalid");
        return false;
    }

    //endregion

}
