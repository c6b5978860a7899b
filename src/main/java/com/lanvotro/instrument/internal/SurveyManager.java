/*
 * Builds a map of integer keys to survey configs from each loaded config, and runs one survey at a
 * time through the NONE, PENDING, SHOWING and CLOSING phases. onTrigger claims the slot under a
 * lock and posts open, which creates the web view and arms a pending timeout. Page callbacks from
 * SurveyBridge and onClosing from the dialog presenter move the phase on, each replacing the
 * single scheduledTask. close tears down the dialog and web view and returns to NONE, whether it
 * is reached by timeout, by a page destroy or by an SDK stop event.
 */
package com.lanvotro.instrument.internal;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Internal survey manager, coordinates the survey dialog presenter, sets up web views from config
 * and opens surveys when their event is triggered
 *
 */
public final class SurveyManager implements ConfigListener, SurveyBridge.SurveyEventListener {

    /**
     * the display state of the current survey
     */
    public enum SurveyPhase {
        NONE,
        PENDING,
        SHOWING,
        CLOSING
    }

    /**
     * the configuration of a single survey
     */
    public final static class SurveyConfig {
        final String surveyId;
        final String url;
        private String eventId;

        public SurveyConfig(String surveyId, String eventId, String url) {
            this.surveyId = surveyId;
            this.eventId = eventId;
            this.url = url;
        }

        @Override
        public String toString() {
            return "SurveyConfig{" +
                    "surveyId=" + surveyId +
                    ", eventId=" + eventId +
                    ", url=" + url +
                    '}';
        }
    }

    /**
     * Keys count down from RequestType.SURVEY_ID_OFFSET.value, one per config entry, and the same
     * key is passed to selector.addEvent.
     */
    private final Map<Integer, SurveyConfig> surveys = new ConcurrentHashMap<>();
    /**
     * Guards only the check-and-set of phase in onTrigger, so two triggers cannot both move it
     * from NONE to PENDING.
     */
    private final Object lock = new Object();
    private final SurveyScheduler scheduler;
    private final EventModel selector;
    private volatile SurveyPhase phase = SurveyPhase.NONE;
    /**
     * The one armed timeout. Every transition cancels it before replacing it, so at most one
     * timeout is pending.
     */
    private TaskExecutor.ScheduledTask scheduledTask;
    private SurveyWebView activeSurvey;
    private int pendingTimeoutMs;
    private final SurveyWebViewFactory factory;
    private final SurveyDialogPresenter display;
    private int closingTimeoutMs;


    /**
     * constructs the Survey Manager
     * @param factory web factory
     * @param display dialog lifecycle
     * @param scheduler scheduler
     * @param selector selector
     * @param listeners listeners
     */
    public SurveyManager(SurveyWebViewFactory factory,
                         SurveyDialogPresenter display,
                         SurveyScheduler scheduler,
                         EventModel selector,
                         EventDispatcher listeners) {
        this.factory = factory;
        this.display = display;
        this.scheduler = scheduler;
        this.selector = selector;
        // The presenter reports user closes, activity teardown and display failures back through
        // onClosing.
        display.setListener(this);
        listeners.addListener(this::onSdkStop);
    }

    private void onTimeout() {
        //  called when a panel is taking is too long
        if (null != activeSurvey && phase != SurveyPhase.SHOWING) {
            close("timeout");
        }
    }

    private void onSessionStop() {
        close("session_stop");
    }

    /**
     * a web view did show
     */
    @Override
    public void onSurveyShown() {
        // Ignores a show that arrives after closing has started or after the survey was already
        // closed.
        if (null == activeSurvey || phase == SurveyPhase.CLOSING) {
            return;
        }

        if (null != scheduledTask) {
            scheduler.cancel(scheduledTask);
        }
        scheduledTask = null;
        phase = SurveyPhase.SHOWING;
        activeSurvey.getLifecycle().markShown();
        display.showWebView(activeSurvey.getWebView());

    }

    /**
     * the survey page requested destruction
     */
    @Override
    public void onDisplayFailed() {
        close("destroyed");
    }

    // closes the survey
    private void close(String reason) {
        if (null != scheduledTask) {
            scheduler.cancel(scheduledTask);
        }
        scheduledTask = null;
        // The dialog is dropped before the web view is destroyed. The reason passed on decides the
        // logged final state, for example "session_stop" gives SESSION_STOP.
        display.destroyDialog();
        if (null != activeSurvey) {
            activeSurvey.destroy(reason);
        }
        activeSurvey = null;
        // Going back to NONE is what lets onTrigger accept the next survey.
        phase = SurveyPhase.NONE;
    }

    /**
     * A trigger is sent for an event
     * @param event key of the survey's event
     */
    public void onTrigger(int event) {
        final SurveyConfig m;
        synchronized (lock) {
            // Any trigger arriving while a survey is pending, showing or closing is logged and
            // dropped.
            if (phase != SurveyPhase.NONE) {
                DebugLog.addInfoEvent("voc blocked " + event);
                return;
            }
            m = surveys.get(event);
            if (null == m) {
                // An unknown key leaves the phase at NONE.
                return;
            }
            phase = SurveyPhase.PENDING;
        }

        // The phase is already PENDING here, so later triggers stay blocked until open fails or
        // close runs.
        scheduler.post(() -> open(m, event));
    }

    private void open(SurveyConfig config, int eventId) {
        activeSurvey = factory.create(config.url, config.surveyId, eventId, this);
        // The factory returns null on any construction failure. Resetting to NONE lets a later
        // trigger try again.
        if (null == activeSurvey) {
            phase = SurveyPhase.NONE;
            return;
        }

        int timeout = pendingTimeoutMs;
        if (null != scheduledTask) {
            scheduler.cancel(scheduledTask);
        }
        scheduledTask = null;
        // If the page does not report show within pendingTimeoutMs (5000 by default), onTimeout
        // closes the survey.
        scheduledTask = scheduler.schedule(this::onTimeout, timeout);

    }

    /**
     * A web view requests to stop showing
     */
    public void onClosing(String reason) {
        // Closes that start in the presenter have already dropped the dialog. This only tells the
        // page to hide and gives it closingTimeoutMs before a forced close.
        if (null != activeSurvey && phase != SurveyPhase.CLOSING) {
            activeSurvey.getLifecycle().markHidden(reason);
            phase = SurveyPhase.CLOSING;
            activeSurvey.hide(reason);
            int timeout = closingTimeoutMs;
            if (null != scheduledTask) {
                scheduler.cancel(scheduledTask);
            }

            scheduledTask = null;
            scheduledTask = scheduler.schedule(this::onTimeout, timeout);
        }
    }

    @Override
    public void onConfigLoaded(SdkConfig config) {
        pendingTimeoutMs = config.optInt("voc_pending_timeout_ms", 5000);
        closingTimeoutMs = config.optInt("voc_closing_timeout_ms", 5000);

        JSONObject surveys = config.optJSONObject("surveys");
        // Without a surveys object, the previous map and timeouts stay in force.
        if (null != surveys) {
            this.surveys.clear();

            // Example: with offset N, the first entry gets key N and the next gets N-1, continuing
            // across all survey ids. A failed entry still uses up its key.
            int count = RequestType.SURVEY_ID_OFFSET.value;
            Iterator<String> keys = surveys.keys();
            while (keys.hasNext()) {
                String value = keys.next();
                // Each top-level key is the survey id, mapped to an array of entries that each
                // carry surveyUrl and eventDetails.event_id.
                JSONArray values = surveys.optJSONArray(value);
                if (null != values) {
                    for (int i = 0; i < values.length(); ++i) {
                        final int counting = count--;
                        try {
                            JSONObject config2 = values.getJSONObject(i);
                            String surveyUrl = config2.getString("surveyUrl");


                            JSONObject eventDetails = config2.getJSONObject("eventDetails");
                            String eventId = eventDetails.getString("event_id");
                            this.surveys.put(counting, new SurveyConfig(value, eventId, surveyUrl));

                            if (null == selector.addEvent(eventDetails, counting)) {
                                // If the selector refuses the event, the config is removed so its
                                // key can never be triggered.
                                this.surveys.remove(counting);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    private void onSdkStop(EventHub.Event event2) {
        // Only the two stop events end the session. All other events are ignored.
        switch (event2) {
            case SDK_STOP:
            case SDK_STOP_INTERNAL:
                break;
            default:
                return;
        }

        // Clearing the presenter's listener first stops dialog closes during teardown from calling
        // onClosing. close then runs with "session_stop".
        display.hideDialog();
        scheduler.post(this::onSessionStop);
    }

    @Override
    public void onHide(String reason) {
        if (null != activeSurvey && SurveyPhase.CLOSING != phase) {
            // The phase moves to CLOSING first so repeated dismisses are ignored. The dialog is
            // destroyed right away, while the web view waits for the closing timeout.
            phase = SurveyPhase.CLOSING;
            activeSurvey.getLifecycle().markDismissed(reason);
            display.destroyDialog();
            activeSurvey.hide(reason);

            int timeout = closingTimeoutMs;
            if (null != scheduledTask) {
                scheduler.cancel(scheduledTask);
            }

            scheduledTask = null;
            scheduledTask = scheduler.schedule(this::onTimeout, timeout);
        }
    }
}
