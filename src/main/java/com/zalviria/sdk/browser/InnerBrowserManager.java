package com.zalviria.sdk.browser;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalviria.sdk.AlertDialogHelper;
import com.zalviria.sdk.CoordinatorSelector;
import com.zalviria.sdk.PageContentType;
import com.zalviria.sdk.VideoRecordManager;
import com.zalviria.sdk.log.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Owns the SDK's single inner browser view: loads study pages into it, hands it to the activity
 * that shows it, passes messages between the page and the SDK, and releases it at the end.
 */
public class InnerBrowserManager {
    /**
     * Name under which the page reaches the SDK: {@code window.ZalviriaBridge.onMessage(type, data)}.
     */
    public static final String BRIDGE_NAME = "ZalviriaBridge";
    private static final String LOG_TAG = "UZInnerBrowserManager";

    public Context context;
    public CoordinatorSelector session;
    public BrowserStringsLoader textsLoader;
    public VideoRecordManager settings;
    public Logger logWriter;
    public AlertDialogHelper tracker;

    private InnerBrowserView browserView;
    private Activity activity;
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Sent to the page once it has finished loading, so a page loaded with data receives it.
     */
    private String pendingMessage;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * The page's way back into the SDK; each message goes to every listener on the main thread.
     */
    private final class Bridge {
        @JavascriptInterface
        public void onMessage(final String type, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchMessage(type, data == null ? "" : data);
                }
            });
        }
    }

    private InnerBrowserView ensureView() {
        if (browserView == null) {
            browserView = new InnerBrowserView(activity != null ? activity : context);
            browserView.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        }
        return browserView;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
        ensureView();
    }

    public InnerBrowserView getBrowserView() {
        return browserView;
    }

    /**
     * Runs a javascript: URL in the page shown, if any.
     */
    public void runScript(String script) {
        if (browserView != null) {
            browserView.loadUrl(script);
        }
    }

    public void addMessageListener(MessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    void dispatchMessage(String type, String data) {
        for (MessageListener listener : messageListeners) {
            listener.onMessage(type, data);
        }
    }

    /**
     * Shows the given HTML; rawInfo, when given, is sent to the page once it has loaded.
     */
    public void loadPage(PageContentType type, String html, JSONObject rawInfo) {
        if (logWriter != null) {
            logWriter.logDeveloper(LOG_TAG, "Loading page " + type);
        }
        pendingMessage = rawInfo != null ? rawInfo.toString() : null;
        ensureView().loadDataWithBaseURL(null, html != null ? html : "", "text/html", "UTF-8", null);
    }

    public void loadUrl(String url) {
        pendingMessage = null;
        ensureView().loadUrl(url);
    }

    /**
     * Called by the web client when a page has finished loading.
     */
    public void onPageFinished() {
        if (pendingMessage != null) {
            String message = pendingMessage;
            pendingMessage = null;
            sendMessage(message);
        }
    }

    public void sendMessage(String message) {
        ensureView().evaluateJavascript("window.postMessage(" + JSONObject.quote(message) + ", '*');", null);
    }

    public void showBrowser() {
        ensureView().setVisibility(View.VISIBLE);
    }

    public void closeBrowser() {
        if (browserView != null) {
            browserView.stopLoading();
            browserView.setVisibility(View.GONE);
        }
    }

    public void stop() {
        if (browserView != null) {
            browserView.stopLoading();
        }
    }

    /**
     * Takes the view off the screen it was shown on; it is kept for the next activity.
     */
    public void detach() {
        hideCustomView();
        if (browserView != null) {
            browserView.detachFromParent();
        }
        activity = null;
    }

    /**
     * Destroys the view; the next page load creates a new one.
     */
    public void release() {
        detach();
        if (browserView != null) {
            browserView.clearClients();
            browserView.destroy();
            browserView = null;
        }
        pendingMessage = null;
    }

    /**
     * Shows a page's full-screen view (such as a playing video) over the activity.
     */
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (activity == null) {
            callback.onCustomViewHidden();
            return;
        }
        hideCustomView();
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hideCustomView() {
        if (customView != null) {
            ViewGroup parent = (ViewGroup) customView.getParent();
            if (parent != null) {
                parent.removeView(customView);
            }
            customView = null;
        }
        if (customViewCallback != null) {
            WebChromeClient.CustomViewCallback callback = customViewCallback;
            customViewCallback = null;
            callback.onCustomViewHidden();
        }
    }

    public View getLoadingProgressView() {
        return new ProgressBar(activity != null ? activity : context);
    }
}
