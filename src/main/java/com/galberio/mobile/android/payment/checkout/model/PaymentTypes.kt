/*
 * Describes one payment method offered at checkout, read from JSON by Jackson with unknown
 * properties ignored. String fields default to empty, the two Ints to -1 and the four flags to
 * false.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * sortIndex and auth3dFlag are non-null Ints, so a missing value stays -1 rather than null.
 * NON_EMPTY on output omits null or empty strings such as a blank logoURL or wwcr.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentTypes (
    @JsonProperty("id")
    val id: String? = "",

    @JsonProperty("psName")
    val psName: String? = "",

    @JsonProperty("displayName")
    val displayName: String? = "",

    @JsonProperty("logoURL")
    val logoURL: String? = "",

    @JsonProperty("paymentType")
    val paymentType: String? = "",

    @JsonProperty("sortIndex")
    val sortIndex: Int = -1,

    @JsonProperty("wwcr")
    val wwcr: String? = "",

    @JsonProperty("auth3dFlag")
    val auth3dFlag: Int = -1,

    @JsonProperty("cvvOptional")
    val cvvOptional: Boolean = false,

    @JsonProperty("allowAdditionalCharge")
    val allowAdditionalCharge: Boolean = false,

    @JsonProperty("allowRefund")
    val allowRefund: Boolean = false,

    @JsonProperty("directCapture")
    val directCapture: Boolean = false
)
