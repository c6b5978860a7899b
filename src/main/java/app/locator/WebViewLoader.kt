package app.locator

import android.webkit.WebView
import androidx.compose.runtime.MutableState as MutableState2
class WebViewLoader(
    private val isLoading: MutableState2<Boolean>,
    private val url: String,
) : (WebView) -> Unit {
    /**
     * Loading is set before the load so the progress client can clear it.
     */
    override fun invoke(webView: WebView) {
        isLoading.value = true
        webView.loadUrl(url)
    }
}
