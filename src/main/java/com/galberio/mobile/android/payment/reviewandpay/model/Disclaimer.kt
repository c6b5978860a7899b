/*
 * Carries one disclaimer as a Code and Description pair mapped from JSON.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_EMPTY, either field left as its empty-string default is dropped when serialized, and
 * unknown JSON keys are skipped when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Disclaimer(@JsonProperty(value = "Code")
                      val code: String = "",
                      @JsonProperty(value = "Description")
                      val description: String = "")
