/*
 * Nests a LabelImageFormat under the "LabelImageFormat" key. Since it defaults to null and
 * NON_EMPTY drops nulls, a specification without a format serializes as an empty object.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LabelSpecification(
    @field:JsonProperty("LabelImageFormat")
    var labelImageFormat: LabelImageFormat? = null
) {
    override fun toString(): String {
        return "LabelSpecification(labelImageFormat=$labelImageFormat)"
    }
}
