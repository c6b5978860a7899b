/*
 * Flattens names and address fields into one JSON request body instead of nesting an Address, and
 * adds a Boolean streetAddressParsedIndicator.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only one street line is carried here. Empty or null strings are dropped on writing, and the
 * non-nullable flag defaults to false when not set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BillingAddressRequest(

    @field:JsonProperty("countryCode")
    val countryCode: String? = "",

    @field:JsonProperty("addressLine1")
    val addressLine1: String? = "",

    @field:JsonProperty("state")
    val state: String? = "",

    @field:JsonProperty("streetAddressParsedIndicator")
    val streetAddressParsedIndicator: Boolean = false,

    @field:JsonProperty("city")
    val city: String? = "",

    @field:JsonProperty("postalCode")
    val postalCode: String? = "",

    @field:JsonProperty("firstName")
    val firstName: String? = "",

    @field:JsonProperty("lastName")
    val lastName: String? = ""
)
