/*
 * Loads a shipment's page into a new WebView built from the given context, with file access
 * enabled, and passes onError and label to PrintPageFinishedClient, which receives the page
 * events. A null shipmentId or any thrown exception instead sends a short retry message through
 * callback and logs it under tag.
 */
package app.support

import android.content.Context
import android.webkit.WebView
import androidx.compose.material3.SnackbarDuration
import app.support.Logger2 as Logger

class WebLoader(private val context: Context,
                private val callback: (message: String, setLongDuration: SnackbarDuration, actionLabel: String) -> Unit,
                private val tag: String,
                private val onError: () -> Unit,
                private val label: String) : (String?, String?) -> Unit {

    override fun invoke(actionUrl: String?, shipmentId: String?) {
        val onError = onError
        val label = label
        val context = context
        val callback = callback

        try {
            if (shipmentId != null) {
                val webView = WebView(context)
                webView.settings.allowFileAccess = true
                // The client is set before loadUrl so that it sees the page's events from the
                // start.
                webView.webViewClient = PrintPageFinishedClient(onError, label, context)
                // The URL is built from shipmentId alone, so shipmentId decides whether a page is
                // loaded.
                webView.loadUrl(String.format(context.getString(R.string.url_concatenate), shipmentId))

            } else {
                callback(context.getString(R.string.error_try_again), SnackbarDuration.Short, "")
            }
        } catch (e: Exception) {
            // The user message goes out before logging, with an empty action label.
            callback(context.getString(R.string.error_try_again), SnackbarDuration.Short, "")
            val errorMessage: String = ErrorMessages.messageOf(e)
            Logger.d("$tag - $errorMessage")
            Logger.d(getTruncatedClassName(e), e)
        }
    }
}
