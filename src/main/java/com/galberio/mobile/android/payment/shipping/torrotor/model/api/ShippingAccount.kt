/*
 * Holds an account number, a legacy flag and the value of the JSON key @class, which is stored as
 * classX. Absent keys default to empty strings or false.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class ShippingAccount(
    @JsonProperty("accountNumber")
    val accountNumber: String = "",
    @JsonProperty("@class")
    val classX: String = "",
    @JsonProperty("legacyAccount")
    val legacyAccount: Boolean = false
)
