/*
 * Runs one of three callbacks, chosen by the index given at construction. Index 0 passes a fixed
 * error message and a semantics receiver to o1.E_2.i. Index 1 prepares a WebView and loads the
 * page for the activity's environment. Any other index only casts its argument to MutableState and
 * returns Unit. The AppConfig flag reloadWebView is consumed here, and webViewLoaded is raised
 * here.
 */
package app.navigation.actions

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.AppConfig
import app.support.joinWithUnderscore
import com.galberio.mobile.android.MainActivity
import kotlin.NoWhenBranchMatchedException

class ErrorAndWebViewLambda(
    private val i: Int
) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        when (i) {
            0 -> {
                val scope = p as SemanticsPropertyReceiver
                o1.E_2.i("Sorry, there has been a problem.\nWe will fix it soon.".joinWithUnderscore(), scope)
                return Unit
            }
            1 -> {
                val webView = p as WebView
                // Reload once when a reload was requested
                if (AppConfig.reloadWebView) {
                    // The flag is cleared before reloading, so later calls do not reload again
                    // unless other code sets it back to true.
                    AppConfig.reloadWebView = false
                    webView.reload()
                }
                val activity = webView.context as MainActivity
                // Assistant page for the active environment
                when (activity.appEnvironment.ordinal) {
                    0 -> webView.loadUrl("https://www.parcel.example/appassets/digital-assistant/html/watsonx-native-mobile-app.html?platform=ANDROID")
                    1 -> webView.loadUrl("https://uat2.parcel.example/appassets/digital-assistant/html/watsonx-native-mobile-app.html?platform=ANDROID")
                    2 -> webView.loadUrl("https://uat.parcel.example/appassets/digital-assistant/html/watsonx-native-mobile-app.html?platform=ANDROID")
                    else -> throw NoWhenBranchMatchedException()
                }
                AppConfig.webViewLoaded = true
                return Unit
            }
            else -> {
                p as MutableState<*>
                return Unit
            }
        }
    }
}
