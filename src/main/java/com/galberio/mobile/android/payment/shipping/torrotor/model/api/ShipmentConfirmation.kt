/*
 * Top-level JSON model whose response key leads to the shipment. It extends DataStateHolder, so it
 * can be passed wherever that type is expected.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import app.screen.compose.DataStateHolder
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class ShipmentConfirmation(
    @JsonProperty("response")
    val response: Response = Response()
) : DataStateHolder()
