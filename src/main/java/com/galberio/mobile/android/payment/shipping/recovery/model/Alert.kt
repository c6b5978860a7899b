/*
 * Carries one code and its description, mapped to the JSON keys Code and Description.
 */
package com.galberio.mobile.android.payment.shipping.recovery.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read, and an empty code or description string is left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Alert (
        @JsonProperty("Code")
        var code: String,
        @JsonProperty("Description")
        var description: String
        )
