/*
 * Holds a wallet account's status, terms acceptance and reward totals parsed from JSON; the totals
 * arrive as strings, so they must be parsed before any arithmetic.
 */
package com.galberio.mobile.android.rewards.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing key keeps its default, an empty string or false, while an explicit JSON null gives
 * null; on output, null and empty-string fields are omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WalletAccountRewardsResponse(
    @JsonProperty("accountIdentifier")
    val accountIdentifier: String? = "",
    @JsonProperty("customerIdentifier")
    val customerIdentifier: String? = "",
    @JsonProperty("walletID")
    val walletID: String? = "",
    @JsonProperty("accountStatus")
    val accountStatus: String? = "",
    @JsonProperty("tcAcceptance")
    val tcAcceptance: Boolean? = false,
    @JsonProperty("tcAcceptanceDate")
    val tcAcceptanceDate: String? = "",
    @JsonProperty("totalRewardAvailable")
    val totalRewardAvailable: String? = "",
    @JsonProperty("totalRewardEarned")
    val totalRewardEarned: String? = "",
    @JsonProperty("totalRewardRedeemed")
    val totalRewardRedeemed: String? = ""
)
