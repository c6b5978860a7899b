package app.accountstate

import androidx.lifecycle.viewModelScope
import app.account.AccountUserEvent
import app.account.AccountUserState
import app.account2.AccountViewModel
import app.account2.AddressListLoader
import app.account2.EnrollmentLoader
import app.account2.RefreshLoader
import app.home.ClearFieldOrAutofillLambda
import app.membership3.ReactivateOrFocusHandler
import app.profile3.signOut
import com.galberio.mobile.android.UpsApp
import kotlinx.coroutines.launch

/**
 * The account screen's state read from its view model: the holders are the view model's own, so
 * what its loaders write shows on the screen.
 */
val AccountViewModel.accountState: AccountUserState
    get() = AccountUserState(
        userDataPreference = userPreference,
        isHomeDataRefreshRequired = refreshed,
        noOfEnrollments = addressEnrollmentCount,
        getPreferenceApiState = addressBookPreference.value,
        isLoggedIn = isSignedIn,
        isMyChoiceUser = hasPendingActions,
        isNonMyChoiceUser = isLoginRequired,
        selectedBottomSheetType = addAddressAction,
        cancelMyChoiceApiState = cancelEnrollmentState,
        reactiveEnrollmentApiState = reActivateState,
        showUpdateButton = loadingPreferences,
        isNameAddressEligible = isSimpleEnrolmentCountry,
        selectedEnrollmentDescState = countryCode,
        enrollmentList = countryList.value,
        homeApiState = homeStatus,
        addressBookDataState = addressState,
        toggleAddEmailScreen = addEmailScreenRequested,
        activeDialogType = activeDialog,
        uiEvent = cancelEnablesv as kotlinx.coroutines.flow.Flow<app.account.AccountUiEvent>,
        hasEnrollments = androidx.compose.runtime.mutableStateOf(addressEnrollmentCount.intValue > 0),
    )

/**
 * The account screen's events that its view model runs: the preferences read again, the address
 * book read, the enrollments loaded, the bottom sheet chosen, the add-e-mail form asked for and its
 * prompt shown and closed, the member signed out (as the hub's sign-out prompt does; the hub then reads
 * her sign-in again), the membership deactivated and reactivated by the view model's own handlers; the
 * others keep their defaults.
 */
val AccountViewModel.accountEvent: AccountUserEvent
    get() = AccountUserEvent(
        setBottomSheetType = { addAddressAction.value = it },
        callPreferenceApi = { viewModelScope.launch { RefreshLoader(this@accountEvent, false).refresh() } },
        getEnrollments = { viewModelScope.launch { EnrollmentLoader(this@accountEvent, it).load() } },
        retrieveAddressBook = { viewModelScope.launch { AddressListLoader(this@accountEvent)() } },
        openAddEmailScreen = { addEmailScreenRequested.value = it },
        showDialog = { activeDialog.value = it },
        dismissDialog = { activeDialog.value = null },
        signOut = { viewModelScope.launch { signOut(UpsApp.appContext!!, it); loadAddresses(false) } },
        deactivateMembership = ClearFieldOrAutofillLambda(this, 2) as () -> Unit,
        reactivateMembership = ReactivateOrFocusHandler(this, 1) as (Boolean) -> Unit,
    )
