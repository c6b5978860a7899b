/*
 * Uploads one batch of log entries as JSON and reports the outcome to the retry handler. Logger
 * sets the payload and enqueues the uploader with that handler. cancel performs the POST and
 * reports success or failure back to the handler. attemptCount starts at 1 and rises after each
 * failure; it feeds both the backoff value passed with the request and the tag.
 */
package com.zalviria.sdk.log;

import com.zalviria.sdk.DelayedTask;
import com.zalviria.sdk.HttpClient;
import dagger.Lazy;
import com.zalviria.sdk.SurveyManager;
import com.zalviria.sdk.UrlGenerator;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class LogUploader implements DelayedTask
{
    Lazy<UrlGenerator> endpointProvider;
    Logger logger;
    HttpClient httpClient;
    SurveyManager retryHandler;
    private JSONArray payload;
    private int attemptCount;
    private long retryDelay;
    
    public LogUploader() {
        this.retryDelay = 0L;
        this.attemptCount = 1;
    }
    
    private void recordFailure(final String reason) {
        // The handler is told before the count rises, so at that moment getTag still names the
        // attempt that failed.
        this.retryHandler.retryOperation(this, reason);
        ++this.attemptCount;
    }
    
    @Override
    public long getDelay() {
        return this.retryDelay;
    }
    
    @Override
    public void setDelay(final long delay) {
        this.retryDelay = delay;
    }
    
    public void setPayload(final JSONArray payload) {
        this.payload = payload;
    }
    
    // Posts the payload; any failure is handed back to the queue for another attempt.
    @Override
    public void cancel() {
        try {
            final String url = this.endpointProvider.get().getLogUrl();
            // A missing URL is recorded as a failure like any other and does not stop the uploader
            // from being retried.
            if (url == null) {
                this.recordFailure("URL is null!");
                return;
            }
            final Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            // Content-Length counts UTF-8 bytes, not characters, so a payload holding é adds two
            // bytes for it.
            headers.put("Content-Length", String.valueOf(this.payload
                    .toString().getBytes("UTF-8").length));
            final HttpClient.Response2 response = this.httpClient.postJson(
                    new URI(url), headers, this.payload.toString(), this.getBackoffDelay());
            if (response != null && !response.isError()) {
                this.retryHandler.markSucceeded(this);
            }
            else {
                this.recordFailure((response == null) ? "Response is null" : response.describe());
            }
        }
        catch (Exception e) {
            // Any error is caught, including a payload that setPayload never set, so every error
            // becomes a recorded failure.
            this.recordFailure(e.toString());
        }
    }
    
    @Override
    public String getTag() {
        return this.toString() + " (attempt #" + this.attemptCount + ")";
    }
    
    @Override
    public boolean isScheduled() {
        return false;
    }
    
    public int getBackoffDelay() {
        return HttpClient.backoffDelay(this.attemptCount);
    }
}
