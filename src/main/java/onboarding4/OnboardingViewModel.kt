/*
 * Backs the address-editing step of onboarding by extending EditAddressViewModel with membership
 * updates, user data and focus events held in Compose state. updateMembershipAddress copies a
 * validated address form into the inherited editor state, builds the delivery address with
 * applyDeliveryAddress and launches EditAddressAction, whose collector writes results to uiState.
 * completeMembershipUpdate launches CompleteMembershipUpdateAction, which writes to
 * mutableAddressState. User data is loaded in a coroutine started at construction, and
 * saveSelectedEnrollment hands a chosen enrollment back to the previous screen before closing this
 * one.
 */
package onboarding4

import app.address.edit.EditAddressViewModel
import address2.AddressData
import app.service.contract.CountryDataService as AddressUseCase
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.membership.complete.CompleteMembershipGateway
import app.editaddress2.EditAddressGateway
import app.editaddress.EditAddressState2 as EditAddressState
import enrollment2.CompleteMembershipState
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.navigation.NavController
import app.shipping.label.buildPayloadJson
import app.support.AppConfig
import app.support.NetworkAddressUtils
import app.support.AppSessionHolder as SessionHolder
import app.viewmodel.AddressFormViewModel
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentInformationRequest
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse
import app.onboarding2.OnboardingViewModel as OnboardingRepository
import app.peldalix.QuateTorGateway
import app.support.FieldKey
import app.checkout.requests.UserDataSource

class OnboardingViewModel(
    addressUseCase: AddressUseCase,
    val editAddressUseCase: EditAddressGateway,
    val completeMembershipUpdateUseCase: CompleteMembershipGateway,
    val getUserDataUseCase: UserDataSource,

    handle: SavedStateHandle,
    private val melnoVoUseCase: QuateTorGateway,
    val  onboardingRepository: OnboardingRepository
) : EditAddressViewModel(addressUseCase, handle,melnoVoUseCase,onboardingRepository ) {
    /**
     * Written by CompleteMembershipUpdateCollector; addressState is the same object, not a
     * read-only copy, so a write through either name is seen through both.
     */
    val mutableAddressState = mutableStateOf(value = CompleteMembershipState())
    val addressState: MutableState<CompleteMembershipState> = mutableAddressState

    /**
     * Holds a default UserDataPreference until UserDataLoader, started in init, replaces it with
     * the loaded value.
     */
    val mutableUserData = mutableStateOf(value = UserDataPreference())
    val userData: MutableState<UserDataPreference> = mutableUserData

    /**
     * Set only by updateMembershipAddress, just before its value goes into the enrollments
     * request.
     */
    private val deliveryAddressState =
        mutableStateOf(value = DeliveryAddress())

    init {
        handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
        // The load runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            UserDataLoader(this@OnboardingViewModel)()
        }

    }

    /**
     * The same state object also backs accountAlertVisible, so a write through either name changes
     * the other.
     */
    val mutableEditing = mutableStateOf(value = false)
    val editing: MutableState<Boolean> = mutableEditing

    /** The address belongs to another account (the service's mismatch option): its alert shows until dismissed. */
    val accountAlertVisible: MutableState<Boolean> = mutableEditing

    /** The address field to focus (0 to 3); any other index clears the focus and hides the keyboard. */
    private val focusChannel = Channel<Int>()
    val focusEvents = focusChannel.receiveAsFlow()

    /**
     * Carries over the error, loading, message and code fields of the current uiState and drops
     * only editAddressResponse; any EditAddressState2 field not listed here returns to its
     * default.
     */
    fun clearData() {

        val oldState = uiState.value
        uiState.value = EditAddressState(
            error = oldState.error,
            loading = oldState.loading,
            errorMessage = oldState.errorMessage,
            errorCode = oldState.errorCode,
            messageId = oldState.messageId,
            responseCode = oldState.responseCode,
            editAddressResponse = null
        )
    }

    /**
     * Saves the address typed into [address]'s form as the membership's delivery address (PUT
     * enrollments, through EditAddressAction); a form with errors shows them and sends nothing.
     * The template's rows tell which of its region and postal fields the address holds.
     */
    fun updateMembershipAddress(model: PreferencesDataModel?, address: AddressFormViewModel) {
        // Channel() is unbuffered, so the send runs in its own coroutine and waits there until
        // focusEvents is collected; it comes before the checks below, so even a rejected call
        // emits -1.
        viewModelScope.launch { focusChannel.send(-1) }
        if (model == null || !address.validate()) return
        val form = address.addressInput.value
        // Only the first element of each template row is looked at, and rows with no elements are
        // dropped.
        val rows = address.templateDetails.value.addressData.elementRows.mapNotNull { it.elements.firstOrNull() }
        val postal = rows.firstOrNull { it.id == "PostalCode" || it.id == "Zipcode" }
        // For example, rows whose first elements are State and PostalCode with displayKey
        // "zip_code" make the state name, postal code and zip code all visible.
        stateNameVisibility.value = rows.any { it.id == "District" || it.id == "Province" || it.id == "State" }
        postalCodeVisibility.value = postal != null
        zipCodeVisibility.value = postal != null && (postal.id == "Zipcode" || postal.displayKey == "zip_code")
        // These calls come before applyDeliveryAddress, which reads addressInput and the
        // stateNameVisibility just set; the zip code passed is address.postalCode rather than a
        // field of form.
        setCountryCode(form.country)
        populateAddress(AddressDetails(streetAddress1 = form.streetAddress1, city = form.city, state = form.state, zipCode = address.postalCode))
        updateZipCodeInput(address.postalCode)
        updateStreetAddress2(form.streetAddress2)
        updateAddressLine3(form.streetAddress3)
        val info = applyDeliveryAddress(model)?.getEnrollmentsInfoResponse ?: return
        deliveryAddressState.value = info.deliveryAddress
        // The delivery address, primary name, description and auto-renewal come from the updated
        // enrollment info, with the locale, a session payload and the local IPv4 address added.
        val request = EnrollmentsRequest(
            EnrollmentInformationRequest(info.enrollmentNumber, deliveryAddressState.value, info.primaryName, info.enrollmentDescription, info.autoRenewal),
            AppConfig.locale,
            buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString),
            "",
            NetworkAddressUtils.getLocalIpv4Address()
        )
        // The request runs in its own coroutine, so this returns before any result reaches
        // uiState.
        viewModelScope.launch { EditAddressAction(this@OnboardingViewModel, request)() }
    }

    /** Completes the membership's change that an identity check handed back [enrollmentToken] for. */
    fun completeMembershipUpdate(request: CompleteMembershipUpdateRequest, enrollmentToken: String) {
        // The token is passed as the action's memberId, and the result lands in
        // mutableAddressState.
        viewModelScope.launch { CompleteMembershipUpdateAction(this@OnboardingViewModel, request, enrollmentToken)() }
    }

    /**
     * The service matched the address to another enrollment ([enrollmentNumber], among [options]):
     * the screen below is handed that membership to show, and this editor closes.
     */
    fun saveSelectedEnrollment(navController: NavController, options: List<String>, enrollmentNumber: String, firstName: String?) {
        // An empty enrollmentNumber falls back to the first option, e.g. "" with options ["A1",
        // "B2"] stores "A1", and options.first() throws if options is empty too. With no previous
        // entry nothing is stored, yet the editor still clears and closes.
        navController.previousBackStackEntry?.savedStateHandle?.set("preferences",
            PreferencesDataModel(getEnrollmentsInfoResponse = GetEnrollmentsInfoResponse(enrollmentNumber = enrollmentNumber.ifEmpty { options.first() })))
        // Clearing comes before popBackStack, so the edit response is already null once the editor
        // is gone.
        clearData()
        navController.popBackStack()
    }

    fun applyDeliveryAddress(model: PreferencesDataModel?): PreferencesDataModel? {
        // A null model gives null; otherwise the model is copied with only the enrollment's
        // deliveryAddress replaced.
        return model?.let {

            val currentAddress = model.getEnrollmentsInfoResponse

            // The address comes from the editor's addressInput, not from a form argument, so
            // callers must have filled it first.
            val address: AddressData =
                addressInput.value
            val isDistrictVisible = stateNameVisibility.value

            val addressLine1 = address.streetAddress1
            val addressLine2 = address.streetAddress2
            val addressLine3 = address.streetAddress3

            val city = address.city
            val country = address.country

            // Prefer the postcode unless it is empty or the district field is shown
            val zipCodeChecked =
                address.postCode.takeIf {
                    // postCode wins only when it is non-empty and no district field is shown:
                    // postCode "12345" with the district hidden gives "12345", while with the
                    // district shown zipCode is used even if it is empty.
                    it.isNotEmpty() && !isDistrictVisible
                } ?: address.zipCode

            val state = address.state

            val otherInfo = address.otherAddressInfo

            model.copy(
                getEnrollmentsInfoResponse =
                    currentAddress.copy(
                        deliveryAddress =
                            DeliveryAddress(
                                addressLine1 = addressLine1,
                                addressLine2 = addressLine2,
                                addressLine3 = addressLine3,
                                city = city,
                                country = country,
                                postalCode = zipCodeChecked,
                                state = state
                            )
                    )
            )
        }
    }


}
