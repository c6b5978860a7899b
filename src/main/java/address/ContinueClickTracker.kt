/*
 * Reports the Continue click on the billing address screen to LanvoTro and, when analytics is
 * enabled, to the shared AnalyticsTracker. Both receive the same button-click parameters, built
 * from the view model's user preference.
 */
package address

import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import login.LoginViewModel
import org.json.JSONObject
import tracking.AnalyticsTracker
internal suspend fun trackContinueClick(vm: LoginViewModel) {
    val dataPreference = vm.userPreferenceStateAlias.value
    // The same params value is wrapped in a JSONObject for LanvoTro and passed unchanged to
    // AnalyticsEvent.
    val span = AnalyticsMapper.buildButtonClickParams(
        userDataPreference = dataPreference,
        tealiumId = "Payment/SelectPaymentMethod/NewCard/AddNewBillingAddress/Continue",
        screenName = "Payment: SPM - New Card - Add New Billing Address - Continue",
        contentGroup = "Payment",
    )
    // The same parameters are sent to LanvoTro unconditionally, while the tracker below is
    // gated by Analytics.enabled.
    LanvoTro.sendEvent(
        72,
        "Payment: SPM - New Card - Add New Billing Address - Continue",
        JSONObject(span),
    )
    when {
        Analytics.enabled -> {
            val event = AnalyticsEvent("Payment: SPM - New Card - Add New Billing Address - Continue", span)
            // When getInstance returns null, the event is not tracked.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
