/*
 * Keeps the Compose state of a deliver-to-another-address form on top of AddressEditViewModel,
 * reusing its update and validate methods. On creation it loads the user's data in viewModelScope
 * and starts a trace flow with a fresh random id. Edits through onAddressFieldChange go to the
 * base class updaters and clear isAddressVerified, which only verifyAddress sets again, so a check
 * must follow the last edit.
 */
package app.address.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.address.edit.AddressEditViewModel
import app.service.contract.CountryDataService as AddressUseCase
import app.checkout.requests.UserDataSource
import com.galberio.mobile.android.address.model.DCOAddressInputErrors
import com.galberio.mobile.android.core.model.AddressDetails
import app.deliveraddress.DaaStateHolder
import app.deliveraddress.DefaultDaaState
import tracing.TraceContext
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import delivery.address2.DeliverToAnotherAddressState
import kotlinx.coroutines.launch
import java.util.UUID

class AddressVerifyViewModel(
    val userDataUseCase: UserDataSource,
    handle: SavedStateHandle,
    private val addressUseCase: AddressUseCase
) : AddressEditViewModel(addressUseCase, handle) {

    val addressState: MutableState<DaaStateHolder<DefaultDaaState>> = mutableStateOf(DaaStateHolder(DefaultDaaState()))
    /**
     * Same object as addressState, not a copy, so a write through either name shows in both; the
     * same holds for the other Flow-named fields.
     */
    val addressStateFlow = addressState
    val userDataState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    val userDataStateFlow = userDataState

    init {
        // These two states are created but never stored.
        mutableStateOf(false)
        mutableStateOf(false)
    }

    val isAddressSubmitting: MutableState<Boolean> = mutableStateOf(false)
    val isAddressValid: MutableState<Boolean> = mutableStateOf(false)
    val isDeliveryConfirmed: MutableState<Boolean> = mutableStateOf(false)
    val isUserDataLoaded: MutableState<Boolean> = mutableStateOf(false)
    val isSaveEnabled: MutableState<Boolean> = mutableStateOf(false)
    val isErrorShown: MutableState<Boolean> = mutableStateOf(false)
    val isDialogShown: MutableState<Boolean> = mutableStateOf(false)
    val deliveryMethodState: MutableState<DeliverToAnotherAddressState> = mutableStateOf(DeliverToAnotherAddressState())
    val isNeeded: MutableState<Boolean> = mutableStateOf(false)
    val isNeededFlow = isNeeded

    // The deliver-to-another-address form's state as its screen reads it: the countries and states
    // offered, the chosen ones, the carrier's address suggestions and the errors of the last check.
    val countries: MutableState<List<String>> = mutableStateOf(emptyList())
    val states: MutableState<List<String>> = mutableStateOf(emptyList())
    val selectedCountry: MutableState<String> = mutableStateOf("")
    val selectedState: MutableState<String> = mutableStateOf("")
    val errorMessage: MutableState<String?> = mutableStateOf(null)
    val addressSuggestions = mutableStateListOf<AddressDetails>()
    val showAddressDialog: MutableState<Boolean> = mutableStateOf(false)
    val isAddressVerified: MutableState<Boolean> = mutableStateOf(false)
    val formErrors: MutableState<DCOAddressInputErrors?> = mutableStateOf(null)

    /** A typed value of the address field [field] ("line1", "line2", "line3", "city", "state", "zip"). */
    fun onAddressFieldChange(field: String, value: String) {
        // Cleared before the switch, so even an unknown field name drops a prior verification.
        isAddressVerified.value = false
        // Names outside the six listed match no branch and are ignored; "state" goes through
        // onStateSelected so selectedState follows the typed value too.
        when (field) {
            "line1" -> updateStreetAddress(value)
            "line2" -> updateAddressLine2(value)
            "line3" -> updateAddressLine3(value)
            "city" -> updateCity(value, "City")
            "state" -> onStateSelected(value)
            "zip" -> updateZipCode(value)
        }
    }

    fun onCountrySelected(country: String) {
        selectedCountry.value = country
        // Replaces the form value with a copy that differs only in country, keeping the other
        // typed fields; selectedState is left as it was.
        addressFormFlow.value = addressFormFlow.value.copy(country = country)
    }

    fun onStateSelected(state: String) {
        selectedState.value = state
        updateState(state, "State")
    }

    /** Checks the typed address; it counts as verified when no field has an error. */
    fun verifyAddress() {
        formErrors.value = validate()
        // Null from validate means no field error: a null result gives formErrors null and
        // isAddressVerified true, while any errors object leaves it false.
        isAddressVerified.value = formErrors.value == null
    }

    init {
        // Init blocks and initializers run in declaration order, so userDataState exists here;
        // until loadUserData returns it holds a default UserDataPreference.
        viewModelScope.launch {
            userDataState.value = userDataUseCase.loadUserData()
        }
        // Each new instance passes a different random id to the flow.
        TraceContext.startFlow("Flow: Deliver to Another Address", UUID.randomUUID().toString())
    }
}
