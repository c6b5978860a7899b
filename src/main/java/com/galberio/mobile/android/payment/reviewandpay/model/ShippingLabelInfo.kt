/*
 * Mirrors ShippingLabel's fields under capitalized JSON keys, but the format is a nested
 * Disclaimer object instead of a string.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both image strings are non-null and default to "", so they are omitted from output until set.
 * imageFormat starts as a new Disclaimer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShippingLabelInfo ( @JsonProperty("ImageFormat")
                               var imageFormat: Disclaimer? = Disclaimer(),
                               @JsonProperty("GraphicImage")
                               var graphicImage: String = "",
                               @JsonProperty("HTMLImage")
                               var htmlImage: String = "")
