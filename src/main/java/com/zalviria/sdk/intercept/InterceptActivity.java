package com.zalviria.sdk.intercept;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zalviria.sdk.ActivityHost;
import com.zalviria.sdk.InterceptTags;
import com.zalviria.sdk.SdkEvent;
import com.zalviria.sdk.coordinator.ActivityCoordinator;

import dagger.Lazy;

public class InterceptActivity extends Activity {

    /**
     * Routes links in the prompt page; returning true means the WebView does not load the URL
     * itself.
     */
    private class CommandWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            boolean urlLoaded = false;

            if (url.startsWith("command://")) {

                String command = url.replace("command://", "");

                if (command.equalsIgnoreCase("yes")) {

                    interceptConfig.callback.accept();

                    finish();

                    urlLoaded = true;
                }
                else {

                    if (command.equalsIgnoreCase("no")) {

                        interceptConfig.callback.cancel();

                        finish();

                        urlLoaded = true;
                    }
                    else {

                        // Only this command keeps the activity open, so the prompt is still there
                        // when the user comes back from the privacy policy.
                        if (command.equalsIgnoreCase("privacypolicy")) {

                            interceptConfig.callback.openPrivacyPolicy();

                            urlLoaded = true;
                        }
                        else {

                            if (command.equalsIgnoreCase("close")) {

                                interceptConfig.callback.close();

                                finish();

                                urlLoaded = true;
                            }
                            else {

                                urlLoaded = true;
                            }
                        }
                    }
                }
            }
            else {

                // URLs outside the command scheme keep the WebViewClient's default handling.
                urlLoaded = super.shouldOverrideUrlLoading(view, url);
            }

            return urlLoaded;
        }
    }

    Lazy<SdkEvent> interceptListenerHolder;

    private LinearLayout layout;

    InterceptConfig interceptConfig;

    private void buildLayout() {

        // Tags the window's decor view with InterceptTags.DECOR, so code that checks that tag can
        // recognise this window.
        getWindow().getDecorView().setTag(InterceptTags.DECOR);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        params.gravity = Gravity.CENTER;

        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);

        WebView webView = createWebView();
        webView.requestFocus();
        // Transparent, so the background color that onCreate sets on the layout shows through the
        // page.
        webView.setBackgroundColor(Color.TRANSPARENT);

        layout.addView(webView);

        // Kept in a field so onCreate can set the background color after the layout is built.
        this.layout = layout;

        setContentView(layout);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebView createWebView() {

        WebView webView = new WebView(this);

        webView.getSettings().setJavaScriptEnabled(true);

        // Loads the configured HTML directly as UTF-8 text, with no base URL.
        webView.loadDataWithBaseURL(null, interceptConfig.html, "text/html",
                "utf-8", null);

        webView.setWebViewClient(new CommandWebViewClient());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        params.gravity = Gravity.CENTER;

        webView.setLayoutParams(params);

        return webView;
    }

    /**
     * Finishing here calls no callback method, so leaving with the back key is not reported as
     * accept, cancel or close.
     */
    protected void closeIntercept() {

        finish();
    }

    /**
     * {@inheritDoc} For this specific case, this method will remove the default Activity transition
     */
    @Override
    public void finish() {

        super.finish();

        // Called right after super.finish() so the exit has no animation; this holds for every
        // finish path, including the command links and the back key.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() { // Capture the back key

        closeIntercept();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityHost activityHost = ActivityCoordinator.activityHost;

        // With no host attached, the activity finishes without building the layout, since
        // interceptConfig is only read after attach.
        if (activityHost == null) {

            super.onCreate(savedInstanceState);

            finish();
        }
        else {

            activityHost.attach(this);

            // The layout and content view are built before super.onCreate on this path, and the
            // background comes from interceptConfig.
            buildLayout();

            layout.setBackgroundColor(interceptConfig.backgroundColor);

            super.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {

        super.onStart();

        // Marks the intercept visible while started; onStop clears it, so the flag follows whether
        // the activity is on screen.
        interceptListenerHolder.get().setVisible(true);
    }

    @Override
    protected void onStop() {

        super.onStop();

        interceptListenerHolder.get().setVisible(false);
    }
}
