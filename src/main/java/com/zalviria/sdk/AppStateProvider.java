package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;

import java.net.URL;

import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The click stream of a task: collects what the participant does (pages, URLs, gestures, page
 * script events, rotations) and sends it in batches to
 * {@code <participant API>/v1/clickstream} through the SurveyManager.
 */
public class AppStateProvider {
    private static final String LOG_TAG = "UZClickStream";

    UrlGenerator urlGenerator;
    Provider<TaskQueue> taskQueueProvider;
    Logger logger;
    SurveyManager surveyManager;
    TaskInfoManager taskInfoManager;

    private String taskCode = "";
    private String taskId = "";
    private JSONArray events = new JSONArray();

    /**
     * Starts a new stream for the task; events not yet sent are dropped.
     */
    public synchronized void startTask(String taskCode, String taskId) {
        this.taskCode = taskCode != null ? taskCode : "";
        this.taskId = taskId != null ? taskId : "";
        events = new JSONArray();
    }

    /**
     * Records a named moment of the task (START, END, BUTTON:1, an intercept, ...) on a page.
     */
    public void trackEvent(String url, String name) {
        JSONObject event = new JSONObject();
        try {
            event.put("ts", System.currentTimeMillis());
            event.put("evt", name);
            event.put("url", url != null ? url : "");
        } catch (JSONException ignored) {
            // the keys are plain strings, put cannot fail here
        }
        add(event);
    }

    public void trackUrl(URL url) {
        trackEvent(url.toString(), "URL");
    }

    public void addEvent(InteractionEvent event) {
        add(event.toTrackingJson());
    }

    public void addJsEvent(JSONObject jsonData) {
        if (jsonData != null) {
            add(jsonData);
        }
    }

    public void logOrientation(int orientation, String pageUrl, String pageTitle) {
        JSONObject event = new JSONObject();
        try {
            event.put("ts", System.currentTimeMillis());
            event.put("evt", "ROTATION");
            event.put("or", orientation);
            event.put("url", pageUrl != null ? pageUrl : "");
            event.put("ti", pageTitle != null ? pageTitle : "");
        } catch (JSONException ignored) {
            // the keys are plain strings, put cannot fail here
        }
        add(event);
    }

    private synchronized void add(JSONObject event) {
        events.put(event);
    }

    /**
     * Hands the events gathered so far to the queue as one batch.
     */
    public synchronized void flush() {
        if (events.length() == 0) {
            return;
        }
        JSONObject batch = new JSONObject();
        try {
            batch.put("taskCode", taskCode);
            batch.put("taskId", taskId);
            batch.put("events", events);
        } catch (JSONException ignored) {
            // the keys are plain strings, put cannot fail here
        }
        TaskQueue packet = taskQueueProvider.get();
        packet.setPayload(urlGenerator.getBaseUrl() + "/v1/clickstream", batch);
        surveyManager.enqueue(packet);
        logger.logDeveloper(LOG_TAG, "Sending " + events.length() + " events");
        events = new JSONArray();
    }
}
