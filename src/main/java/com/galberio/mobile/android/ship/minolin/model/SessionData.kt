package com.galberio.mobile.android.ship.minolin.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/*
 * Shipment session data mapped from JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SessionData (
    @JsonProperty("serviceTypeCode") val serviceTypeCode: String? = null,
    @JsonProperty("ServiceDescription") val serviceDescription: String? = null,
    @JsonProperty("direction") val direction: Int? = -1,
    @JsonProperty("measurementSystem") val measurementSystem : Int? = -1,
    @JsonProperty("masterCartonShipment") val masterCartonShipment: Boolean? = null,
    @JsonProperty("origin") val origin: OriginDestination? = null,
    @JsonProperty("destination") val destination: OriginDestination? = null,
    @JsonProperty("shipmentType") val shipmentType: ShipmentType? = null,
    @JsonProperty("packages") val packages: List<Packages>? = listOf(),
    @JsonProperty("createdBy") val createdBy: String? = "",
    @JsonProperty("account") val account: AccountData? = null
)
