/*
 * Holds the address book screen's state: the search query, the loaded list, the UI state, user
 * data and picker settings. AddressBookLoader and UserDataLoader write into its flows. Creating
 * the view model starts loading user data, while contacts load only when loadContacts or onRetry
 * runs. filteredAddresses combines the query with addressListFlow, so the screen sees the list
 * narrowed by search. A second set of properties exposes the same state under other names, and the
 * companion converts AddressDetails into package and shipping address models.
 */
package addressbook

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import com.galberio.mobile.android.ship.shipservices.data.model.ShipAddress
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import app.support.AddressType2 as AddressType
import usecase2.DeliveryStatusSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import delivery.address.toAddressDetails
import address.AddressUiState
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import utils.readContactDetails
import app.address8.SearchContactAnalytics
import app.service.contract.CountryDataService as AddressUseCase
import app.checkout.requests.UserDataSource
import java.util.Locale

class AddressBookViewModel(val retrieveAddressBookUseCase: DeliveryStatusSource,
                           val getUserData: UserDataSource,
                           val addressUseCase: AddressUseCase) : ViewModel() {

    companion object {
        /**
         * Copies only the first street line, city, state, zip code and country.
         */
        fun toPackageAddress(addressDetails: AddressDetails) =
            PackageAddress(
                addressDetails.streetAddress1,
                addressDetails.city,
                addressDetails.state,
                addressDetails.zipCode,
                addressDetails.country
            )
        /**
         * The address's own country, "US" when it has none; a state that is not exactly two characters becomes empty.
         */
        fun toShipAddress(addressDetails: AddressDetails) =
            ShipAddress(
                addressLine = addressDetails.streetAddress1,
                city = addressDetails.city,
                stateProvinceCode = addressDetails.state.takeIf { it.length == 2 } ?: "",
                postalCode = addressDetails.zipCode,
                countryCode = addressDetails.country.ifEmpty { "US" }
            )
    }

    /**
     * Written by onSearchTextChange and read through searchQuery and searchText.
     */
    val searchQueryState = MutableStateFlow("")
    val searchQuery: StateFlow<String> = searchQueryState.asStateFlow()

    val uiStateFlow = MutableStateFlow(
        AddressUiState()
    )

    val uiState = uiStateFlow.asStateFlow()

    /**
     * AddressBookLoader fills this with name-sorted entries and empties it on error.
     */
    val addressListFlow = MutableStateFlow<List<AddressList>>(listOf())

    /**
     * Chooses the address type in toAddressDetails: 1 maps to ship-from, 2 or 4 to ship-to, and
     * anything else, including this default of 8, to NONE.
     */
    var sourceType: Int? = 8

    /**
     * Same state as errorMessageRes; onRetry, onDismiss and onCountryUnsupported each reset it to
     * null.
     */
    val selectedAddress = mutableStateOf<Int?>(null)

    var selectionType = AddressType.NONE

    var hasLoaded = false

    var dcoMode = false

    /**
     * Data loaded in the background for the screen
     */
    val userDataState: MutableState<UserDataPreference> =
        mutableStateOf(UserDataPreference())

    /**
     * The same MutableState object as userDataState, not a copy, so it changes when user data
     * loads.
     */
    val initialUserData = userDataState

    /**
     * Runs in viewModelScope, so loading is cancelled if the view model is cleared first.
     */
    init {
        viewModelScope.launch {
            UserDataLoader(this@AddressBookViewModel).load()
        }
    }

    /**
     * A non-empty field gets a ", " prefix unless it is the last one. For example, ("Austin",
     * false) gives ", Austin" and ("TX", true) gives "TX".
     */
    fun formatAddressField(addressField: String, lastField: Boolean): String {
        val separator = if (lastField) "" else ", "

        return if (addressField.isEmpty()) "" else separator + addressField
    }

    fun toAddressDetails(address: AddressList): AddressDetails =
        address.toAddressDetails().copy(
            addressType = when (sourceType) {
                1 -> AddressType.DEVICE_CONTACTS_SHIP_FROM
                2, 4 -> AddressType.DEVICE_CONTACTS_SHIP_TO
                else -> AddressType.NONE
            }
        )

    /**
     * Returns a string resource id when the country may not be used, or null when it is allowed.
     * In dcoMode the codes must match exactly, case included. Otherwise the code must be US in any
     * case, so "us" passes.
     */
    fun validateCountryCode(countryCode: String, dcoCountryCode: String): Int? {
        return if (dcoMode) {
            if (dcoCountryCode != countryCode) {
                R.string.same_country_required
            } else null
        } else {
            if (countryCode.lowercase(Locale.ROOT) !=
                "US".lowercase(Locale.ROOT)) {
                R.string.us_saved_address_must_be_used_in_informed
            } else null
        }
    }

    /**
     * Filtered addresses, from a combination of the search query and all
     * addresses.
     */
    val filteredAddresses = combine(
        searchQuery,
        addressListFlow
    ) { query, addresses ->
        if (query.isBlank()) {
            // A blank query, such as one of only spaces, shows every address.
            addresses
        } else {
            // Matching uses the trimmed query. The combined flow runs only while collected and
            // stops 2 ms after the last collector leaves. Its starting value is the list as it was
            // when the view model was created.
            addresses.filter { address ->
                address.doesMatchSearchQuery(query.trim())
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(2),
        addressListFlow.value
    )

    // The contact list screen (app/address8 AddressBookScreen) reads these under its own names.

    /** The address book's entries, as loaded; [filteredContacts] those matching the search. */
    val contacts: StateFlow<List<AddressList>> get() = addressListFlow
    /**
     * These getters return the existing flows and state, so anything written through the originals
     * shows here too.
     */
    val filteredContacts: StateFlow<List<AddressList>> get() = filteredAddresses
    val searchText: StateFlow<String> get() = searchQuery
    val userDataPreference: MutableState<UserDataPreference> get() = userDataState

    /** The message of a refused pick (an unsupported country), the dialog the screen shows. */
    val errorMessageRes: MutableState<Int?> get() = selectedAddress

    /** The address kind a device contact is picked for (ship-from or ship-to). */
    var addressType: AddressType
        get() = selectionType
        set(value) { selectionType = value }

    /** The screen this list was opened from (9: an activity of its own, which the back key closes). */
    var entryPoint: Int? = null

    val countryRepository: AddressUseCase get() = addressUseCase

    /**
     * Builds a fresh loader on each call and suspends until the use case's flow completes.
     */
    suspend fun loadContacts() = AddressBookLoader(this).load()

    fun onSearchTextChange(text: String) {
        searchQueryState.value = text
    }

    suspend fun onSearch() = SearchContactAnalytics(this).invoke()

    fun formatAddressLine(addressField: String, lastField: Boolean) = formatAddressField(addressField, lastField)

    /** The picked device contact's address; null when it can't be read. */
    fun getContactDetails(context: Context, uri: Uri): AddressDetails? =
        readContactDetails(context, ActivityResult(android.app.Activity.RESULT_OK, android.content.Intent().setData(uri)))

    /**
     * Clears the dialog state, then reloads contacts; the loader sets the loading state first.
     */
    fun onRetry() {
        selectedAddress.value = null
        viewModelScope.launch { loadContacts() }
    }

    fun onDismiss() {
        selectedAddress.value = null
    }

    fun onCountryUnsupported() {
        selectedAddress.value = null
    }
}
