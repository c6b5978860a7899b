/*
 * Holds one contact's name, phone number and postal address as a Jackson-mapped model, with every
 * JSON key spelled exactly as its property. Every parameter has a default, so Kotlin also
 * generates a no-argument constructor. Only parsedStreetAddress is a var, so it is the one
 * property that can be reassigned after the object is built.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read. On write, null and empty strings are
 * left out, so untouched empty-string defaults never appear in the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ContactAddressResponse(
    @field:JsonProperty("fullName")
    val fullName: String? = "",

    @field:JsonProperty("phoneNumber")
    val phoneNumber: String? = "",

    @field:JsonProperty("addressLine1")
    val addressLine1: String? = "",

    @field:JsonProperty("addressLine2")
    val addressLine2: String? = "",

    @field:JsonProperty("addressLine3")
    val addressLine3: String? = "",

    @field:JsonProperty("city")
    val city: String? = "",

    @field:JsonProperty("state")
    val state: String? = "",

    @field:JsonProperty("postalCode")
    val postalCode: String? = "",

    @field:JsonProperty("countryCode")
    val countryCode: String? = "",

    @field:JsonProperty("buildingFloor")
    val buildingFloor: String? = "",

    @field:JsonProperty("publicLocationId")
    val publicLocationId: String? = "",

    @field:JsonProperty("firstName")
    val firstName: String? = "",

    @field:JsonProperty("lastName")
    val lastName: String? = "",

    @field:JsonProperty("activitySLICNumber")
    val activitySLICNumber: String? = "",

    @field:JsonProperty("streetAddressParsedIndicator")
    val streetAddressParsedIndicator: Boolean = false,

    @field:JsonProperty("parsedStreetAddress")
    var parsedStreetAddress: String? = ""
)
