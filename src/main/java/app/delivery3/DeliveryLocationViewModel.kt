/*
 * Holds Compose state for three remote calls about a hold: saving it with a chosen location,
 * reading a location's details, and ending it. Each call is launched in viewModelScope, collects a
 * flow from its data source, and on every emission replaces its own StateHolder with a new one
 * carrying the data, dataState, errorCode and message. resetPrices and setCheckoutError put an
 * empty StateHolder back into the save and removal states. locationQuery is shared state that both
 * the save and the removal requests send, so it has to be set before either is called.
 */
package app.delivery3

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.hold.DalleNorAnalytics
import app.obbedor.EnrollmentDataSource
import app.obbedor.ObbeDorDataSource
import kotlinx.coroutines.launch
import locationservice.LocationDetailsApi
import selrirel.CompleteGetLocationDetailsState
import selrirel.async.StateHolder
import app.checkout.requests.UserDataSource
import app.core.RemoveDalleNorState
import app.core.SaveObbeDorState
import app.hold.TealiumTag
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationSearchAddress
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorRequest
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.VacationInformation
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * The four data sources are public because other classes, such as LocationDetailsLoader, call them
 * through this view model; handle is taken but not stored.
 */
class DeliveryLocationViewModel(
    val userDataUseCase: UserDataSource,
    val saveObbeDorUseCase: ObbeDorDataSource,
    val getLocationDetailsUseCase: LocationDetailsApi,
    val removeDalleNorUseCase: EnrollmentDataSource,
    handle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts as a default UserDataPreference; userDataValue exposes the same object read-only.
     */
    internal val userDataState = mutableStateOf(UserDataPreference())
    val userDataValue: State<UserDataPreference> = userDataState
    /**
     * Replaced in init with an instance built from the user data.
     */
    var dalleNorTealiumUtil = DalleNorAnalytics()

    /**
     * Despite its name, this holds the answer of confirmObbeDor, not of getKioskDetails.
     */
    val locationDetailsState = mutableStateOf<StateHolder<SaveObbeDorState>>(StateHolder(SaveObbeDorState()))
    val locationDetailsValue: State<StateHolder<SaveObbeDorState>> = locationDetailsState

    /**
     * Despite its name, this holds the answer of getKioskDetails.
     */
    val obbeDorState = mutableStateOf<StateHolder<CompleteGetLocationDetailsState>>(StateHolder(CompleteGetLocationDetailsState()))
    val obbeDorValue: State<StateHolder<CompleteGetLocationDetailsState>> = obbeDorState

    /**
     * Holds the answer of removeInputs until setCheckoutError clears it.
     */
    val removeHoldState = mutableStateOf<StateHolder<RemoveDalleNorState>>(StateHolder(RemoveDalleNorState()))
    val removeHoldValue: State<StateHolder<RemoveDalleNorState>> = removeHoldState

    /**
     * Empty until a caller sets it; confirmObbeDor sends it inside EnrollmentInformation and
     * removeInputs passes it as the first argument to fetchEnrollment.
     */
    var locationQuery = ""

    init {
        viewModelScope.launch {
            // The view model passes itself, so the coroutine can read and write the state fields
            // above.
            EnrollmentNumberCoroutine(this@DeliveryLocationViewModel).invoke()
        }
        // Runs right after launch without waiting for that coroutine, so it uses whatever
        // userDataValue holds at this point.
        dalleNorTealiumUtil = DalleNorAnalytics(userDataValue.value)
    }

    /** Saves the hold whose deliveries go to the chosen location. */
    fun confirmObbeDor(information: VacationInformation, tealiumUtil: DalleNorAnalytics) {
        // The tag fires before the request and only if the map has an entry for this key.
        tealiumUtil.tagActions[TealiumTag.SELECT_HOLD_REDIRECT_SAVE_TAG]?.invoke()
        viewModelScope.launch {
            // Each emission builds a fresh StateHolder, so observers see every step; when data is
            // null the state gets an empty SaveObbeDorResponse and a null dataState.
            saveObbeDorUseCase.saveObbeDor(SaveObbeDorRequest(EnrollmentInformation(information, locationQuery))).collect { value ->
                locationDetailsState.value = StateHolder(SaveObbeDorState(value.data?.response ?: SaveObbeDorResponse()).also {
                    it.dataState = value.data?.dataState
                    it.errorCode = value.errorCode
                    it.message = value.message
                })
            }
        }
    }

    /** Clears the saved hold's answer. */
    fun resetPrices() {
        // A new empty holder, not a mutation, so Compose readers notice the change.
        locationDetailsState.value = StateHolder(SaveObbeDorState())
    }

    /** Reads the details of the hold's location [locationId] near [address]. */
    fun getKioskDetails(address: DeliveryAddress, locationId: String, tealiumUtil: DalleNorAnalytics) {
        tealiumUtil.tagActions[TealiumTag.SELECT_HOLD_LOCATION_SCREEN_TAG]?.invoke()
        // Copies the seven address fields one by one into the search address.
        val searchAddress = RetailLocationSearchAddress(address.addressLine1, address.addressLine2, address.addressLine3, address.city, address.state, address.postalCode, address.country)
        viewModelScope.launch {
            // The request asks about exactly one location, the given locationId.
            getLocationDetailsUseCase.fetchLocationDetails(GetLocationDetailsRequest(searchAddress, listOf(locationId))).collect { value ->
                obbeDorState.value = StateHolder(CompleteGetLocationDetailsState(value.data?.details).also {
                    it.dataState = value.data?.dataState
                    it.errorCode = value.errorCode
                    it.message = value.message
                })
            }
        }
    }

    /** Ends the hold [vacationNumber]. */
    fun removeInputs(vacationNumber: String, locale: String) {
        viewModelScope.launch {
            // The answer of each emission is written to removeHoldState.
            removeDalleNorUseCase.fetchEnrollment(locationQuery, vacationNumber, locale).collect { value ->
                removeHoldState.value = StateHolder(RemoveDalleNorState().also {
                    it.dataState = value.data?.dataState
                    // response is only assigned when the emission has one, so otherwise the
                    // default from RemoveDalleNorState() stays.
                    value.data?.response?.let { response -> it.response = response }
                    it.errorCode = value.errorCode
                    it.message = value.message
                })
            }
        }
    }

    /** Clears the removal's answer once it is handled. */
    fun setCheckoutError() {
        // Replacing the holder with an empty one lets a later removal's answer be seen as new.
        removeHoldState.value = StateHolder(RemoveDalleNorState())
    }
}
