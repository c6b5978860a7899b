/*
 * Sends the contact-prompt view analytics event with userData.value read at call time, so the
 * event carries whatever the state holds then.
 */
package app.addressbook2

import app.addressbook.ui.ProfileUiState
import app.addressbook.AddressBookTracker
import app.addressbook.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class TrackAddressBookPromptAction(val uiState: ProfileUiState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        AddressBookTracker.track(
                AnalyticsEvent.E9_1_16_10_UPS_STORE_ADDRESS_BOOK_ACCESS_CONTACT_PROMPT_VIEW, uiState.userData.value)
    }
}
