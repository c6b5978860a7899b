/*
 * Tears down the held WebView when its effect is disposed: loading stops, a blank page is loaded,
 * the view is destroyed, and the holder is cleared.
 */
package app.navigation.screens

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class WebViewDisposer(private val holder: MutableState<WebView?>) : DisposableEffectResult {
    override fun dispose() {
        val wv = holder.value
        if (wv != null) {
            wv.stopLoading()
            wv.loadUrl("about:blank")
            wv.destroy()
        }
        holder.value = null
    }
}
