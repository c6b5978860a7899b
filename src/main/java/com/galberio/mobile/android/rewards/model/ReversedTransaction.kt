/*
 * Holds one reversal record as Jackson maps it to and from JSON. It links the points reversed to
 * the earn transaction they came from, along with that transaction's balance and expiry and the
 * resulting reward balance, all kept as unparsed strings.
 */
package com.galberio.mobile.android.rewards.model

import app.ui.noop.RewardDirection
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Same rules as the redemption record: null or empty fields are dropped on output, unknown input
 * keys are ignored, and keys absent from the input keep their empty-string or null defaults.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReversedTransaction(

    @JsonProperty("transactionType")
    val transactionType: RewardDirection? = null,

    @JsonProperty("reversalSource")
    val reversalSource: String? = "",

    @JsonProperty("reversalIdentifier")
    val reversalIdentifier: String? = "",

    @JsonProperty("transactionTimeStamp")
    val transactionTimeStamp: String? = "",

    @JsonProperty("pointsReversed")
    val pointsReversed: String? = "",

    @JsonProperty("earnTransactionId")
    val earnTransactionId: String? = "",

    @JsonProperty("earnTransactionBalance")
    val earnTransactionBalance: String? = "",

    @JsonProperty("earnTransactionPointExpiryDate")
    val earnTransactionPointExpiryDate: String? = "",

    @JsonProperty("rewardBalance")
    val rewardBalance: String? = "",

    @JsonProperty("reversalTransactionId")
    val reversalTransactionId: String? = ""
)
