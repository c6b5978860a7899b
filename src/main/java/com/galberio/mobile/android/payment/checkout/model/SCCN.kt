/*
 * Maps a card's token type, last four characters, number, uuid and nested card type to and from
 * JSON through Jackson.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored on reading, and null or empty-string fields are left out when
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SCCN(
    @field:JsonProperty("tokenTypeValue") val tokenTypeValue: String? = "",
    @field:JsonProperty("lastFourChars") val lastFourChars: String? = "",
    @field:JsonProperty("cardNumber") val cardNumber: String? = "",
    @field:JsonProperty("uuid") val uuid: String? = "",
    @field:JsonProperty("cardType") val cardType: CardType? = CardType()
)
