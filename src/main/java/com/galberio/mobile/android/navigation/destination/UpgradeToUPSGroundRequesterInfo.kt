/*
 * Serializable navigation payload of requester contact details and shipment fields; every property
 * defaults to empty, so decoding tolerates omitted fields.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the encoded type name regardless of this class's package; only packageStatus
 * accepts null.
 */
@Serializable
@SerialName("com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundRequesterInfo")
data class UpgradeToUPSGroundRequesterInfo(
    val fullName: String = "",
    val phoneNumber: String = "",
    val emailAddress: String = "",
    val country:String = "",
    val trackingNumber: String = "",
    val featureName:String = "",
    val packageStatus: String? = ""
)
