/*
 * Has the same className and stringValue shape as WinningRateTypeIncented. Absent keys read as
 * empty strings, which are left out when written, and unknown keys are ignored.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WinningRateTypePublished(
    @JsonProperty("className")
    val className: String = "",
    @JsonProperty("stringValue")
    val stringValue: String = ""
)
