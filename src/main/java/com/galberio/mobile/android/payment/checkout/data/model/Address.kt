/*
 * Carries a postal address, from three street lines through country code, mapped to JSON by
 * Jackson.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on reading; on writing, NON_EMPTY drops null or empty-string fields, so
 * the "" defaults never appear in output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Address(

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
    val countryCode: String? = ""
)
