/*
 * Holds a billing account's name, number and country, serialized by Jackson.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Name and number default to null and are left out unless set; accountCountry is written as "US"
 * unless it is replaced by null or an empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BillingAccountInfoRequest(
    @field:JsonProperty("accountName")
    val accountName: String? = null,

    @field:JsonProperty("accountNumber")
    val accountNumber: String? = null,

    @field:JsonProperty("accountCountry")
    val accountCountry: String? = "US"
)
