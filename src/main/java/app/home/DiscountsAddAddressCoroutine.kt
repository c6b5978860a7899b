/*
 * Tracks the discounts add-address event with the current user data, then hides the sheet and
 * clears isLoggedIn. hide suspends, so the flag changes only after hiding finishes.
 */
package app.home

import androidx.compose.material3.SheetState
import app.account3.HomeViewModel
import tracking.AnalyticsTracker
import io.TrackingIds

class DiscountsAddAddressCoroutine(
    val preferencesFlow: SheetState, val viewModel: HomeViewModel
) {
    suspend fun run() {
        val userDataPreference = viewModel.userDataCopy.value
        AnalyticsTracker.track(
            TrackingIds.E7_12_2_9_EXPLORE_DISCOUNTS_SUCCESS_ADD_ADDRESS_CTA, userDataPreference
        )
        preferencesFlow.hide()
        viewModel.isLoggedIn.value = false
    }
}
