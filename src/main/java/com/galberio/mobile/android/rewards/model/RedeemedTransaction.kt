/*
 * Holds one redemption record as Jackson maps it to and from JSON, with each property bound to the
 * JSON key of the same name. Every field is optional: text fields default to an empty string and
 * the type to null. Points, balances and dates stay strings, so no parsing or checking happens
 * here.
 */
package com.galberio.mobile.android.rewards.model

import app.ui.noop.RewardDirection
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves null and empty-string fields out when writing JSON, so only the values that are
 * set get sent; ignoreUnknown keeps extra incoming keys from failing the read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class RedeemedTransaction(

    @JsonProperty("transactionType")
    val transactionType: RewardDirection? = null,

    @JsonProperty("transactionTimeStamp")
    val transactionTimeStamp: String? = "",

    @JsonProperty("redeemSource")
    val redeemSource: String? = "",

    @JsonProperty("redeemIdentifier")
    val redeemIdentifier: String? = "",

    @JsonProperty("pointsRedeemed")
    val pointsRedeemed: String? = "",

    @JsonProperty("earnTransactionId")
    val earnTransactionId: String? = "",

    @JsonProperty("earnTransactionBalance")
    val earnTransactionBalance: String? = "",

    @JsonProperty("earnTransactionPointExpiryDate")
    val earnTransactionPointExpiryDate: String? = "",

    @JsonProperty("rewardBalance")
    val rewardBalance: String? = "",

    @JsonProperty("redeemTransactionId")
    val redeemTransactionId: String? = ""
)
