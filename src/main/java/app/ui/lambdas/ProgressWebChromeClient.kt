/*
 * Clears a shared loading flag once the page reports full progress. Values below 100 leave it
 * untouched, and nothing here sets it back to true.
 */
package app.ui.lambdas

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class ProgressWebChromeClient(
    private val isLoading: MutableState<Boolean>
) : WebChromeClient() {
    override fun onProgressChanged(webView: WebView?, progress: Int) {
        if (progress == 100) isLoading.value = false
    }
}
