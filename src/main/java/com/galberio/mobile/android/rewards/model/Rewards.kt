/*
 * Groups a wallet's reward transactions into earned, redeemed and reversed lists that Jackson
 * reads from and writes to JSON.
 */
package com.galberio.mobile.android.rewards.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading, and null or empty lists are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Rewards(
    @JsonProperty("earned")
    val earned: MutableList<EarnedTransaction>? = null,
    @JsonProperty("redeemed")
    val redeemed: MutableList<RedeemedTransaction>? = null,
    @JsonProperty("reversed")
    val reversed: MutableList<ReversedTransaction>? = null
)
