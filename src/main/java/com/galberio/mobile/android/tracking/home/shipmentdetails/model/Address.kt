/*
 * Holds one postal address as read from and written to JSON, with each field bound to the key in
 * its @JsonProperty. The keys addr2 and addr3 map to addressLine2 and addressLine3. Agent reads
 * this class to build an AddressDetails.
 */
package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored when reading, and null or empty values are left out when writing.
 * Every field is nullable, so readers such as Agent fall back with ?: to an empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Address(
    @JsonProperty(value = "contactName")
    val contactName: String? = "",
    @JsonProperty(value = "street")
    val street: String? = "",
    @JsonProperty(value = "addr2")
    val addressLine2: String? = "",
    @JsonProperty(value = "addr3")
    val addressLine3: String? = "",
    @JsonProperty(value = "city")
    val city: String? = "",
    @JsonProperty(value = "state")
    val state: String? = "",
    @JsonProperty(value = "postalCode")
    val postalCode: String? = "",
    @JsonProperty(value = "country")
    val country: String? = "",
    @JsonProperty(value = "residential")
    val residential: Boolean? = false,
    @JsonProperty(value = "consigneeBillingEnabled")
    val consigneeBillingEnabled: Boolean? = false,
    @JsonProperty(value = "profileIndicator")
    val profileIndicator: Boolean? = false,
    @JsonProperty(value = "poBoxIndicator")
    val poBoxIndicator: Boolean? = false,
)
