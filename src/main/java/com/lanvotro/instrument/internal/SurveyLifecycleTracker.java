package com.lanvotro.instrument.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs lifecycle events for a single survey — creation, show, dismiss, destroy —
 * and sends structured {@code VOC} log messages with timing data.
 */
public final class SurveyLifecycleTracker {

    private final String surveyId;
    private final long createdTime;
    private long pendingTime;
    private long closingTime;
    private SurveyState state;
    private String reason;

    /**
     * Creates a lifecycle tracker and records the creation time.
     *
     * @param surveyId the survey id
     */
    public SurveyLifecycleTracker(String surveyId) {
        this.surveyId = surveyId;
        // Wall-clock time in milliseconds; every duration in the log is measured from this value.
        this.createdTime = System.currentTimeMillis();
    }

    public enum SurveyState {
        SUPPRESSED("suppressed"),
        DISMISSED("dismissed"),
        HIDDEN("hidden"),
        SESSION_STOP("session_stop"),
        DESTROYED("destroyed");

        final String label;

        SurveyState(String label) {
            this.label = label;
        }
    }

    /**
     * Logs that the WebView was created.
     *
     * @param webViewHash hash of the WebView instance
     */
    public void logCreated(int webViewHash) {
        DebugLog.addInfoEvent("voc " + surveyId + " " +  "created " + webViewHash);
    }

    /**
     * Logs that the JS page sent a show message, requesting the native UI to appear.
     */
    public void logReceivedShow() {
        DebugLog.addInfoEvent("voc " + surveyId + " " + "received show");
    }

    /**
     * Records the time the survey was shown.
     */
    public void markShown() {
        // A pendingTime of 0 is read later as "never shown".
        pendingTime = System.currentTimeMillis();
        DebugLog.addInfoEvent("voc " + surveyId + " " + "shown");
    }

    /**
     * Logs that the JS page sent a dismiss message, requesting the native UI to hide.
     */
    public void logReceivedDismiss(String reason) {
        DebugLog.addInfoEvent("voc " + surveyId + " " + "received dismiss reason=" + reason);
    }

    /**
     * Logs that the start message was sent to the JS page
     */
    public void logSentStart() {
        DebugLog.addInfoEvent("voc " + surveyId + " " + "sent start");
    }

    /**
     * Logs that a hide was sent to the page, requesting it to hide
     *
     * @param reason reason to display
     */
    public void logSentHide(final String reason) {
        DebugLog.addInfoEvent("voc " + surveyId + " " + ("sent hide reason=" + reason));
    }

    /**
     * Logs that the JS page sent a destroy message
     */
    public void logReceivedDestroy() {
        DebugLog.addInfoEvent("voc " + surveyId + " " + "received destroy");
    }

    /**
     * Sets the state to {@link SurveyState#HIDDEN} and records the closing time.
     *
     * @param reason the hide reason
     */
    public void markHidden(String reason) {
        closingTime = System.currentTimeMillis();
        this.state = SurveyState.HIDDEN;
        this.reason = reason;

        DebugLog.addInfoEvent("voc " + surveyId + " " + ("hidden reason=" + this.reason));
    }

    /**
     * Sets the state to {@link SurveyState#DISMISSED} and records the closing time.
     *
     * @param reason the dismiss reason
     */
    public void markDismissed(String reason) {
        closingTime = System.currentTimeMillis();
        this.state = SurveyState.DISMISSED;
        this.reason = reason;
        DebugLog.addInfoEvent("voc " + surveyId + " " + ("dismissed reason=" + this.reason));
    }

    /**
     * Logs the full destroy lifecycle and sends a structured VOC log message
     * with timing data. Determines the final state based on current state
     * and the provided hide reason.
     *
     * @param hideReason the reason the WebView is being destroyed
     *                   (e.g. "timeout", "session_stop", "destroyed")
     */
    public void logDestroyed(String hideReason) {
        long removeTime = System.currentTimeMillis();
        boolean isTimeout = "timeout".equals(hideReason);
        // session_stop overrides any earlier state and clears the reason. A survey never shown is
        // SUPPRESSED, and one shown but never hidden or dismissed is DESTROYED.
        if ("session_stop".equals(hideReason)) {
            state = SurveyState.SESSION_STOP;
            reason = null;
        } else if (pendingTime == 0) {
            state = SurveyState.SUPPRESSED;
        } else if (state == null) {
            state = SurveyState.DESTROYED;
        }

        String message = "destroyed " + state.label
                + (reason != null ? " reason=" + reason : "")
                + (isTimeout ? " timeout" : "");

        DebugLog.addInfoEvent("voc " + surveyId + " " + message);

        // send a structured log with the lifecycle timing
        try {
            JSONObject data = new JSONObject();
            data.put("type", "lifecycle");
            data.put("surveyId", surveyId);
            data.put("result", state.label);
            if (reason != null) {
                data.put("reason", reason);
            }
            // The duration fields partition the life of the survey. For example, created at 1000,
            // shown at 1500, closed at 4000 and removed at 4200 gives pendingMs 500, showingMs
            // 2500, closingMs 200 and totalMs 3200.
            data.put("totalMs", removeTime - createdTime);
            if (isTimeout) {
                data.put("timedOut", true);
            }

            if (pendingTime > 0) {
                data.put("pendingMs", pendingTime - createdTime);
            }

            // showingMs is written only when the survey both showed and was closed.
            if (pendingTime > 0 && closingTime > 0) {
                data.put("showingMs", closingTime - pendingTime);
            }

            if (closingTime > 0) {
                data.put("closingMs", removeTime - closingTime);
            }

            ErrorEventLog.log("VOC", data.toString());
        } catch (JSONException ignored) {
        }
    }

}
