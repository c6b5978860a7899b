/*
 * Suspend body that records the add-enrollment analytics event for the country dropdown, using the
 * user data current when run is called.
 */
package app.address

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.compose.runtime.MutableState
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

class CountryDropdownCoroutine(
    private val userDataState: MutableState<UserDataPreference>,
) {
    suspend fun run() {
        ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.E7_12_1_10_7_ADDRESS_COUNTRY_DROPDOWN, userDataState.value)
    }
}
