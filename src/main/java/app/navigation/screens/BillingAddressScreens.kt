package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.preferences.editaddress.domain.models.Option
import login.LoginViewModel as BillingAddressViewModel
import address.AddressSelectionScreen as BillingAddressScreen
import app.address2.AddressState
import app.support.AddressType2 as AddressType

// ─────────────────────────────────────────────
// BILLING ADDRESS
// ─────────────────────────────────────────────

@Composable
fun billingAddressScreen(
    navController: NavController,
    entry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<BillingAddressViewModel>()

    // An address handed back from another screen replaces the view model's details; a present key
    // holding null falls back to an empty AddressDetails.
    if (entry.savedStateHandle.contains("addressData")) {
        val addressData =
            entry.savedStateHandle.get<AddressDetails?>("addressData")
        viewModel.setAddressDetails(
            addressDetails = addressData ?: AddressDetails()
        )
    }

    // Removed unconditionally so the same address is not applied again on the next composition.
    entry.savedStateHandle.remove<AddressDetails>("addressData")

    val args = entry.toRoute<Destination.BillingAddressUI>()
    // Without a triggerFrom argument the screen behaves as if opened from the ship-to type-ahead
    // search.
    val triggerFrom = args.triggerFrom ?: AddressType.GOOGLE_TYPE_AHEAD_SHIP_TO.ordinal
    val addCardFrom = args.addCardFrom
    val localCountryCode = args.countryCode

    viewModel.addressType = triggerFrom
    viewModel.addCardFrom = addCardFrom
    viewModel.countryCode = localCountryCode

    // The form's state: the view model's inputs, errors, template and countries, and its handlers
    // for each field.
    @Suppress("UNCHECKED_CAST")
    val addressState = AddressState(
        firstNameError = viewModel.firstNameError.value,
        lastNameError = viewModel.lastNameError.value,
        streetAddress1Error = viewModel.streetError.value,
        cityError = viewModel.cityError.value,
        postalCodeError = viewModel.postCodeError.value,
        zipCodeError = viewModel.zipCodeError.value,
        events = viewModel.eventFlow,
        selectedTemplateDetail = viewModel.templateDetails,
        addressState = viewModel.uiState.value,
        address = viewModel.addressState,
        pickList = viewModel.pickListList,
        stateError = viewModel.stateError.value,
        selectedCountryCode = viewModel.selectedCountryCode.value,
        countryList = viewModel.countryList,
        isZipCodeVisible = viewModel.zipCodeVisibility,
        isPostalCodeVisible = viewModel.postalCodeVisibility,
        fetchTemplateData = viewModel::loadCountries,
        updateSelectedCountryCode = viewModel::setCountryCode,
        onTextFieldFocusChanged = viewModel::onTextFieldFocusChanged,
        onFirstNameEntered = viewModel::updateFirstName,
        onFirstNameImeActionClick = viewModel::sendFirstEvent,
        onLastNameEntered = viewModel::updateLastName,
        onLastNameImeActionClick = viewModel::sendSecondEvent,
        onStreetOneEntered = viewModel::updateStreetAddress,
        onStreetOneImeActionClick = viewModel::sendThirdEvent,
        onStreetTwoEntered = viewModel::updateStreetAddress2,
        onStreetTwoImeActionClick = viewModel::sendFourthEvent,
        onStreetThreeEntered = viewModel::updateAddressLine3,
        onStreetThreeImeActionClick = viewModel::sendFifthEvent,
        getStateOptionsForCountry = { pickLists, countryCode ->
            viewModel.findPickListOptions(countryCode, pickLists.filterNotNull()) as? List<Option> ?: emptyList()
        },
        onStateSelected = viewModel::updateState,
        onCityEntered = viewModel::updateCity,
        onCityImeActionClick = viewModel::sendSixthEvent,
        onZipCodeEntered = viewModel::updateZipCodeInput,
        onZipCodeImeActionClick = viewModel::sendScreenEvent,
        onPostalCodeEntered = viewModel::updateZipCode,
        onPostalImeActionClick = viewModel::sendScreenEvent,
        loadTemplateForCountry = { country, context ->
            country?.let {
                viewModel.setCountryCode(it.code)
                viewModel.loadCountries(context)
            }
        },
        fetchPickListForCountry = { countryCode, context -> viewModel.loadPickLists(context, countryCode) },
        clearAddress = viewModel::clearErrors,
        validateAddressInputs = { viewModel.validateInput()?.let(viewModel::applyErrors) },
        setStreetAddress1Error = { viewModel.showStreetAddressError(it.orEmpty()) },
    )

    BillingAddressScreen(
        navController as NavHostController,
        viewModel,
        addressState
    )
}
