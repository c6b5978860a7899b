/*
 * Builds a WebView for the given context. It seeds two cookies for the base URL, enables
 * JavaScript and DOM storage, and blocks mixed content. It attaches a MarketingWebViewClient and a
 * ProgressWebChromeClient and marks the user agent in dark mode. It then stores the view in the
 * shared holder.
 */
package app.navigation.screens

import android.content.Context
import android.content.res.Configuration
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.account.flows.LorleLioViewModel
import app.support.AppConfig

class WebViewFactory(
    val webViewHolder: MutableState<WebView?>,
    val clientHandler: LorleLioViewModel,
    val navController: NavHostController,
    val progressState: MutableState<Boolean>,
) : (Any?) -> WebView {
    override fun invoke(ctx: Any?): WebView = WebView(ctx as Context).apply {
        // CookieManager is a single instance for the whole app, so these cookies are shared by
        // every WebView, and flush writes them to storage.
        val cookieManager = CookieManager.getInstance().apply {
            setAcceptCookie(true)

            setCookie(AppConfig.BASE_URL, AppConfig.COOKIE_ONE)
            setCookie(AppConfig.BASE_URL, AppConfig.COOKIE_TWO)

            flush() // Persist cookies
        }
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode =
            WebSettings.LOAD_DEFAULT
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW // Block HTTP resources on HTTPS page
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.displayZoomControls = false
        webViewClient = MarketingWebViewClient(
            clientHandler,
            navController,
            cookieManager
        )
        webChromeClient = ProgressWebChromeClient(progressState)
        // Masking uiMode keeps only the night-mode bits, so other uiMode flags do not affect the
        // comparison.
        val currentNightMode = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            settings.userAgentString += " AndroidDarkMode"
        }
        else {
            val userAgent = settings.userAgentString
            // In light mode, the marker is removed if the user agent already contains it.
            if (userAgent.contains(" AndroidDarkMode")) {
                settings.userAgentString = userAgent.replace(" AndroidDarkMode", "")
            }
        }
        // Publishing the view lets other holders of this state reach the created WebView.
        webViewHolder.value = this
    }
}
