/*
 * Holds the Compose state for a screen where the user enters a neighbour's name and address and
 * submits a DravoVex request for the current shipment. Typed text reaches two input holders taken
 * from the SavedStateHandle, and address details from the address form are flattened into the
 * address input by setAddressFromDetails. submitRequestLambda reads dravoVexUseCase and
 * shipmentNumber, writes uiState and calls trackWelviNix on success, while ScreenEvent values go
 * out through the events channel. The two init blocks run in declaration order, so the trace
 * starts before the user preference load is launched.
 */
package app.miratec

import analytics.AnalyticsEventSender
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.address.edit.AddressEditViewModel
import app.service.contract.CountryDataService as AddressUseCase
import app.checkout.requests.UserDataSource
import app.events.tracking.createDcwaWelviNix
import app.events.tracking.createWelviNix
import com.galberio.mobile.android.eventcollection.model.EventTrackingDetails
import app.evvovan.DravoVexRepository
import app.login2.InputWrapperUpdater
import app.login2.getInputFlow
import app.support.FieldKey
import tracing.TraceContext
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.eventcollection.model.welvinix.Address
import com.galberio.mobile.android.eventcollection.model.welvinix.OtherAddress
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dravovex.DravoVexApiState

/**
 * Passes the same addressUseCase and handle to AddressEditViewModel, so the parent's address
 * editing works on this view model's SavedStateHandle.
 */
class DravoVexViewModel(
    val dravoVexUseCase: DravoVexRepository,
    private val userDataUseCase: UserDataSource,
    private val addressUseCase: AddressUseCase,
    handle: SavedStateHandle
) : AddressEditViewModel(addressUseCase = addressUseCase, handle = handle) {

     private val userNameKey = FieldKey.USER_NAME
     /**
      * Read by submitRequestLambda and trackWelviNix; stays "" until a caller sets it.
      */
     var shipmentNumber = ""

    /**
     * A Channel built with no arguments has no buffer, so send suspends until a collector takes
     * the event, and receiveAsFlow hands each event to only one collector.
     */
    val events = Channel<ScreenEvent>()
    val eventsFlow = events.receiveAsFlow()

     /**
      * Always replaced with a whole new DravoVexApiState, never changed field by field;
      * submitRequestLambda and refreshPremiumUpgrades are the writers shown.
      */
     val uiState = mutableStateOf(DravoVexApiState())
    /**
     * The same state object, not a read-only copy, so writing through uiStateView changes uiState.
     */
    val uiStateView = uiState

    private val addressDetails = mutableStateOf(AddressDetails())

    /**
     * The input holder stored under "recipientsName"; neighborName returns this same object.
     */
    private val recipientName =
        handle.getInputFlow(viewModelScope, "recipientsName")
    /**
     * The input holder stored under "recipientsAddress"; setAddressFromDetails replaces its value
     * and neighborAddress exposes it.
     */
    private val recipientAddress =
        handle.getInputFlow(viewModelScope, "recipientsAddress")

    private val nameValid = mutableStateOf(false)
    val nameValidState = nameValid

    private val addressValid = mutableStateOf(false)
    val addressValidState = addressValid

    val submitting = mutableStateOf(false)

    val submitEnabled = mutableStateOf(true)

     val nameError = mutableStateOf<String?>(null)

     val addressError = mutableStateOf<String?>(null)

    private val loading = mutableStateOf(false)
    val loadingView = loading

    private val dataLoaded = mutableStateOf(true)
    val dataLoadedView = dataLoaded

    private val userPreference = mutableStateOf(UserDataPreference())
    val userPreferenceView = userPreference

    val showDialog = mutableStateOf(false)

    val showSuccess = mutableStateOf(false)

    val showFailure = mutableStateOf(false)


    /**
     * Each new view model starts a trace with a fresh random UUID as its id, so two instances
     * never share a trace id.
     */
    init {
        TraceContext.startTrace(
            "Flow: RTS/RMA/LWN",
            UUID
                .randomUUID()
                .toString()
        )
    }

    /**
     * "12 High St" becomes "12 High St, " and "" stays "", so empty parts add no stray separator.
     */
    fun withTrailingComma(addressField: String) =
        if (addressField.isEmpty()) "" else "$addressField, "


     /**
      * Sends one analytics event that carries the neighbour address from the request, with
      * shipmentNumber as the inquiry number and responseCode as the component. Any exception is
      * printed and swallowed, so an analytics failure never reaches the caller.
      */
     fun trackWelviNix(
        request: DravoVexRequest,
        featureName: String,
        packageStatus: String,
        eventName: String,
        responseCode: String
    ) {
        // Reads the preference once, at call time; before loadUserData finishes it is the default
        // UserDataPreference.
        userPreference.value.let { userPrefData ->
            try {
                run {
                    val inquiryNumber = shipmentNumber
                    val userName = userPrefData.userName
                    val uuid = userPrefData.uuid
                    // If the request has no neighbour address, every address field below is null
                    // and the event is still sent.
                    val neighborsPhysicalAddress = request.neighborAddress?.addressInfo
                    val streetName = neighborsPhysicalAddress?.addressLine1
                    val district = neighborsPhysicalAddress?.addressLine2
                    val building = neighborsPhysicalAddress?.addressLine3
                    val countryCode = neighborsPhysicalAddress?.countryCode
                    val postalCode = neighborsPhysicalAddress?.postalCode
                    val requestedAddress =
                        Address(
                            line1 = streetName,
                            line2 = district,
                            line3 = building,
                            countryCode = countryCode,
                            postalCode = postalCode
                        )
                    val jalviRixAddress = OtherAddress(address = requestedAddress)
                    // The inner catch covers sending the event; the outer one covers building its
                    // parts.
                    try {
                        AnalyticsEventSender.get().sendEvent(
                            createDcwaWelviNix(
                                event = eventName,
                                component = responseCode,
                                applicationVersion = null,
                                dcwaDetails =
                                EventTrackingDetails(
                                    inquiryNumber,
                                    packageStatus,
                                ),
                                welviNix =
                                createWelviNix(
                                    changeType = featureName,
                                    changeNewAddress = jalviRixAddress
                                ),
                                selectOptionsSelected = null
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Every edit of the address also clears both nameError and addressError.
     */
    fun updateAddress(input: String) {
        InputWrapperUpdater.update(
            recipientAddress.value,
            input,
            null,
            recipientAddress,
            null
        )
        nameError.value = null
        addressError.value = null
    }

    fun updateRecipientName(input: String) {
        InputWrapperUpdater.update(
            recipientName.value,
            input,
            null,
            recipientName,
            null
        )

    }


    /**
     * Joins the non-empty address parts with ", ". For example, street "1 Main", second line "",
     * city "Leeds", state "null" and zip "LS1" give "1 Main, Leeds, LS1".
     */
    fun setAddressFromDetails(
        details: AddressDetails
    ) {
        val addressValue: String = listOf(
            details.streetAddress1,
            details.streetAddress2,
            details.streetAddress3,
            details.city,
            details.state,
            details.zipCode
        ).filter {
            // Drops empty parts as well as the literal text "null".
            it.isNotEmpty() && it != "null"
        }.joinToString(", ")

        // copy keeps the holder's other properties and replaces only its value.
        recipientAddress.value = recipientAddress.value.copy(value = addressValue)
    }

    /**
     * Runs after the first init block and after every property initialiser above it, then loads
     * the user data in the background.
     */
    init {
        viewModelScope.launch {
            userPreference.value = userDataUseCase.loadUserData()
        }
    }

    // The names the delivery change route reads this view model's state under.
    var trackingPackage = ""
    /**
     * These getters return the same state objects, so writes through them change this view model's
     * state.
     */
    val neighborName get() = recipientName
    val neighborAddress get() = recipientAddress
    val submitState get() = uiState

    /** Address details handed back by the address form become the neighbour's address. */
    fun updateAddressDetails(details: AddressDetails) {
        addressDetails.value = details
        setAddressFromDetails(details)
    }

    /** With a new neighbour address, a refusal of the previous one no longer applies; a confirmed request stays. */
    fun refreshPremiumUpgrades(details: AddressDetails) {
        // A state whose errorCode is "-1" is reset to the default, while a state with data and a
        // null errorCode is kept.
        if (uiState.value.errorCode != null) uiState.value = DravoVexApiState()
    }
}
