/*
 * Sends the analytics event for accepting the contacts-access prompt, with the current user data,
 * whenever invoked; a null user value passes through the nullable cast.
 */
package app.addressbook2

import app.addressbook.AddressBookTracker
import app.addressbook.AnalyticsEvent
import app.addressbook.ui.ProfileUiState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class ContactPromptOkCoroutine(
    private val uiState: ProfileUiState
) {
    suspend operator fun invoke(): Any? {
        AddressBookTracker.track(
            AnalyticsEvent.E9_1_16_11_UPS_STORE_ADDRESS_BOOK_ACCESS_CONTACT_PROMPT_OK_CTA,
            uiState.userData.value as UserDataPreference?
        )
        return Unit
    }
}
