/*
 * Reports the add-address tap through the enrollment tracker, passing the user data preference as
 * it stands at call time.
 */
package app.profile3

import app.account.AccountUserState
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

/**
 * Tracks **E7.12.1.10.2** AddAddress CTA.
 */
internal fun AccountUserState.TrackAddAddressCta() {
    ProfileAnalytics.trackAddEnrollment(
        AnalyticsEvent.E7_12_1_10_2_ADD_ADDRESS_CTA,
        userDataPreference.value
    )
}
