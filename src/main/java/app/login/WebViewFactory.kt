/*
 * Builds the WebView for a shipping web screen. It resets and seeds cookies, then wires
 * ShipWebViewClient and ProgressChromeClient to the shared screen state. It enables JavaScript,
 * loads the url and publishes the view through webViewRef.
 */
package app.login

import androidx.compose.runtime.MutableState
import app.routing.Navigator
import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView
import kotlin.jvm.internal.Ref
import app.support.AppConfig

class WebViewFactory(
    private val clearCookies: Boolean,
    private val navigation: Navigator,
    private val state: MutableState<ShipWebState>,
    private val openInBrowser: Boolean,
    private val url: String,
    private val webViewRef: Ref.ObjectRef<WebView?>
) : Function1<Context, WebView> {
    override fun invoke(context: Context): WebView {
        val webView = WebView(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // Existing cookies for the site are dropped before the new ones are set
        if (cookieManager.getCookie(AppConfig.cookieUrl) != null)
            cookieManager.removeAllCookies(null)
        // The guest cookie is set only when clearCookies is true, while the session cookie below
        // is set either way.
        if (clearCookies)
            cookieManager.setCookie(AppConfig.cookieUrl, AppConfig.guestCookie)
        cookieManager.setCookie(AppConfig.cookieUrl, AppConfig.sessionCookie)
        // Flushing writes the cookie changes to storage before the page load begins.
        cookieManager.flush()
        // The client receives the inverse of clearCookies as its second argument.
        webView.webViewClient = ShipWebViewClient(
            cookieManager,
            clearCookies.not(),
            navigation,
            openInBrowser, context, state
        )
        webView.webChromeClient = ProgressChromeClient(state, context)
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
        webViewRef.element = webView
        Log.d("AppLogger", "${webView.settings?.userAgentString}")
        return webView
    }
}
