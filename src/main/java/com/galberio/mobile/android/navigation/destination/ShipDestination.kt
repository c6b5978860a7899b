/*
 * Declares the serializable navigation destinations of the shipping flow; data-class properties
 * carry each screen's arguments.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class ShipDestination {
    @Serializable
    data object ShipRoute : ShipDestination()

    /**
     * Declared without a supertype, so it is nested in ShipDestination but is not part of its
     * sealed hierarchy.
     */
    @Serializable
    data object InProgressShipmentsScreen

    @Serializable
    data class AnyToAnyShipping(val isMinolin: Boolean? = false, val isLoggedin: Boolean? = false) :
        ShipDestination()

    @Serializable
    data class SwitchValroRen(val valroRen: String) : ShipDestination()

    @Serializable
    data object ReviewAndPayScreen : ShipDestination()

    @Serializable
    data object ShipPackageUI : ShipDestination()

    /**
     * Every argument is nullable with a default, so AdditionalOptionsUI() builds with
     * additionalOption 1, selectedPaymentType -1 and empty strings.
     */
    @Serializable
    data class AdditionalOptionsUI(
        val additionalOption: Int? = 1,
        val shipPackageDetails: String? = "",
        val shipperNumber: String? = "",
        val appliedOptions: String? = "",
        val selectedPaymentType: Int? = -1
    ) : ShipDestination()

    @Serializable
    data class LabelCreatedUI(val trackingNumber: String) : ShipDestination()

    /**
     * The three arguments without defaults must be passed each time; isMinolin and shipFromCountry
     * may be left out.
     */
    @Serializable
    data class TorroTorCreatedUI(
        val trackingNumber: String,
        val currency: String,
        val totalCharge: String,
        val isMinolin: Boolean? = false,
        val shipFromCountry: String? = ""
    ) :
        ShipDestination()

    @Serializable
    data object ShippingNotifications : ShipDestination()

    @Serializable
    data object GuaranteesAndNotices : ShipDestination()

    @Serializable
    data class AllBoxSizesScreen(val isLoggedIn: Boolean) : ShipDestination()

    /**
     * This object and the two below also lack a supertype, so they sit outside the sealed
     * hierarchy.
     */
    @Serializable
    data object GuestShippingLabelCreatedScreen

    @Serializable
    data object AddPreset

    @Serializable
    data object UpdatePreset
}
