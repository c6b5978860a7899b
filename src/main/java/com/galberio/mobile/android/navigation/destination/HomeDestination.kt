/*
 * Declares the serializable destination types for the home area, grouped under one sealed class so
 * a when over its subclasses can be checked for completeness.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class HomeDestination {

    @Serializable
    data object SearchScreen

    @Serializable
    data object ScannerScreen

    /**
     * Every parameter has a default, so a caller sets only the flags for its own flow, and
     * kotlinx.serialization treats each defaulted field as optional when decoding; most flags are
     * nullable, so a reader must handle null apart from false.
     */
    @Serializable
    data class HomeScreen(
        val mellaTiaFlag: String? = "",
        val deepLinkPath: String? = "",
        val brineRenNotSaved: Boolean? = false,
        val navigateFromBrineRen: Boolean? = false,
        val navigateFromChangeDelivery: Boolean? = false,
        val navigateFromUpsPass: Boolean? = false,
        val isHomeDataRefreshRequired: Boolean? = false,
        val tabToLandOn: String? = "",
        val shouldNavigatePickup: Boolean = false,
        val shouldNavigatePickupHistory :Boolean = false,
        /** The flow that sent the user home (8: a scanned number that owes duty). */
        val from: Int = 0,
        /** True when the user arrives right after signing in. */
        val fromLogin: Boolean? = false,
    ): HomeDestination()

    @Serializable
    data object HomeRoute: HomeDestination()

    @Serializable
    data object NewLaunchPadScreen

    @Serializable
    data object BalanceDueList : HomeDestination()

    @Serializable
    data class TutorialScreenUI(  val cardId: String= "",
                                 val cardCta:  Boolean =  false ,
                                 val navigateFrom : String = "")

    /**
     * All three identifiers are nullable with empty defaults, so this destination can be built
     * with any subset of them.
     */
    @Serializable
    data class GetLabelUI(val trackingNumber: String? = "", val shipmentFormGroupId: String? = "", val shipmentFromCountry: String? = ""): HomeDestination()
}
