/*
 * Holds a reassignable location model with a feature name and package status.
 */
package app.accesspoint

import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

data class AccessPointStateInitial(
    var locationModel: LocationModel? = null,
    val featureName: String = "",
    val packageStatus: String? = null
)
