package selectedlocation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.hold.DalleNorAnalytics
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.DaysOfOperationResponse
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.HoursOfOperationResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import deliverylocation.SelectedLocationInitialValues
import kotlinx.coroutines.launch

/**
 * The selected alternate delivery location's details screen: the chosen location as a
 * [LocationModel] with its opening days, and the signed-in user's data.
 */
class SelectedLocationViewModel(private val userDataUseCase: UserDataSource) : ViewModel() {

    /** The text shown for a day that is open all day. */
    var lastQuery: String = ""

    /** The text shown for a closed day. */
    var lastPostalCode: String = ""

    /** The location last built by [buildLocationModel]. */
    var locationModel: LocationModel? = null
        private set

    private val userDataState = mutableStateOf(UserDataPreference())
    val userData: State<UserDataPreference> = userDataState

    /** Delivery-hold analytics for the signed-in user. */
    val preferencesModel: DalleNorAnalytics get() = DalleNorAnalytics(userDataState.value)

    init {
        viewModelScope.launch { userDataState.value = userDataUseCase.loadUserData() }
    }

    /**
     * Builds [locationModel] from the location's details: its address, distance and the opening
     * hours of each day ("01" Monday ... "07" Sunday), and returns the screen's initial values.
     */
    fun buildLocationModel(details: RetailLocationDetails, dalleNorData: String): SelectedLocationInitialValues {
        val address = details.address
        locationModel = LocationModel(
            latitude = details.geocode?.getOrNull(0)?.toDoubleOrNull() ?: 0.0,
            longitude = details.geocode?.getOrNull(1)?.toDoubleOrNull() ?: 0.0,
            telephone = details.phone ?: "",
            address5 = "",
            storeName = details.locationName ?: "",
            storeAddress = listOfNotNull(address?.addressLine1, address?.city, address?.state, address?.postalCode)
                .filter { it.isNotEmpty() }.joinToString(", "),
            openUntilTime = "",
            distance = details.distance ?: "",
            distanceUOM = details.uom ?: "",
            address1 = address?.addressLine1 ?: "",
            address2 = address?.addressLine2 ?: "",
            address3 = address?.addressLine3 ?: "",
            city = address?.city ?: "",
            state = address?.state ?: "",
            zip = address?.postalCode ?: "",
            countryCode = address?.country ?: "",
            locationType = details.locationType ?: "",
            index = 0,
            daysOfOperation = details.standardHours?.map {
                DaysOfOperationResponse(
                    hoursOfOperation = if (it.closed == true) emptyList() else listOf(HoursOfOperationResponse(it.openTime, it.closeTime)),
                    closed = it.closed == true,
                    dayOfWeek = it.dayOfWeek,
                )
            },
            locationId = details.locationId ?: "",
        )
        return SelectedLocationInitialValues(dalleNorData, details)
    }
}
