package deliverylocation

import app.hold.DalleNorAnalytics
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
)
