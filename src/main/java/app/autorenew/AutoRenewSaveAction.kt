/*
 * Handles a Save click on the auto-renew page. It logs the click to both trackers, then builds an
 * enrollment update from the preferences model and the toggle state and launches its submission in
 * the view model's scope. save returns once the request is launched, not when it completes.
 */
package app.autorenew

import app.membership.EditAutoRenewalAction
import app.membership.autorenewal.AutoRenewalViewModel
import app.membership.autorenewal.EnrollmentCollector
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.NetworkAddressUtils
import app.support.AppSessionHolder as SessionHolder
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentInformationRequest
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import analytics2.AnalyticsEvent
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.shipping.label.buildPayloadJson
import tracking.AnalyticsTracker
import androidx.lifecycle.viewModelScope

/**
 * Handles the Save CTA click on the auto-renew page.
 */
class AutoRenewSaveAction(
    private val viewModel: AutoRenewalViewModel,
    private val model: PreferencesDataModel?
) {
    suspend fun save() {
        // Analytics for the Save CTA
        val pageId = "MCPremiumRenew/AutoRenew"
        val analyticsParams = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataState.value,
            pageId,
            "MC Premium - Auto Renew Page  - Save CTA  - Select",
            "MCPremiumRenew"
        )
        LanvoTro.sendEvent(
            72,
            "MC Premium - Auto Renew Page  - Save CTA  - Select",
            JSONObject(analyticsParams)
        )
        // LanvoTro gets the event unconditionally and only the analytics tracker is gated; a null
        // tracker instance skips tracking silently.
        if (Analytics.enabled) {
            val event = AnalyticsEvent("MC Premium - Auto Renew Page  - Save CTA  - Select", analyticsParams)
            AnalyticsTracker.getInstance()?.track(event)
        }

        EditAutoRenewalAction.EditAutoRenewal(false)

        // The preferences model must be non-null here, because `!!` throws otherwise, and by this
        // point the analytics events have already been sent.
        val model = model!!
        // The chosen auto-renew state is passed into the request as its last argument and is read
        // once, at click time.
        val autoRenewal = viewModel.isAutoRenewalEnabled.value

        // Build the enrollment request from the current state
        val enrollmentRequest = EnrollmentInformationRequest(
            model.getEnrollmentsInfoResponse.enrollmentNumber,
            model.getEnrollmentsInfoResponse.deliveryAddress,
            model.getEnrollmentsInfoResponse.primaryName,
            model.getEnrollmentsInfoResponse.enrollmentDescription,
            autoRenewal
        )
        // Wraps the enrollment with the member id, a payload built from the current session value
        // and the device's local IPv4 address.
        val requestBody = EnrollmentsRequest(
            enrollmentRequest,
            AppConfig.memberId,
            buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString),
            "",
            NetworkAddressUtils.getLocalIpv4Address()
        )
        // The submission runs in the view model's scope, so it outlives this call and is cancelled
        // only when the view model is cleared.
        viewModel.viewModelScope.launch { EnrollmentCollector(viewModel, requestBody).collectEnrollments() }
    }
}
