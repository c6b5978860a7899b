/*
 * Wraps a single label image format code. Unknown JSON keys are ignored, and the code is left out
 * on write when it is null or empty.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LabelImageFormat(
    @field:JsonProperty("Code")
    var code: String? = ""
) {
    override fun toString(): String {
        return "LabelImageFormat(code=$code)"
    }
}
