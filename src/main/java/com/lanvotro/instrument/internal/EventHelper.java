package com.lanvotro.instrument.internal;

import android.os.Build;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Watches whether the page in a web view has rendered: while started, it asks the page every
 * interval (the config's "render_check_ms") whether its body has content, and tells the listener
 * each time the answer changes.
 */
public final class EventHelper {
    private static final String RENDER_CHECK = "(function(){return !!(document.body && document.body.childElementCount > 0);})()";
    private static volatile int intervalMs = 1000;
    private static volatile boolean enabled = true;

    /** Told when the page's rendered state changes. */
    public interface ChangeListener {
        void onChanged(boolean rendered);
    }

    private final WebView webView;
    private final WebViewLogger logger;
    private final ChangeListener listener;
    private final Runnable check = this::check;
    private volatile boolean running;
    private Boolean rendered;

    public EventHelper(WebView webView, WebViewLogger logger, ChangeListener listener) {
        this.webView = webView;
        this.logger = logger;
        this.listener = listener;
    }

    public static boolean isSupported() {
        return enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static void configure(JSONObject settings, Config config) {
        if (settings != null) {
            intervalMs = Math.max(100, settings.optInt("render_check_ms", intervalMs));
            enabled = settings.optBoolean("render_check", true) && config.isEnabled();
        }
    }

    public void start() {
        if (!running) {
            running = true;
            TaskExecutor.runOnMain(check);
        }
    }

    public void stop() {
        running = false;
        TaskExecutor.remove(check);
    }

    private void check() {
        if (!running) {
            return;
        }
        try {
            final BooleanCompletionCallback callback = new BooleanCompletionCallback(this);
            webView.evaluateJavascript(RENDER_CHECK, value -> callback.onComplete(Boolean.valueOf("true".equals(value))));
        } catch (Throwable t) {
            logger.logJsiException();
            running = false;
            return;
        }
        TaskExecutor.schedule(check, intervalMs);
    }

    static void handleResult(EventHelper helper, Boolean value) {
        boolean now = value != null && value;
        if (helper.rendered == null || helper.rendered != now) {
            helper.rendered = now;
            helper.listener.onChanged(now);
        }
    }
}
