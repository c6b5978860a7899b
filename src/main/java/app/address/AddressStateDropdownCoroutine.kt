/*
 * Suspend body that records the add-enrollment analytics event for the address state dropdown,
 * using the user data held in the state when run is called.
 */
package app.address

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.compose.runtime.MutableState
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

class AddressStateDropdownCoroutine(
    private val userDataState: MutableState<UserDataPreference>,
) {
    suspend fun run() {
        ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.E7_12_1_10_6_ADDRESS_STATE_DROPDOWN, userDataState.value)
    }
}
