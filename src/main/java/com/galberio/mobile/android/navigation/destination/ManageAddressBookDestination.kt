/*
 * Declares the closed set of serializable address-book navigation destinations, whose constructor
 * fields are serialized with each destination.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class ManageAddressBookDestination {
    @Serializable
    data object manageAddressBookRoute : ManageAddressBookDestination()

    @Serializable
    data class ManageAddressBookScreen(
        val navFrom: String? = "",
    ) : ManageAddressBookDestination()

    @Serializable
    data class AddressBookAddAddressScreen(
        val navFrom: String? = "",
        val isDefault: Boolean? = false,
        val isDefaultAddress: Boolean? = false
    ) : ManageAddressBookDestination()
}
