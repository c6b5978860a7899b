/*
 * Holds one label image in two string forms, graphic and HTML, along with a format object that
 * carries its code.
 */
package com.galberio.mobile.android.payment.shipping.recovery.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are skipped on read, and an empty GraphicImage or HTMLImage string is omitted
 * when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LabelImage (
        @JsonProperty("LabelImageFormat")
        var labelImageFormat: LabelImageFormat,
        @JsonProperty("GraphicImage")
        var graphicImage: String,
        @JsonProperty("HTMLImage")
        var htmlimage: String
)
