/*
 * Holds the state of an address edit form: an immutable form snapshot in a state flow, Compose
 * states for error resource ids and UI flags, and the country template and pick lists fetched
 * through the injected service. loadTemplate has to run before populateFromAddress, because
 * populateFromAddress reads hasStateField, hasPostalCode and isZipCodeLabel, which loadTemplate
 * sets, to decide which fields to copy. Each update method swaps in a copy of the snapshot with
 * one field changed and clears one error. validate runs the fields through AddressLabelResources,
 * stores the results and bundles them into DCOAddressInputErrors when any count.
 */
package app.address.edit

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import address2.AddressData as AddressFormData
import app.service.contract.CountryDataService as AddressUseCase
import app.enrollment.state.GetEmailState
import app.support.AddressLabelResources
import app.support.FieldKey
import com.galberio.mobile.android.address.model.DCOAddressInputErrors
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList
import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

open class AddressEditViewModel(
    private val addressUseCase: AddressUseCase,
    private val handle: SavedStateHandle
) : ViewModel() {

    /**
     * Created with the default capacity, so it is a rendezvous channel: each send from the emitter
     * classes suspends until a collector takes the event.
     */
    val eventChannel = Channel<ScreenEvent>()

    init {
        eventChannel.receiveAsFlow()
    }

    /**
     * Every update replaces the value with a new snapshot, and the flow emits only when the new
     * value is not equal to the old one.
     */
    val addressFormFlow = MutableStateFlow(AddressFormData())

    // --- Template/pick list state ---
    private val pickListCache = ArrayList<CountryPickList>()
    private val countryPickLists = ArrayList<CountryPickList>()
    /**
     * Read-only view of the same list; loadPickLists replaces its contents whenever new pick lists
     * are returned.
     */
    val countryPickListView: List<CountryPickList> = countryPickLists

    /**
     * Keeps the empty default until loadTemplate receives a template.
     */
    val templateDetailFlow = MutableStateFlow(TemplateDetail())

    // --- Input text, used as the form's country value ---
    val inputText = mutableStateOf("")
    /**
     * The same state object as inputText, not a copy; populateFromAddress reads it as the form's
     * country.
     */
    val inputTextView = inputText

    // --- Zip-code / postal-code state ---
    val isZipCodeLabel = mutableStateOf(false)
    val hasPostalCode = mutableStateOf(false)
    val hasStateField = mutableStateOf(false)

    // --- Field-level validation errors ---
    val addressLine1Error = mutableStateOf<Int?>(null)
    val addressLine2Error = mutableStateOf<Int?>(null)
    val streetError = mutableStateOf<Int?>(null)
    val cityInput = mutableStateOf("")
    val stateError = mutableStateOf<Int?>(null)
    val cityError = mutableStateOf<Int?>(null)
    val countryError = mutableStateOf<Int?>(null)
    val postalCodeError = mutableStateOf<Int?>(null)
    val zipCodeError = mutableStateOf<Int?>(null)

    // --- UI flags ---
    val readyFlag = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    val isBusy = mutableStateOf(false)

    // --- Focus state ---
    val focusState = mutableStateOf(GetEmailState())
    /**
     * Restored from the saved-state key "focusedTextField", with FieldKey.USER_NAME as the
     * fallback when the key is absent.
     */
    val focusedField = mutableStateOf(
        handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
    )
    val errorState = mutableStateOf(false)

    private val pickListView: List<CountryPickList> = pickListCache

    fun loadPickLists(context: Context, countryCode: String) {
        val pickLists = addressUseCase.getCountryPickList(context, countryCode)
        // A null or empty result keeps the previously loaded lists instead of clearing them.
        if (!pickLists.isNullOrEmpty()) {
            countryPickLists.clear()
            countryPickLists.addAll(pickLists)
        }
    }

    fun loadTemplate(country: Country, context: Context) {
        val templateId = country.templateId
        val templateDetail: TemplateDetail? =
            addressUseCase.getTemplates(context, templateId)?.firstOrNull()

        // With no template returned, templateDetailFlow and all three flags keep their previous
        // values.
        if (templateDetail != null) {
            templateDetailFlow.value = templateDetail
            // Rows are classified by the id of their first element, so each row needs at least one
            // element, or first() throws; for example, a first element PostalCode with displayKey
            // zip_code sets both hasPostalCode and isZipCodeLabel to true.
            val hasPostal = templateDetail.addressData.elementRows.any {
                it.elements.first().id == "PostalCode"
            }
            hasPostalCode.value = hasPostal
            // find gives null when there is no postal row, so the comparison is false and the
            // postal-code label is used.
            isZipCodeLabel.value = templateDetail.addressData.elementRows.find {
                it.elements.first().id == "PostalCode"
            }?.elements?.first()?.displayKey == "zip_code"
            // Any row that starts with District, Province or State counts as a state-like field.
            hasStateField.value = templateDetail.addressData.elementRows.any {
                it.elements.first().id == "District" || it.elements.first().id == "Province" || it.elements.first().id == "State"
            }
        }
    }

    fun updateStreetAddress(input: String) { addressFormFlow.value = addressFormFlow.value.copy(streetAddress1 = input); streetError.value = null }

    fun updateAddressLine2(input: String) { addressFormFlow.value = addressFormFlow.value.copy(streetAddress2 = input) }
    fun updateAddressLine3(input: String) {
        addressFormFlow.value = addressFormFlow.value.copy(streetAddress3 = input)
        // Each call starts its own coroutine, which is cancelled when the ViewModel is cleared;
        // after 250 ms it sets readyFlag for non-empty input, and nothing here sets it back to
        // false.
        viewModelScope.launch { delay(250); if (input.length > 0) readyFlag.value = true }
    }
    fun updateCity(input: String, cityLabel: String) { addressFormFlow.value = addressFormFlow.value.copy(city = input, cityLabel = cityLabel); cityError.value = null }
    fun updateState(selectedItem: String, stateLabel: String) { addressFormFlow.value = addressFormFlow.value.copy(state = selectedItem, stateLabel = stateLabel); stateError.value = null }
    fun updatePostalCode(input: String, postalCodeLabel: String) { addressFormFlow.value = addressFormFlow.value.copy(postCode = input, postCodeLabel = postalCodeLabel); zipCodeError.value = null }
    fun updateZipCode(input: String) { addressFormFlow.value = addressFormFlow.value.copy(zipCode = input); postalCodeError.value = null }

    /** Populates the form fields from an existing address. */
    fun populateFromAddress(addressData: AddressDetails) {
        val current = addressFormFlow.value
        // addressType is set on the current snapshot in place, so it emits nothing by itself, but
        // the copies made by the following updates carry it along.
        current.addressType = addressData.addressType
        updateStreetAddress(addressData.streetAddress1)
        updateCity(addressData.city, "City")
        if (hasStateField.value) updateState(addressData.state, "State")
        // Both codes come from addressData.zipCode; isZipCodeLabel decides whether the value goes
        // to zipCode or to postCode.
        if (hasPostalCode.value) {
            if (isZipCodeLabel.value) updateZipCode(addressData.zipCode)
            else updatePostalCode(addressData.zipCode, "PostalCode")
        }
        // The country comes from the input text, not from addressData.
        addressFormFlow.value = addressFormFlow.value.copy(country = inputTextView.value)
    }

    /** Validates the address inputs; returns null when there are no errors. */
    fun validate(): DCOAddressInputErrors? {
        // Each call overwrites these five error states with fresh results, while addressLine1Error
        // and addressLine2Error are only read here and keep whatever value they already hold.
        streetError.value = AddressLabelResources.postalCodeLabelResource(addressFormFlow.value.streetAddress1)
        cityError.value = AddressLabelResources.cityLabelResource(
            addressFormFlow.value.city, addressFormFlow.value.cityLabel)
        stateError.value = AddressLabelResources.stateLabelResource(
            addressFormFlow.value.state, addressFormFlow.value.stateLabel, hasStateField.value)
        postalCodeError.value = AddressLabelResources.provinceLabelResource(
            addressFormFlow.value.zipCode, hasPostalCode.value)
        zipCodeError.value = AddressLabelResources.zipLabelResource(
            addressFormFlow.value.postCode, hasPostalCode.value)
        // The zip and postal code errors only count when both are set.
        return if (addressLine1Error.value != null || addressLine2Error.value != null ||
            streetError.value != null || cityError.value != null ||
            stateError.value != null || (zipCodeError.value != null && postalCodeError.value != null)) {
            // For example, when only zipCodeError is set, the condition is false and validate
            // returns null.
            DCOAddressInputErrors(addressLine1Error.value, addressLine2Error.value,
                streetError.value, cityError.value, stateError.value,
                postalCodeError.value, zipCodeError.value)
        } else null
    }
}
