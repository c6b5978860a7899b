/*
 * Handles the address-book action held in resultState when this screen is reached again. Any
 * action other than NONE is logged for debugging. SET_DEFAULT also records a screen view and shows
 * the given message as a short "success" snackbar through onSuccess. The saved
 * "ADDRESS_BOOK_NAV_BACK" entry is then removed.
 */
package app.profile3

import androidx.compose.material3.SnackbarDuration
import app.account.AccountUserState
import app.addressbook.ui.AddressBookActionType
import io.TrackingIds
import app.support.Logger2
import tracking.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.MutableState

class AddressBookResultHandler(
    private val viewModel: AccountUserState,
    private val onSuccess: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val savedStateHandle: SavedStateHandle?,
    private val resultState: MutableState<AddressBookActionType>
) {
    suspend fun handle() {

        // NONE means there is no pending result, so nothing is logged or removed.
        if (resultState.value == AddressBookActionType.NONE) return

        Logger2.debug("User returned via popBackStack(): ${resultState.value}")
        if (resultState.value == AddressBookActionType.SET_DEFAULT) {
            AnalyticsTracker.trackScreen(
                eventType = TrackingIds.E7_12_2_10_EXPLORE_DISCOUNTS_ADD_ADDRESS_POPUP_DEFAULT_ADDRESS_SUCCESS_VIEW,
                currentUserDataPreference = viewModel.userDataPreference.value
            )
            onSuccess(message, SnackbarDuration.Short,"success")
        }
        // Runs for every action other than NONE, not only for SET_DEFAULT; resultState itself is
        // not reset here.
        savedStateHandle?.remove<AddressBookActionType>("ADDRESS_BOOK_NAV_BACK")
    }
}
