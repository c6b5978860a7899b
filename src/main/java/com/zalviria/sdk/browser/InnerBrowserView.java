package com.zalviria.sdk.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalviria.sdk.Coordinator;
import com.zalviria.sdk.ViewHandler;
import com.zalviria.sdk.presentation.Content;

/**
 * The content shown in the inner browser.
 * <p>
 * This is a {@link WebView} with some customizations.
 *
 * @see BrowserChromeClient
 * @see WebClient
 */
public final class InnerBrowserView extends WebView implements Content {

    // region Fields

    /**
     * The chrome client set when this view is initialized.
     */
    public BrowserChromeClient chromeClient;

    /**
     * The view client set when this view is initialized.
     */
    public WebClient webClient;

    // endregion

    // region Constructors

    /**
     * Default constructor.
     * <p>
     * The view is configured here and its clients set.<br>
     * Also, {@link Coordinator} is used (if any) to notify this view.
     *
     * @param context the context
     */
    @SuppressLint("SetJavaScriptEnabled")
    public InnerBrowserView(Context context) {
        super(context);
        // notify to coordinator
        ViewHandler viewHandler = Coordinator.Companion.getViewHandler();
        if (viewHandler != null) {
            viewHandler.handle(this);
        }

        // init settings
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);

        // set clients
        setWebChromeClient(chromeClient);
        setWebViewClient(webClient);

        // set layout params
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
    }

    // endregion

    // region Methods

    /**
     * Detaches this view from its parent (if any)
     */
    public final void detachFromParent() {
        ViewParent parent = getParent();
        ViewGroup view = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (view != null) {
            view.removeView(this);
        }
    }

    /**
     * Clears the internal clients setting them to null.
     */
    public final void clearClients() {
        setWebChromeClient(null);
        setWebViewClient(null);
    }

    // endregion

    // region Overrides

    /**
     * Returns this view.
     *
     * @return this view
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void dispose() {
        Content.ContentCallbacks.dispose(this);
    }

    // endregion

    // region WebView Overrides

    /**
     * Hides the custom view of the chrome client if it is shown.
     */
    @Override
    public final void onPause() {
        super.onPause();

        chromeClient.hideCustomViewIfShown();
    }

    // endregion

    // region Setters

    public final void setChromeClient(BrowserChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    public final void setWebClient(WebClient webClient) {
        this.webClient = webClient;
    }

    // endregion
}
