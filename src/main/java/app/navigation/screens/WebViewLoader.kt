/*
 * Loads the email subscription page only on the first call, with locale, platform and return-URL
 * parameters and an extra header. loadedFlag keeps later calls from recording or reloading the
 * view.
 */
package app.navigation.screens

import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.support.AppConfig

class WebViewLoader(
    val loadedFlag: MutableState<Boolean>,
    val webViewHolder: MutableState<WebView?>,
) : (Any?) -> Unit {
    override fun invoke(webView: Any?) {
        val view = webView as WebView
        if (!loadedFlag.value) {
            // The flag is set before loading, so repeated calls with the same state do nothing
            // further.
            loadedFlag.value = true
            webViewHolder.value = view
            val marketingUrl = buildString {
                // The path is appended directly, so BASE_URL must end with a slash to form a valid
                // URL.
                append("${AppConfig.BASE_URL}")
                append("marketingpreferences/emailsubscription?")
                append("loc=${AppConfig.LOCALE}")
                append("&platform=mobile")
                append("&returnToUrl=${AppConfig.BASE_URL}")
            }
            val parsed = Uri.parse(marketingUrl)
            val additionalHttpHeaders = mapOf("KeyName" to "LORE_IMS_DATA")
            view.loadUrl(parsed.buildUpon().toString(), additionalHttpHeaders)
        }
    }
}
