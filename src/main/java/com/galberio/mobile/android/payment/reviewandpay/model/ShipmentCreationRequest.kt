/*
 * Serves as the top-level JSON body that wraps a ShipmentRequest and an FPCRequest under the keys
 * "ShipmentRequest" and "FPCRequest".
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either part may stay null, and a null part is omitted from the written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentCreationRequest(
        @field:JsonProperty("ShipmentRequest")
        var shipmentRequest: ShipmentRequest? = null,
        @field:JsonProperty("FPCRequest")
        var fpcRequest: FPCRequest? = null
)
