package com.lanvotro.instrument.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles all native↔JS communication for a single survey.
 * <p>
 * Registers JS→native message handlers ({@code show}, {@code dismiss}, {@code destroy}),
 * sends the {@code start} message once the JS bridge signals readiness,
 * and invokes the {@link SurveyEventListener} for interested parties
 */
public final class SurveyBridge {

    /**
     * Listener interface
     */
    public interface SurveyEventListener {
        /**
         * Called when the survey page asks to be shown
         */
        public void onSurveyShown();

        /**
         * called when the survey page dismisses
         *
         * @param reason a string describing the reason for dismissal
         */
        public void onHide(String reason);

        /**
         * Called when the survey page asks to be destroyed
         */
        public void onDisplayFailed();
    }

    private final WebBridge network;
    private final SurveyLifecycleTracker lifecycle;
    private final SurveyManager listener;
    private final TaskScheduler display;

    public SurveyBridge(WebBridge network,
                        SurveyLifecycleTracker lifecycle,
                        TaskScheduler dispatcher,
                        SurveyManager listener) {

        this.network = network;
        this.lifecycle = lifecycle;
        this.listener = listener;
        display = dispatcher;
        // Handlers are registered in the constructor, before the page loads, so no early page
        // message is missed.
        network.registerHandler("POST", "/v1/voc/show", this::show);
        network.registerHandler("POST", "/v1/voc/dismiss", this::dismiss);
        network.registerHandler("POST", "/v1/voc/destroy", this::destroy);
    }

    private void dismissFromPage(String reason) {
        listener.onHide(reason);
    }

    private MessageRouter.MessageResult show(final String message) {
        lifecycle.logReceivedShow();
        // The handler returns right away; the listener work is posted to the scheduler instead of
        // running on the bridge's calling thread.
        display.post(listener::onSurveyShown);
        return new MessageRouter.MessageResult();
    }

    private MessageRouter.MessageResult dismiss(final String message) throws JSONException {
        JSONObject jsonObject = new JSONObject(message);
        // A dismiss message without a reason is reported as "none"; a body that is not JSON throws
        // JSONException out of the handler.
        final String reason = jsonObject.optString("reason", "none");
        lifecycle.logReceivedDismiss(reason);
        display.post(() -> dismissFromPage(reason));
        return new MessageRouter.MessageResult();
    }

    private MessageRouter.MessageResult destroy(final String message) {
        lifecycle.logReceivedDestroy();
        display.post(listener::onDisplayFailed);
        return new MessageRouter.MessageResult();
    }

    /**
     * Sends the start message to the JS side
     */
    public void start() {
        lifecycle.logSentStart();
        network.dispatch("POST", "/v1/voc/start", "{}", new WebBridge.ResponseAck("start"));
    }

    /**
     * Sends a hide message to the JS side.
     *
     * @param reason the reason the survey is hidden
     */
    public void hide(String reason) {
        lifecycle.logSentHide(reason);
        try {
            // If the reason cannot be encoded, nothing is sent, though the hide has already been
            // logged.
            String message = new JSONObject().put("reason", reason).toString();
            network.dispatch("POST", "/v1/voc/hide", message, new WebBridge.ResponseAck("hide"));
        } catch (JSONException ignored) {
        }
    }

}
