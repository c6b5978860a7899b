/*
 * These two composables serve the add-address and manage-address-book routes. Both build uiState
 * and formState from a Hilt-provided AddressBookViewModel through StateMapper and
 * ContactFormFactory. The add route also applies any AddressDetails found in the back stack
 * entry's saved state to AddressEditViewModel. It then passes AddAddressScreen a
 * GlobalizationEvent whose handlers all wrap one AppSettings instance.
 */
package app.navigation.screens

import app.addressbook4.AddressBookViewModel
import app.addressbook4.AddressEditViewModel
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.payment.charges.CountrySelectionLambda
import app.payment.charges.TaggedLambda
import app.claims.ui.ContextLambda
import app.claims.ui.PhoneNumberLambda
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination
import app.claims.contact.ContactFormFactory
import app.claims.contact.StateMapper
import app.globalization.GlobalizationEvent
import app.preferences.ui.PhoneNumberCountryLookup
import screens.AddAddressScreen
import app.addressbook2.addressBookScreen as AddressBookScreen
import androidx.compose.material3.SnackbarDuration
import android.content.Context
import android.content.res.AssetManager
import app.countries2.AppSettings
import app.coroutines.BooleanSyncCoroutine
import app.coroutines.ContextLaunchAction

/**
 * Composable entries for the address book screens.
 *
 * Each composable obtains its ViewModels, decodes the route arguments from the
 * back stack entry and delegates to the corresponding screen.
 */
@Composable
internal fun AddAddressDestination(
    navController: androidx.navigation.NavHostController,
    showSnackBar: (message: String, duration: SnackbarDuration, position: String) -> Unit,
    navBackStackEntry: NavBackStackEntry,
) {
    // hiltViewModel scopes each view model to the current ViewModelStoreOwner, so every
    // recomposition gets the same instance.
    val addressBookViewModel: AddressBookViewModel = hiltViewModel()
    val addressEditViewModel: AddressEditViewModel = hiltViewModel()
    val uiState = StateMapper.toFormState(addressBookViewModel)
    val formState = ContactFormFactory.createHandlers(addressBookViewModel)
    val args = navBackStackEntry.toRoute<ManageAddressBookDestination.AddressBookAddAddressScreen>()

    // Apply an address handed back through the saved state handle
    if (navBackStackEntry.savedStateHandle.contains("addressData")) {
        // This block runs on every recomposition while the key is present. The removal below
        // limits it to one pass, so later user edits are not overwritten by the returned address.
        // A key holding null falls back to an empty AddressDetails.
        val data = navBackStackEntry.savedStateHandle.get<AddressDetails>("addressData") ?: AddressDetails()
        addressEditViewModel.updateStreetAddress(data.streetAddress1)
        addressEditViewModel.updateTextField(data.city, "City")
        // The state dropdown is set only when phoneHintShown is true; otherwise data.state is
        // ignored.
        if (addressEditViewModel.phoneHintShown.value) {
            addressEditViewModel.updateDropdownField(data.state, "State")
        }
        // data.zipCode goes nowhere when stateHintShown is false. It goes to updateZipCode when
        // countryHintShown is also true, and to updatePostalCode otherwise.
        if (addressEditViewModel.stateHintShown.value) {
            if (addressEditViewModel.countryHintShown.value) {
                addressEditViewModel.updateZipCode(data.zipCode)
            } else {
                addressEditViewModel.updatePostalCode(data.zipCode, "PostalCode")
            }
        }
        // Clean the value since its not needed anymore
        navBackStackEntry.savedStateHandle.remove<AddressDetails>("addressData")
    }

    // Every GlobalizationEvent handler below wraps this one AppSettings instance. The wrappers are
    // cast to plain function types before being passed in.
    val appSettings: AppSettings = hiltViewModel()
    AddAddressScreen(
        navController = navController,
        state = uiState,
        formState = formState,
        showSnackBar = showSnackBar,
        addressEditViewModel = addressEditViewModel,
        navBackStackEntry = navBackStackEntry,
        // The handlers in GlobalizationEvent's order: countries fetched from the assets, the
        // global countries, country names, the chosen country code, the saved phone's country and
        // identifier, and the push reminder's eligibility.
        globalizationEvent = GlobalizationEvent(
            TaggedLambda(appSettings, 2) as (AssetManager) -> Unit,
            ContextLaunchAction(appSettings),
            ContextLambda(appSettings, 2) as (Context) -> Unit,
            CountrySelectionLambda(appSettings, 2) as (String) -> Unit,
            PhoneNumberCountryLookup(appSettings, 2),
            PhoneNumberLambda(appSettings, 2) as (String) -> Unit,
            BooleanSyncCoroutine(appSettings),
        ),
    )
}

/**
 * This is the same view-model and route setup as AddAddressDestination, but without the edit
 * model, saved-state handling or GlobalizationEvent.
 */
@Composable
internal fun ManageAddressBookRoute(
    navController: androidx.navigation.NavHostController,
    showSnackBar: (message: String, duration: SnackbarDuration, position: String) -> Unit,
    navBackStackEntry: NavBackStackEntry,
) {
    val addressBookViewModel: AddressBookViewModel = hiltViewModel()
    val uiState = StateMapper.toFormState(addressBookViewModel)
    val formState = ContactFormFactory.createHandlers(addressBookViewModel)
    val args = navBackStackEntry.toRoute<ManageAddressBookDestination.ManageAddressBookScreen>()

    AddressBookScreen(
        navController = navController,
        addressBookState = uiState,
        addressBookEvent = formState,
        showSnackBar = showSnackBar,
        navBackStackEntry = navBackStackEntry,
    )
}
