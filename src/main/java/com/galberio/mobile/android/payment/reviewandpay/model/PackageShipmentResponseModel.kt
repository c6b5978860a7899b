/*
 * Pairs a shipment response under "ShipmentResponse" with a general Response under the lowercase
 * "response" key. Both default to fresh instances, so a missing key gives an empty object instead
 * of null.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Response

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageShipmentResponseModel(
    @field:JsonProperty("ShipmentResponse")
    var shipmentResponse: ShipmentResponseModel? = ShipmentResponseModel(),
    @field:JsonProperty("response")
    val response: Response? = Response()) {
    override fun toString(): String {
        return "PackageShipmentResponseModel(shipmentResponse=$shipmentResponse," +
            " response=$response)"
    }
}
