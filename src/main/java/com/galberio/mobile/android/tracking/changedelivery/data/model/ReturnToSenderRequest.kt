/*
 * Carries the body of a return-to-sender request for Jackson serialization; any field left unset
 * keeps its Kotlin default, and NON_EMPTY drops nulls and empty strings from the output.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_EMPTY a false Boolean does not count as empty, so maybeFraudSupported and
 * trackingNumberInitiated are still sent; source is non-null and is written unless set to an empty
 * string.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReturnToSenderRequest(
        @JsonProperty("iobb")
        val iobb: String? = "",
        @JsonProperty("maybeFraudSupported")
        val maybeFraudSupported: Boolean? = false,
        @JsonProperty("reasonForReturn")
        val reasonForReturn: String? = "",
        @JsonProperty("requesterContactInfo")
        val requesterContactInfo: RequesterContactInfo? = RequesterContactInfo(),
        @JsonProperty("requestType")
        val requestType: String? = "",
        @JsonProperty("trackingNumber")
        val trackingNumber: String? = "",
        @JsonProperty("trackingNumberInitiated")
        val trackingNumberInitiated: Boolean? = false,
        @JsonProperty("source")
        val source : String = "XK"
    )
