/*
 * Outer Jackson envelope: the nested void result sits under the key VoidShipmentResponse, while a
 * separate lowercase response key maps on its own.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VoidShipmentResponse(
    @JsonProperty("VoidShipmentResponse")
    var voidResponse: VoidAPIResponse? = VoidAPIResponse(),

    @JsonProperty("response")
    val response: Response? = Response()
)
