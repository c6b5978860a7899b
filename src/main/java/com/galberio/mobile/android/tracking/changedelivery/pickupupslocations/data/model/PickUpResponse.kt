/*
 * Holds a pickup-location search result read from JSON: status codes and message, an address
 * token, errors and warnings, lists of location types and locations, and the map centre and map
 * URL. Most fields are nullable vars whose defaults are empty strings, false or empty lists, so
 * readers must still handle null values that arrive explicitly in the JSON. The centre coordinates
 * are strings, not numbers.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * When serialised, NON_EMPTY leaves out null fields, empty strings and empty lists. On
 * deserialisation, ignoreUnknown skips JSON keys that are not declared here.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PickUpResponse(
        @JsonProperty("transactionId") var transactionId: String? = "",
        @JsonProperty("statusCode") var statusCode: String? = "",
        @JsonProperty("statusMsg") var statusMsg: String? = "",
        @JsonProperty("subStatusCode") var subStatusCode: String? = "",
        @JsonProperty("success") var success: Boolean? = false,
        @JsonProperty("addrToken") var addrToken: String? = "",
        @JsonProperty("enrollmentOptions") var enrollmentOptions: String? = "",
        @JsonProperty("errors") val errors: List<Errors>? = listOf(),
        @JsonProperty("warnings") val warnings: WarningResponse? = WarningResponse(),
        @JsonProperty("upsLocationType") var upsLocationType: List<UPSLocationTypeResponse>? = listOf(),
        @JsonProperty("upsLocations") var upsLocations: List<UPSLocationResponse>? = listOf(),
        @JsonProperty("centerPointLatitude") var centerPointLatitude : String?= "",
        @JsonProperty("centerPointLongitude") var centerPointLongitude : String?= "",
        @JsonProperty("mapURL") var mapURL : String?= "",
        @JsonProperty("mycagreementUptoDate") var mycagreementUptoDate : Boolean= false,
)
