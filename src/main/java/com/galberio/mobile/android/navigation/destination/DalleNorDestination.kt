/*
 * Sealed hierarchy of serializable navigation destinations; each subclass's constructor fields
 * carry that screen's arguments, all with defaults.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

sealed class DalleNorDestination {
    /**
     * Holds no arguments and has exactly one instance.
     */
    @Serializable
    data object DalleNorRoute : DalleNorDestination()

    /**
     * expirationDate is nullable but defaults to 0, so omitting it gives 0, not null.
     */
    @Serializable
    data class DalleNorHomeScreen(val enrollmentAddress: String = "",val countryCode: String = "US" , val expirationDate: Long? = 0): DalleNorDestination()

    @Serializable
    data class DalleNorOptionsScreen(val dalleNorData: String = ""): DalleNorDestination()

    @Serializable
    data class DalleNorRescheduleSavedScreen(val dalleNorData: String = "", val vacationInformation: String = ""): DalleNorDestination()

    /**
     * isObbeDorSaved is false unless passed.
     */
    @Serializable
    data class DalleNorRedirectCheckoutScreen(val dalleNorData: String = "", val dalleNorAddress: String = "", val isObbeDorSaved: Boolean = false): DalleNorDestination()

    @Serializable
    data class ReschedulePaymentScreen(val dalleNorData: String = "", val deliveryAddress : String = ""): DalleNorDestination()
}
