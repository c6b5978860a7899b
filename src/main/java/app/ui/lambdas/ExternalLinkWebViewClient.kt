/*
 * Lets the WebView load only http and https URLs and sends every other URL to ExternalLinkOpener
 * with the stored context.
 */
package app.ui.lambdas

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.support.ExternalLinkOpener

class ExternalLinkWebViewClient(
    private  val co: Context
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        webView: WebView?, webResourceRequest: WebResourceRequest?
    ): Boolean {
        val parameterUrl = webResourceRequest?.url.toString()
        // Non-web schemes are handed to an external handler
        return if (!parameterUrl.startsWith("http://", false)
            && !parameterUrl.startsWith("https://", false)
        ) {
            ExternalLinkOpener.open(co, parameterUrl)
            true
        } else false
    }
}
