package app.addressbook2

import app.addressbook.AddressBookTracker
import app.addressbook.AnalyticsEvent
import app.addressbook.ui.ProfileUiState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class TrackAddressBookPromptView constructor(
    val viewModel: ProfileUiState
) {

    /**
     * Records the prompt view with the current user data. It throws if userData does not yet hold
     * a UserDataPreference.
     */
    suspend operator fun invoke() {
        AddressBookTracker.track(
            AnalyticsEvent.E9_1_16_10_UPS_STORE_ADDRESS_BOOK_ACCESS_CONTACT_PROMPT_VIEW,
            viewModel.userData.value as UserDataPreference
        )
    }
}
