/*
 * A queued HTTP POST that sends either a JSON string or a gzip-compressed byte body to a URL; its
 * httpClient, logger and taskQueue come from UploadTaskMembersInjector and its request from the
 * setters, both before it runs. Calling cancel() performs the POST. A non-null, non-error response
 * is reported through markSucceeded. A failed response or any exception hands the task back
 * through retryOperation and raises the attempt counter, which feeds the backoff delay of the next
 * POST and the tag.
 */
package com.zalviria.sdk;

import dagger.Lazy;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import com.zalviria.sdk.log.Logger;

public class HttpUploadTask implements DelayedTask {

    //Set by UploadTaskMembersInjector.
    HttpClient httpClient;
    Lazy<SurveyManager> taskQueue;
    Logger logger;

    /**
     * Starts at 1 and rises by one on each requeue.
     */
    private int attempt = 1;
    private String taskName;
    private String payload;
    private byte[] gzipBody = null;
    private boolean compressed;
    private long sequence = 0;
    private Integer postCount;
    private String url;
    public static String osVersion;

    private void requeue(String reason) {

        // attempt is raised only after retryOperation returns, so during that call getTag and
        // getRetryDelay still report the failed attempt's number.
        taskQueue.get().retryOperation(this, reason);
        attempt++;
    }

    @Override
    public long getDelay() {
        return sequence;
    }

    @Override
    public boolean isScheduled() {
        return true;
    }

    @Override
    public void setDelay(long delay) {
        this.sequence = delay;
    }

    public void setPostCount(Integer i) {
        this.postCount = i;
    }

    public void setTaskName(String name) {

        this.taskName = name;
    }

    public void setRequest(String url, String payload) {
        this.url = url;
        this.payload = payload;
        this.compressed = false;
        // Clearing the gzip state makes cancel() take the JSON branch.
        this.gzipBody = null;
    }

    public void setGzipRequest(String url, byte[] body) {

        this.url = url;
        this.gzipBody = body;
        this.compressed = true;
    }

    @Override
    public void cancel() {

        try {
            String userAgent = "Android " + (osVersion != null ? osVersion : "");
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("User-Agent", userAgent);
            HttpClient.Response2 response = null;

            // A compressed flag with a null body falls back to postJson with payload.
            if (compressed && gzipBody != null) {

                headers.put("Content-Encoding", "gzip");
                headers.put("Content-Length", gzipBody.length + "");

                response = httpClient.postBytes(new URI(url), headers, gzipBody, getRetryDelay());
            } else {

                response = httpClient.postJson(new URI(url), headers, payload, getRetryDelay());
            }
            // A null response counts as a failure and is requeued with the reason "Response is
            // null".
            boolean succeeded = response != null && !response.isError();
            if (succeeded) {
                taskQueue.get().markSucceeded(this);
            } else {
                requeue(response != null ? response.describe() : "Response is null");
            }
        } catch (Exception e) {
            requeue(e.toString());
        }
    }

    public int getRetryDelay() {
        return HttpClient.backoffDelay(attempt);
    }

    @Override
    public String getTag() {
        // With taskName "x", postCount 3 and attempt 2 this gives "PacketVideo task=x npost=3
        // (attempt #2)"; if either name or count is null, toString() is used instead.
        String tag = postCount != null && taskName != null ? "PacketVideo task=" + taskName + " npost=" + postCount : toString();
        tag += " (attempt #" + attempt + ")";
        return tag;
    }
}
