/*
 * Intercepts navigation from the intercept page. URLs that use the command scheme are consumed and
 * turned into InterceptManager calls, and any other URL follows WebViewClient's default handling.
 * Two overloads cover the request-based callback and the URL-string callback, and both pass the
 * full URL to handleCommand.
 */
package com.zalviria.sdk.intercept;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.StringUtil;

public final class InterceptWebViewClient extends WebViewClient
{
    public InterceptManager interceptManager;
    
    private final boolean handleCommand(String url) {
        switch (StringUtil.replaceDefault(url, "command://", "", false, 4, (Object)null)) {
            case "privacypolicy":
                this.interceptManager.openPrivacyPolicy();
                return true;
            case "trustePrivacy":
                this.interceptManager.openTrustePrivacy();
                return true;
            case "no":
                this.interceptManager.cancel();
                return true;
            case "yes":
                this.interceptManager.accept();
                return true;
            case "close":
                this.interceptManager.close();
                return true;
            default:
                return true;
        }
    }

    @TargetApi(24)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String scheme = null;
        
        if(request != null && request.getUrl() != null){
            scheme = request.getUrl().getScheme();
        }
        
        if (StringUtil.equalsDefault(scheme, "command", false, 2, (Object)null)) {
            return handleCommand(request != null && request.getUrl() != null ? request.getUrl().toString() : "");
        }
        else {
            return super.shouldOverrideUrlLoading(webView, request);
        }
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // This check is a prefix test on the raw URL string, whereas the request-based overload
        // compares the parsed scheme.
        if (StringUtil.startsWith(url, "command", false, 2, (Object)null)) {
            return handleCommand(url);
        }
        else {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
