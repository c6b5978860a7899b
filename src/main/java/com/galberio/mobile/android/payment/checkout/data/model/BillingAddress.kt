/*
 * Pairs a first and last name with a nested Address, mapped to JSON by Jackson.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * address defaults to null and is then left out of written JSON, as are empty names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BillingAddress(

    @field:JsonProperty("firstName")
    val firstName: String? = "",

    @field:JsonProperty("lastName")
    val lastName: String? = "",

    @field:JsonProperty("address")
    val address: Address? = null
)
