/*
 * Sets isLoading to true, then loads url into the supplied WebView; nothing here sets the flag
 * back to false.
 */
package app.locator

import android.webkit.WebView
import androidx.compose.runtime.MutableState
class WebViewLoader(
    private val isLoading: MutableState<Boolean>,
    private val url: String,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        isLoading.value = true
        webView.loadUrl(url)
    }
}
