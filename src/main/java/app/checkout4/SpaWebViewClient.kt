/*
 * Handles navigation and page hooks for the SPA WebView. After each page finishes, it injects a
 * script that links the page's payment-completion BroadcastChannel to the native bridge registered
 * as "Android". Link requests are then split by host between external apps and loads inside the
 * WebView.
 */
package app.checkout4

import app.nav.Logger2
import app.support.AppConfig

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import kotlin.jvm.internal.Ref

internal class SpaWebViewClient(
    private val webViewRef: Ref.ObjectRef<WebView>,
    private val cookieManager: CookieManager,
    private val webView: WebView
) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        Log.d("test-logging", url.toString())

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The guard flag lives on window, so it resets with every new page and the listener is
        // added once per page.
        val js = JavascriptResultCallback()
        // Registers a one-time listener that forwards payment completion messages to the "Android" bridge
        webView.evaluateJavascript(
            "(function() {\n  try {\n  if (window.__spa_listener_added__) {\n    return;\n    }\n    window.__spa_listener_added__ = true;\n    const bc = new BroadcastChannel('ups_spa_payment_completion');\n    bc.addEventListener('message', event => {\n        if (window.Android && window.Android.handlePaymentCompletion) {\n            window.Android.handlePaymentCompletion(JSON.stringify(event.data));\n            const ackChannel = new BroadcastChannel('ups_spa_payment_acknowledgement');\n            ackChannel.postMessage({acknowledged:true});\n        }\n    });\n  } catch(e) {\n    console.warn('listener injection failed', e);\n    return { status: 'error', message: String(e) };\n  }\n})();",
            js
        )
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning false hands the request back to the WebView for default loading.
        if (request == null || view == null) return false
        val host = request.url?.host
        val allowedHosts = setOf("www.parcel-carrier.example", Uri.parse(AppConfig.baseUrl).host)
        // Any other host, or a URL without a host, opens in an external app. A failure to start
        // the activity is swallowed, and true still stops the WebView from loading it.
        if (host == null || allowedHosts.none { it.equals(host, ignoreCase = true) }) {
            runCatching {
                view.context.startActivity(
                    Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            return true
        }
        try {
            webViewRef.element = view
            val uri = request.url
                ?.buildUpon()
                ?.appendQueryParameter("platform", "mobile")
            val newUrl = uri.toString().replace("https://www.parcel-carrier.example/", AppConfig.baseUrl)
            webViewRef.element?.loadUrl(newUrl)
        } catch (e: Exception) {
            Logger2.logError("SPA URL Error", e)
            // On failure, returning false lets the WebView load the original request itself.
            return false
        }
        return true
    }
}
