package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One batch of click stream events on its way to the study service; the SurveyManager runs it and
 * retries it with a growing backoff until the post succeeds.
 */
public class TaskQueue implements DelayedTask {
    HttpClient httpClient;
    Logger logger;
    SurveyManager surveyManager;

    private String url;
    private JSONObject payload;
    private int attemptCount = 1;
    private long delay;

    public void setPayload(String url, JSONObject payload) {
        this.url = url;
        this.payload = payload;
    }

    @Override
    public String getTag() {
        return "click stream batch (attempt #" + attemptCount + ")";
    }

    @Override
    public long getDelay() {
        return delay;
    }

    @Override
    public boolean isScheduled() {
        return false;
    }

    @Override
    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * Posts the batch; the queue calls this when the batch is due.
     */
    @Override
    public void cancel() {
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            HttpClient.Response2 response = httpClient.postJson(new URI(url), headers, payload.toString(),
                    HttpClient.backoffDelay(attemptCount));
            if (response != null && !response.isError()) {
                surveyManager.markSucceeded(this);
                return;
            }
            retry(response == null ? "Response is null" : response.describe());
        } catch (Exception e) {
            retry(e.toString());
        }
    }

    private void retry(String reason) {
        surveyManager.retryOperation(this, reason);
        attemptCount++;
    }
}
