/*
 * Process-wide holder for a single WebView reference, null until assigned.
 */
package app.checkout4

import android.annotation.SuppressLint
import android.webkit.WebView

@SuppressLint("StaticFieldLeak")
object SpaWebViewHolder {
    var webView: WebView? = null
}
