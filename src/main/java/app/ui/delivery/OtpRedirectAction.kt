/*
 * Acts as a no-argument click callback. It builds analytics labels from loggedIn, launches a
 * navigation analytics coroutine, and opens a tracking-details page built from AppConfig and the
 * tracking number. It then closes the popup and sends a click event. The launch and the link
 * opening each sit in their own try, so a failure in one does not stop the other.
 */
package app.ui.delivery

import android.content.Context
import app.nav.Logger2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.AppConfig
import app.support.ExternalLinkOpener

/** "Yes" handler of the OTP redirect popup: records the redirect, opens the tracking page and closes the popup. Labels differ by loggedIn. */
internal class OtpRedirectAction(
    private val scope: CoroutineScope,
    private val userPreference: UserDataPreference,
    private val loggedIn: Boolean,
    private val isEnabled: Boolean,
    private val context: Context,
    private val trackingNumber: String,
    private val popupState: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        // Every label follows one pattern: the logged-in text when loggedIn is true, otherwise the
        // elvis falls back to the guest text. For example, loggedIn false gives
        // ChangeDelivery/Options/GuestOTPRedirect.
        val labelOverride = if (loggedIn) "ChangeDelivery/Options/MyChoiceOTPRedirect" else null
        val link = labelOverride ?: "ChangeDelivery/Options/GuestOTPRedirect"
        val contextPath = (if (loggedIn) "Change Delivery Options: OTP Guest Redirect to carrier.example - Logged-in Non-Consig." else null)
            ?: "Change Delivery Options: OTP Guest Redirect to carrier.example"
        val overrideLabel =
            (if (loggedIn) "Change Delivery Options: Upgrade to Ground - OTP Redirect carrier.example - Logged-in Non-Consig." else null)
                ?: "Change Delivery Options: Upgrade to Ground - OTP Guest Redirect to carrier.example"
        try {
            // launch returns at once, so this try only catches errors thrown while starting the
            // coroutine, not errors inside the navigation block.
            scope.launch(
                block = PelvaVikNavigationAction(
                    contextPath,
                    overrideLabel,
                    userPreference,
                    link,
                    isEnabled
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val appConfig = AppConfig
            val baseUrl = appConfig.baseUrl
            val countryCode = appConfig.countryCode
            // baseUrl is joined with no separator, so the path starts directly after whatever
            // baseUrl ends with.
            val trackDetailsUrl =
                "$baseUrl" + "track?loc=$countryCode&tracknum=$trackingNumber&requester=mobile&action=changedelivery/trackdetails"
            ExternalLinkOpener.open(context, trackDetailsUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The popup closes and the click event is sent even when both steps above failed.
        popupState.value = false
        Logger2.event("OTP Redirect - Popup - Yes - Click").send()
    }
}
