package app.profile3

import app.account.AccountUserState
import io.TrackingIds
import tracking.AnalyticsTracker

/**
 * Tracks **E7.12.2.4** when the user taps the address CTA from the Explore Discounts
 * "Add Address" popup.
 */
internal fun AccountUserState.TrackExploreDiscountsAddressCta() {
    // Goes through AnalyticsTracker rather than ProfileAnalytics, like the other Explore Discounts
    // popup events, using the current preference value.
    AnalyticsTracker.track(
        TrackingIds.E7_12_2_4_EXPLORE_DISCOUNTS_ADD_ADDRESS_POPUP_ADDRESS_CTA,
        userDataPreference.value
    )
}
