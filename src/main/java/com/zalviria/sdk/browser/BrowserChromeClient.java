package com.zalviria.sdk.browser;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

/**
 * Custom {@link WebChromeClient} for the inner browser.
 * <p>
 * This is used to control the custom view shown, potentially a full screen view.
 * <p>
 * In this case, the call is delegated to the {@link InnerBrowserManager}.
 * <p>
 * Also, the loading progress view is taken from the manager.
 * <p>
 * Additionally, permission requests of the page are denied.
 */
@SuppressWarnings("FieldCanBeLocal")
public final class BrowserChromeClient extends WebChromeClient {

    public InnerBrowserManager innerBrowserManager;

    /**
     * Keeps track of the visibility of the custom view.
     *
     * @see #onHideCustomView()
     * @see #onShowCustomView(View, CustomViewCallback)
     */
    private boolean customViewShown;

    /**
     * Hides the custom view if is shown.
     * <p>
     * This method is called from {@link InnerBrowserView#onPause()}.
     */
    public final void hideCustomViewIfShown() {
        if (customViewShown) {
            onHideCustomView();
        }
    }

    // region WebChromeClient Overrides

    @Override
    public final void onHideCustomView() {
        innerBrowserManager.hideCustomView();

        customViewShown = false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        innerBrowserManager.showCustomView(view, callback);

        customViewShown = true;
    }

    @Override
    public final View getVideoLoadingProgressView() {
        return innerBrowserManager.getLoadingProgressView();
    }

    // endregion
}
