/*
 * Clears the given loading flag once the web view reports full progress; lower values leave it
 * unchanged, and nothing here sets it back to true.
 */
package app.navigation.screens

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class ProgressWebChromeClient(
    private val progress: MutableState<Boolean>
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) {
            progress.value = false
        }
    }
}
