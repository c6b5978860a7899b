package app.locator

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class ExternalLinkClient(private val context: Context) : WebViewClient() {

    // Links outside http/https are handed to the system instead of the web view.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the string "null", which then takes the non-http branch.
        val url = request?.url.toString()
        if (!url.startsWith("http://") && !url.startsWith("https://")){
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Does nothing if no activity can handle the URI; returning true stops the web view from
            // loading it.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            return true
        }
        return false
    }
}
