package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from this class's own path; changing it changes the encoded identifier.
 */
@Serializable
@SerialName("com.galberio.mobile.android.navigation.destination.ReactDestination.ScheduleAPickupSpa")
data class ScheduleAPickupSpa(
    val spaRequestObject: String?
) : ShipDestination()
