/*
 * Holds the address book screen's state as Compose mutable state objects that loaders and the UI
 * read and write directly. Most states are exposed under two names, a state name and a Holder
 * name. Both names refer to the same object, so a write through either one is seen through the
 * other. The init block loads the user data in viewModelScope. Until that finishes, the user data
 * state holds a default UserDataPreference.
 */
package app.addressbook4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.PreferenceDataState
import app.account.ResultState
import app.service.contract.CountryDataService as AddressUseCase
import address.AddressUiState
import app.addressbook.ui.AddressBookActionType
import app.addressbook3.AddressBookRepository
import app.checkout.requests.UserDataSource
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

class AddressBookViewModel(
    val addressBookUseCase: AddressBookRepository,
    val getUserData: UserDataSource,
    val addressUseCase: AddressUseCase
) : ViewModel() {
    val loading = mutableStateOf(false)

    private val mutableSearchQuery = mutableStateOf("")
    /**
     * This is the same object as mutableSearchQuery, so keeping that one private does not make the
     * query read-only for callers.
     */
    val searchQueryState = mutableSearchQuery

    val addressUiState = mutableStateOf(AddressUiState())
    val addressUiStateHolder = addressUiState

    val addressListState = mutableStateOf(emptyList<AddressList>())
    val addressListHolder = addressListState

    /**
     * Starts at -1, which is below any zero-based index, until something writes a real value.
     */
    val pageIndex = mutableIntStateOf(-1)
    val pageIndexHolder = pageIndex

    private val mutableUserDataState = mutableStateOf(UserDataPreference())
    val userDataHolder = mutableUserDataState

    val enrollmentStatus = mutableStateOf(AddressBookActionType.NONE)
    val enrollmentStatusHolder = enrollmentStatus

    val enrollmentModelState = mutableStateOf(MCEnrollmentModel())
    val enrollmentModelHolder = enrollmentModelState

    @JvmField val searchResultState = mutableStateOf(ResultState(PreferenceDataState(null)))
    @JvmField val searchResultHolder = searchResultState

    private val mutableSaving = mutableStateOf(false)
    val savingHolder = mutableSaving

    val selectedAddressState = mutableStateOf(AddressList())
    val selectedAddressHolder = selectedAddressState

    // Whether the chosen address is open for editing (the form's onToggle).
    val isEditMode = mutableStateOf(false)

    init {
        viewModelScope.launch {
            // Runs after construction has returned, and is cancelled together with viewModelScope
            // when the ViewModel is cleared.
            mutableUserDataState.value = getUserData.loadUserData()
        }
    }
}
