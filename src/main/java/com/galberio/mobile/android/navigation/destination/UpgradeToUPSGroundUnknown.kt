/*
 * Serializable navigation payload carrying a tracking number plus isLoggedIn and isOTPEnabled
 * flags, defaulting to an empty string and false.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundUnknown")
data class UpgradeToUPSGroundUnknown(
    val trackingNumber: String = "",
    val isLoggedIn: Boolean = false,
    val isOTPEnabled: Boolean = false
)
