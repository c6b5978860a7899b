/*
 * Declares the @Serializable route types for tracking screens, each carrying its screen's
 * arguments as String, Boolean or Int fields so kotlinx.serialization can encode it. Only
 * TrackingDetailsScreen and TrackingSysaTorScreen extend TrackDestination; the other nested types
 * are standalone serializable classes.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class TrackDestination {
    /**
     * Takes no arguments, so one shared instance serves as the route.
     */
    @Serializable
    data object TrackRoute

    /**
     * Only trackingNumber is required. The navigateFrom flags are nullable with false defaults, so
     * a caller can pass null, which is distinct from the default.
     */
    @Serializable
    data class TrackingDetailsScreen(
        val trackingNumber: String,
        val nickname: String? = "",
        val navigateFromToMeTab: Boolean? = false,
        val navigateFromTrackSearch: Boolean? = false,
        val navigateFromChangeDelivery: Boolean? = false,
        val navigateFromChangeDeliveryNotification: Boolean? = false,
        val navigateTabType: String? = "",
        val navigateFromAddAddress: Boolean? = false,
        val navigateFromWidget: Boolean? = false,
        val navigateFromBrineRenNotification: Boolean? = false,
    ) : TrackDestination()

    /**
     * Every field has a default, so the class can be built with no arguments. Any event list must
     * be passed as text in upsTrackingEvents.
     */
    @Serializable
    data class EvvaRenDetails(
        val trackingNumber: String = "",
        val mailingDate: String = "",
        val destinationZipCode: String = "",
        val upsTrackingEvents: String = ""
    )

    @Serializable
    data class AddNickname(
        val initialNickname: String = "",
        val hasNavigatedFromTrackingDetails: Boolean = false,
        val trackingNumber: String = ""
    )

    /**
     * shipToCountryCode is the only optional field here that is non-null. packageType defaults to
     * -1 when not supplied.
     */
    @Serializable
    data class TrackingSysaTorScreen(
        val trackingNumber: String,
        val address: String? = "",
        val hasNavigatedFromUnknownNonMyChoiceFlow: Boolean? = false,
        val selectedLocation: String? = "",
        val navigateFromNotification: Boolean? = false,
        val navigateFromChangeDelivery: Boolean? = false,
        val isSecurityCodeExists: Boolean? = false,
        val isSecurityCodeEligible: Boolean? = false,
        val isBrineRenEnabled: Boolean? = false,
        val navigateFromToMeMoreOption: Boolean? = false,
        val navigateFromTrackDetailMoreOption: Boolean? = false,
        val packageType: Int? = -1,
        val shipToCountryCode: String = "",
        /** Opened by the push action that asks to add driver instructions. */
        val notificationAddBrineRen: Boolean? = false
    ) : TrackDestination()

    /**
     * Unlike TrackingSysaTorScreen, hasNavigatedFromUnknownNonMyChoiceFlow and packageType are
     * non-null, so a nullable value must be resolved before this route is built.
     */
    @Serializable
    data class BrineRenAuthorizeShipmentRelease(
        val trackingNumber: String? = "",
        val leaveAtCode: String? = "",
        val leaveAtLocation: String? = "",
        val addressLine: String? = "",
        val hasNavigatedFromUnknownNonMyChoiceFlow: Boolean = false,
        val securityCode: String? = "",
        val customerInstruction: String? = "",
        val packageType: Int = -1,
    )

    @Serializable
    data class AuthorizeSignature(val trackingNumber: String)

    @Serializable
    data class JaldeLinInputScreen(
        val originalAddress: String = "",
        val requesterDetails: String = "",
        val trackingNumber: String = "",
        val isEligibleForDAA: Boolean = false
    )

    /**
     * Repeats the input screen's address and tracking fields and adds correctAddress, with the
     * suggestions passed as a single String.
     */
    @Serializable
    data class JaldeLinSuggestionsScreen(
        val originalAddress: String = "",
        val correctAddress: String = "",
        val requesterDetails: String = "",
        val addressSuggestions: String = "",
        val trackingNumber: String = ""
    )

    @Serializable
    data class JaldeLinVerifyScreen(
        val originalAddress: String = "",
        val correctAddress: String = "",
        val requesterDetails: String = "",
        val skipAddressValidation: Boolean = false,
        val trackingNumber: String = "",
        val regionalValidation: Boolean = false
    )
}
