/*
 * Sends one address-book search analytics event, tagged with the current user data, each time it
 * is invoked, then returns Unit; the nullable cast lets a null user value through.
 */
package app.addressbook2

import app.addressbook.AddressBookTracker
import app.addressbook.AnalyticsEvent
import app.addressbook.ui.ProfileUiState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class AddressBookSearchCoroutine(
    private val uiState: ProfileUiState
) {
    suspend operator fun invoke(): Any? {
        AddressBookTracker.track(
            AnalyticsEvent.E9_1_16_7_UPS_STORE_ADDRESS_BOOK_SEARCH_CTA,
            uiState.userData.value as UserDataPreference?
        )
        return Unit
    }
}
