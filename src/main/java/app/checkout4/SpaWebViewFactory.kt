/*
 * Creates and configures the WebView for the SPA payment screen; because it is a Function1, it can
 * be passed directly as the AndroidView factory. It seeds cookies for AppConfig.baseUrl, enables
 * JavaScript and DOM storage, and wires in SpaWebViewClient and SpaChromeClient. It also tags the
 * user agent for dark mode and exposes the bridge object as "Android". The factory loads no URL
 * itself.
 */
package app.checkout4

import android.content.Context
import android.content.res.Configuration
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.compose.runtime.MutableState

import app.support.AppConfig

import kotlin.jvm.internal.Ref

internal class SpaWebViewFactory(
    private val webViewRef: Ref.ObjectRef<WebView>,
    private val jsBridge: Any?,
    private val loadingState: MutableState<Boolean>,
) : Function1<Context, WebView> {
    override fun invoke(context: Context): WebView {
        val webView = WebView(context)

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Cookies are set before any page loads, so the first request to baseUrl already carries
        // both values.
        cookieManager.setCookie(AppConfig.baseUrl, AppConfig.cookieValue1)
        cookieManager.setCookie(AppConfig.baseUrl, AppConfig.cookieValue2)

        val webSettings = (webView?.settings ?: return webView).apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            useWideViewPort = true
            loadWithOverviewMode = true
            displayZoomControls = false
        }

        webView.webViewClient = SpaWebViewClient(webViewRef, cookieManager, webView)
        webView.webChromeClient = SpaChromeClient(loadingState)
        // Example: with UI_MODE_NIGHT_YES the user agent gains the suffix " AndroidDarkMode".
        // Otherwise any existing suffix is stripped.
        val isNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        webViewRef.element = webView
        if (isNightMode) {
            webView.settings.userAgentString =
                webView.settings.userAgentString + " AndroidDarkMode"
        } else if (webView.settings.userAgentString.contains(" AndroidDarkMode")) {
            webView.settings.userAgentString =webView.settings.userAgentString.replace(" AndroidDarkMode", "")
        }

        jsBridge?.let {
            // This name must match the window.Android object used by the script that
            // SpaWebViewClient injects.
            webView?.addJavascriptInterface(it, "Android")
        }
        return webView
    }
}
