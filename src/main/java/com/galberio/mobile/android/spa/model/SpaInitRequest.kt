/*
 * Jackson-mapped request for the SPA init call, carrying app ID, currency, locale, country, amount
 * and transaction source as nullable strings.
 */
package com.galberio.mobile.android.spa.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * amount travels as a string, not a number, and NON_EMPTY omits any field left null or at its
 * empty default from the body.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SpaInitRequest(
    @field:JsonProperty("appId")
    val appId: String? = "",

    @field:JsonProperty("currency")
    val currency: String? = "",

    @field:JsonProperty("locale")
    val locale: String? = "",

    @field:JsonProperty("country")
    val country: String? = "",

    @field:JsonProperty("amount")
    val amount: String? = "",

    @field:JsonProperty("transactionSource")
    val transactionSource: String? = ""
)
