/*
 * Maps a shipping transaction reference to and from JSON under the keys "CustomerContext" and
 * "TransactionIdentifier".
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields default to "", which NON_EMPTY drops on write, so an unset reference serializes as
 * {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipTransactionReference(
        @field:JsonProperty("CustomerContext")
        val customerContext: String? = "",
        @field:JsonProperty("TransactionIdentifier")
        val transactionIdentifier: String? = ""
)
