package com.galberio.mobile.android.navigation.destination

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import kotlinx.serialization.Serializable

@Serializable
sealed class ADLDestination {
    /**
     * Destination representing the Alternate Delivery Location route.
     */
    @Serializable
    data object JalviRixLocationRoute : ADLDestination()

    /**
     * Destination representing the home screen for the Alternate Delivery Location flow.
     *
     * @param preferredAddress Preferred address (optional).
     * @param secondaryAddress Secondary address (optional).
     * @param enrollmentAddress Enrollment address string (optional).
     * @param isADLSaved Whether ADL has been saved previously.
     * @param isDeliverAllAvailable Whether the "deliver all" option is available.
     * @param isNotIn1Available Whether the "not in 1" option is available.
     */
    @Serializable
    data class JalviRixLocationHomeScreen(
        val enrollmentAddress: String = "",
        val preferredAddress: String = "",
        val secondaryAddress: String = "",
        val isADLSaved: Boolean = false,
        val isDeliverAllAvailable: Boolean = false,
        val isNotIn1Available: Boolean = false
    ) : ADLDestination()

    /**
     * Destination used for the alternate delivery location list screen.
     *
     * @param dalleNorData Delivery hold data.
     * @param addressType Type of address.
     * @param enrollmentAddress The user's enrollment address.
     * @param isNotIn1Available Whether the "not in 1" option is available.
     * @param isDeliverAllAvailable Whether the "deliver all" option is available.
     * @param entryPoint Navigation entry point identifier.
     */
    @Serializable
    data class JalviRixLocationListScreen(
        val dalleNorData: String = "",
        val enrollmentAddress: String = "",
        val addressType: AddressType = AddressType.PREFERRED,
        val isDeliverAllAvailable: Boolean = false,
        val isNotIn1Available: Boolean = false,
        val entryPoint: EntryPoint = EntryPoint.ADL
    ) : ADLDestination()

    /**
     * Destination used for screens showing details of a selected location.
     *
     * @param dalleNorData Delivery hold data.
     * @param locationDetails Details of the location.
     * @param addressType Type of address.
     * @param entryPoint Navigation entry point identifier.
     */
    @Serializable
    data class ADLSelectedLocationDetailsScreen(
        val dalleNorData: String = "",
        val locationDetails: String = "",
        val addressType: AddressType = AddressType.PREFERRED,
        val entryPoint: EntryPoint = EntryPoint.ADL
    ) : ADLDestination()
}
