package app.profile3

import app.account.AccountUserEvent
import app.account.AccountUserState
import io.TrackingIds
import tracking.AnalyticsTracker

/**
 * Tracks the **E7.12.2.2** Explore Discounts CTA tap, then retrieves the address book.
 */
internal fun AccountUserState.TrackExploreDiscountsCta(account: AccountUserEvent) {
    // Tracking runs first so the tap is recorded before the address book retrieval starts.
    AnalyticsTracker.track(
        TrackingIds.E7_12_2_2_EXPLORE_DISCOUNTS_CTA,
        userDataPreference.value
    )
    account.retrieveAddressBook()
}
