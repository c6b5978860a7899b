/*
 * Fetches the SDK configuration from a remote source, or falls back to the offline section of the
 * cached config when a fetch yields nothing usable. If neither works, it keeps retrying through a
 * delayed scheduler. startFetch and fetchConfig pass callback objects to the fetch, and the static
 * helpers forward to the private steps: handleResult, loadCachedConfig, scheduleRetry, failWith
 * and reportError. All of these share a volatile stopped flag; once it is set, no further fetch is
 * posted. lastFetchTime is stamped when the cache fallback fails and decides how long the next
 * retry waits.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper to load config and handle different configuration settings.
 */
public final class ConfigLoader {
    /**
     * Held weakly so the loader does not keep the Context alive; fetchConfig stops the loader once
     * the reference has been cleared.
     */
    private final WeakReference<Context> contextRef;
    private final Config reporter;
    
    /**
     * Read without locking in several methods while stop() writes it under the instance lock;
     * volatile makes that write visible to those reads.
     */
    private volatile boolean stopped = false;
    /**
     * Stays 0 until the cache fallback first fails; scheduleRetry measures the elapsed time from
     * it to pick a short or long delay.
     */
    private volatile long lastFetchTime = 0;
    private final RemoteConfigLoader configSource;
    private final OfflinePolicy offlineConfig;
    private final SystemClock2 clock;
    private final SurveyScheduler scheduler;

    public ConfigLoader(
            Context context,
            Config reporter,
            RemoteConfigLoader configSource,
            OfflinePolicy offlineConfig,
            SystemClock2 clock,
            SurveyScheduler scheduler
    ) {
        this.contextRef = new WeakReference<>(context);
        this.reporter = reporter;
        this.configSource = configSource;
        this.offlineConfig = offlineConfig;
        this.clock = clock;
        this.scheduler = scheduler;
    }

    // Entry points used by the fetch callbacks.

    public static void handleResultOf(ConfigLoader loader, Callback2 callback, Runnable emptyCallback, String errorPrefix, RemoteConfigLoader.FetchResult result) {
        loader.handleResult(callback, emptyCallback, errorPrefix, result);
    }

    public static void reportErrorOf(ConfigLoader loader, String errorPrefix) {
        loader.reportError(errorPrefix);
    }

    public static void failWithOf(ConfigLoader loader, String errorPrefix) {
        loader.failWith(errorPrefix);
    }

    public static void loadCachedConfigOf(ConfigLoader loader) {
        loader.loadCachedConfig();
    }

    public static void scheduleRetryOf(ConfigLoader loader) {
        loader.scheduleRetry();
    }

    /**
     * The first fetch uses a different set of callback objects than the retries in fetchConfig,
     * but both fetch the same config URL.
     */
    public final void startFetch() {
        StringResultCallback resultCallback = new StringResultCallback(this);
        SessionEndRunnable emptyCallback = new SessionEndRunnable(this);
        configSource.fetch(configSource.getConfigUrl(), new FetchFailureCallback(this, resultCallback, emptyCallback));
    }

    public final synchronized void stop() {
        stopped = true;
    }

    private void loadCachedConfig() {
        String cachedBody = configSource.getCachedConfig();

        // A usable offline section means the cached body is reported and the loader stops for
        // good, so no retries follow.
        if (loadOfflineConfig(cachedBody)) {
            reporter.log(cachedBody, true);
            stop();
        } else {
            ErrorEventLog.log("SDK_ERROR", "config_download_failed:no_cache");
            // With no usable cache, the failure time is recorded and another fetch is posted in 10
            // seconds, unless the loader has already stopped.
            lastFetchTime = clock.now();
            if (!stopped) {
                scheduler.postDelayed(this::fetchConfig, 10000);
            }
        }
    }

    private void handleResult(Callback2 callback, Runnable emptyCallback, String errorPrefix, RemoteConfigLoader.FetchResult result) {
        try {
            if (stopped) return;

            // Only FRESH or NOT_MODIFIED with a non-blank body counts as success; any other
            // status, or a blank body, goes to the empty callback.
            if ((result.status == RemoteConfigLoader.FetchResult.FetchStatus.FRESH || 
                 result.status == RemoteConfigLoader.FetchResult.FetchStatus.NOT_MODIFIED) &&
                !StringUtils.isBlank(result.body)) {
                callback.onComplete(result.body);
            } else {
                emptyCallback.run();
            }
        } catch (Throwable t) {
            stop();
            reporter.log(errorPrefix + ": " + t.getMessage());
        }
    }

    private void fetchConfig() {
        if (stopped) return;

        Context context = contextRef.get();
        // If the Context has been collected, the loader stops instead of fetching.
        if (context == null) {
            stop();
            return;
        }

        CardControl resultCallback = new CardControl(this);
        OnFetchFailed emptyCallback = new OnFetchFailed(this);
        configSource.fetch(configSource.getConfigUrl(), new RetryExceptionCallback(this, resultCallback, emptyCallback));
    }

    /**
     * Returns true only when the body is non-blank, parses as JSON, has an "offline" object and
     * the policy reports it usable for the cache file. Blank input, malformed JSON or a missing
     * section gives false.
     */
    private boolean loadOfflineConfig(String cachedBody) {
        if (StringUtils.isBlank(cachedBody)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(cachedBody);
            JSONObject offline = json.optJSONObject("offline");

            if (offline == null) {
                return false;
            }

            // The policy is updated before the usability check, so it holds the cached section
            // even when isUsable then returns false.
            offlineConfig.update(offline);
            return offlineConfig.isUsable(configSource.getCacheFile());
        } catch (JSONException e) {
            return false;
        }
    }

    private void scheduleRetry() {
        if (stopped) return;

        long retryDelay;
        // For example, a retry 20 s after lastFetchTime waits 10 s, and one 45 s after waits 60 s.
        // While lastFetchTime is still 0, the elapsed value is the clock reading itself.
        if (clock.now() - lastFetchTime < 30000) {
            retryDelay = 10000;
        } else {
            retryDelay = 60000;
        }

        if (stopped) return;
        scheduler.postDelayed(this::fetchConfig, (int) retryDelay);
    }

    /**
     * Permanent failure: stops the loader first, then logs.
     */
    private void failWith(String errorPrefix) {
        stop();
        reporter.log(errorPrefix, false);
    }

    /**
     * Unlike failWith, this only logs, and the loader keeps running.
     */
    private void reportError(String errorPrefix) {
        reporter.log(errorPrefix, false);
    }
}
