/*
 * Task that sends device and app details to a server URL and retries through its registry until
 * one request succeeds. The work runs in cancel(), which refills the injected QueryBuilder and
 * sends the query with HttpClient. On success it tells the registry and sets finished, so later
 * calls do nothing. Each failure, whether an error response or a thrown exception, goes to the
 * registry's retryOperation and bumps attemptCount, which feeds both the backoff value and the
 * tag.
 */
package com.zalviria.sdk;

import dagger.Lazy;
import android.graphics.Rect;
import android.os.Build;

import com.zalviria.sdk.log.Logger;

import java.net.URI;

public class SystemInformationPacket implements DelayedTask {
    QueryBuilder query;
    DeviceUtils displayInfo;
    ApplicationUtils connectionInfo;
    Lazy<UrlGenerator> serverEndpoint;
    HttpClient httpClient;
    Logger logger;
    SurveyManager packetRegistry;
    AppInfo appInfo;
    TaskData idGenerator;

    private int attemptCount = 1;
    private boolean finished = false;
    private long delayMillis = 0;

    private void reportFailure(String errorDetail) {
        // retryOperation runs before the increment, so anything read from this task during that
        // call still shows the failed attempt's number.
        this.packetRegistry.retryOperation(this, errorDetail);
        this.attemptCount++;
    }

    private void fillSystemInfo() {
        this.query.setUserCode(this.idGenerator.getTaskId());
        Rect res = this.displayInfo.getScreenRect();
        QueryBuilder queryBuilder = this.query;
        // For example, a 1080 by 1920 rect gives 1080x1920.
        queryBuilder.setScreenResolution(res.width() + "x" + res.height());
        this.query.setOsVersion("android " + Build.VERSION.RELEASE);
        this.query.setDevice(this.displayInfo.isTablet() ? "android tablet" : "android mobile");
        this.query.setAppVersion(this.connectionInfo.getAppName() + ":" + this.connectionInfo.getAppVersion());
        this.query.setClientName(this.appInfo.getClientName());
        this.query.setSdkVersion("19.4.1.2");
    }

    @Override
    public void setDelay(long delay) {
        delayMillis = delay;
    }

    @Override
    public long getDelay() {
        return delayMillis;
    }

    public int computeBackoff() {
        return HttpClient.backoffDelay(this.attemptCount);
    }

    @Override
    public boolean isScheduled() {
        return true;
    }

    @Override
    public void cancel() {
        if (this.finished) {

        }
        else
        {
            // Runs outside the try, so an exception while filling the query escapes instead of
            // counting as a failed attempt.
            fillSystemInfo();

            try {
                String connect = serverEndpoint.get().getUrl();

                HttpClient.Response2 response2 = httpClient.request(new URI(connect), query.buildQueryString(), computeBackoff());

                if (response2.isError()) {
                    reportFailure(response2.describe());
                } else {
                    this.packetRegistry.markSucceeded(this);
                    this.finished = true;
                }
            } catch (Exception ex) {
                reportFailure(ex.toString());
            }
        }
    }

    @Override
    public String getTag() {
        return "SystemInformationPacket (attempt #" + this.attemptCount + ")";
    }


}
