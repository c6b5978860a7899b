package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The destinations that the React Native screens open natively; the pickup's SPA web view. */
object ReactDestination {

@Serializable
@SerialName("com.galberio.mobile.android.navigation.destination.ReactDestination.ScheduleAPickupSpa")
data class ScheduleAPickupSpa(
    val spaRequestObject: String?
) : ShipDestination()
}
