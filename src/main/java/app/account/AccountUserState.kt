/*
 * Holds the account UI's state, mostly as Compose MutableState or State holders plus a few plain
 * values, and offers small handlers that change them. Writes go through .value, so readers
 * recompose while the data class instance itself stays the same. The default-address handlers
 * clear the prompt flag, and confirmDefaultAddress also reads the stored profile to navigate.
 * onPreferencesLoaded works from the plain enrollmentList this instance was built or copied with
 * and writes its results into the shared holders.
 */
package app.account

import address.AddressUiState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.emailalerts.preferences.PreferencesState
import app.emailalerts.preferences.ReactivateMembershipState
import app.profile3.BottomSheetType
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import app.profile3.DialogType
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import com.galberio.mobile.android.tracking.home.model.HomeState
import kotlinx.coroutines.flow.Flow
import ims.ErrorDetails

/**
 * Defaults create fresh holders for each new instance, but copy() is shallow, so a copied state
 * writes to the same MutableState objects as the original; fields typed State are read-only
 * through this class.
 */
data class AccountUserState(
    val userDataPreference: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference()),
    val isHomeDataRefreshRequired: Boolean = false,
    val noOfEnrollments: MutableState<Int> = mutableIntStateOf(-1),
    val getPreferenceApiState: ResultState<PreferenceDataState> = ResultState(
        PreferenceDataState(
            PreferencesDataModel()
        )
    ),
    val isLoggedIn: MutableState<Boolean> = mutableStateOf(false),
    val isLoggedOut: MutableState<Boolean> = mutableStateOf(false),
    val isMyChoiceUser: MutableState<Boolean> = mutableStateOf(false),
    val isNonMyChoiceUser: MutableState<Boolean> = mutableStateOf(false),
    val selectedBottomSheetType: MutableState<BottomSheetType> = mutableStateOf(
        BottomSheetType.ADD_ADDRESS
    ),
    val cancelMyChoiceApiState: State<PreferencesState?> = mutableStateOf(null),
    val reactiveEnrollmentApiState: State<ReactivateMembershipState?> = mutableStateOf(null),
    val showUpdateButton: State<Boolean> = mutableStateOf(false),
    val isNameAddressEligible: State<Boolean> = mutableStateOf(false),
    val getPaymentMethodApiState: ResultState<ErrorDetails> = ResultState(
        ErrorDetails(
            GetPaymentMethodResponse()
        )
    ),
    val toggleVerifyDialog: State<Boolean> = mutableStateOf(false),
    val toggleLimitExistsDialog: State<Boolean> = mutableStateOf(false),
    val enrollmentSelectorExpanded: MutableState<Boolean> = mutableStateOf(false),
    val selectedEnrollmentDescState: State<String> = mutableStateOf(""),
    val enrollmentList: List<GetEnrollmentsResponse> = listOf(),
    val homeApiState: State<HomeState?> = mutableStateOf(null),
    val toggleAddEmailScreen: State<Boolean> = mutableStateOf(false),
    val activeDialogType: State<DialogType?> = mutableStateOf(null),
    val addressBookDataState: MutableState<AddressUiState> = mutableStateOf(AddressUiState()),
    val showAddDefaultAddressDialog: MutableState<Boolean> = mutableStateOf(false),
    val uiEvent: Flow<AccountUiEvent>? = null,
    val isNewUser: MutableState<Boolean> = mutableStateOf(false),
    val isEligibleCountry: MutableState<Boolean> = mutableStateOf(false),
    val hasEnrollments: MutableState<Boolean> = mutableStateOf(false),
    val showBundleVersion: MutableState<Boolean> = mutableStateOf(false),
    val isAddEnrollmentEnabled: MutableState<Boolean> = mutableStateOf(false),
    val selectedEnrollmentIndex: MutableState<Int> = mutableIntStateOf(0),
    /** Messages of the last address update / add / remove, shown once as a snackbar. */
    val updateResult: MutableState<String?> = mutableStateOf(null),
    val addResult: MutableState<String?> = mutableStateOf(null),
    val removeResult: MutableState<String?> = mutableStateOf(null),
) {
    /** The default-address prompt: yes opens the add-address form, no and dismiss close it. */
    fun confirmDefaultAddress(navController: NavController) {
        // The flag is cleared before navigating, so the prompt is hidden whether or not the
        // navigation call goes through.
        showAddDefaultAddressDialog.value = false
        // Uses the profile as it stands at the moment of the call: email, name and auth token go
        // into the add-address route, with referenceNumber set to null.
        val user = userDataPreference.value
        navController.navigate(MembershipDetailsDestination.AddAddressScreen(
            emailAddress = user.profileEmail, fullName = user.profileName, authenticationToken = user.authToken,
            addressComeFrom = user.profileName, referenceNumber = null))
    }

    // Decline and dismiss make the same single write, so each only hides the prompt and never
    // navigates.
    fun declineDefaultAddress() { showAddDefaultAddressDialog.value = false }

    fun dismissDefaultAddressDialog() { showAddDefaultAddressDialog.value = false }

    /** The membership cards open on the signed-in user's enrollment. */
    fun onPreferencesLoaded(preferences: PreferencesDataModel?) {
        // This is true if a list is already held or the preferences carry enrollment info; null
        // preferences count only through the list. Example: an empty list with a null
        // getEnrollmentsInfoResponse gives false.
        hasEnrollments.value = enrollmentList.isNotEmpty() || preferences?.getEnrollmentsInfoResponse != null
        // indexOfFirst gives -1 when the user's enrollment number is missing or the list is empty,
        // and coerceAtLeast(0) turns that into the first card. Example: with list [A, B], a user
        // on B gets 1 and a user on C gets 0.
        selectedEnrollmentIndex.value = enrollmentList.indexOfFirst {
            it.enrollmentNumber == userDataPreference.value.enrollmentNumber
        }.coerceAtLeast(0)
    }

    /** A section asked for by a deep link: the account screen opens its add-enrollment sheet. */
    fun scrollToSection(section: String) {
        // Any non-empty text picks the same sheet, because its content is never examined; an empty
        // string leaves the current sheet as it was.
        if (section.isNotEmpty()) selectedBottomSheetType.value = BottomSheetType.ADD_ENROLLMENT
    }
}
