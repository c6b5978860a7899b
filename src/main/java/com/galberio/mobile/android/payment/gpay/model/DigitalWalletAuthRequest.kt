/*
 * Holds the fields of a wallet authorization request serialized to JSON, including the amount,
 * currency, a reference and a wallet token.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY drops null or empty-string fields from the output; verifyOnly cannot be null and
 * defaults to true, so callers must pass false to change it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DigitalWalletAuthRequest(@JsonProperty("amount") val amount: Long? = 0,
                                    @JsonProperty("currency") val currency: String? = "",
                                    @JsonProperty("reference") val reference: String? = "",
                                    @JsonProperty("countryCode") val countryCode: String? = "",
                                    @JsonProperty("fraudTransactionId") val fraudTransactionId: String? = "",
                                    @JsonProperty("verifyOnly") val verifyOnly: Boolean = true,
                                    @JsonProperty("googlePayToken") val googlePayToken: String? = "")
