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
import androidx.compose.runtime.mutableIntStateOf as C0_2
import F0.y1_2
import kotlinx.coroutines.launch

class AddressBookViewModel(
    val addressBookUseCase: AddressBookRepository,
    val getUserData: UserDataSource,
    val addressUseCase: AddressUseCase
) : ViewModel() {
    val loading = y1_2.g(false)

    /**
     * The public holders below are the same objects as their private fields, so callers can write
     * these values as well as read them.
     */
    private val mutableSearchQuery = y1_2.g("")
    val searchQueryState = mutableSearchQuery

    val addressUiState = y1_2.g(AddressUiState())
    val addressUiStateHolder = addressUiState

    val addressListState = y1_2.g(emptyList<AddressList>())
    val addressListHolder = addressListState

    /**
     * The page index starts at -1 rather than 0.
     */
    val pageIndex = C0_2(-1)
    val pageIndexHolder = pageIndex

    private val mutableUserDataState = y1_2.g(UserDataPreference())
    val userDataHolder = mutableUserDataState

    val enrollmentStatus = y1_2.g(AddressBookActionType.NONE)
    val enrollmentStatusHolder = enrollmentStatus

    val enrollmentModelState = y1_2.g(MCEnrollmentModel())
    val enrollmentModelHolder = enrollmentModelState

    @JvmField val searchResultState = y1_2.g(ResultState(PreferenceDataState(null)))
    @JvmField val searchResultHolder = searchResultState

    private val mutableSaving = y1_2.g(false)
    val savingHolder = mutableSaving

    val selectedAddressState = y1_2.g(AddressList())
    val selectedAddressHolder = selectedAddressState

    // Whether the chosen address is open for editing (the form's onToggle).
    val isEditMode = y1_2.g(false)

    /**
     * User data loads asynchronously in viewModelScope. Until it finishes, the holder keeps the
     * default UserDataPreference(). The job is cancelled if the ViewModel is cleared first.
     */
    init {
        viewModelScope.launch {
            mutableUserDataState.value = getUserData.loadUserData()
        }
    }
}
