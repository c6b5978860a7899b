/*
 * Clears the loading flag once the page reports 100 percent progress. Lower values leave the flag
 * unchanged.
 */
package app.checkout4

import androidx.compose.runtime.MutableState

import android.webkit.WebChromeClient
import android.webkit.WebView

internal class SpaChromeClient(private val loadingState: MutableState<Boolean>) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) {
            loadingState.value = false
        }
    }
}
