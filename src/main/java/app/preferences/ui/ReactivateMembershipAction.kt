/*
 * Starts a membership reactivation and records it. track asks the view model to load preferences,
 * takes the enrollment number from the current preferences data and launches the reactivation
 * block on the view model's scope. It then sends the same page parameters to the instrumentation
 * SDK and, when analytics is enabled, to the tracker.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel
import app.sysator.ReactivateMembershipBlock
import app.support.Analytics
import app.support.preferencesPageParams
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMemberShipEnrollmentInformation
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import org.json.JSONObject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReactivateMembershipAction(private val viewModel: PreferenceViewModel) {

    fun track() {
        viewModel.loadPreferences()
        // This cast and the one below throw if the view model's values are null or of another
        // type.
        val enrollmentNumber = (viewModel.preferencesData.value as PreferencesDataModel).getEnrollmentsInfoResponse.enrollmentNumber
        val request = ReActivateMembershipRequest(ReActivateMemberShipEnrollmentInformation(enrollmentNumber))
        // The launch returns at once, so the analytics events are sent without waiting for
        // reactivation to finish.
        viewModel.viewModelScope.launch {
            ReactivateMembershipBlock(viewModel, request).run()
        }

        val map = preferencesPageParams(viewModel.userPreferenceRef.value as UserDataPreference)

        LanvoTro.sendEvent(72, "User Menu - Preferences Put Membership on Hold - Membership Deactivated - Reactivate Membership", JSONObject(map))
        if (Analytics.enabled) {
            AnalyticsTracker.instance()?.track(
                AnalyticsEvent("User Menu - Preferences Put Membership on Hold - Membership Deactivated - Reactivate Membership", map)
            )
        }
    }
}
