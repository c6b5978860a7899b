/*
 * Records a tap on "OK" in the contact-access prompt as an analytics event, attached to the
 * profile state's current user data.
 */
package app.addressbook2

import app.addressbook.AddressBookTracker
import app.addressbook.AnalyticsEvent
import app.addressbook.ui.ProfileUiState

public suspend fun contactPromptOkTracker(state: ProfileUiState) {
    AddressBookTracker.track(AnalyticsEvent.E9_1_16_11_UPS_STORE_ADDRESS_BOOK_ACCESS_CONTACT_PROMPT_OK_CTA, state.userData.value)
}
