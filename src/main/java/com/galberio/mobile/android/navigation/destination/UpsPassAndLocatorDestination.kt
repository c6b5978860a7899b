package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

/**
 * Represents the different navigation destinations for the UPS Pass and Locator feature.
 *
 * This sealed class defines all possible screens within the UPS Pass and
 * Locator module. Each object or class represents a specific route that the
 * app can navigate to.
 */
@Serializable
sealed class UpsPassAndLocatorDestination {
    /** Parent navigation graph for UPS Pass And Locator module */
    @Serializable data object UpsPassAndLocatorRoute : UpsPassAndLocatorDestination()

    /** My UPS Pass main screen */
    @Serializable data object InStoreActivityUI : UpsPassAndLocatorDestination()

    /** Store Detail main screen */
    @Serializable data class StoreDetailUI(val navigateFrom: String? = "") : UpsPassAndLocatorDestination()

    /** Manage Bill My Account screen */
    @Serializable data class ManageMelroNixUI(val shipperList:String? = "") : UpsPassAndLocatorDestination()

    /** Manage Bill assistance webview screen */
    @Serializable data object ManageMelroNixWebView : UpsPassAndLocatorDestination()
    /**
     * Store locator screen. Both arguments are nullable but default to "" and false, so a route
     * built without them carries those values, while an explicit null is kept as null and must be
     * handled by the screen.
     */
    @Serializable data class StoreLocator(val navigateFrom: String? = "",val isHealthcareFlow: Boolean? = false) : UpsPassAndLocatorDestination()

    /** Receipt screen */
    @Serializable data object InStoreActivityReceiptUI : UpsPassAndLocatorDestination()
}
