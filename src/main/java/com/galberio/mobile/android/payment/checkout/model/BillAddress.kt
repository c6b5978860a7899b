/*
 * Holds a first and last name with a nested AddressDetail read from JSON; unknown keys are
 * skipped, and null or empty values are left out when written.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BillAddress (
    @JsonProperty("firstName") val firstName: String? = "",
    @JsonProperty("lastName") val lastName: String? = "",
    @JsonProperty("address") val address: AddressDetail? = null
)
