/*
 * Drives navigation inside the communication preferences web view. Every link the page follows
 * gets a platform=mobile query parameter. The app callback URL logs a saved-change event and
 * closes the screen. Any other link is reloaded in the same view, with a fixed site prefix swapped
 * for the configured portal URL and an extra request header.
 */
package app.navigation.screens

import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavHostController
import app.account.flows.LorleLioViewModel
import app.di.LogHelper
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig

class MarketingWebViewClient(
    private val viewmodel: LorleLioViewModel,
    private val navController: NavHostController,
    private val cookieManager: CookieManager
) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        Log.d("MarketingPreferencesWebView", url.toString())
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        // Only whether cookies exist is logged, never their values
        LogHelper.logMessage(
            "MarketingPreferences Cookies: ",
            if (cookieManager.getCookie(url).isNullOrEmpty()) "none" else "present"
        )
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning false leaves the load to the WebView unchanged.
        if (request == null || view == null) return false
        try {
            val loadUrl =
                request
                    .url
                    ?.buildUpon()
                    ?.appendQueryParameter("platform", "mobile")

            // Checked on the rewritten URL; the appended parameter does not affect the substring
            // match.
            if (loadUrl.toString().contains("carriermobile://mpwacallback")) {
                Analytics.logEvent(
                    name = "Communication Pref. - Change saved",
                    params =
                        AnalyticsMapper.buildButtonClickParams(
                            viewmodel.userDataPreferenceStateFlow.value,
                            "Profile/CommunicationPreferences/WebView",
                            "Communication Pref. - Change saved",
                            "Profile/CommunicationPreferences"
                        )
                )

                navController.navigateUp()
                // True cancels the WebView's own load, since the screen is closing.
                return true
            }

            view.loadUrl(
                loadUrl.toString().replace(
                    "https://www.carrier.example/",
                    AppConfig.imsPortalAuthenticationUrl
                ),
                mapOf("KeyName" to "LORE_IMS_DATA")
            )
            // The manual loadUrl replaces the original request, so the default load is cancelled.
            return true
        } catch (e: Exception) {
            // On any exception the error is logged, and the false below lets the WebView load the
            // original request.
            Logger2.d("COMMUNICATION PREFERENCE ERROR ", e)
        }
        return false
    }
}
