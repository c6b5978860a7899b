/*
 * Pairs a class name with a string value from JSON. A missing key reads as an empty string, and an
 * empty string is omitted when written.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WinningRateTypeIncented(
    @JsonProperty("className")
    val className: String = "",
    @JsonProperty("stringValue")
    val stringValue: String = ""
)
