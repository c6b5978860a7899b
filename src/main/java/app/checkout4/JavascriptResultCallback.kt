package app.checkout4

import android.webkit.ValueCallback
import app.nav.Logger2

/** The result of the script that the SPA web view injects when a page is loaded; only logged. */
internal class JavascriptResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger2.d("SPA listener: " + value.orEmpty())
    }
}
