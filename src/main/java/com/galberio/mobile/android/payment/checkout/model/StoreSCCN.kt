/*
 * Maps one stored card record to JSON: token type, last four characters, card number, uuid and a
 * nested StoreCardType, under same-named keys.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and null or empty strings are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class StoreSCCN(
    @field:JsonProperty(
        "tokenTypeValue"
    ) val tokenTypeValue: String? = "",
    @field:JsonProperty(
        "lastFourChars"
    ) val lastFourChars: String? = "",
    @field:JsonProperty(
        "cardNumber"
    ) val cardNumber: String? = "",
    @field:JsonProperty(
        "uuid"
    ) val uuid: String? = "",
    @field:JsonProperty(
        "cardType"
    ) val cardType: StoreCardType? = StoreCardType()
)
