/*
 * Wraps one EWalletConfigDetails under the JSON key eWalletConfig.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The nested object defaults to a fresh EWalletConfigDetails when the key is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EWalletConfig(
    @JsonProperty("eWalletConfig")
    val eWalletConfig: EWalletConfigDetails= EWalletConfigDetails()
)
