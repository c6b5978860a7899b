/*
 * Holds one store address as read from or written to JSON by Jackson. Every text field is a
 * mutable nullable string that starts empty, `streetAddressParsedIndicator` starts false, and
 * `parsedStreetAddress` starts as a fresh `ParsedStreetAddressResponse` object. Unknown JSON keys
 * are skipped when reading, and empty or null values are dropped when writing.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A key missing from the JSON keeps its default, while an explicit JSON null is stored as null
 * because the types are nullable. On output, fields still holding "" or null are omitted, so
 * reading code must treat both as absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class StoreAddressResponse (
    @JsonProperty("fullName")
    var fullName: String? = "",
    @JsonProperty("addressLine1")
    var addressLine1: String? = "",
    @JsonProperty("addressLine2")
    var addressLine2: String? = "",
    @JsonProperty("addressLine3")
    var addressLine3: String? = "",
    @JsonProperty("city")
    var city: String? = "",
    @JsonProperty("state")
    var state: String? = "",
    @JsonProperty("postalCode")
    var postalCode: String? = "",
    @JsonProperty("countryCode")
    var countryCode: String? = "",
    @JsonProperty("phoneNumber")
    var phoneNumber: String? = "",
    @JsonProperty("buildingFloor")
    var buildingFloor: String? = "",
    @JsonProperty("publicLocationId")
    var publicLocationId: String? = "",
    @JsonProperty("firstName")
    var firstName: String? = "",
    @JsonProperty("lastName")
    var lastName: String? = "",
    @JsonProperty("activitySLICNumber")
    var activitySLICNumber: String? = "",
    @JsonProperty("streetAddressParsedIndicator")
    var streetAddressParsedIndicator: Boolean = false,
    @JsonProperty("parsedStreetAddress")
    var parsedStreetAddress: ParsedStreetAddressResponse ? = ParsedStreetAddressResponse()
)
