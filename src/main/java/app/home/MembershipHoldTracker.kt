package app.home

import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.account3.ObserveResourceFlowCoroutine
import app.support.Analytics
import app.support.preferencesPageParams
import androidx.lifecycle.viewModelScope
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker
import org.json.JSONObject

/**
 * Marks the alert as pending, reloads the preferences and tracks the reactivate click.
 */
internal class MembershipHoldTracker(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        // Set before the reload so a notifier reacting to the result sees the alert as pending.
        viewModel.deliveryAlertShown = true
        viewModel.getUserPreference()
        // Launched in the view model's scope so this call does not wait on the flow observation.
        viewModel.viewModelScope.launch {
            ObserveResourceFlowCoroutine(viewModel).invoke()
        }
        // Reads the user data as it is now, which may be before the reload above has finished.
        val userDataCopy = viewModel.userDataCopy.value
        val params = preferencesPageParams(userDataCopy as UserDataPreference?)
        LanvoTro.sendEvent(
            72,
            "User Menu - Preferences Put Membership on Hold - Membership Deactivated - Reactivate Membership",
            JSONObject(params)
        )
        // LanvoTro always receives the event; the tracker only when analytics is enabled, and
        // nothing if no instance exists.
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                "User Menu - Preferences Put Membership on Hold - Membership Deactivated - Reactivate Membership",
                params
            )
            AnalyticsTracker.TrackerHolder.instance()?.track(event)
        }
    }
}
