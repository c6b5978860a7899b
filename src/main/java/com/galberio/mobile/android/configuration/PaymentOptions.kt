/*
 * Maps payment choices from JSON; its single Google Pay flag is false unless set.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentOptions(
    @JsonProperty("googlePayEnabled")
    val googlePayEnabled: Boolean = false
)
