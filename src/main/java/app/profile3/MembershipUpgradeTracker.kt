/*
 * Logs at most one analytics screen-view event for the premium upgrade state of the profile menu.
 * It reads the enrollment info from the given preferences and takes a snapshot of the user's data
 * preference. It logs only when the enrollment status passes isDomesticCode and the delivery
 * country is exactly "US". The fee type then picks which of two events is sent.
 */
package app.profile3

import app.account.AccountUserState
import app.support.Analytics
import app.support.AnalyticsMapper
import app.util.text.isDomesticCode
import app.util.text.isInternationalCode
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

internal suspend fun MembershipUpgradeTracker(
    preferences: PreferencesDataModel?,
    userDataStateHolder: AccountUserState
) {
    // A null preferences object or a null enrollment field both fall back to a default
    // GetEnrollmentsInfoResponse, so the reads below never go through null.
    val getEnrollmentsInfoResponse = preferences?.getEnrollmentsInfoResponse ?: GetEnrollmentsInfoResponse()
    // Reads the holder's current value once, so the event uses the user data as it stands at call
    // time.
    val userDataPreference = userDataStateHolder.userDataPreference.value
    val deliveryAddressCountry = getEnrollmentsInfoResponse.deliveryAddress.country

    val isDomesticEnrollment =
        getEnrollmentsInfoResponse.enrollmentStatus.isDomesticCode()
    val isInternationalEnrollment =
        getEnrollmentsInfoResponse.feeType.isInternationalCode()

    // The comparison is exact and case-sensitive: "us", a blank value or any other country skips
    // logging entirely.
    if (isDomesticEnrollment && deliveryAddressCountry == "US") {
        // A fee type that passes isInternationalCode logs the "Upgrade Available" event with the
        // BasicUser tag; any other fee type logs "Upgrade Active" with the PremiumUser tag.
        if (isInternationalEnrollment)
            Analytics.logEvent(
                name = "MC Premium - Profile Menu - Premium Upgrade Available - Screen",
                params = AnalyticsMapper.buildScreenViewParams(
                    userDataPreference = userDataPreference,
                    tealiumId = "MCPremium/Profile/BasicUser",
                    screenTitle = "MC Premium - Profile Menu - Premium Upgrade Available - Screen",
                    contentGroup = "MCPremium",
                    step = null,
                    journeyStepNumber = null
                )
            )
        else
            Analytics.logEvent(
                name = "MC Premium - Profile Menu - Premium Upgrade Active - Screen",
                params = AnalyticsMapper.buildScreenViewParams(
                    userDataPreference = userDataPreference,
                    tealiumId = "MCPremium/Profile/PremiumUser",
                    screenTitle = "MC Premium - Profile Menu - Premium Upgrade Active - Screen",
                    contentGroup = "MCPremium",
                    step = null,
                    journeyStepNumber = null
                )
            )
    }
}
