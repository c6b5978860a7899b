/*
 * A (Context) -> WebView factory. It turns on cookies, including third-party cookies for this
 * view, and sets the two configured cookies on AppConfig.cookieUrl. It then attaches the progress
 * and link clients, turns on JavaScript and loads the destination. The cookies are set before
 * loadUrl, so they are in place when the first request is made.
 */
package app.locator

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import app.support.AppConfig
import androidx.compose.runtime.MutableState
class WebViewFactory(
    private val isLoading: MutableState<Boolean>,
    private val destinationUrl: String,
) : (Context) -> WebView {
    override fun invoke(ctx: Context): WebView {
        val webView = WebView(ctx)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        cookieManager.setCookie(AppConfig.cookieUrl, AppConfig.primaryCookie)
        cookieManager.setCookie(AppConfig.cookieUrl, AppConfig.secondaryCookie)
        webView.webChromeClient = ProgressClient(isLoading)
        webView.webViewClient = ExternalLinkClient(ctx)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        webView.loadUrl(destinationUrl)
        return webView
    }
}
