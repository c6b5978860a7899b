/*
 * Holds one claim payment record read from JSON by Jackson and passed between Android components
 * as a Parcelable. Each field is an optional string or boolean, kept exactly as received.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * When serializing, null and empty values are left out. When reading, unrecognized keys are
 * ignored, and any missing key keeps its null default, so partial payloads still parse.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class ClaimPaymentDetail(
    @JsonProperty("paymentType")
    val paymentType: String? = null,
    @JsonProperty("paymentConfirmationNumber")
    val paymentConfirmationNumber: String? = null,
    @JsonProperty("isChequePayment")
    val isChequePayment: Boolean? = null,
    @JsonProperty("chequeNumber")
    val chequeNumber: String? = null,
    @JsonProperty("paidTimestamp")
    val paidTimestamp: String? = null,
    @JsonProperty("paidAmountValue")
    val paidAmountValue: String? = null,
    @JsonProperty("paidAmountCurrency")
    val paidAmountCurrency: String? = null,
    @JsonProperty("cecType")
    val cecType: String? = null
) : Parcelable
