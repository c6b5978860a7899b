package app.profile3

import app.account.AccountUserState
import io.TrackingIds
import tracking.AnalyticsTracker

/**
 * Tracks **E7.12.2.5** when the user dismisses the Explore Discounts "Add Address" popup.
 */
internal fun AccountUserState.TrackExploreDiscountsPopupCancel() {
    // Sends the same tracking id as TrackAddAddressPopupCancel, so the two functions send the same
    // event.
    AnalyticsTracker.track(
        TrackingIds.E7_12_2_5_EXPLORE_DISCOUNTS_ADD_ADDRESS_POPUP_CANCEL_CTA,
        userDataPreference.value
    )
}
