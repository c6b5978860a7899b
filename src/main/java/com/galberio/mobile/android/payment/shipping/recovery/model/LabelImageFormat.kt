package com.galberio.mobile.android.payment.shipping.recovery.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/***
 *
 * Ref: DorroLioRequest.RecoveryRequest.labelSpecification.labelImageFormat
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LabelImageFormat (
        @JsonProperty("Code")
        var code: String?=null
)
