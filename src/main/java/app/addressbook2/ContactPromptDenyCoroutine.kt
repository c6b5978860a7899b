/*
 * Sends the analytics event for declining the contacts-access prompt, with the current user data,
 * whenever invoked; the nullable cast lets a null user value through.
 */
package app.addressbook2

import app.addressbook.AddressBookTracker
import app.addressbook.AnalyticsEvent
import app.addressbook.ui.ProfileUiState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class ContactPromptDenyCoroutine(
    private val uiState: ProfileUiState
) {
    suspend operator fun invoke(): Any? {
        AddressBookTracker.track(
            AnalyticsEvent.E9_1_16_12_UPS_STORE_ADDRESS_BOOK_ACCESS_CONTACT_PROMPT_DO_NOT_ALLOW_CTA,
            uiState.userData.value as UserDataPreference?
        )
        return Unit
    }
}
