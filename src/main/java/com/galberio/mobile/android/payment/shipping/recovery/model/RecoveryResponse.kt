/*
 * Jackson model for a recovery reply: a status block, a shipment identification number and label
 * results.
 */
package com.galberio.mobile.android.payment.shipping.recovery.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A lone LabelResults object is read as a one-item list; unknown keys are ignored and empty values
 * are not written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RecoveryResponse(
        @field:JsonProperty("Response")
        var response: Response? = Response(),
        @field:JsonProperty("ShipmentIdentificationNumber")
        var shipmentIdentificationNumber: String? = null,
		@JsonFormat(with = [(JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY)])
		@field:JsonProperty("LabelResults")
        var labelResults: List<LabelResult>? = null
)
