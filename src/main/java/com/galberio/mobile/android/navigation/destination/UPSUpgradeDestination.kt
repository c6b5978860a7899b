/*
 * Holds two kotlinx-serializable navigation destinations: a data class whose string and boolean
 * arguments all have defaults, and a data object with no arguments.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

class UPSUpgradeDestination {

    /**
     * Every property has a default, so decoding accepts any subset of fields; only packageStatus
     * is nullable, so it alone can also hold null.
     */
    @Serializable
    data class UpgradeToUPSGroundKnown(
        val trackingNumber: String = "",
        val pickupLocationAddress: String = "",
        val fullName: String = "",
        val phoneNumber: String = "",
        val emailAddress: String = "",
        val shipToCountry: String = "",
        val serviceLevelCode: String = "",
        val address: String = "",
        val estimatedDate: String = "",
        val availableDateListArg: String = "",
        val featureName: String = "",
        val packageStatus: String? = "",
        val isOTPFlow: Boolean = false,
        val isPremiumUser: Boolean = false,
        val enrollmentAddress: String = "",
        val nickname: String = "",
        val isAuthenticatedUser: Boolean = false,
    )

    /**
     * As a data object it has one instance and no fields, so it serializes with no arguments.
     */
    @Serializable
    data object UPSUpgradeRoute
}
