/*
 * Holds the account screen's observable state as Compose snapshot state and fills it from the
 * user-preference repository and app configuration. Construction starts three things. A launched
 * job loads auto-promo strings. loadAddresses reads the login flags, the stored user preference
 * and the enrollment count in a coroutine. A synchronous copy of the configured country list sets
 * the simple-enrolment flag. A RefreshLoader run is added only when the pending-actions flag is
 * already set and no address-book preference data exists. Most state lives in private holders
 * whose public getters return the same MutableState objects, so callers can both read and write
 * them.
 */
package app.account2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.account.PreferenceDataState
import app.account.ResultState
import address.AddressUiState
import usecase2.DeliveryStatusSource as RetrieveAddressBookUseCase
import app.emailalerts.preferences.PreferencesState
import app.emailalerts.preferences.ReactivateMembershipState
import app.preferences.PreferencesLoader as CancelEnrollmentUseCase
import app.preferences.ReactivateMembershipLoader as ReActivateMembershipUseCase
import app.nav.Logger2
import app.data.preferences.SessionFlowSource as PreferencesUseCase
import app.profile3.BottomSheetType as AddressAction
import app.service.contract.SettingsStoreService
import app.support.AppConfig
import app.support.LocaleConfig
import app.userprefs2.UserPrefsRepository
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import com.galberio.mobile.android.tracking.home.model.HomeState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AccountViewModel(
    val preferencesUseCase: PreferencesUseCase,
    val cancelEnrollmentUseCase: CancelEnrollmentUseCase,
    val reActivateMembershipUseCase: ReActivateMembershipUseCase,
    val appDataPrefUtil: UserPrefsRepository,
    val repository: SettingsStoreService,
    val retrieveAddressBookUseCase: RetrieveAddressBookUseCase
) : ViewModel() {
    /**
     * Set to the needsRefresh argument only at the end of a loadAddresses coroutine. It stays
     * false until the first load finishes and becomes true after a load requested with true, as
     * MembershipRefreshJob does.
     */
    var refreshed: Boolean = false

    /**
     * Stays -1 until the first loadAddresses coroutine stores the enrollment list's size; since a
     * size is never negative, 0 means loaded with no enrollments.
     */
    val addressEnrollmentCount: MutableIntState = mutableIntStateOf(-1)

    /**
     * Each private holder is exposed by a getter returning the same MutableState, so a write
     * through the public property changes the holder itself.
     */
    private val isSignedInState: MutableState<Boolean> = mutableStateOf(false)
    val isSignedIn: MutableState<Boolean> get() = isSignedInState

    private val hasPendingActionsState: MutableState<Boolean> = mutableStateOf(false)
    val hasPendingActions: MutableState<Boolean> get() = hasPendingActionsState

    private val isLoginRequiredState: MutableState<Boolean> = mutableStateOf(false)
    val isLoginRequired: MutableState<Boolean> get() = isLoginRequiredState

    private val loadingPreferencesState: MutableState<Boolean> = mutableStateOf(false)
    val loadingPreferences: MutableState<Boolean> get() = loadingPreferencesState

    private val activeMembershipsState: MutableState<Boolean> = mutableStateOf(false)
    val activeMemberships: MutableState<Boolean> get() = activeMembershipsState

    /**
     * Starts as a default UserDataPreference and is replaced by loadAddresses or
     * LoadUserPreferenceJob.
     */
    private val userPreferenceState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    val userPreference: MutableState<UserDataPreference> get() = userPreferenceState

    /**
     * preferencesData starts null, and init triggers RefreshLoader only while it is still null.
     */
    private val addressBookPreferenceState = mutableStateOf(ResultState(PreferenceDataState(null)))
    val addressBookPreference get() = addressBookPreferenceState

    private val addAddressActionState = mutableStateOf(AddressAction.ADD_ADDRESS)
    val addAddressAction get() = addAddressActionState

    private val cancelEnrollmentStateHolder = mutableStateOf(PreferencesState())
    val cancelEnrollmentState get() = cancelEnrollmentStateHolder

    private val reActivateStateHolder = mutableStateOf(ReactivateMembershipState())
    val reActivateState get() = reActivateStateHolder

    private val isSimpleEnrolmentCountryHolder = mutableStateOf(false)
    val isSimpleEnrolmentCountry get() = isSimpleEnrolmentCountryHolder

    private val isCheckingVersionHolder = mutableStateOf(false)
    val isCheckingVersion get() = isCheckingVersionHolder

    private val selectedCountryHolder = mutableStateOf<String?>(null)

    val selectedCountry get() = selectedCountryHolder

    /**
     * A plain list, not snapshot state: updateSimpleEnrolmentFlag refills it in place, and Compose
     * readers are not notified of the change.
     */
    private val countriesHolder: ArrayList<Country> = arrayListOf()
    val countries get() = countriesHolder

    private val isLoadingCountriesHolder = mutableStateOf(false)
    val isLoadingCountries get() = isLoadingCountriesHolder

    private val countryCodeHolder = mutableStateOf("")
    val countryCode get() = countryCodeHolder

    val homeCountryList = mutableStateOf(listOf<Country>())

    /** The member's enrollments as last loaded (EnrollmentLoader), the account screen's enrollment list. */
    val countryList = mutableStateOf(listOf<GetEnrollmentsResponse>())
    private val homeStatusHolder = mutableStateOf(HomeState())
    val homeStatus get() = homeStatusHolder

    private val addressStateHolder = mutableStateOf(AddressUiState())
    val addressState get() = addressStateHolder

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current subscriber
     * takes the value, and a value emitted with no subscribers is lost.
     */
    val cancelEnableEv = MutableSharedFlow<Any>()
    val cancelEnablesv = cancelEnableEv.asSharedFlow()

   private  val showSpinnerState = mutableStateOf(false)
    val showSpinner get() = showSpinnerState

    /** The account screen's add-email request (its "Add email address" row) and the prompt it shows instead. */
    val addEmailScreenRequested = mutableStateOf(false)
    val activeDialog = mutableStateOf<app.profile3.DialogType?>(null)

    init {
        // Only exceptions thrown while launching and during the synchronous country setup reach
        // this catch; failures inside the launched coroutines go to viewModelScope's handling
        // instead.
        try {
            // Runs in its own coroutine so the auto-promo load does not hold up construction;
            // viewModelScope cancels it when the view model is cleared.
            viewModelScope.launch {
                CheckEnrollmentStatusJob(this@AccountViewModel).run()
            }
            loadAddresses(false)
            updateSimpleEnrolmentFlag()
            // Preferences are fetched only when nothing has been loaded yet
            if (hasPendingActionsState.value && addressBookPreference.value.data.preferencesData == null) {
                viewModelScope.launch {
                    RefreshLoader(this@AccountViewModel, false).refresh()
                }
            }
        } catch (e: java.lang.Exception) {
            Logger2.d("User Account Initialization Error", e)
        }
    }

    private fun updateSimpleEnrolmentFlag() {
        // Clears the list first, so repeated calls never duplicate entries. With an empty config
        // list, the countries end empty and the flag keeps its old value.
        val countries = AppConfig.countryList
        countriesHolder.clear()
        if (countries.isNotEmpty()) {
            countriesHolder.addAll(countries)

            // Country that matches the configured locale
            var country =
                countriesHolder.firstOrNull { it.code == LocaleConfig.findCountry(AppConfig.localeCode).country }

            // Example: if the locale code resolves to country code DE and the list has an entry
            // with code DE, that entry's isSimpleEnrolmentCountry is copied. With no match, the
            // flag keeps what it held before, false at start.
            if (null != country) {
                // True means the matched country is marked as a simple-enrolment country.
                isSimpleEnrolmentCountryHolder?.value = country.isSimpleEnrolmentCountry
            }
        }
    }

    /**
     * The state updates happen inside a launched coroutine, so they land after this function
     * returns rather than before.
     */
    fun loadAddresses(needsRefresh: Boolean) {
        viewModelScope.launch {

            userPreferenceState?.value = appDataPrefUtil.fetchUserDataPreference()
            isSignedInState?.value = appDataPrefUtil.isLoggedIn()
            hasPendingActionsState?.value = appDataPrefUtil.isLoggedInMyChoice()
            // Signed in true with pending actions false gives true; every other pair gives false.
            isLoginRequiredState?.value =
                isSignedInState.value && !hasPendingActionsState.value
            val enrolledAddresses = appDataPrefUtil.loadEnrollments()
            addressEnrollmentCount.intValue = enrolledAddresses.size
            refreshed = needsRefresh
        }
    }
}
