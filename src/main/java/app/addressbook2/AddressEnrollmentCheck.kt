/*
 * Handles a confirmation on the address-book prompt. It first tracks the tap with the current user
 * data. Then it reads the enrollment status code from the current address list. Depending on that
 * code, it either submits a preferences request built from the list or navigates to the account
 * screen. Both paths turn the toggle off through onEvent. userData and addressList must already
 * hold a UserDataPreference and an AddressList, or the casts throw.
 */
package app.addressbook2

import app.addressbook.AddressBookTracker
import app.addressbook.AnalyticsEvent
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import app.support.Logger2
import androidx.navigation.NavController
class AddressEnrollmentCheck constructor(
    val viewModel: ProfileUiState,
    val onEvent: AddressBookFormState,
    val navController: NavController
) {

    suspend operator fun invoke() {
        AddressBookTracker.track(
            AnalyticsEvent.E9_1_16_15_UPS_STORE_ADDRESS_BOOK_MY_CHOICE_ADDRESS_EDIT_PROMPT_YES_CTA,
            viewModel.userData.value as UserDataPreference
        )
        val enrollmentStatusCode = (viewModel.addressList.value as AddressList).enrollmentStatusCode
        Logger2.d(
            "enrollmentStatus==>" + enrollmentStatusCode
        )
        // Only the exact string "01" takes the preferences path. Any other value goes to the
        // account screen.
        if (enrollmentStatusCode == "01") {
            val getPreferencesFormModel = GetPreferencesFormModel(
                (viewModel.addressList.value as AddressList).enrollmentNumber,
                (viewModel.addressList.value as AddressList).addressToken,
                (viewModel.addressList.value as AddressList).physicalAddress.country
            )
            // On this path the toggle is turned off before the submit. The else branch navigates
            // first and turns it off afterwards.
            onEvent.onToggle(false)
            onEvent.onPreferencesSubmit(getPreferencesFormModel, navController)
        } else {
            navController.navigate(ProfileDestination.UserAccountScreen)
            onEvent.onToggle(false)
        }
    }
}
