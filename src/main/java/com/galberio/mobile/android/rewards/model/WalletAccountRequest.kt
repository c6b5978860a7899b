/*
 * Carries the identifiers, profile details and display language sent for a wallet account call, as
 * a flat set of optional strings that Jackson writes to JSON.
 */
package com.galberio.mobile.android.rewards.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops only null fields, so a field left at its empty-string default is still sent as an
 * empty string; pass null to leave a key out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class WalletAccountRequest(
    @JsonProperty("accountIdentifier") val accountIdentifier: String? = "",
    @JsonProperty("customerIdentifier") val customerIdentifier: String? = "",
    @JsonProperty("walletID") val walletID: String? = "",
    @JsonProperty("partnerIdentifier") val partnerIdentifier: String? = "",
    @JsonProperty("transactionType") val transactionType: String? = "",
    @JsonProperty("displayLanguageCode") val displayLanguageCode: String? = "",
    @JsonProperty("profileEmail") val profileEmail: String? = "",
    @JsonProperty("profileGID") val profileGID: String? = "",
    @JsonProperty("requestedScreenName") val requestedScreenName: String? = "",
    @JsonProperty("secondaryEmail") val secondaryEmail: String? = ""
)
