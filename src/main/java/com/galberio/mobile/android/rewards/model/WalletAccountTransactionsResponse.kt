/*
 * Pairs a wallet account's identifiers with its nested Rewards transaction lists, as parsed from
 * JSON.
 */
package com.galberio.mobile.android.rewards.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * rewards stays null when its key is absent, so check it before reading any list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WalletAccountTransactionsResponse(
    @JsonProperty("accountIdentifier")
    val accountIdentifier: String? = "",
    @JsonProperty("customerIdentifier")
    val customerIdentifier: String? = "",
    @JsonProperty("walletID")
    val walletID: String? = "",
    @JsonProperty("rewards")
    val rewards: Rewards? = null
)
