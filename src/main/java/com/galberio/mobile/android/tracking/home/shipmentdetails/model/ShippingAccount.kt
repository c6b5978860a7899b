/*
 * Describes a shipping account by its number and a flag marking it as legacy. Under NON_EMPTY, a
 * null or empty account number is omitted on output.
 */
package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShippingAccount(
    @JsonProperty("accountNumber")
    val accountNumber: String? = "",
    @JsonProperty("legacyAccount")
    val legacyAccount: Boolean? = false,
)
