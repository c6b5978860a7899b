/*
 * Holds one recently tracked shipment as read from JSON, with each property bound to its JSON key
 * by @JsonProperty. Values are kept as they arrive: dates and times stay strings, and the status
 * comes as both a code and a description.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so a missing key leaves strings null, iconColorIndicator at 0 and
 * each Boolean flag false. As a data class, its equals and copy cover all sixteen properties.
 */
data class RecentlyTracked(

        @JsonProperty("trackingNumber")
        val trackingNumber: String? = null,

        @JsonProperty("iconColorIndicator")
        val iconColorIndicator: Int? = 0,

        @JsonProperty("shipmentReleaseAuthorized")
        val shipmentReleaseAuthorized: Boolean = false,

        @JsonProperty("securityCodeExists")
        val securityCodeExists: Boolean = false,

        @JsonProperty("securityCodeEligible")
        val securityCodeEligible: Boolean = false,

        @JsonProperty("lastActivityDateTime")
        val lastActivityDateTime: String? = null,

        @JsonProperty("endTimeValue")
        val endTimeValue: String? = null,

        @JsonProperty("nickname")
        val nickname: String? = null,

        @JsonProperty("shipFromName")
        val shipFromName: String? = null,

        @JsonProperty("deliveryLocation")
        val deliveryLocation: String? = null,

        @JsonProperty("deliveryInstructionsChangeEligible")
        val deliveryInstructionsChangeEligible: Boolean = false,

        @JsonProperty("deliveryInstructionsAddEligible")
        val deliveryInstructionsAddEligible: Boolean = false,

        @JsonProperty("dateValue")
        val dateValue: String? = null,

        @JsonProperty("currentStatusDescription")
        val currentStatusDescription: String? = null,

        @JsonProperty("currentStatusCode")
        val currentStatusCode: String? = null,

        @JsonProperty("consolidatedDcoEligibility")
        val consolidatedDcoEligibility: Boolean = false)
