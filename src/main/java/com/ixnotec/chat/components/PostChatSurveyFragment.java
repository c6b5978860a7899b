package com.ixnotec.chat.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.ixnotec.util.Util;

/**
 * Shows the post-chat survey page given in the "url" argument.
 */
public class PostChatSurveyFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        Util.initWebView(webView);
        String url = getArguments() != null ? (String) getArguments().getSerializable("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /**
     * Takes the survey page down.
     */
    public void closeCILayer() {
        if (webView != null) {
            webView.stopLoading();
            webView.loadUrl("about:blank");
        }
    }
}
