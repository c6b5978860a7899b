/*
 * Pairs a tracking number with its label image, which is nested as a LabelImage object under the
 * LabelImage key.
 */
package com.galberio.mobile.android.payment.shipping.recovery.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, so extra fields in the JSON do not stop it from being read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LabelResult (
        @JsonProperty("TrackingNumber")
        var trackingNumber: String,
        @JsonProperty("LabelImage")
        var labelImage: LabelImage
)
