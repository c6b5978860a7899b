package accesspoint

import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

/** The location a package goes to: the one chosen on the location list (when handed over), its name and address. */
data class AccessPointLocationState(
    val locationModel: LocationModel? = null,
    val locationName: String = "",
    val address: String = "",
)
