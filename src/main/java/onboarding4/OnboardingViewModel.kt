package onboarding4

import app.address.edit.EditAddressViewModel
import addressinput.AddressData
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
import editaddressui.EditAddressState
import enrollment2.CompleteMembershipState
import kotlinx.coroutines.launch
import app.onboarding2.OnboardingViewModel as OnboardingRepository
import app.peldalix.QuateTorGateway
import app.support.FieldKey
import app.checkout.requests.UserDataSource

/**
 * Extends EditAddressViewModel with membership completion, user-data loading and delivery-address
 * mapping for onboarding.
 */
class OnboardingViewModel(
    addressUseCase: AddressUseCase,
    val editAddressUseCase: EditAddressGateway,
    val completeMembershipUpdateUseCase: CompleteMembershipGateway,
    val getUserDataUseCase: UserDataSource,

    handle: SavedStateHandle,
    private val melnoVoUseCase: QuateTorGateway,
    val  onboardingRepository: OnboardingRepository
) : EditAddressViewModel(addressUseCase, handle,melnoVoUseCase,onboardingRepository ) {
    val mutableAddressState = mutableStateOf(value = CompleteMembershipState())
    /**
     * Same state object as mutableAddressState under another name, so writes through either are
     * visible to both.
     */
    val addressState: MutableState<CompleteMembershipState> = mutableAddressState

    val mutableUserData = mutableStateOf(value = UserDataPreference())
    val userData: MutableState<UserDataPreference> = mutableUserData

    private val deliveryAddressState =
        mutableStateOf(value = DeliveryAddress())

    init {
        // The result is discarded, so this line has no effect on state.
        handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
        // User data is loaded as soon as the view model is created; userData holds an empty
        // UserDataPreference until it arrives.
        viewModelScope.launch {
            UserDataLoader(this@OnboardingViewModel)()
        }

    }

    private val mutableEditing = mutableStateOf(value = false)
    val editing: MutableState<Boolean> = mutableEditing

    /**
     * Clears only editAddressResponse; error, loading and message fields are carried over
     * unchanged.
     */
    fun clearData() {

        val oldState = uiState.value
        uiState.value = EditAddressState(
            isError = oldState.isError,
            isLoading = oldState.isLoading,
            errorMessage = oldState.errorMessage,
            errorCode = oldState.errorCode,
            messageId = oldState.messageId,
            responseCode = oldState.responseCode,
            editAddressResponse = null
        )
    }

    /**
     * Returns a copy of model whose delivery address is rebuilt from the current address input;
     * null model gives null.
     */
    fun applyDeliveryAddress(model: PreferencesDataModel?): PreferencesDataModel? {
        return model?.let {

            val currentAddress = model.getEnrollmentsInfoResponse

            val address: AddressData =
                addressInput.value
            val isDistrictVisible = districtVisibleState.value

            val addressLine1 = address.streetAddress1
            val addressLine2 = address.streetAddress2
            val addressLine3 = address.streetAddress3

            val city = address.city
            val country = address.country

            // Prefer the postcode unless it is empty or the district field is shown
            val zipCodeChecked =
                address.postCode.takeIf {
                    // With the district field visible, zipCode is always used even when postCode
                    // is filled in, e.g. postCode "12345" is ignored.
                    it.isNotEmpty() && !isDistrictVisible
                } ?: address.zipCode

            val state = address.state

            val otherInfo = address.otherAddressInfo

            // Only deliveryAddress is replaced; all other fields of model and its enrollments
            // response are kept.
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
                                zipCode = zipCodeChecked,
                                state = state,
                                otherAddressInfo = otherInfo
                            )
                    )
            )
        }
    }


}
