/*
 * Clears the shared loading flag when a web view reports 100 percent progress; lower values never
 * change it.
 */
package app.locator

import androidx.compose.runtime.MutableState
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ProgressClient(private val loading: MutableState<Boolean>) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, progress: Int) {
        if (progress == 100)
            loading.value = false
    }
}
