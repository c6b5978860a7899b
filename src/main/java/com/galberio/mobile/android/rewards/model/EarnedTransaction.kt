/*
 * Holds one earned-rewards transaction for Jackson. Unknown JSON properties are ignored when
 * reading. NON_EMPTY leaves out nulls and empty strings when writing, so default-valued fields are
 * never serialized. Each property is nullable and has a default, so any of them may be missing
 * from the input.
 */
package com.galberio.mobile.android.rewards.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import app.ui.noop.RewardDirection as TransactionType

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EarnedTransaction(
    @JsonProperty("transactionType")
    val transactionType: TransactionType? = null,
    @JsonProperty("earnSource")
    val earnSource: String? = "",
    @JsonProperty("transactionSubType")
    val transactionSubType: String? = "",
    @JsonProperty("transactionTimeStamp")
    val transactionTimeStamp: String? = "",
    @JsonProperty("earnTransactionId")
    val earnTransactionId: String? = "",
    @JsonProperty("serviceCategory")
    val serviceCategory: String? = "",
    @JsonProperty("serviceCategoryEarn")
    val serviceCategoryEarn: String? = "",
    @JsonProperty("totalTransactionEarn")
    val totalTransactionEarn: String? = "",
    @JsonProperty("rewardBalance")
    val rewardBalance: String? = "",
    @JsonProperty("transactionPointExpiryDate")
    val transactionPointExpiryDate: String? = ""
)
