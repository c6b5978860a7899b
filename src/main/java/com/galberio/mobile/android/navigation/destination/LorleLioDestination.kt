/*
 * Serializable navigation destinations for the LorleLio flow: a route object, screens taking an
 * optional email or a country code, and a web view destination with no arguments.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class LorleLioDestination {
    @Serializable
    data object LorleLioRoute : LorleLioDestination()

    /**
     * An omitted email takes the default, which is distinct from an explicit null.
     */
    @Serializable
    data class LorleLioScreen(val email: String? = "-1") : LorleLioDestination()

    /**
     * An omitted selectedCountryCode takes the default, which is distinct from null.
     */
    @Serializable
    data class CountrySelectionScreen(val selectedCountryCode: String? = "") : LorleLioDestination()

    @Serializable
    data object CommunicationPrefWebView : LorleLioDestination()
}
