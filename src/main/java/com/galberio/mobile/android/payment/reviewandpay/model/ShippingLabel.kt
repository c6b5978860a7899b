/*
 * Holds a label's format name and its image as graphic and HTML strings, under lowercase JSON
 * keys.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields left at their "" default are dropped on output, and unknown keys are ignored on input.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShippingLabel( @JsonProperty("format") val format : String? = "",
                          @JsonProperty("graphicImage") val graphicImage : String? = "",
                          @JsonProperty("htmlImage") val htmlImage : String? = ""

)
