package app.signup

import androidx.compose.runtime.MutableState
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Custom WebChromeClient to monitor loading progress and update UI state.
 */
internal class ProgressChromeClient(
    private val loadingState: MutableState<Boolean>,
) : WebChromeClient() {
    override fun onProgressChanged(
        view: WebView?,
        newProgress: Int,
    ) {
        // Only full progress clears the loading flag; it is never set back to true here.
        if (newProgress == 100) {
            loadingState.value = false
        }
    }
}
