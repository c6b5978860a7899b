/*
 * Process-wide slot for the single WebView shared by factory and client.
 */
package app.actions2

import android.annotation.SuppressLint
import android.webkit.WebView

@SuppressLint("StaticFieldLeak")
internal object WebViewHolder {
    internal var webView: WebView? = null
}
