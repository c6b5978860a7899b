package app.addressbook.ui

import address.AddressUiState
import app.account.PreferenceDataState
import app.account.ResultState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import addressstate.AddressBookUiState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import app.address.model2.AddressBookData

class ProfileUiState {
    var upgradeState = mutableStateOf(AddressUiState())

    var userData = mutableStateOf(UserDataPreference())
    /**
     * The address book's entries, as the view model's list holds them.
     */
    var countries = mutableStateOf(emptyList<AddressList>())

    var query = mutableStateOf("")

    var loading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The mutableIntStateOf here is discarded at once, so its -1 value reaches nothing in this class.
     */
    init {
        // The holder is created but not kept.
        mutableIntStateOf(-1)
    }

    /**
     * Starts at FieldStringBuilder.NONE, so readers can tell no load has begun.
     */
    var loadState: MutableState<FieldStringBuilder> = mutableStateOf(FieldStringBuilder.NONE)

    var enrollment: MutableState<MCEnrollmentModel> = mutableStateOf(MCEnrollmentModel())

    var addressList: MutableState<AddressList> = mutableStateOf(AddressList())

    /**
     * val, unlike the other fields, so this ResultState instance never changes after construction.
     */
    val preferencesFlow: ResultState<PreferenceDataState> =
        ResultState(PreferenceDataState(PreferencesDataModel()))

    var saving: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the address book's add menu is open; adding an address closes it. */
    var menuVisible: MutableState<Boolean> = mutableStateOf(false)

    // The address book screen's names for the holders above: the book as the screen shows it
    // (over upgradeState), the enrollments, the search text, the last action's result and
    // whether the first load has finished.
    val uiState: MutableState<AddressBookUiState> get() = BookState(upgradeState)
    val mcEnrollmentModel: MutableState<MCEnrollmentModel> get() = enrollment
    val searchText: MutableState<String> get() = query
    val operationType: MutableState<FieldStringBuilder> get() = loadState
    val isLoaded: State<Boolean> get() = loading

    /** Whether the screen asks to confirm the removal of the chosen address ([addressList]); the removal closes it. */
    val showRemoveDialog: MutableState<Boolean> get() = saving

    /** The screen's own snackbar host. */
    val snackbarState = staticCompositionLocalOf { ScreenSnackbar() }

    class ScreenSnackbar(val hostState: SnackbarHostState = SnackbarHostState())

    private class BookState(private val source: MutableState<AddressUiState>) : MutableState<AddressBookUiState> {
        override var value: AddressBookUiState
            get() = source.value.let { AddressBookUiState(it.isLoading, it.addressBookData ?: AddressBookData()) }
            set(book) { source.value = source.value.copy(isLoading = book.isLoading, addressBookData = book.response) }

        override fun component1() = value

        override fun component2(): (AddressBookUiState) -> Unit = { value = it }
    }
}
