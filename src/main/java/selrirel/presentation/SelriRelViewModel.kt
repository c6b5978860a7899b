/*
 * Keeps the screen's state as Compose MutableState values and hands events to action objects that
 * receive the view model itself. User data is loaded once in viewModelScope when the model is
 * created; until then it holds a default UserDataPreference. The location-details answer and the
 * saved-options answer each live in a StateHolder that the routines and actions replace as a
 * whole. The reset methods put back an empty holder so that a finished answer is not acted on
 * twice.
 */
package selrirel.presentation

import android.content.Context
import selrirel.CompleteGetLocationDetailsState
import selrirel.async.StateHolder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.support.AddressHelper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import selrirel.form.SelriRelHomeInitialValue
import selrirel.form.UpdateDeliveryOptionsCompleteState
import kotlinx.coroutines.launch
import locationservice.LocationDetailsApi
import payment.holder.ValueWrapper
import app.selrirel.RetailLocationSearchAction
import app.selrirel.SelriRelAddressAction
import app.selrirel.UpdateDeliveryOptionsAction
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import selrirel.form.SelriRelHomeState

class SelriRelViewModel(
    val getLocationDetailsUseCase: LocationDetailsApi,
    val selriRelUseCase: ValueWrapper,
    val userDataUseCase: UserDataSource,
    handle: SavedStateHandle,
) : ViewModel() {

    val locationDetails: SelriRelHomeInitialValue = SelriRelHomeInitialValue()

    var address: SelriRelAddress? = SelriRelAddress()
    /**
     * Starts as a separate instance from address, so changing one does not change the other.
     */
    var originalAddress: SelriRelAddress? = SelriRelAddress()

    private val userDataMutableState = mutableStateOf(UserDataPreference())
    /**
     * This is the same MutableState object as the private field, so it can be written through this
     * name too.
     */
    val userDataState = userDataMutableState

    val searchQueryState: MutableState<String> = mutableStateOf("")
    val searchTextState = mutableStateOf("")

    val deliveryOptionsMutableState = mutableStateOf(
        StateHolder(CompleteGetLocationDetailsState())
    )
    /**
     * Alias of deliveryOptionsMutableState; a write through either name changes the one state.
     */
    val deliveryOptionsState: MutableState<StateHolder<CompleteGetLocationDetailsState>> =
        deliveryOptionsMutableState

    val chargesMutableState = mutableStateOf(
        StateHolder(UpdateDeliveryOptionsCompleteState())
    )
    val chargesState: MutableState<StateHolder<UpdateDeliveryOptionsCompleteState>> =
        chargesMutableState

    /** The saved-options answer under the name that the update's handlers write it by. */
    val updateState get() = chargesMutableState

    /**
     * The load is cancelled if the model is cleared before it returns, leaving the default user
     * data in place.
     */
    init {
        viewModelScope.launch {
            userDataMutableState.value = userDataUseCase.loadUserData()
        }
    }

    fun getEnrollmentNumber(): String {
        var enrollmentNumber = ""
        viewModelScope.launch {
            val enrollment = userDataState.value.enrollmentNumber
            if (!enrollment.isBlank()) {
                enrollmentNumber = enrollment
            }
        }
        return enrollmentNumber
    }

    /** The address as the home screen shows it. */
    fun selriRelAddressEvent(address: SelriRelAddress, context: Context): String =
        SelriRelAddressAction(this).invoke(address, context)

    /** Requests the details of the preferred and secondary locations near [deliveryAddress]. */
    fun onRetailLocationSearch(deliveryAddress: DeliveryAddress, preferredId: String, secondaryId: String) =
        RetailLocationSearchAction(this).invoke(deliveryAddress, preferredId, secondaryId)

    /** Saves the state's locations and delivery preference as the member's delivery options. */
    fun updateDeliveryOptions(state: SelriRelHomeState, locale: String) =
        UpdateDeliveryOptionsAction(this).invoke(state, locale)

    /** Clears the saved-options answer, so that it is not reported again. */
    fun changeDeliveryEvent() {
        // Assigning a new holder, rather than changing the old one, is what replaces the value
        // that Compose observers read.
        chargesMutableState.value = StateHolder(UpdateDeliveryOptionsCompleteState())
    }

    /** Clears the location details answer, so that it is not shown again. */
    fun loadingStateInvoker() {
        deliveryOptionsMutableState.value = StateHolder(CompleteGetLocationDetailsState())
    }

    companion object {
        /**
         * Lives in the companion so it can be called without a view model; the two flags passed to
         * AddressHelper are the same on every call.
         */
        fun formatAddress(
            address: SelriRelAddress,
            context: Context
        ): String {
            return AddressHelper
                .formatAddress(address, false, true, context)
        }
    }
}
