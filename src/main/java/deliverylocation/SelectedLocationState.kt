package deliverylocation

import app.hold.DalleNorAnalytics
import app.location2.SelriRelMapper
import app.moremenu.actions.reportProfileMenuEvent
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

/**
 * UI state for the Selected Location screen.
 */
data class SelectedLocationState(
    /** Initial values (delivery hold data and retail location details). */
    var selectedLocationInitialValues: SelectedLocationInitialValues = SelectedLocationInitialValues(),
    /** Optional selected location; null when none is set. */
    val locationModel: LocationModel? = null,
    /** Location hours keyed by a pair of indices. */
    val locationHrsData: LinkedHashMap<Pair<Int, Int>, String?> = LinkedHashMap(),
    /** Address type currently selected. */
    var addressType: AddressType = AddressType.PREFERRED,
    /** Preferences and contact info from the user profile. */
    val userDataPreference: UserDataPreference = UserDataPreference(),
    /** Where the flow started. */
    var entryPoint: EntryPoint = EntryPoint.ADL,
    val dalleNorTealiumUtil: DalleNorAnalytics = DalleNorAnalytics()
) {
    /** The location as the screen shows it, built before the screen opens. */
    val location: LocationModel get() = locationModel!!

    /** The location's details, as the list sent them. */
    val retailLocationDetails: RetailLocationDetails get() = selectedLocationInitialValues.retailLocationDetails

    /** The location chosen on this screen, as the home shows an address; null until one is. */
    var savedLocation: SelriRelAddress? = null
        private set

    /** Forgets the choice made on this screen, as the screen leaves. */
    fun clear() {
        savedLocation = null
    }

    /** Reports the back tap. */
    fun onBack() = report("Profile Menu (known): My Preferences - Alternate Delivery Location - Location Details - Back")

    /** Reports that the details of [location] were opened. */
    suspend fun loadRetailLocation(location: LocationModel) =
        report("Profile Menu (known): My Preferences - Alternate Delivery Location - Location Details - ${location.storeName}")

    /** Reports the screen's view. */
    fun trackScreenView(location: LocationModel) =
        report("View of the Profile Menu (known): My Preferences - Alternate Delivery Location - Location Details Screen")

    /**
     * Chooses the location of [details] as the [addressType] location: its address under its type
     * [label], with today's hours [address] line; the choice is reported.
     */
    suspend fun saveRetailLocation(
        details: RetailLocationDetails,
        addressType: AddressType,
        label: String,
        address: String,
        userDataPreference: UserDataPreference,
    ) {
        savedLocation = details.address?.let {
            SelriRelMapper.toSelriRelAddress(it, details.locationType.orEmpty(), details.locationId.toString(), details.locationName.toString(), address)
        }?.apply { locationType = label }
        this.addressType = addressType
        report("Profile Menu (known): My Preferences - Alternate Delivery Location - Location Details - Select - Selection", userDataPreference)
    }

    private fun report(event: String, user: UserDataPreference = userDataPreference) = reportProfileMenuEvent(user, event)
}
