/*
 * Reports an add-enrollment analytics event for the address country dropdown when invoked, passing
 * the preference held in the given Compose state at that moment.
 */
package app.address

import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.compose.runtime.MutableState

internal class AddressCountryDropdownSuspendLambda(private val countryFlow: MutableState<UserDataPreference>) {

    suspend fun invoke() {
        ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.E7_12_1_10_7_ADDRESS_COUNTRY_DROPDOWN,countryFlow.value)
    }
}
