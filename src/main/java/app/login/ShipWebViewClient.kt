/*
 * Steers a WebView running the shipping web flow. When a page finishes it logs whether cookies
 * exist, and on each link it decides whether the app takes over. A URL with a tracknum query
 * parameter ends the flow on a created-label screen, one for signed-in users and one for guests.
 * The exit callback URL pops the back stack, and flow URLs stay in the WebView and set a shared
 * success flag. Anything else goes to an external app.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.di.LogHelper
import app.model.parcel.GuestLabelInitialValues
import app.nav.Logger2
import app.session4.getBaseUrl
import app.support.ErrorMessages
import app.support.getTruncatedClassName
import com.galberio.mobile.android.navigation.destination.ShipDestination
import java.net.URLDecoder

class ShipWebViewClient(
    private val cookieManager: CookieManager,
    private val isGuest: Boolean,
    private val navController: NavController,
    private val labelEnabled: Boolean,
    private val context: Context,
    private val isErrorListTopLevelSuccessState: MutableState<Boolean>,
) : WebViewClient() {
    /**
     * Only the presence of cookies is logged, never their values.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // FWS cookies
        LogHelper.logMessage(
            "FWS Cookies: ",
            if (cookieManager.getCookie(url).isNullOrEmpty()) "none" else "present",
        )
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // The decoded form is used only for string matching; query parameters below are read from
        // the undecoded request URL.
        val requestUrl = URLDecoder.decode(request?.url.toString(), "UTF-8")
        val cpcCallBackToExit = "${app.session4.getBaseUrl()}ship/basic/upsmobile://fwscallback"
        val cpcCallBackToExitReplaceWith = cpcCallBackToExit.replace(":443", "")
        LogHelper.logMessage("FWS clicked url: ", requestUrl)
        val trackingNumber = request?.url?.getQueryParameter("tracknum")
        val currencyCode = request?.url?.getQueryParameter("currency")
        val totalCharges = request?.url?.getQueryParameter("totalCharge")
        val shipFromCountryCode = request?.url?.getQueryParameter("shipFromCountry")
        // A tracking number wins over every other branch, even when the URL is also a flow or exit
        // URL.
        if (!trackingNumber.isNullOrEmpty()) {
            if (!isGuest) {
                navController.navigate(
                    ShipDestination.TorroTorCreatedUI(
                        labelEnabled,
                        trackingNumber,
                        currencyCode ?: "",
                        totalCharges ?: "",
                        shipFromCountryCode ?: "",
                    ),
                )
                return true
            } else {
                // Guests get only tracking number, currency and charges; labelEnabled and the
                // ship-from country go only to the signed-in route.
                val guestShipmentLabelCreatedValue =
                    GuestLabelInitialValues(
                        trackingNumber,
                        currencyCode,
                        totalCharges,
                    )
                navController.navigate(ShipDestination.GuestShippingLabelCreatedScreen) {
                    launchSingleTop = true
                }
                // Runs after navigate, so the values land in the saved state of the entry below
                // the new top screen.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "guestShipmentLabelCreatedValue",
                    guestShipmentLabelCreatedValue,
                )
                return true
            }
        } else if (requestUrl == cpcCallBackToExitReplaceWith) {
            navController.popBackStack()
            return true
        } else if (requestUrl.contains("ship/basic") ||
            requestUrl.contains("fwscallback") ||
            requestUrl.contains("cpcws")
        ) {
            // Returning false lets the WebView load the URL itself.
            isErrorListTopLevelSuccessState.value = true
            return false
        } else {
            val uri = request?.url
            if (uri != null) {
                // Any other link opens in whatever app handles ACTION_VIEW for it.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    context.startActivity(intent)
                    return true
                } catch (e: Exception) {
                    // A failed launch, such as having no app to handle the link, is logged and
                    // still returns true, so the WebView never loads it.
                    ErrorMessages.logException(e)
                    Logger2.d(e.getTruncatedClassName(), e)

                    return true
                }
            }
            return true
        }
    }
}
