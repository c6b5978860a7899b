package com.galberio.mobile.android.payment.shipping.recovery.model

import app.support.AppConfig
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/***
 *
 * Ref: DorroLioRequest.RecoveryRequest
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RecoveryRequest (
        @JsonProperty("LabelSpecification") var labelSpecification: LabelSpecification? = LabelSpecification(),
        @JsonProperty("TrackingNumber") var trackingNumber: String? = null,
        @JsonProperty("Locale") var locale: String? = AppConfig.DEFAULT_LOCALE)
