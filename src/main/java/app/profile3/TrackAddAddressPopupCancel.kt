package app.profile3

import app.account.AccountUserState
import io.TrackingIds
import tracking.AnalyticsTracker

/**
 * Tracks **E7.12.2.5** when the user cancels the Add Address popup from Explore Discounts.
 */
internal fun AccountUserState.TrackAddAddressPopupCancel() {
    // Uses the same tracking id as TrackExploreDiscountsPopupCancel, so the two functions send the
    // same event and cannot be told apart.
    AnalyticsTracker.track(
        TrackingIds.E7_12_2_5_EXPLORE_DISCOUNTS_ADD_ADDRESS_POPUP_CANCEL_CTA,
        userDataPreference.value
    )
}
