/*
 * Runs the session handshake with a web page over WebBridge. The constructor registers three
 * request handlers. Each handler parses its JSON body, logs it, queues a listener notification on
 * the SurveyScheduler, and returns a MessageResult at once. newPage, stop and setContext send POST
 * requests the other way through the same bridge. A malformed body throws JSONException, which
 * WebBridge reports as "MessageHandler:Exception".
 */
package com.lanvotro.instrument.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messages received from the client via the Web Bridge:
 * - connect
 * - child ready
 * - assign child frame ID
 * Messages sent from SDK to Client:
 * - new page, stop, set context
 */
public final class SessionEndpoints {

    /**
     * Each of these is run by sessionManager.post, never directly from the bridge's receive path.
     */
    public interface SessionCallbacks {
        void onSubscribed();

        void onMessage(final String contextId);

        void onReset();
    }

    private final MessageFactory messageFactory;
    private final WebBridge bridge;
    /**
     * Fixed at construction and sent in every setContext; it is separate from the ids the page
     * sends through set-child-frame-id.
     */
    private final String contextId;
    private final WebViewLogger logger;
    private final SurveyScheduler sessionManager;
    private final SessionCallbacks listener;

    public SessionEndpoints(
        final WebBridge webBridge,
        final MessageFactory messageFactory,
        final String contextId,
        final WebViewLogger logger,
        final SurveyScheduler sessionManager,
        final SessionCallbacks listener) {
        this.bridge = webBridge;
        this.messageFactory = messageFactory;
        this.contextId = contextId;
        this.logger = logger;
        this.sessionManager = sessionManager;
        this.listener = listener;

        // Registered in the constructor, so the handlers exist before the page can send its first
        // request.
        webBridge.registerHandler("GET", "/v1/connect", this::onConnect);
        webBridge.registerHandler("POST", "/v1/child-ready", this::onChildReady);
        webBridge.registerHandler("POST", "/v1/set-child-frame-id", this::onSetChildFrameId);
    }

    //region Receives

    private MessageRouter.MessageResult onConnect(final String data) throws JSONException {
        // A body that is not a JSON object throws here, and the page receives the exception error.
        final JSONObject json = new JSONObject(data);
        final String subscription = json.optString("sub");
        logger.logConnectReceived(subscription);
        // Example: with factory source "app", body {"sub":"app"} queues onSubscribed and returns
        // an empty result, while {"sub":"other"} queues nothing and returns "invalid
        // subscription".
        if (messageFactory.getSource().equals(subscription)) {
            sessionManager.post(listener::onSubscribed);
            return new MessageRouter.MessageResult();
        }
        return new MessageRouter.MessageResult("invalid subscription");
    }

    private MessageRouter.MessageResult onChildReady(final String data) throws JSONException {
        logger.logChildReady();
        final JSONObject input = new JSONObject(data);
        // Throws when "from-frame" is missing or cannot be read as a boolean.
        final boolean fromFrame = input.getBoolean("from-frame");
        sessionManager.post(() -> onFromFrame(fromFrame));
        return new MessageRouter.MessageResult();
    }

    private MessageRouter.MessageResult onSetChildFrameId(final String data) throws JSONException {
        final JSONObject input = new JSONObject(data);
        // This local shadows the field, so the listener receives the page-supplied id rather than
        // this object's contextId.
        final String contextId = input.getString("id");
        logger.logChildFrameReceived(contextId);
        sessionManager.post(() -> notifyListener(contextId));
        return new MessageRouter.MessageResult();
    }

    private void notifyListener(final String contextId) {
        listener.onMessage(contextId);
    }

    //endregion

    // region send requests

    public void newPage() {
        logger.logNewPageSent();
        // ResponseAck ignores the reply, so responses are only matched and then discarded.
        bridge.dispatch("POST", "/v1/new-page", "{}", new WebBridge.ResponseAck("new-page"));
    }

    public void stop() {
        logger.logStopSent();
        bridge.dispatch("POST", "/v1/stop",  "{\"reason\":1}", new WebBridge.ResponseAck("stop"));
    }

    public void setContext(
        final String sessionId,
        final String userId,
        final boolean replayEnabled,
        final Identifiers ids,
        final WebBridge.ResponseAck mAck) {
        logger.logSetContextSent(sessionId, userId, replayEnabled, contextId);
        // Any JSONException abandons the request silently: nothing is dispatched and nothing is
        // logged.
        try {
            JSONObject data = new JSONObject();
            data.put("session", sessionId);
            data.put("user", userId);
            data.put("replayEnabled", replayEnabled);
            data.put("contextId", contextId);
            // Keys are filled from the Identifiers fields exactly as written here; a null field
            // leaves its key out, because put with null removes the mapping.
            data.put("userLogin", ids.ecid);
            data.put("userFirstName", ids.qmUserIdCookie);
            data.put("userLastName", ids.qmSessionIdCookie);
            data.put("userEmail", ids.qmSessionReplayLink);
            data.put("userIdentifier", ids.context);
            bridge.dispatch("POST", "/v1/set-context", data.toString(), mAck);
        } catch (JSONException ignore) {
        }
    }

    //endregion

    private void onFromFrame(final boolean fromFrame) {
        listener.onReset();
    }
}
