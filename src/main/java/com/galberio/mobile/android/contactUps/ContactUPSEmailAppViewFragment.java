/*
 * Shows the customer-support email page inside a WebView. onCreateView inflates the web_view
 * layout through an inflater re-themed to Theme_Holo_Light. onViewCreated then builds the page URL
 * from the base URL, locale and platform values. It links page-load progress to the host
 * activity's toolbar progress, enables JavaScript and loads the page.
 */
package com.galberio.mobile.android.contactUps;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;

import com.galberio.mobile.constants.AppValues;
import unnamed.LogUtils;
import unnamed.ProgressWebChromeClient;
import com.galberio.mobile.android.customControls.UPSViewClient;

public class ContactUPSEmailAppViewFragment extends UPSFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater applies the Holo Light theme only to views inflated for this
        // fragment.
        LayoutInflater moddedInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light));
        return moddedInflater.inflate(R.layout.web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupWebView();
    }

    private void setupWebView() {
        WebView fragmentWebView = (WebView) getView().findViewById(R.id.webview);

        // If the layout has no webview, nothing is configured or loaded.
        if (fragmentWebView != null) {
            ProgressWebChromeClient progressClient = new ProgressWebChromeClient();
            fragmentWebView.setWebChromeClient(progressClient);

            progressClient.setProgressListener(new ProgressWebChromeClient.ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // Progress below 100 shows the toolbar indicator and exactly 100 hides it.
                    if (progress < 100) {
                        activity.showToolbarProgress();
                    } else if (progress == 100) {
                        activity.hideToolbarProgress();
                    }
                }
            });

            String baseURL = getString(R.string.customer_support_email_app_path);
            String params = "loc=" + AppValues.localeString + "&" + AppValues.platformString;
            // The first placeholder in the path resource receives the base URL and the second
            // receives the "loc=<locale>&<platform>" query, so the resource needs both
            // placeholders in that order.
            String url = String.format(baseURL, getApplicationData().getBaseUrl(), params);

            fragmentWebView.setWebViewClient(new UPSViewClient(activity, applicationData));
            fragmentWebView.getSettings().setJavaScriptEnabled(true);

            LogUtils.debug(url);
            fragmentWebView.loadUrl(url);
        }
    }
}
