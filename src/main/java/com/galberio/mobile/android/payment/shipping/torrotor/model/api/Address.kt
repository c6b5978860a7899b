/*
 * Carries an address as exchanged in JSON: street, city, state, postal code and country strings,
 * an AVQuality number, and boolean flags such as residential and PO box.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The aVQuality property is bound to the capitalized key AVQuality, so renaming the property
 * leaves the JSON name unchanged; empty strings are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class Address(
        @JsonProperty("AVQuality")
        val aVQuality: Double = 0.0,

        @JsonProperty("city")
        val city: String = "",

        @JsonProperty("consigneeBillingEnabled")
        val consigneeBillingEnabled: Boolean = false,

        @JsonProperty("country")
        val country: String = "",

        @JsonProperty("poBoxIndicator")
        val poBoxIndicator: Boolean = false,

        @JsonProperty("postalCode")
        val postalCode: String = "",

        @JsonProperty("profileIndicator")
        val profileIndicator: Boolean = false,

        @JsonProperty("residential")
        val residential: Boolean = false,

        @JsonProperty("state")
        val state: String = "",

        @JsonProperty("street")
        val street: String = ""
)
