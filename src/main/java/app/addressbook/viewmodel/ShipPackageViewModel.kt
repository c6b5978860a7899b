/*
 * Holds the state of a ship-package screen: the ship-from and ship-to addresses, their validation
 * errors, the Continue and guest-shipping flags, shipper accounts and promo code. Construction
 * restores both addresses from a mobile-created shared session or from saved shipment details,
 * then starts coroutines that load the cookie, profile, address book, display strings, saved promo
 * code and shipper accounts. Every address goes through saveAddress, which cleans it, runs
 * validateShipFromInput or validateShipToInput, and only then writes that side's package address,
 * ship data and details. Validation reads the other side from state and configurationResponse, so
 * results depend on what was set before. buildShipmentPackageDetails and
 * prepareSharedSessionRequest read the stored details and the selected shipper account to build
 * what leaves the screen.
 */
package app.addressbook.viewmodel

import usecase2.DeliveryStatusSource

import address.AddressUiState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galberio.mobile.android.R
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageIncompleteItemTypes
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.payment.shipping.common.model.ShipAddressData
import com.galberio.mobile.android.ship.model.Address
import com.galberio.mobile.android.ship.model.FwsShippingAccount
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.model.ServiceCardItem
import com.galberio.mobile.android.ship.model.SharedSessionRequest
import com.galberio.mobile.android.ship.model.VecAgent
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import com.galberio.mobile.android.startup.datamodel.AutoApplyCountriesPromoCode
import com.galberio.mobile.android.startup.datamodel.DisplayableStrings
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

import ims.ErrorDetails
import ims.ImsApiState
import ims.SharedSessionHolder
import ims.StartupModelHolder

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import app.checkout.requests.CountryFetcher

import app.userprefs2.UserPrefsRepository

import app.checkout3.ResourceState

import savedstate.SavedStateFlows

import app.shipping2.SessionManager
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ship.ui.ShipAddressNavigateAction

import app.support.AddressType2 as AddressType
import app.support.AppConfig
import app.support.FieldKey
import app.support.LocaleConfig
import app.support.getUnsupportedCountryMessageId
import app.support.isAddressComplete
import app.support.isCountrySupported
import app.support.isShipToValid
import app.support.isUsCountry
import app.support.normalizeCountryCode
import app.support.stripControlCharacters
import app.support.stripUnencodable
import app.support.toPackageAddress

import app.shipaddress.AddressDetailsMapper

import app.session2.SessionSupplier
import app.session2.SharedSessionProvider

import app.util.StringChecks

import tracing.TraceContext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.support.AddressMapper
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.CoroutineScope

/**
 * startupHelper may be null; configurationResponse and displayableStrings then stay null or take
 * their defaults, and every configuration-driven check below treats a missing configuration as
 * switched off.
 */
class ShipPackageViewModel(
    internal val appDataPrefUtil: UserPrefsRepository,
    handle: SavedStateHandle,
    private val getPaymentMethodUseCase: CountryFetcher,
    private val retrieveAddressBookUseCase: DeliveryStatusSource,
    private val startupHelper: SharedSessionProvider?,
    private val startupRetrieveIMSCookieUseCase: SessionSupplier
) : ViewModel() {

    // Metadata variables

    var hasLoaded: Boolean = false

    /**
     * Filled by a coroutine in init, falling back to an empty DisplayableStrings() when the helper
     * or its startup model gives nothing, so it stays null until that coroutine finishes.
     */
    var displayableStrings: DisplayableStrings? = null

    var selectedServiceCard: ServiceCardItem? = null

    /** Set when a rating is to pick the chosen service and go on to review and pay once; the rates screen clears it. */
    var isRatingLoaded: Boolean = false

    /**
     * Written only by a coroutine started during construction. Until it arrives, guest shipping,
     * native shipping and FWS checks all come out false, because each goes through ?. with ==
     * true, orEmpty() or a non-null test.
     */
    var configurationResponse: ConfigurationResponse? = null

    init {
        SavedStateFlows.create(handle, "promoCode", viewModelScope)
    }

    // Variables used to bind data from Views

    val isSignedIn = mutableStateOf(false)

    /** Whether the account-receivable disclaimer shows (the "ShowARDisclaimer" preference). */
    val isLoadingPayment: MutableState<Boolean> = mutableStateOf(false)

    val isShipFromEditing: MutableState<Boolean> = mutableStateOf(false)

    /** Set when the screen comes back with a home refresh request; submitting then hands it on. */
    @JvmField
    val saveAddressFlag: MutableState<Boolean> = mutableStateOf(false)

    val profileNameInput: MutableState<String> = mutableStateOf("")

    val accountNumber: MutableState<String> = mutableStateOf("")

    val valroRen: MutableState<ValroRenModel> = mutableStateOf(ValroRenModel())

    val isShipToEditing: MutableState<Boolean> = mutableStateOf(false)

    val savedAddressId = mutableIntStateOf(-1)

    val promoErrorMessage: MutableState<String?> = mutableStateOf(null)

    private val _resetAddressFlag = mutableStateOf(false)
    /**
     * Read-only view; in the shown code saveAddress only ever sets it back to false, after a
     * type-ahead or contacts address is applied.
     */
    val resetAddressFlag: State<Boolean> = _resetAddressFlag

    val isPromoPassThruEnabled: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Set from the flag validateShipFromInput computes: true when the US postal-code error
     * applies, or when an unsupported-country error hits a US address. isNativeShippingAllowed and
     * isFwsShippingAllowed need it false.
     */
    private val shipFromCountrySupported = mutableStateOf(false)

    /**
     * Set by validateShipToInput, where only the US postal-code path makes it true.
     */
    val shipToCountrySupported = mutableStateOf(false)

    val isAddressVerified = mutableStateOf(true)

    val isShipToEnabledState: MutableState<Boolean> = mutableStateOf(false)

    val addressFlow = mutableIntStateOf(0)

    /**
     * Recomputed by each call to either validator, so it reflects the last side validated together
     * with whatever the other side left in state.
     */
    val isContinueEnabledState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * For a guest, validateShipFromInput writes the ship-from address's country here ("" when no
     * address), and updateGuestShippingState checks it against the guest list.
     */
    val shipToCountryCode: MutableState<String> = mutableStateOf("")

    private val _shipFromInput: MutableState<InputWrapper> = mutableStateOf(InputWrapper())
    /**
     * value is the text shown in the field; errorId is the string resource the validators set, or
     * null when the field has no error.
     */
    val shipFromInput: State<InputWrapper> = _shipFromInput

    private val _shipToInput: MutableState<InputWrapper> = mutableStateOf(InputWrapper())
    val shipToInput: State<InputWrapper> = _shipToInput

    private val _valroRenList: MutableState<List<ValroRenModel>> =
        mutableStateOf(emptyList())
    /**
     * Filled by loadPaymentMethodsIfNeeded; its size becomes noOfShipperAccounts in
     * buildShipmentPackageDetails, and an empty list gives "0".
     */
    val valroRenList: State<List<ValroRenModel>> = _valroRenList

    private val _isPromoEligible: MutableState<Boolean> = mutableStateOf(false)
    val isPromoEligible: MutableState<Boolean> = _isPromoEligible

    /**
     * The ship-from side in PackageAddress form. saveAddress writes it after validation; the
     * blank-input path of validateShipFromInput resets it to an empty PackageAddress().
     */
    val shipFromPackageAddress: MutableState<PackageAddress> =
        mutableStateOf(PackageAddress())

    val shipToPackageAddress: MutableState<PackageAddress> =
        mutableStateOf(PackageAddress())

    /**
     * The ship-from side as ShipAddressData. saveAddress keeps the state only when it is two
     * characters long.
     */
    val shipFromShipData: MutableState<ShipAddressData> =
        mutableStateOf(ShipAddressData())

    val shipToShipData: MutableState<ShipAddressData> =
        mutableStateOf(ShipAddressData())

    /**
     * Plain property, not Compose state, so the UI is not told when it changes;
     * buildShipmentPackageDetails reads it as the shipment's ship-from.
     */
    var shipFromAddressDetails: AddressDetails = AddressDetails()

    var shipToAddressDetails: AddressDetails = AddressDetails()

    init {
        mutableStateOf(AppliedOptions())
    }

    /**
     * Starts as a ResourceState around ErrorDetails(0) and is replaced by whatever
     * retrieveImsCookie returns once the coroutine in init completes.
     */
    private val _imsCookieUiState =
        mutableStateOf(
            ResourceState(
                ErrorDetails(0)
            )
        )
    val imsCookieUiState: State<ResourceState<ErrorDetails>> = _imsCookieUiState

    private val _sessionIDUiState = mutableStateOf(
        ImsApiState(
            SharedSessionHolder()
        )
    )
    val sessionIDUiState: State<ImsApiState<SharedSessionHolder>> = _sessionIDUiState

    /**
     * Loaded twice over: once by loadAddressBooks during construction and again each time
     * loadUserDataPreference is called.
     */
    private val _userDataPreference: MutableState<UserDataPreference> =
        mutableStateOf(UserDataPreference())
    val userDataPreference: State<UserDataPreference> = _userDataPreference

    private val _addressUiState = MutableStateFlow(AddressUiState())
    /**
     * Read-only view of the same flow that addressBookState exposes mutably.
     */
    val addressUiState = _addressUiState.asStateFlow()

    /**
     * Filled by loadAddressBooks from the address book source.
     */
    private val addressList: MutableState<AddressList> = mutableStateOf(
        AddressList()
    )

    /**
     * One screen-level error, separate from each field's errorId. Null means no error, and
     * isContinueEnabled needs it null. The validators set it only while it is null, so the first
     * error stays until validateAddresses or a blank input clears it.
     */
    private val _addressErrorRes: MutableState<Int?> = mutableStateOf(null)
    val addressErrorRes: State<Int?> = _addressErrorRes

    private val _addressSuggestionState =
        mutableStateOf(
            ImsApiState(
                StartupModelHolder()
            )
        )
    val addressSuggestionState: State<ImsApiState<StartupModelHolder>> = _addressSuggestionState

    private val _isDefaultAddressState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set to true by onAddressBookClicked and not reset in the shown code.
     */
    val isDefaultAddressState: MutableState<Boolean> = _isDefaultAddressState

    /**
     * Set by loadSavedPromoCode; "" when the stored value is missing or is not a String.
     */
    val promoCodeState: MutableState<String> = mutableStateOf("")

    private val _isGuestShippingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Written only by updateGuestShippingState.
     */
    val isGuestShippingState: State<Boolean> = _isGuestShippingState

    /**
     * Restored from the SavedStateHandle under "focusedTextField"; FieldKey.NONE when no key was
     * saved.
     */
    val focusedTextField: FieldKey = handle.get<FieldKey>("focusedTextField") ?: FieldKey.NONE

    /**
     * Created with the default capacity, so a send suspends until a receiver takes the value.
     */
    private val eventChannel = Channel<FieldKey>()

    init {
        eventChannel.receiveAsFlow()

        // Only a restored field key is sent. Sending runs in its own coroutine so construction
        // does not wait for a receiver.
        if (focusedTextField != FieldKey.NONE) {
            viewModelScope.launch {
                eventChannel.send(focusedTextField)
            }
        }

        viewModelScope.launch {
            // Stays null when startupHelper is null or its startup model has no configuration
            // response.
            configurationResponse = startupHelper
                ?.getStartupModelValue()
                ?.configurationResponse
        }
    }

    /**
     * The first shared-session entry whose createdBy is "MOBILE", read once at construction; later
     * session changes do not update it.
     */
    val sessionItem: SessionItems? = SessionManager.instance.sessionData?.minolinData
        ?.find { it.createdBy == "MOBILE" }

    /**
     * Snapshot taken at construction. onStartNewPackage clears the SessionManager copy but not
     * this property, and buildShipmentPackageDetails reads appliedOptions and notificationData
     * from it.
     */
    val shipmentPackageDetails: ShipmentPackageDetails? =
        SessionManager.instance.sessionData?.shipmentDetails

    var isNativeShippingEnabled: Boolean = AppConfig.isNativeShippingEnabled

    companion object {
        fun formatPackageAddress(address: PackageAddress): String =
            listOf(
                address.addressLine1,
                address.city,
                address.stateProvince,
                address.postalCode,
                address.countryCode
            ).filterNotNull()
                .filter { it.isNotEmpty() }
                .joinToString(", ")

        /**
         * A non-blank name becomes a "name - " prefix, and then the non-empty address parts are
         * joined with ", ". Name "Home" with street "1 Main St", city "Springfield", state "IL",
         * zip "62701" and country "US" gives "Home - 1 Main St, Springfield, IL, 62701, US". A
         * blank name leaves only the body.
         */
        fun buildAddressLabel(details: AddressDetails): String {
            val namePrefix =
                if (details.name.isNotBlank()) "${details.name} - " else ""
            val addressBody = listOf(
                details.streetAddress1,
                details.city,
                details.state,
                details.zipCode,
                details.country
            ).filter { it.isNotEmpty() }.joinToString(", ")
            return "$namePrefix$addressBody"
        }
    }

    /**
     * Property initialisers and init blocks run in the order they are written. sessionItem,
     * shipmentPackageDetails and isNativeShippingEnabled are already set here, but the members
     * declared after this block are not. Anything that saveAddress or the validators read must
     * therefore stay above it, and configurationResponse may still be null while these saves
     * validate.
     */
    init {
        // A mobile-created session wins; saved shipment details are used only when native shipping is on
        val restoredSession: Any? =
            if (StringChecks.hasText(sessionItem?.id) && AppConfig.isSharedSessionEnabled) {
                sessionItem
            } else if (shipmentPackageDetails != null && isNativeShippingEnabled) {
                shipmentPackageDetails
            } else {
                null
            }

        restoredSession?.let {

            // Session addresses are mapped as DEVICE_CONTACTS types, so saveAddress validates them
            // using buildAddressLabel and retypes them to EDIT_*. The third mapper argument is
            // "name - ", or "" when the name is null or blank.
            if (it is SessionItems) {

                val originName = it.sessionData?.origin?.name

                saveAddress(
                    AddressDetailsMapper.toAddressDetails(
                        it.sessionData?.origin,
                        AddressType.DEVICE_CONTACTS_SHIP_FROM,
                        if (originName.isNullOrBlank()) "" else "$originName - "
                    )
                )

                val destinationName = it.sessionData?.destination?.name

                saveAddress(
                    AddressDetailsMapper.toAddressDetails(
                        it.sessionData?.destination,
                        AddressType.DEVICE_CONTACTS_SHIP_TO,
                        if (destinationName.isNullOrBlank()) "" else "$destinationName - "
                    )
                )
            } else if (it is ShipmentPackageDetails) {

                // Stored details are saved as they are, so their own addressType decides which
                // side they fill. A null side becomes an empty AddressDetails(), and saveAddress
                // does nothing for types its when does not list.
                saveAddress(
                    it.shipFrom
                        ?: AddressDetails()
                )
                saveAddress(
                    it.shipTo
                        ?: AddressDetails()
                )
            }
        }

        viewModelScope.launch {
            _imsCookieUiState.value = startupRetrieveIMSCookieUseCase.retrieveImsCookie()
        }
        // Her profile name and whether she is signed in (profileNameLoader): the address entry opens her
        // address book and goes on to the package and its rates only for a signed-in user.
        viewModelScope.launch { profileNameLoader(this@ShipPackageViewModel) }
        // Starts two independent coroutines, one for the address book and one for user data
        // preferences; neither waits for the other.
        loadAddressBooks()
        viewModelScope.launch {
            displayableStrings = startupHelper
                ?.getStartupModelValue()
                ?.displayableStrings
                ?: DisplayableStrings()
        }

        viewModelScope.launch {
            loadSavedPromoCode()
        }

        // Fetches shipper accounts only if isSignedIn is already true and the list is empty at
        // this point; otherwise it does nothing, and it can be called again later.
        loadPaymentMethodsIfNeeded()

        // Each construction starts a trace flow under a fresh random UUID.
        TraceContext.startFlow("Flow: Ship Package Screen", UUID.randomUUID().toString())
    }

    /**
     * Guest shipping needs all of these: a shipping configuration with guestShippingEnabled, a
     * non-empty guest country list, and both the device locale's country and shipToCountryCode
     * passing isCountrySupported. The list is lowercased first, so ["GB","IE"] is checked as
     * ["gb","ie"]. With no configuration yet, the state becomes false.
     */
    fun updateGuestShippingState() {

        val currentCountryCode = Locale.getDefault().country

        val guestShippingCountryList = configurationResponse?.shipping?.guestShippingCountryList
            ?.map { it.lowercase(Locale.ROOT) }
            .orEmpty()

        val shipping = configurationResponse?.shipping
        _isGuestShippingState.value = shipping != null && shipping.guestShippingEnabled &&
                guestShippingCountryList.isNotEmpty() &&
                isCountrySupported(currentCountryCode, guestShippingCountryList) &&
                isCountrySupported(shipToCountryCode.value, guestShippingCountryList)
    }

    suspend fun loadSavedPromoCode() {
        // The stored value is cast to String; null or any other type gives "".
        promoCodeState.value =
            appDataPrefUtil.getAutoPromoCode() as? String ?: ""
    }

    /**
     * Builds three agents in this order: ship-from with role 20, ship-to with role 30, and the
     * current valroRen account with role 10. Street, second line, city and state go through
     * stripUnencodable, while contact name and postal code go through unchanged. An empty country
     * becomes "GB", a null residential indicator becomes false, and locationID is always "".
     */
    fun prepareSharedSessionRequest(
        shipFrom: AddressDetails,
        shipToAddress: AddressDetails
    ): SharedSessionRequest {
        return SharedSessionRequest(
            vecAgent = listOf(
                VecAgent(
                    name = shipFrom.name,
                    email = shipFrom.email,
                    phone = shipFrom.phone,
                    nickname = shipFrom.addressNickName,
                    role = 20,
                    address = Address(
                        contactName = shipFrom.contactName,
                        street = shipFrom.streetAddress1.stripUnencodable(),
                        addr2 = shipFrom.streetAddress2.stripUnencodable(),
                        city = shipFrom.city.stripUnencodable(),
                        state = shipFrom.state.stripUnencodable(),
                        postalCode = shipFrom.zipCode,
                        country = shipFrom.country.ifEmpty { "GB" },
                        residential = shipFrom.residentialAddressIndicator ?: false,
                        locationID = ""
                    )
                ),
                VecAgent(
                    name = shipToAddress.name,
                    email = shipToAddress.email,
                    phone = shipToAddress.phone,
                    nickname = shipToAddress.addressNickName,
                    role = 30,
                    address = Address(
                        contactName = shipToAddress.contactName,
                        street = shipToAddress.streetAddress1.stripUnencodable(),
                        addr2 = shipToAddress.streetAddress2.stripUnencodable(),
                        city = shipToAddress.city.stripUnencodable(),
                        state = shipToAddress.state.stripUnencodable(),
                        postalCode = shipToAddress.zipCode,
                        country = shipToAddress.country.ifEmpty { "GB" },
                        residential = shipToAddress.residentialAddressIndicator ?: false,
                        locationID = ""
                    )
                ),
                VecAgent(
                    role = 10,
                    shippingAccount = FwsShippingAccount(
                        description = valroRen.value.accountName,
                        accountNumber = valroRen.value.accountNumber
                    )
                )
            )
        )
    }

    /**
     * Both return the error flags the validators store, not a country lookup: true means the side
     * has the error that blocks native and FWS shipping.
     */
    fun isShipFromCountrySupported(): Boolean = shipFromCountrySupported.value
    fun isShipToCountrySupported(): Boolean = shipToCountrySupported.value

    /**
     * Ship-from and ship-to come from the plain detail properties that saveAddress last wrote.
     * appliedOptions and notificationData come from the construction-time snapshot, and isMinolin
     * uses the same condition as the restore in init. The also block then records which sections
     * are still incomplete.
     */
    fun buildShipmentPackageDetails(
        pickUpDate: String,
        packageItems: List<PackageItem>,
        serviceCard: ServiceCardItem?,
        profileName: String,
        autoApplyCountriesPromoCode: AutoApplyCountriesPromoCode?
    ): ShipmentPackageDetails {

        // Only an account whose status code is "01" is carried into the shipment; any other status
        // sends an empty ValroRenModel instead.
        val valroRen = if (this.valroRen.value.accountStatusCode == "01")
            this.valroRen.value else ValroRenModel()

        return ShipmentPackageDetails(
            shipFrom = shipFromAddressDetails,
            shipTo = shipToAddressDetails,
            appliedOptions = shipmentPackageDetails?.appliedOptions,
            selectedServiceCardItem = serviceCard,
            selectedValroRen = valroRen,
            packageItems = packageItems,
            profileName = profileName,
            notificationData = shipmentPackageDetails?.notificationData,
            pickUpDate = pickUpDate,
            autoApplyDomesticPromoCode = autoApplyCountriesPromoCode?.myChoiceInfrequentDomesticPromo,
            noOfShipperAccounts = if (valroRenList.value.isNotEmpty())
                valroRenList.value.size.toString() else "0",
            isMinolin = StringChecks.hasText(sessionItem?.id) && AppConfig.isSharedSessionEnabled,
            inProgressSessionId = sessionItem?.id
        ).also { sp ->
            // Section Incomplete Status
            val incompleteTypes = mutableSetOf<ShipPackageIncompleteItemTypes>()
            // The incomplete sections are numbered from this value. Both sides incomplete gives
            // SHIP_FROM 2, SHIP_TO 3 and REVIEW_AND_PAY 4 with itemsCount 4. One side incomplete
            // gives that side 2 and review 3. Both complete gives review 2.
            var sectionIndex = 3

            // apply writes title, subtitle, itemsCount and section onto the enum entry itself.
            // That entry is a single shared instance, so each call overwrites the values every
            // earlier result sees.
            if (isAddressComplete(sp.shipFrom).not() && isShipToValid(sp).not()) {
                incompleteTypes.add(
                    ShipPackageIncompleteItemTypes.SHIP_FROM.apply {
                        title = R.string.from_capitalize
                        subtitle = R.string.address_area_of_help
                        itemsCount = 4
                        section = sectionIndex - 1
                    }
                )
                incompleteTypes.add(
                    ShipPackageIncompleteItemTypes.SHIP_TO.apply {
                        title = R.string.to_capitalize
                        subtitle = R.string.shipping_address_area_of_help
                        itemsCount = 4
                        section = sectionIndex
                    }
                )
                sectionIndex += 1
            } else if (isAddressComplete(sp.shipFrom).not()) {
                incompleteTypes.add(
                    ShipPackageIncompleteItemTypes.SHIP_FROM.apply {
                        title = R.string.from_capitalize
                        subtitle = R.string.shipping_address_area_of_help
                        itemsCount = 3
                        section = sectionIndex - 1
                    }
                )
            } else if (isShipToValid(sp).not()) {
                incompleteTypes.add(
                    ShipPackageIncompleteItemTypes.SHIP_TO.apply {
                        title = R.string.to_capitalize
                        subtitle = R.string.shipping_address_area_of_help
                        itemsCount = 3
                        section = sectionIndex - 1
                    }
                )
            } else {
                sectionIndex = 2
            }

            incompleteTypes.add(
                ShipPackageIncompleteItemTypes.REVIEW_AND_PAY.apply {
                    title = R.string.review_and_pay
                    subtitle = R.string.default_enter_details_text
                    itemsCount = sectionIndex
                    section = sectionIndex
                }
            )
            // mutableSetOf keeps insertion order, so any address sections come first and
            // REVIEW_AND_PAY is always last.
            sp.incompleteItemTypes = incompleteTypes
        }
    }

    fun setAddressErrorRes(resId: Int?) {
        _addressErrorRes.value = resId
    }

    /**
     * True only when native shipping is not allowed, both fields have text, no screen-level error
     * is set, and the user is a guest or the first argument is true. The ship-from validator
     * passes its FWS-country result as that argument; the ship-to validator passes its FWS-enabled
     * result, plus its FWS-allowed result as isNativeAllowed.
     */
    private fun isContinueEnabled(shipFromCountrySupported: Boolean, isNativeAllowed: Boolean) =
        (!isNativeAllowed && shipToInput.value.value.isNotEmpty() && _addressErrorRes.value == null && shipFromInput.value.value.isNotEmpty() &&
                (!isSignedIn.value || shipFromCountrySupported))

    /**
     * The ship-from country comes from the parameter and the ship-to country from state. Both
     * fields need text, both error flags must be false, native shipping must be on in the
     * configuration, and both countries must be in the given list.
     */
    private fun isNativeShippingAllowed(
        shipFromAddress: PackageAddress?,
        nativeShippingCountryList: List<String>
    ) = shipToInput.value.value.isNotEmpty() && !isShipToCountrySupported()
            && shipFromInput.value.value.isNotEmpty() && !isShipFromCountrySupported() && configurationResponse?.shipping?.nativeShippingEnabled == true &&
            isCountrySupported(shipFromAddress?.countryCode, nativeShippingCountryList)
            && isCountrySupported(
        shipToPackageAddress.value.countryCode,
        nativeShippingCountryList
    )

    /**
     * The same test as isNativeShippingAllowed with the sides swapped: ship-from comes from state
     * and ship-to from the parameter. It checks whatever list the caller passes, which
     * validateShipToInput gives as the native shipping list.
     */
    private fun isFwsShippingAllowed(
        shipToAddress: PackageAddress?,
        nativeShippingCountryList: List<String>
    ) = shipToInput.value.value.isNotEmpty() && !isShipToCountrySupported()
            && shipFromInput.value.value.isNotEmpty() && !isShipFromCountrySupported() && configurationResponse?.shipping?.nativeShippingEnabled == true &&
            isCountrySupported(shipFromPackageAddress.value.countryCode, nativeShippingCountryList)
            && isCountrySupported(shipToAddress?.countryCode, nativeShippingCountryList)

    /**
     * Clears the screen-level error, then re-runs validation with empty input for each field that
     * still shows an error. That takes the blank-input path, so such a field's text and package
     * address are cleared too, while an error-free field is left as it is.
     */
    fun validateAddresses() {
        setAddressErrorRes(resId = null)
        if (_shipFromInput.value.errorId != null) {
            validateShipFromInput(input = "", address = null)
        }
        if (_shipToInput.value.errorId != null) {
            validateShipToInput(input = "", address = null)
        }
    }

    fun validateShipFromInput(input: String, address: PackageAddress?) {

        val supportedCountries = AppConfig.countries.map {
            it.code.lowercase(Locale.ROOT)
        }

        // Input "10 Main St" with a null address raises the US postal-code error. A US address
        // without a postal code raises it too. Empty input with a null address does not, and goes
        // to the blank path.
        val hasUSPSError = (input.isNotEmpty() || address != null)
                && (address == null
                || (isUsCountry(address.countryCode)
                    && address.postalCode.isNullOrEmpty()))

        val errorRes = when {
            hasUSPSError -> {
                _shipFromInput.value =
                    _shipFromInput.value.copy(value = input, errorId = R.string.address_us_postal_code_text)
                true
            }

            else -> {
                // Blank input clears the ship-from package address and the screen-level error
                // before the field is rewritten.
                if (input.isBlank()) {
                    shipFromPackageAddress.value = PackageAddress()
                    setAddressErrorRes(null)
                }
                // Compares the address country with the AppConfig country codes in lowercase;
                // blank input never gets an unsupported-country error.
                val isError =
                    if (input.isBlank()) null else getUnsupportedCountryMessageId(
                        address?.countryCode,
                        ArrayList(supportedCountries)
                    )
                _shipFromInput.value = _shipFromInput.value.copy(value = input, errorId = isError)
                // The screen-level error is set only when none is present, so an earlier error is
                // kept.
                if (isError != null && _addressErrorRes.value == null) {
                    setAddressErrorRes(resId = R.string.pickup_ship_review_shipfrom_error)
                }
                // The stored flag is true only when the unsupported-country error hits a US
                // address; a non-US unsupported country shows the field error but leaves the flag
                // false.
                isError != null && isUsCountry(address?.countryCode)
            }
        }
        shipFromCountrySupported.value = errorRes

        val nativeShippingCountryList =
            configurationResponse?.shipping?.nativeShippingCountryList.orEmpty()
        // Passes the ship-from address being validated, because shipFromPackageAddress is only
        // updated after this method returns.
        val isNativeAllowed = isNativeShippingAllowed(address, nativeShippingCountryList)

        val fwsCountryList = configurationResponse?.shipping
            ?.fwsCountryList.orEmpty().map { it.lowercase(Locale.ROOT) }
        // True only when FWS is enabled, the FWS list is non-empty, and the ship-from country
        // being validated is in the lowercased list.
        val isFWSAllowed =
            configurationResponse?.shipping?.fwsEnabled == true && fwsCountryList.isNotEmpty() && isCountrySupported(
                address?.countryCode,
                fwsCountryList
            )

        isContinueEnabledState.value = isContinueEnabled(isFWSAllowed, isNativeAllowed)

        // For a guest, the ship-from country is copied into shipToCountryCode before guest
        // shipping is recomputed, so a null address gives "" and guest shipping turns off.
        if (!isSignedIn.value) {
            shipToCountryCode.value = address?.countryCode ?: ""

            updateGuestShippingState()
        }

        // A signed-in user with both fields filled, no screen error, a ship-from outside FWS, and
        // a ship-to country (read from state and normalised) among the AppConfig codes gets
        // pickup_ship_shipto_text on both the screen and the ship-from field. This replaces any
        // field error set above.
        if (shipToInput.value.value.isNotEmpty() && shipFromInput.value.value.isNotEmpty() && isSignedIn.value
            && _addressErrorRes.value == null && !isFWSAllowed &&
            supportedCountries.contains(normalizeCountryCode(shipToPackageAddress.value.countryCode))
        ) {
            setAddressErrorRes(R.string.pickup_ship_shipto_text)
            _shipFromInput.value =
                _shipFromInput.value.copy(value = input, errorId = R.string.pickup_ship_shipto_text)
        }
    }

    /**
     * Mirrors validateShipFromInput, with two differences: input must be non-blank to count, and
     * the else branch never sets an unsupported-country error. For example, input "   " with a
     * null address raises the postal-code error on ship-from but clears the field here.
     */
    fun validateShipToInput(input: String, address: PackageAddress?) {

        val supportedCountries = AppConfig.countries.map {
            it.code.lowercase(Locale.ROOT)
        }

        val hasUSPSError = (input.isNotBlank() || address != null)
                && (address == null
                || (isUsCountry(address.countryCode)
                    && address.postalCode.isNullOrEmpty()))

        val errorRes = when {
            hasUSPSError -> {
                _shipToInput.value =
                    _shipToInput.value.copy(value = input, errorId = R.string.address_us_postal_code_text)
                true
            }

            else -> {
                if (input.isBlank()) {
                    shipToPackageAddress.value = PackageAddress()
                    setAddressErrorRes(null)
                }
                _shipToInput.value = _shipToInput.value.copy(value = input, errorId = null)
                // errorId was just set to null, so this is false, and only the postal-code path
                // sets shipToCountrySupported to true.
                _shipToInput.value.errorId != null && isUsCountry(address?.countryCode)
            }
        }

        shipToCountrySupported.value = errorRes

        val nativeShippingCountryList =
            configurationResponse?.shipping?.nativeShippingCountryList.orEmpty()
        // isFWSAllowed uses the ship-to address being validated and the ship-from country from
        // state. isFWSEnabled checks only the ship-from country in state against the FWS list.
        val isFWSAllowed = isFwsShippingAllowed(address, nativeShippingCountryList)
        val fwsCountryList =
            configurationResponse?.shipping?.fwsCountryList.orEmpty().map { it.lowercase(Locale.ROOT) }
        val isFWSEnabled =
            configurationResponse?.shipping?.fwsEnabled == true && fwsCountryList.isNotEmpty() && isCountrySupported(
                shipFromPackageAddress.value.countryCode,
                fwsCountryList
            )

        isContinueEnabledState.value = isContinueEnabled(isFWSEnabled, isFWSAllowed)

        // Same rule as the ship-from validator's final check, but it reads the ship-to country
        // from the address passed in and puts the error on the ship-to field.
        if (shipToInput.value.value.isNotEmpty() && shipFromInput.value.value.isNotEmpty() && isSignedIn.value
            && _addressErrorRes.value == null && !isFWSEnabled &&
            supportedCountries.contains(normalizeCountryCode(address?.countryCode))
        ) {
            setAddressErrorRes(R.string.pickup_ship_shipto_text)
            _shipToInput.value =
                _shipToInput.value.copy(value = input, errorId = R.string.pickup_ship_shipto_text)
        }
    }

    /**
     * Both results arrive independently, so neither may be assumed present when the other lands.
     */
    private fun loadAddressBooks() {
        viewModelScope.launch {
            addressList.value = retrieveAddressBookUseCase.retrieveAddressBook()
        }
        viewModelScope.launch {
            _userDataPreference.value = appDataPrefUtil.fetchUserDataPreference()
        }
    }

    /**
     * Fetches only for a signed-in user with no accounts loaded. invokeOnCompletion runs on any
     * completion, including failure or cancellation, and then selectValroRen(null) picks the entry
     * already flagged isSelected. A second call made before the first fetch finishes starts
     * another fetch, because the list is still empty.
     */
    fun loadPaymentMethodsIfNeeded() {
        if (isSignedIn.value && _valroRenList.value.isEmpty()) {
            viewModelScope.launch {
                _valroRenList.value = getPaymentMethodUseCase.getShipperAccounts()
            }.invokeOnCompletion {
                selectValroRen(null)
            }
        }
    }

    // Saved Addresses

    fun saveAddress(addressDetails: AddressDetails) {

        // Name and contact name go through stripControlCharacters only when non-empty. An empty
        // country takes the country of the locale named by AppConfig.localeTag.
        val name =
            if (addressDetails.name.isNotEmpty()) {
                stripControlCharacters(addressDetails.name)
            } else {
                ""
            }

        val contactName =
            if (addressDetails.contactName.isNotEmpty())
                stripControlCharacters(addressDetails.contactName) else ""

        val country =
            addressDetails.country.ifEmpty { LocaleConfig.getLocale(AppConfig.localeTag).country }

        addressDetails.copy(
            name = name,
            contactName = contactName,
            country = country
        ).also { address ->

            val packageAddress = toPackageAddress(address)
            // state is kept only when it is exactly two characters, so "CA" stays and "California"
            // becomes "".
            val shipAddressData = ShipAddressData(
                addressLine1 = address.streetAddress1,
                addressLine2 = address.streetAddress2,
                addressLine3 = address.streetAddress3,
                city = address.city,
                state = if (address.state.length == 2) address.state else "",
                postalCode = address.zipCode,
                countryCode = address.country,
                residentialAddress = address.residentialAddressIndicator == true
            )

            // In every branch, validation runs before this side's state is written, so the
            // validators see the new address only through their parameter and see the other side
            // as it already was.
            when (address.addressType) {

                // Type-ahead addresses are validated on their fullAddress, contacts and edits on
                // buildAddressLabel. After being applied, type-ahead and contacts addresses are
                // retyped to EDIT_*, so a later save of the same object takes the edit branch.
                AddressType.GOOGLE_TYPE_AHEAD_SHIP_TO -> {
                    validateShipToInput(address.fullAddress, packageAddress)

                    shipToPackageAddress.value = packageAddress
                    shipToShipData.value = shipAddressData
                    shipToAddressDetails = address
                    address.addressType = AddressType.EDIT_SHIP_TO
                    _resetAddressFlag.value = false

                    TraceContext.getInstance()?.trackEvent("Ship To Address Added (GOOGLE_TYPE_AHEAD_SHIP_TO)")
                }

                AddressType.GOOGLE_TYPE_AHEAD_SHIP_FROM -> {
                    validateShipFromInput(address.fullAddress, packageAddress)

                    shipFromPackageAddress.value = packageAddress
                    shipFromShipData.value = shipAddressData
                    shipFromAddressDetails = address
                    address.addressType = AddressType.EDIT_SHIP_FROM
                    _resetAddressFlag.value = false

                    TraceContext.getInstance()?.trackEvent("Ship From Address Added (GOOGLE_TYPE_AHEAD_SHIP_FROM)")
                }

                AddressType.DEVICE_CONTACTS_SHIP_TO -> {
                    validateShipToInput(buildAddressLabel(address), packageAddress)

                    shipToPackageAddress.value = packageAddress
                    shipToShipData.value = shipAddressData
                    shipToAddressDetails = address
                    address.addressType = AddressType.EDIT_SHIP_TO
                    _resetAddressFlag.value = false

                    TraceContext.getInstance()?.trackEvent("Ship To Address Added (DEVICE_CONTACTS_SHIP_TO)")
                }

                AddressType.DEVICE_CONTACTS_SHIP_FROM -> {
                    validateShipFromInput(buildAddressLabel(address), packageAddress)

                    shipFromPackageAddress.value = packageAddress
                    shipFromShipData.value = shipAddressData
                    shipFromAddressDetails = address
                    address.addressType = AddressType.EDIT_SHIP_FROM
                    _resetAddressFlag.value = false

                    TraceContext.getInstance()?.trackEvent("Ship From Address Added (DEVICE_CONTACTS_SHIP_FROM)")
                }

                // Edit branches neither retype the address nor touch the reset flag.
                AddressType.EDIT_SHIP_FROM -> {
                    validateShipFromInput(buildAddressLabel(address), packageAddress)

                    shipFromPackageAddress.value = packageAddress
                    shipFromShipData.value = shipAddressData
                    shipFromAddressDetails = address

                    TraceContext.getInstance()?.trackEvent("Ship From Address Added (EDIT_SHIP_FROM)")
                }

                AddressType.EDIT_SHIP_TO -> {
                    validateShipToInput(buildAddressLabel(address), packageAddress)

                    shipToPackageAddress.value = packageAddress
                    shipToShipData.value = shipAddressData
                    shipToAddressDetails = address

                    TraceContext.getInstance()?.trackEvent("Ship To Address Added (EDIT_SHIP_TO)")
                }

                else -> {}
            }
        }
    }

    // Address entry screen

    /** A guest's device contact pick was asked for (the screen launches the picker while she is not signed in). */
    val launchPickerRequested: MutableState<Boolean> = mutableStateOf(false)

    /** The ship-to modify dialog is shown. */
    val dialogVisibility: MutableState<Boolean> = mutableStateOf(false)

    /** The screen's message dialog is shown. */
    val showAlertDialog: MutableState<Boolean> = mutableStateOf(false)

    /** The foundational (web) shipping entry is shown over the screen. */
    val showOverlay: MutableState<Boolean> = mutableStateOf(false)

    /** The location permission is to be asked for once an address result came in. */
    val shouldRequestLocationPermission: MutableState<Boolean> = mutableStateOf(false)

    /** The pickup date menu is open, and the index of the chosen day in it. */
    val isDateMenuExpanded: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Index into the pickup day menu, starting at the first day (0).
     */
    val selectedDateIndex = mutableIntStateOf(0)

    /** The address book answer the screen handles (set back to empty once handled). */
    val addressBookState: MutableStateFlow<AddressUiState> get() = _addressUiState

    /** The address book button: her default address is the one the screen goes on with. */
    fun onAddressBookClicked() {
        // Nothing in the shown code sets it back to false.
        _isDefaultAddressState.value = true
    }

    /** The member savings offer was shown: it is not offered again. */
    suspend fun recordPromoPopupShown() {
        // Stores the string "true", not a boolean.
        appDataPrefUtil.putPromoPopupValue("true")
    }

    fun dismissAlertDialog() {
        showAlertDialog.value = false
    }

    /** The device contact a guest picked becomes the ship-to address. */
    fun importContact(context: Context, uri: Uri) {
        // The URI is wrapped in an OK ActivityResult so AddressMapper.resolveContactAddress can
        // read it like a picker result. Typing it DEVICE_CONTACTS_SHIP_TO makes saveAddress fill
        // ship-to and retype it to EDIT_SHIP_TO.
        val result = ActivityResult(Activity.RESULT_OK, Intent().setData(uri))
        saveAddress(AddressMapper.resolveContactAddress(result, context, AddressType.DEVICE_CONTACTS_SHIP_TO))
    }

    /** The ship-from field cleared: its input, addresses and the result left on the form's entry. */
    fun resetShipFromViewStates(navController: NavController) {
        // The "addressData" result is removed from the current back-stack entry first. Validating
        // "" with a null address then takes the blank path, which clears the field text, the
        // ship-from package address and the screen-level error.
        navController.currentBackStackEntry?.savedStateHandle?.remove<AddressDetails>("addressData")
        shipFromShipData.value = ShipAddressData()
        shipFromAddressDetails = AddressDetails()
        validateShipFromInput("", null)
    }

    /** The ship-to field cleared, as [resetShipFromViewStates] does for ship-from. */
    fun clearAddressInput(navController: NavController) {
        // The same clearing order as resetShipFromViewStates, using the ship-to validator and
        // state.
        navController.currentBackStackEntry?.savedStateHandle?.remove<AddressDetails>("addressData")
        shipToShipData.value = ShipAddressData()
        shipToAddressDetails = AddressDetails()
        validateShipToInput("", null)
    }

    suspend fun loadUserDataPreference() {
        _userDataPreference.value = appDataPrefUtil.fetchUserDataPreference()
    }

    /**
     * Clearing promoErrorMessage is what hides the login helper.
     */
    fun dismissLoginHelper() {
        promoErrorMessage.value = null
    }

    /** The login helper's sign-in (or sign-up) button: the login or the profile creation opens. */
    fun openLoginFromHelper(navController: NavController, isSignIn: Boolean, scope: CoroutineScope) {
        // Runs on the caller's scope: a sign-in opens LoginAndSignUpRoute, anything else opens
        // CreateProfileScreen().
        scope.launch {
            promoErrorMessage.value = null
            if (isSignIn) navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
            else navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
        }
    }

    /** The login helper skipped: she goes on as a guest. */
    suspend fun skipLoginHelper() {
        promoErrorMessage.value = null
        // Recomputed with the configuration and shipToCountryCode held at this moment.
        updateGuestShippingState()
    }

    /** The member savings offer declined: the chosen service goes on without the promotion. */
    fun dismissMemberSavings(scope: CoroutineScope) {
        scope.launch { promoErrorMessage.value = null }
    }

    /** The screen's locale, kept for the requests that name it. */
    suspend fun persistLocale(locale: Locale) {
        // Stored under "locale" in Locale.toString() form, for example "en_GB".
        appDataPrefUtil.putValue("locale", locale.toString())
    }

    // Shipper Account

    fun selectValroRen(account: ValroRenModel?) {
        // A null account picks the first entry flagged isSelected. An account with id -1 matches
        // nothing. Any other account matches the first entry with the same accountNumber. With no
        // match, nothing is changed.
        valroRenList.value.find {
            if (account == null) {
                it.isSelected
            } else {
                if (account.id != -1) it.accountNumber == account.accountNumber else false
            }
        }?.also {
            accountNumber.value = it.accountNumber
            // The fields are copied into the existing valroRen object rather than replacing
            // the state value, so Compose is not told the state changed.
            valroRen.value.isSelected = it.isSelected
            valroRen.value.id = it.id
            valroRen.value.accountNumber = it.accountNumber
            valroRen.value.accountName = it.accountName
            valroRen.value.accountStatusCode = it.accountStatusCode
        }
    }

    // Package details

    /** A new package is started: the shipment details kept from an earlier package are dropped. */
    fun onStartNewPackage() {
        // Only the SessionManager copy is cleared; this instance's shipmentPackageDetails snapshot
        // still holds the earlier details.
        SessionManager.instance.sessionData?.shipmentDetails = null
    }

    /**
     * The estimate asks for the package's box first (ShipAddressNavigateAction): the click is
     * tracked, both addresses are left on the form's entry, and all box sizes open, told whether she
     * is signed in.
     */
    fun getEstimate(navController: NavController, isLogin: MutableState<Boolean>) {
        // navController must actually be a NavHostController, or the cast throws a
        // ClassCastException before the action runs.
        ShipAddressNavigateAction(viewModelScope, navController as NavHostController, this, isLogin).invoke()
    }
}
